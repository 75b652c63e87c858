/*
 * Always throws IllegalArgumentException with no message, whatever the argument is.
 */
package resources;

public final class UnsupportedResourceThrower {

    public static void throwUnsupported(Object value) {
        throw new IllegalArgumentException();
    }
}
