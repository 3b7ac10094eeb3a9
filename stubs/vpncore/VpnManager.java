// Stand-in for the OpenVPN engine library's profile manager (ics-openvpn is not served): keeps the
// profiles, saves each to the app file <uuid>.vp and their list to SharedPreferences.
package vpncore;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import profile.VpnProfile;

public class VpnManager {
    private static final String PREFS = "VPNList";
    private static final String LIST_KEY = "vpnlist";
    private static final String LAST_CONNECTED = "lastConnectedProfile";

    public static VpnManager instance;
    public static VpnProfile currentProfile;

    /** Profiles by uuid string. */
    public final HashMap<String, VpnProfile> profiles = new HashMap<>();

    public VpnManager() {
    }

    public static synchronized VpnManager getInstance(Context context) {
        if (instance == null) {
            instance = new VpnManager();
            instance.loadProfiles(context);
        }
        return instance;
    }

    public static VpnProfile get(Context context, String uuid) {
        return uuid == null ? null : getInstance(context).profiles.get(uuid);
    }

    public void loadProfiles(Context context) {
        Set<String> uuids = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet(LIST_KEY, null);
        if (uuids == null) {
            return;
        }
        for (String uuid : uuids) {
            try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(uuid + ".vp"))) {
                VpnProfile profile = (VpnProfile) in.readObject();
                profiles.put(profile.uuid.toString(), profile);
            } catch (Exception e) {
                VpnStatus.logError("Loading VPN profile " + uuid + " failed", e);
            }
        }
    }

    public VpnProfile getProfile(String name) {
        for (VpnProfile profile : profiles.values()) {
            if (profile.mName != null && profile.mName.equals(name)) {
                return profile;
            }
        }
        return null;
    }

    public void saveProfiles(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putStringSet(LIST_KEY, new HashSet<>(profiles.keySet())).commit();
    }

    public static void saveProfile(Context context, VpnProfile profile, boolean bumpVersion) {
        if (bumpVersion) {
            profile.mVersion++;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(profile.uuid + ".vp", Context.MODE_PRIVATE))) {
            out.writeObject(profile);
        } catch (Exception e) {
            VpnStatus.logError("Saving VPN profile failed", e);
        }
    }

    public static void setConnectedVpnProfile(Context context, VpnProfile profile) {
        currentProfile = profile;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(LAST_CONNECTED, profile.uuid.toString()).apply();
    }

    /** Marks no profile as connected; the service itself is stopped through OpenVpnControl. */
    public static void stopVpn(Context context) {
        currentProfile = null;
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        edit.remove(LAST_CONNECTED).apply();
    }
}
