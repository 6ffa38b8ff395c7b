/*
 * The stored password is read from private preferences, which are opened on first use. encode
 * turns a plain password into the form it is compared in.
 */
package app.core.ui.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The stored password, kept encoded in the preferences "PasswordInfo".
 */
public class PasswordConfig {
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PasswordConfig(Context context) {
        this.context = context;
    }

    public String getPassword() {
        // The preferences are fetched lazily on the first call and reused after that.
        if (prefs == null) {
            prefs = context.getSharedPreferences("PasswordInfo", Context.MODE_PRIVATE);
        }
        // Returns "" when no password has been stored yet.
        return prefs.getString("password", "");
    }

    /**
     * SHA-256 of the password, in hex.
     */
    public static String encode(String password) {
        try {
            // A null password fails here with a NullPointerException.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            // The sign flag 1 keeps the digest positive, and %064x pads it to 64 hex digits;
            // without padding, a digest whose first byte is 0 would print as 62 digits.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is rethrown unchecked
            // instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
