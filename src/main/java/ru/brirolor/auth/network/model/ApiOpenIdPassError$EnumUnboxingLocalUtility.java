/*
 * Maps codes 1 to 4 to lower-case, underscore-separated keys; any other code, for example 0 or 5,
 * reaches the throw null and raises a NullPointerException.
 */
package ru.brirolor.auth.network.model;

public final class ApiOpenIdPassError$EnumUnboxingLocalUtility {

    public static String getKey(int status) {
        if (status == 1) {
            return "user_not_found";
        } else if (status == 2) {
            return "bad_password";
        } else if (status == 3) {
            return "incorrect_user_or_pass";
        } else {
            if (status == 4) {
                return "too_many_incorrect_attempts";
            }
            throw null;
        }
    }
}
