/*
 * Maps document type codes 1 to 10 to type names in two ways. getKey throws on unknown codes.
 * stringValueOf checks in a different order and falls back to the text "null". For nine codes both
 * methods return identical strings.
 */
package com.brirolor.diadoc.domain.model.document.type;

public final class DocumentTypeNameNames {
    /**
     * Tests the codes in ascending order, so code 10 needs ten comparisons before it returns
     * "Nonformalized".
     */
    public static String getKey(int param) {
        if (param == 1) {
            return "XmlTorg12";
        }
        if (param == 2) {
            return "XmlAcceptanceCertificate";
        }
        if (param == 3) {
            return "UniversalTransferDocument";
        }
        if (param == 4) {
            return "UniversalCorrectionDocument";
        }
        if (param == 5) {
            return "UniversalTransferDocumentRevision";
        }
        if (param == 6) {
            return "Invoice";
        }
        if (param == 7) {
            return "ProformaInvoice";
        }
        if (param == 8) {
            return "Torg13";
        }
        if (param == 9) {
            // This key starts with a lower-case letter, whereas stringValueOf returns
            // "InvoiceRevision" for code 9. String comparisons between the two outputs therefore
            // match only if they ignore case.
            return "invoiceRevision";
        }
        if (param == 10) {
            return "Nonformalized";
        }
        // Codes outside 1 to 10 throw a NullPointerException through throw null.
        throw null;
    }

    /**
     * Returns the same names as getKey except for code 9's capitalisation. Checks run in a
     * scattered order, which does not change any result because each code appears once.
     */
    public static String stringValueOf(int param) {
        if (param == 3) {
            return "UniversalTransferDocument";
        }
        if (param == 2) {
            return "XmlAcceptanceCertificate";
        }
        if (param == 1) {
            return "XmlTorg12";
        }
        if (param == 7) {
            return "ProformaInvoice";
        }
        if (param == 6) {
            return "Invoice";
        }
        if (param == 5) {
            return "UniversalTransferDocumentRevision";
        }
        if (param == 4) {
            return "UniversalCorrectionDocument";
        }
        if (param == 10) {
            return "Nonformalized";
        }
        if (param == 9) {
            return "InvoiceRevision";
        }
        if (param == 8) {
            return "Torg13";
        }
        // Unknown codes return the literal text "null" here, not an exception.
        return "null";
    }
}
