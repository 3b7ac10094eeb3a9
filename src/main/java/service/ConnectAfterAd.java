/*
 * Finishes a connect request once an ad is done: it sets the connecting text, swaps any existing
 * profile of that name in VpnManager for one parsed from the stored config and credentials, saves
 * it, and starts LaunchVPN on it. The text is set before the try. A failure in any later step is
 * logged and reported to VpnStatus as not connected, and LaunchVPN is then not started.
 */
package service;

import android.content.Intent;
import android.util.Log;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.valnevex.freevpn.MainActivity;
import com.valnevex.freevpn.R;

import java.io.StringReader;

import app.ads.AdFlowListener;
import de.blinkt.openvpn.LaunchVPN;
import profile.VpnProfile;
import vpncore.ConfigParser;
import vpncore.ConnectionLevel;
import vpncore.VpnManager;
import vpncore.VpnStatus;

/**
 * The connect tap's last step, run once the loading-dialog ad is done: imports the saved server
 * config as the single "Morgan-vpn" profile, the way MainActivity.connectToServer does, and
 * launches it. The saved config is the unfilled template, so its address and port placeholders
 * are filled from the profile being replaced.
 */
public final class ConnectAfterAd implements AdFlowListener {
    public final MainActivity activity;
    public final String config;
    public final String password;
    public final String username;

    public ConnectAfterAd(MainActivity activity, String config, String password, String username) {
        this.activity = activity;
        this.config = config;
        this.password = password;
        this.username = username;
    }

    @Override
    public void onAdFinished() {
        MainActivity mainActivity = this.activity;
        mainActivity.requireConnectionState().setText(mainActivity.getString(R.string.connecting));
        try {
            VpnManager vpnManager = VpnManager.getInstance(mainActivity);
            String filled = this.config;
            // The old profile is read first because its server name and port are needed for the
            // replacement below; without one, the config is parsed unchanged.
            VpnProfile old = vpnManager.getProfile("Morgan-vpn");
            if (old != null) {
                filled = filled.replace("remoteServerIP", old.mServerName)
                        .replace("remoteIP", old.mServerName)
                        .replace("remotePort", old.mServerPort);
                String uuid = old.uuid.toString();
                // The old entry is removed from the map, the list is saved, its .vp file is
                // deleted and currentProfile is cleared. Without this the new profile, which has
                // its own UUID, would sit beside the old one under the same name.
                vpnManager.profiles.remove(uuid);
                vpnManager.saveProfiles(mainActivity);
                mainActivity.deleteFile(uuid + ".vp");
                if (VpnManager.currentProfile == old) {
                    VpnManager.currentProfile = null;
                }
            }
            ConfigParser configParser = new ConfigParser();
            configParser.parseConfig(new StringReader(filled));
            VpnProfile profile = configParser.convertProfile();
            profile.mName = "Morgan-vpn";
            profile.mUsername = this.username;
            profile.mPassword = this.password == null ? "" : this.password;
            // The profile records the ads switch's state at the moment of connecting.
            profile.isAdsEnabled = ((LabeledSwitch) mainActivity.findViewById(R.id.sw_ads)).isOn();
            vpnManager.profiles.put(profile.uuid.toString(), profile);
            // The profile's own file is written before the list is saved, so the list's new entry
            // has its file.
            VpnManager.saveProfile(mainActivity, profile, true);
            vpnManager.saveProfiles(mainActivity);
            Intent intent = new Intent(mainActivity, LaunchVPN.class);
            // The UUID extra names the profile to launch, which is why the profile is put into
            // VpnManager and saved before the activity starts.
            intent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", profile.uuid.toString());
            intent.setAction("android.intent.action.MAIN");
            mainActivity.startActivity(intent);
        } catch (Exception e) {
            // Parse, save and launch errors all land here, and the connecting text set before the
            // try is not reset here.
            Log.e("onConn", e.toString());
            // Nothing was launched: report it, so the connect button comes back.
            VpnStatus.updateStateString("NOPROCESS", "", ConnectionLevel.LEVEL_NOTCONNECTED, null);
        }
    }
}
