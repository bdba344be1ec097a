/*
 * Converts between integer codes and text for two unrelated sets. getKey maps codes 1 to 7 to
 * underscore-separated keys. stringValueOf and valueOf form a two-way mapping between codes 1 to 5
 * and status names, so valueOf(stringValueOf(3)) gives back 3. An unknown code breaks the round
 * trip, since stringValueOf yields "null" and valueOf rejects that.
 */
package ru.brirolor.auth.network.model;

import java.util.Objects;

public final class ApiOpenIdPhoneError$EnumUnboxingLocalUtility {

    public static String getKey(int result) {
        if (result == 1) {
            return "found_several_users_by_phone_number";
        } else if (result == 2) {
            return "too_many_queries_in_the_last_time";
        } else if (result == 3) {
            return "bad_phone";
        } else if (result == 4) {
            return "phone_not_found";
        } else if (result == 5) {
            return "code_expired";
        } else if (result == 6) {
            return "wrong_code";
        } else {
            if (result == 7) {
                return "too_many_incorrect_attempts";
            }
            // Codes outside 1 to 7 raise a NullPointerException here by throwing null.
            throw null;
        }
    }

    public static String stringValueOf(int v) {
        if (v == 1) {
            return "UnknownStatus";
        } else if (v == 2) {
            return "CanNotBeValidated";
        } else if (v == 3) {
            return "IsValid";
        } else if (v == 4) {
            return "IsNotValid";
        } else if (v == 5) {
            return "ValidationError";
        } else {
            return "null";
        }
    }

    public static int valueOf(String name) {
        // A null name fails at once with the message "Name is null"; matching after that is exact
        // and case-sensitive, so "isValid" is rejected.
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("UnknownStatus")) {
            return 1;
        } else if (name.equals("CanNotBeValidated")) {
            return 2;
        } else if (name.equals("IsValid")) {
            return 3;
        } else if (name.equals("IsNotValid")) {
            return 4;
        } else if (name.equals("ValidationError")) {
            return 5;
        } else {
            throw new IllegalArgumentException("No enum constant com.brirolor.diadoc.domain.model.powerOfAttorney.PowerOfAttorneyValidationStatusNamedId." + name);
        }
    }
}
