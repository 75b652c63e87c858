/*
 * Holds one static method with an empty body, so calling it has no effect.
 */
package accessibility;

public final class CollectionInfoNoOp {
    public static void doNothing() {
    }
}
