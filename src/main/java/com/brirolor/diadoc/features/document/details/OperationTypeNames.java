/*
 * Maps operation type codes 1 to 5 to event names, from EventInitiatedInMyBox at 1 to EventError
 * at 5, checking the highest codes first.
 */
package com.brirolor.diadoc.features.document.details;

public final class OperationTypeNames {
    public static String stringValueOf(int param) {
        if (param == 4) {
            return "EventOutgoingUnsent";
        }
        if (param == 5) {
            return "EventError";
        }
        if (param == 3) {
            return "EventOnlyInsideBox";
        }
        if (param == 2) {
            return "EventInitiatedInOtherBox";
        }
        if (param == 1) {
            return "EventInitiatedInMyBox";
        }
        // Codes outside 1 to 5 produce the string "null" rather than throwing.
        return "null";
    }
}
