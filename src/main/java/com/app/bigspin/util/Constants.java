package com.app.bigspin.util;

public class Constants {
    public static final String Kiip_key = "YOUR_KIIP_APP_KEY";
    public static final String Kipp_Secret = "YOUR_KIIP_APP_SECRET";

    /** Today's date as the server gives it (yyyy-MM-dd); set by the splash screen. */
    public static String TODAY_DATE = "";
    /** Key prefix of the day's spin counter; today's date is appended. */
    public static final String SPIN_COUNT = "spin_count";
    /** Spin value the server gives (10019). */
    public static int SPIN_VALUE = 0;

    public static final String IS_LOGED_IN = "is_loged_in";
    public static final String PARAM_IMAGE = "image";
}
