/*
 * Maps UTM content codes 1 to 6 to hyphenated lower-case values such as "start-banner".
 */
package com.brirolor.diadoc.domain.model.document.filter;

public final class UtmContentTypeNames {
    public static String getValue(int param) {
        if (param == 1) {
            return "onboarding";
        }
        if (param == 2) {
            return "register";
        }
        if (param == 3) {
            return "start-banner";
        }
        if (param == 4) {
            return "no-cert-error";
        }
        if (param == 5) {
            return "settings-banner";
        }
        if (param == 6) {
            return "settings-menu";
        }
        // Any code outside 1 to 6 throws a NullPointerException here, because the method has no
        // fallback value.
        throw null;
    }
}
