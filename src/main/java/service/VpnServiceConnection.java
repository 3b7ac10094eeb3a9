package service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.valnevex.freevpn.FragmentCountry;
import com.valnevex.freevpn.MainActivity;

import vpncore.OpenVpnControl;

/**
 * Connection to the VPN service for two screens: kind 1 hands its control to FragmentCountry,
 * kind 2 to MainActivity. The control is cleared when the service goes away.
 */
public final class VpnServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object owner;

    public VpnServiceConnection(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private void setControl(OpenVpnControl control) {
        if (kind == 1) {
            ((FragmentCountry) owner).helper = control;
        } else {
            ((MainActivity) owner).vpnControl = control;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        setControl(binder instanceof OpenVpnControl ? (OpenVpnControl) binder : null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        setControl(null);
    }
}
