/*
 * Converts an issuer type name to an int code. The five accepted names map to 1 through 5 in the
 * order the switch lists them, a null name is rejected, and any other name throws.
 */
package com.brirolor.diadoc.data.repository.mapper;

import java.util.Objects;

/*
 * Generated code. Do not modify!
 */
public final class PowerOfAttorneyIssuerType$EnumUnboxingLocalUtility {

  /**
   * For example, "LegalEntity" yields 2 and "PhysicalEntity" yields 5.
   */
  public static int valueOf(String name) {
    int result;
    switch(Objects.requireNonNull(name, "Name is null")) {
      case "UnknownIssuerType":
       result = 1;
       break;
      case "LegalEntity":
       result = 2;
       break;
      case "ForeignEntity":
       result = 3;
       break;
      case "IndividualEntity":
       result = 4;
       break;
      case "PhysicalEntity":
       result = 5;
       break;
      // Matching is exact and case-sensitive, so a name such as "legalEntity" lands here.
      default: throw new IllegalArgumentException("No enum constant com.brirolor.diadoc.data.repository.mapper.PowerOfAttorneyIssuerType."+ name);
    }
    return result;
  }
}
