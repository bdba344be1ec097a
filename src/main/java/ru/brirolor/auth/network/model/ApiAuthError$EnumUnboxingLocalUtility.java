/*
 * Maps integer codes, starting at 1, to fixed text names for two code sets. getKey and
 * stringValueOf cover the same seven codes: the first gives lowerCamel keys and the second gives
 * capitalised names. getKey$1 covers a separate six-code set.
 */
package ru.brirolor.auth.network.model;

public final class ApiAuthError$EnumUnboxingLocalUtility {

    public static String getKey(int status) {
        if (status == 1) {
            return "unknown";
        } else if (status == 2) {
            return "timeout";
        } else if (status == 3) {
            return "crashed";
        } else if (status == 4) {
            return "completed";
        } else if (status == 5) {
            return "inProgress";
        } else if (status == 6) {
            return "canceledByUser";
        } else {
            if (status == 7) {
                return "userHasUnconfirmedOperation";
            }
            // Codes outside 1 to 7 reach this line, and throwing null raises a
            // NullPointerException, so callers must pass a known code.
            throw null;
        }
    }

    public static String getKey$1(int security) {
        if (security == 1) {
            return "BadPassword";
        } else if (security == 2) {
            return "UserNotFound";
        } else if (security == 3) {
            return "PasswordNotSet";
        } else if (security == 4) {
            return "IncorrectUserOrPass";
        } else if (security == 5) {
            return "EmailNotFound";
        } else {
            if (security == 6) {
                return "TooManyIncorrectAttempts";
            }
            // Any code outside 1 to 6 ends here in a NullPointerException from throwing null.
            throw null;
        }
    }

    public static String stringValueOf(int v) {
        if (v == 1) {
            return "Unknown";
        } else if (v == 2) {
            return "Timeout";
        } else if (v == 3) {
            return "Crashed";
        } else if (v == 4) {
            return "Completed";
        } else if (v == 5) {
            return "InProgress";
        } else if (v == 6) {
            return "CanceledByUser";
        } else if (v == 7) {
            return "UserHasUnconfirmedOperation";
        } else {
            // Unlike getKey, an unknown code such as 0 gives back the four-letter text "null" and
            // raises no exception.
            return "null";
        }
    }
}
