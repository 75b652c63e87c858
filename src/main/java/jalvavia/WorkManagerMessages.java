/*
 * Holds a fixed error message telling the caller that the Flutter WorkManager package must be
 * initialized by calling 'initialize' first.
 */
package jalvavia;

import org.jetbrains.annotations.NotNull;

public final class WorkManagerMessages {
    @NotNull
    public static final String notInitializedMessage =
            "You have not properly initialized the Flutter WorkManager Package. "
                    + "You should ensure you have called the 'initialize' function first!";
}
