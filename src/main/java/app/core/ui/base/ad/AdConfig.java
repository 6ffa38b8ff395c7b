/*
 * Static fields shared by the whole process hold the ad switches, counts and code ids. They start
 * from the values written here on every launch and are never stored.
 */
package app.core.ui.base.ad;

/**
 * Ad settings from the config server (LauncherActivity) and the ad counters.
 */
public class AdConfig {
    /**
     * "1" until the config server names the app.
     */
    public static String appName = "1";
    /**
     * LaunchTask reads this flag: when it is true, launch skips the splash ad and goes straight to
     * login.
     */
    public static boolean closeAd;
    /**
     * Ad mode: 0 asks before a full-screen ad, others show it at once.
     */
    public static int vacation;
    /**
     * Calls between two full-screen ads of showAd.
     */
    public static int meizuCount = 10;
    /**
     * Openings of the home screen between two interstitials.
     */
    public static int baiduCount = 8;
    /**
     * Code ids: splash, full-screen, banner and one more.
     */
    public static String huaweiId;
    public static String vivoId;
    public static String xiaomiId;
    public static String oppoId;
    public static int splashStyle;
    public static int adStyle;
    /**
     * AdTest resets these counters to 0 before each test, because statics outlive single screens.
     */
    public static int adCount;
    public static int showCount;
}
