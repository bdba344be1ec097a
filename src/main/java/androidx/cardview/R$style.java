/*
 * Supplies a single argument check that rejects a false condition by throwing an exception.
 */
package androidx.cardview;

public final class R$style {

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
