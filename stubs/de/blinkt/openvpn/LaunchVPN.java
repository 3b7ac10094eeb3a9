// Stand-in for the OpenVPN engine's launcher activity (ics-openvpn is not served): takes a
// profile uuid, marks that profile current and starts the engine service on it. No VPN
// permission is asked for, because the stand-in engine opens no real tunnel.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.blinkt.openvpn.core.OpenVPNService;
import profile.VpnProfile;
import vpncore.ConnectionLevel;
import vpncore.VpnManager;
import vpncore.VpnStatus;

public class LaunchVPN extends Activity {
    public static final String EXTRA_KEY = "de.blinkt.openvpn.shortcutProfileUUID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String uuid = Intent.ACTION_MAIN.equals(intent.getAction()) ? intent.getStringExtra(EXTRA_KEY) : null;
        VpnProfile profile = VpnManager.get(this, uuid);
        if (profile == null) {
            VpnStatus.logError("No VPN profile with uuid " + uuid, null);
            VpnStatus.updateStateString("NOPROCESS", "", ConnectionLevel.LEVEL_NOTCONNECTED, null);
        } else {
            VpnManager.setConnectedVpnProfile(this, profile);
            VpnStatus.updateStateString("VPN_GENERATE_CONFIG", "", ConnectionLevel.LEVEL_START, null);
            startService(new Intent(this, OpenVPNService.class).putExtra(OpenVPNService.EXTRA_PROFILE_UUID, uuid));
        }
        finish();
    }
}
