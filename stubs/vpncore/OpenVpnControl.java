// Stand-in for the OpenVPN engine library's service control interface (ics-openvpn is not served).
package vpncore;

import android.os.RemoteException;

/** Control of the running engine service, handed out by its binder. */
public interface OpenVpnControl {
    boolean stopVpn(boolean replaceConnection) throws RemoteException;
}
