/*
 * Maps a whole-number code to a name and back: 1 corresponds to "AtApprove" and 2 to "AtSign". The
 * codes match the constant names of SendingType.
 */
package com.brirolor.diadoc.presentation.screen.document.create.sending;

public final class SendingType$EnumUnboxingLocalUtility {
  public static String name(int i) {
    switch (i) {
      case 0:
        // For 0, and in the default branch, throw null raises a NullPointerException. As a result,
        // name only succeeds for 1 and 2.
        throw null;
      case 1:
        return "AtApprove";
      case 2:
        return "AtSign";
      default:
        throw null;
    }
  }

  public static String stringValueOf(int i) {
    switch (i) {
      case 1:
        return "AtApprove";
      case 2:
        return "AtSign";
      default:
        // Unlike name, stringValueOf does not throw: any code other than 1 or 2, including 0,
        // returns the text "null".
        return "null";
    }
  }

  public static int valueOf(String str) {
    if (str == null) {
      throw new NullPointerException("Name is null");
    }
    if (str.equals("AtApprove")) {
      return 1;
    }
    if (str.equals("AtSign")) {
      return 2;
    }
    // Matching is exact and case-sensitive, so "atSign" reaches this line. An empty string also
    // ends here.
    throw new IllegalArgumentException("No enum constant com.brirolor.diadoc.presentation.screen.document.create.sending.SendingType." + str);
  }
}
