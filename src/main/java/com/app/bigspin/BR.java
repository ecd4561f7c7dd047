package com.app.bigspin;

/**
 * A utility class to help identify field names with a given build configuration in the Android data
 * binding library.
 */
public class BR {
  public static final int _all = 0;

  public static final int Offers = 1;

  public static final int image = 2;

  public static final int name = 3;
}
