/*
 * Names the two sign-object codes: 1 is Attachments, 2 is Document. name throws on any other code,
 * while stringValueOf returns the text "null" for it.
 */
package com.brirolor.diadoc.domain.model.dss;

public final class SignObjectTypeNames {
    public static String name(int param) {
        if (param == 1) {
            return "Attachments";
        }
        if (param == 2) {
            return "Document";
        }
        // Codes other than 1 and 2 raise a NullPointerException.
        throw null;
    }

    public static String stringValueOf(int param) {
        if (param == 1) {
            return "Attachments";
        }
        if (param == 2) {
            return "Document";
        }
        return "null";
    }
}
