/*
 * Holds a single static method that takes no input and does nothing.
 */
package media;

public final class Placeholder {
  public static void noOp() {}
}
