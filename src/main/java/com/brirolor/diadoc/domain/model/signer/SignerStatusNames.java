/*
 * Converts signer status codes 1 to 6 to names, e.g. 1 is SellerEmployee and 5 is BuyerEmployee.
 * Branches run in mixed order, but each code matches at most one.
 */
package com.brirolor.diadoc.domain.model.signer;

public final class SignerStatusNames {
    public static String stringValueOf(int param) {
        if (param == 5) {
            return "BuyerEmployee";
        }
        if (param == 6) {
            return "InformationCreatorBuyerEmployee";
        }
        if (param == 2) {
            return "InformationCreatorEmployee";
        }
        if (param == 3) {
            return "OtherOrganizationEmployee";
        }
        if (param == 1) {
            return "SellerEmployee";
        }
        if (param == 4) {
            return "AuthorizedPerson";
        }
        // Unmatched codes, such as 0 or 7, yield the literal text "null".
        return "null";
    }
}
