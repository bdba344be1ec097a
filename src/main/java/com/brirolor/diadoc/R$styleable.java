/*
 * Holds the three attribute resource ids grouped under the CircularCountdown name.
 */
package com.brirolor.diadoc;

public final class R$styleable {

    public static final int[] CircularCountdown = {
            2130968670,
            2130968988,
            2130969522
    };
}
