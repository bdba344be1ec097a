/*
 * Combines two independent parts that share no state. One is a length counter for Material text
 * input fields, shared through a single INSTANCE. The other is a set of static code-to-text
 * mappings: getKey turns codes 1 to 3 into keys, and stringValueOf and valueOf convert both ways
 * between codes 1 to 5 and severity names.
 */
package ru.brirolor.auth.network.model;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class ApiRestoreError$EnumUnboxingLocalUtility implements TextInputLayout.LengthCounter {
    /**
     * One shared instance is enough because countLength reads nothing but its argument.
     */
    public static final ApiRestoreError$EnumUnboxingLocalUtility INSTANCE = new ApiRestoreError$EnumUnboxingLocalUtility();

    // Counts every character of the field, treating a missing text as empty
    @Override
    public int countLength(Editable text) {
        return text != null ? text.length() : 0;
    }

    public static String getKey(int status) {
        if (status == 1) {
            return "TooFast";
        } else if (status == 2) {
            return "BadEmail";
        } else {
            if (status == 3) {
                return "EmailNotFound";
            }
            // Codes outside 1 to 3 raise a NullPointerException by throwing null.
            throw null;
        }
    }

    public static String stringValueOf(int v) {
        if (v == 1) {
            return "UnknownSeverity";
        } else if (v == 2) {
            return "Info";
        } else if (v == 3) {
            return "Success";
        } else if (v == 4) {
            return "Warning";
        } else if (v == 5) {
            return "Error";
        } else {
            return "null";
        }
    }

    /**
     * Inverse of stringValueOf: "Warning" gives 4, and a null name fails at once with the message
     * "Name is null".
     */
    public static int valueOf(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("UnknownSeverity")) {
            return 1;
        } else if (name.equals("Info")) {
            return 2;
        } else if (name.equals("Success")) {
            return 3;
        } else if (name.equals("Warning")) {
            return 4;
        } else if (name.equals("Error")) {
            return 5;
        } else {
            // An unmatched name, including a different case such as "error" or the "null" text
            // from stringValueOf, ends here in an IllegalArgumentException that carries the name.
            throw new IllegalArgumentException("No enum constant com.brirolor.diadoc.domain.model.powerOfAttorney.Severity." + name);
        }
    }
}
