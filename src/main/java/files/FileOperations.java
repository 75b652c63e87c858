/*
 * Declares two file operations: one maps a directory File to a non-null File, and the other takes
 * a File and returns a boolean.
 */
package files;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface FileOperations {
    @NotNull
    File resolveFile(@NotNull File dirFile);

    boolean deleteFile(@NotNull File file);
}
