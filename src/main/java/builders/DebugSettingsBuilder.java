/*
 * Collects debug choices (geography, a forced-testing flag and test device ids) and decides in
 * build() whether they apply on this device. build checks, in order, the forced flag, emulator
 * markers in Build fields, then whether this device's hashed id is listed. It passes the result
 * and geography to DebugSettings.
 */
package builders;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import debug.DebugSettings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds consent debug settings. They take effect only on a test device: forced, an emulator, or a
 * device whose hashed id is listed.
 */
public final class DebugSettingsBuilder {

    public final Context context;
    public int geography;
    public boolean forceTesting;
    public final List<String> testDeviceIds = new ArrayList<>();

    public DebugSettingsBuilder(Context context) {
        this.context = context;
    }

    public DebugSettings build() {
        // || stops at the first true check, so the ANDROID_ID lookup and hashing run only when
        // testing is not forced and the device is not an emulator.
        boolean enabled = forceTesting || isEmulator() || testDeviceIds.contains(hashedDeviceId());
        return new DebugSettings(enabled, geography);
    }

    static boolean isEmulator() {
        // String.valueOf turns a null Build field into "null", so contains never throws.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String product = String.valueOf(Build.PRODUCT);
        return fingerprint.contains("generic") || product.contains("sdk") || product.contains("emulator");
    }

    public String hashedDeviceId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            // A signum of 1 reads the digest as non-negative. %032x pads the result to 32 hex
            // digits, so leading zero bytes are kept: a digest starting with byte 0x0f gives a
            // string starting "0F".
            return String.format("%032x", new BigInteger(1, digest)).toUpperCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            // With no digest the id is null, which matches no non-null listed id, so only the
            // forced and emulator checks can enable debug.
            return null;
        }
    }
}
