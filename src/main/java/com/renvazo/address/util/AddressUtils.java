/*
 * Static helpers that turn optional strings into values, falling back to a given default.
 */
package com.renvazo.address.util;

import java.io.Serializable;

public class AddressUtils implements Serializable {

  private static final long serialVersionUID = 7617465213419253230L;

  /**
   * Returns the trimmed string, or the default when it is null or blank. For example, "  ab "
   * gives "ab" and "   " gives the default.
   */
  public static String getString(String string, String defaultValue) {
    String retRes = defaultValue;
    if (string != null) {
      string = string.trim();
      if (string.length() > 0)
        retRes = string;
    }

    return retRes;
  }

  public static long getLong(String string, long defaultValue) {
    long retRes = defaultValue;
    if (string != null) {
      // No trimming is done, so " 5" or "" throws a NumberFormatException; only null falls back to
      // the default.
      retRes = Long.valueOf(string);
    }
    return retRes;
  }

}
