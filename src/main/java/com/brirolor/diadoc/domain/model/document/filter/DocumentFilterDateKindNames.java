/*
 * Holds two lookups over the same date-kind codes 1 to 3 with identical names. getApiValue fails
 * on an unknown code, while stringValueOf returns the text "null" for it.
 */
package com.brirolor.diadoc.domain.model.document.filter;

public final class DocumentFilterDateKindNames {
    public static String getApiValue(int param) {
        if (param == 1) {
            return "Timestamp";
        }
        if (param == 2) {
            return "DocumentDate";
        }
        if (param == 3) {
            return "ProcessingDate";
        }
        // throw null raises a NullPointerException, so callers must pass 1, 2 or 3; for example, 0
        // ends here.
        throw null;
    }

    public static String stringValueOf(int param) {
        if (param == 3) {
            return "ProcessingDate";
        }
        if (param == 2) {
            return "DocumentDate";
        }
        if (param == 1) {
            return "Timestamp";
        }
        return "null";
    }
}
