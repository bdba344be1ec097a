/*
 * Holds one public constant array of thirteen attribute resource ids, named CardView, for reading
 * that view's styled attributes.
 */
package androidx.cardview;

public final class R$styleable {

    public static final int[] CardView = {
            16843071,
            16843072,
            2130968705,
            2130968706,
            2130968707,
            2130968709,
            2130968710,
            2130968711,
            2130968838,
            2130968839,
            2130968841,
            2130968842,
            2130968844
    };
}
