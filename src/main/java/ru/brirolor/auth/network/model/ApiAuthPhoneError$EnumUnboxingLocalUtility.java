/*
 * Turns integer codes into text names for two unrelated sets. getKey covers codes 1 to 6 and
 * throws for anything else. stringValueOf covers codes 1 to 4 with document-signing names and
 * returns the text "null" outside that range.
 */
package ru.brirolor.auth.network.model;

public final class ApiAuthPhoneError$EnumUnboxingLocalUtility {

    public static String getKey(int result) {
        if (result == 1) {
            return "PhoneNotFound";
        } else if (result == 2) {
            return "BadPhone";
        } else if (result == 3) {
            return "WrongCode";
        } else if (result == 4) {
            return "TooFast";
        } else if (result == 5) {
            return "CodeExpired";
        } else {
            if (result == 6) {
                return "TooManyIncorrectAttempts";
            }
            // Throwing null raises a NullPointerException for any code outside 1 to 6.
            throw null;
        }
    }

    public static String stringValueOf(int v) {
        if (v == 1) {
            return "DocumentRejectSigning";
        } else if (v == 2) {
            return "DocumentFormalSigning";
        } else if (v == 3) {
            return "DocumentInformalSigning";
        } else {
            if (v == 4) {
                return "DocumentApprovinglySigning";
            }
            return "null";
        }
    }
}
