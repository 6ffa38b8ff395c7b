package app.core.ui.base.config;

public class LoginFlags {
    public static boolean enabled;
}
