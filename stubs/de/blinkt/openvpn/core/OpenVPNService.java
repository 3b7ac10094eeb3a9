// Stand-in for the OpenVPN engine's service (ics-openvpn is not served). It runs one session on
// the profile it is given: resolves the server, connects to it for TCP profiles, checks that the
// credentials the profile needs are there, then reports the app's own traffic counts every second
// until it is stopped. No tunnel is opened; states and counts go through VpnStatus.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import profile.VpnProfile;
import vpncore.ConnectionLevel;
import vpncore.OpenVpnControl;
import vpncore.VpnManager;
import vpncore.VpnStatus;

/**
 * Extends plain Service where ics-openvpn's service is a VpnService, posts no foreground
 * notification, and always returns START_NOT_STICKY, whereas ics-openvpn returns START_STICKY once
 * a session starts.
 */
public class OpenVPNService extends Service {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    public static final String EXTRA_PROFILE_UUID = "de.blinkt.openvpn.profileUUID";

    private final IBinder binder = new LocalControl();
    private Thread session;

    public class LocalControl extends Binder implements OpenVpnControl {
        /**
         * replaceConnection is ignored and true is always returned; ics-openvpn passes the flag to
         * its management connection and returns that answer, or false when there is none.
         */
        @Override
        public boolean stopVpn(boolean replaceConnection) {
            endSession();
            VpnStatus.updateStateString("NOPROCESS", "", ConnectionLevel.LEVEL_NOTCONNECTED, null);
            stopSelf();
            return true;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Other actions get null here; ics-openvpn hands them to VpnService's own onBind.
        return START_SERVICE.equals(intent.getAction()) ? binder : null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String uuid = intent == null ? null : intent.getStringExtra(EXTRA_PROFILE_UUID);
        VpnProfile profile = VpnManager.get(this, uuid);
        endSession();
        if (profile == null) {
            VpnStatus.logError("No VPN profile with uuid " + uuid, null);
            VpnStatus.updateStateString("NOPROCESS", "", ConnectionLevel.LEVEL_NOTCONNECTED, null);
            stopSelf();
            return START_NOT_STICKY;
        }
        Thread thread = new Thread(() -> runSession(profile), "OpenVPNService session");
        synchronized (this) {
            session = thread;
        }
        thread.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        endSession();
        super.onDestroy();
    }

    private synchronized void endSession() {
        if (session != null) {
            session.interrupt();
            session = null;
        }
    }

    /** Reports a state unless this session has been stopped; returns whether it is still running. */
    private boolean report(String state, ConnectionLevel level) {
        synchronized (this) {
            if (Thread.currentThread().isInterrupted()) {
                return false;
            }
            VpnStatus.updateStateString(state, "", level, null);
            return true;
        }
    }

    private void fail(String state, ConnectionLevel level, String why, Exception e) {
        VpnStatus.logError(why, e);
        if (report(state, level)) {
            stopSelf();
        }
    }

    private void runSession(VpnProfile profile) {
        if (!report("RESOLVE", ConnectionLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET)) {
            return;
        }
        InetAddress address;
        try {
            address = InetAddress.getByName(profile.mServerName);
        } catch (IOException e) {
            fail("NOPROCESS", ConnectionLevel.LEVEL_NOTCONNECTED, "Cannot resolve " + profile.mServerName, e);
            return;
        }
        if (!profile.mUseUdp) {
            if (!report("TCP_CONNECT", ConnectionLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET)) {
                return;
            }
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(address, Integer.parseInt(profile.mServerPort)), 5000);
            } catch (IOException | RuntimeException e) {
                fail("NOPROCESS", ConnectionLevel.LEVEL_NOTCONNECTED, "Cannot reach " + address + ":" + profile.mServerPort, e);
                return;
            }
        }
        if (!report("AUTH", ConnectionLevel.LEVEL_CONNECTING_SERVER_REPLIED)) {
            return;
        }
        if (profile.needsUserPass() && (profile.mUsername == null || profile.mUsername.isEmpty())) {
            fail("AUTH_FAILED", ConnectionLevel.LEVEL_AUTH_FAILED, "No username for " + profile.mName, null);
            return;
        }
        if (!report("CONNECTED", ConnectionLevel.LEVEL_CONNECTED)) {
            return;
        }
        Log.i("OpenVPNService", "Connected to " + profile.mName + ", block ads: " + profile.isAdsEnabled);
        int uid = Process.myUid();
        long rx0 = Math.max(0, TrafficStats.getUidRxBytes(uid));
        long tx0 = Math.max(0, TrafficStats.getUidTxBytes(uid));
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Thread.sleep(1000);
                long rx = Math.max(0, TrafficStats.getUidRxBytes(uid) - rx0);
                long tx = Math.max(0, TrafficStats.getUidTxBytes(uid) - tx0);
                VpnStatus.updateByteCount(rx, tx);
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }
}
