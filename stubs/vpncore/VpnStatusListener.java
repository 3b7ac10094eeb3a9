// Stand-in for the OpenVPN engine library's state listener (ics-openvpn is not served).
package vpncore;

import android.content.Intent;

public interface VpnStatusListener {
    void updateState(String state, ConnectionLevel level, Intent intent);

    void onVpnReset();
}
