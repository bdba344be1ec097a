/*
 * Turns participant role codes into names: 1 is Unknown, 2 LetterSender, 3 LetterRecipient. Any
 * other code gives the string "null" rather than a null reference.
 */
package com.brirolor.diadoc.domain.model.document;

public final class DocumentParticipantRoleNames {
    public static String stringValueOf(int param) {
        if (param == 3) {
            return "LetterRecipient";
        }
        if (param == 2) {
            return "LetterSender";
        }
        if (param == 1) {
            return "Unknown";
        }
        return "null";
    }
}
