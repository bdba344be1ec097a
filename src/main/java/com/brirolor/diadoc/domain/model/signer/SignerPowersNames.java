/*
 * Converts signer-power codes 1 to 7 to their names. The branch order is not numeric, but each
 * code is tested once, so order does not affect the result.
 */
package com.brirolor.diadoc.domain.model.signer;

public final class SignerPowersNames {
    public static String stringValueOf(int param) {
        if (param == 5) {
            // Code 5 is checked first and returns "MadeOperationAndSignedInvoice". Code 6, checked
            // last, takes seven comparisons.
            return "MadeOperationAndSignedInvoice";
        }
        if (param == 4) {
            return "PersonDocumentedOperation";
        }
        if (param == 1) {
            return "InvoiceSigner";
        }
        if (param == 3) {
            return "MadeAndSignOperation";
        }
        if (param == 2) {
            return "PersonMadeOperation";
        }
        if (param == 7) {
            return "ResponsibleForOperationAndSignerForInvoice";
        }
        if (param == 6) {
            return "MadeAndResponsibleForOperationAndSignedInvoice";
        }
        // Codes outside 1 to 7 return the string "null", not a null reference.
        return "null";
    }
}
