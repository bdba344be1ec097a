/*
 * Maps date-filter period codes 1 to 6 in two forms. getKey gives lower-case keys and rejects
 * unknown codes. stringValueOf gives capitalised labels and returns "null" for unknown codes.
 */
package com.brirolor.diadoc.domain.model.document.filter;

public final class DocumentFilterDateTypeNames {
    /**
     * For example, code 4 yields "quarter" here and "Quarter" from stringValueOf.
     */
    public static String getKey(int param) {
        if (param == 1) {
            return "any";
        }
        if (param == 2) {
            return "day";
        }
        if (param == 3) {
            return "month";
        }
        if (param == 4) {
            return "quarter";
        }
        if (param == 5) {
            return "year";
        }
        if (param == 6) {
            // Code 6 is keyed "period", while stringValueOf labels the same code "Range", so the
            // two outputs differ in more than case.
            return "period";
        }
        // Codes outside 1 to 6 throw a NullPointerException via throw null.
        throw null;
    }

    public static String stringValueOf(int param) {
        if (param == 3) {
            return "Month";
        }
        if (param == 2) {
            return "Day";
        }
        if (param == 1) {
            return "Any";
        }
        if (param == 6) {
            return "Range";
        }
        if (param == 5) {
            return "Year";
        }
        if (param == 4) {
            return "Quarter";
        }
        return "null";
    }
}
