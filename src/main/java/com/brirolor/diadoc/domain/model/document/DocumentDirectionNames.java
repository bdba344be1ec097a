/*
 * Maps direction codes to names: 1 is Incoming, 2 Outgoing, 3 Internal. Any other code yields the
 * four-letter text "null", not a null reference.
 */
package com.brirolor.diadoc.domain.model.document;

public final class DocumentDirectionNames {
    public static String stringValueOf(int param) {
        if (param == 3) {
            return "Internal";
        }
        if (param == 2) {
            return "Outgoing";
        }
        if (param == 1) {
            return "Incoming";
        }
        return "null";
    }
}
