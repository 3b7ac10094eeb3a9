/*
 * Runs the VPN connect and disconnect path end to end under Robolectric. A local BackendServer
 * serves server data, MainActivity starts LaunchVPN, and the test hands the resulting service
 * start to a real OpenVPNService bound through the shadow application. Static state in VpnManager,
 * VpnState and VpnStatus is reset before and after each test, since the activities read it.
 * Helpers wait on conditions by running the main looper and sleeping, which gives work on other
 * threads, such as the backend's, time to finish.
 */
package com.valnevex.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.OpenVPNService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import profile.VpnProfile;
import state.VpnState;
import vpncore.ConnectionLevel;
import vpncore.VpnManager;
import vpncore.VpnStatus;

/** Picking a server connects through the engine stand-in; the connect button disconnects. */
@RunWith(RobolectricTestRunner.class)
public class VpnConnectTest {
    /**
     * Serves the servers.json stub for one test. Its base URL goes into the system property, and
     * tearDown stops it.
     */
    private BackendServer backend;
    /**
     * The engine service created in setUp; launch sends the start command to this same instance,
     * which the activity binds to.
     */
    private ServiceController<OpenVPNService> service;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(0, "stubs/backend/servers.json").start();
        System.setProperty("freevpn.api.base_url", backend.baseUrl());
        // Clearing the singleton makes profiles load again, and the status is set back to not
        // connected before any activity reads it, so nothing leaks in from an earlier test.
        VpnManager.instance = null;
        VpnState.connected = false;
        VpnStatus.updateStateString("NOPROCESS", "", ConnectionLevel.LEVEL_NOTCONNECTED, null);
        // The system binds MainActivity to the running engine service.
        service = Robolectric.buildService(OpenVPNService.class).create();
        // Any bind to the OpenVPNService component receives this binder, so MainActivity talks to
        // the service instance created above.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), OpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVPNService.class), service.get().onBind(bind));
    }

    @After
    public void tearDown() {
        // The service is destroyed first, then the static status and flag are reset, then the
        // backend and the property, so no later test sees a connected state or this test's URL.
        service.destroy();
        VpnStatus.updateStateString("NOPROCESS", "", ConnectionLevel.LEVEL_NOTCONNECTED, null);
        VpnState.connected = false;
        backend.stop();
        System.clearProperty("freevpn.api.base_url");
    }

    /**
     * Checks once before running anything. Then, up to 100 times, it alternates 100 ms of
     * main-looper time with 30 ms of real sleep, about ten simulated and three real seconds in
     * all. The final assertion fails the test if the condition never held.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 100 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * The slug goes in the "id" extra, the same extra the server list sets when a row is picked.
     */
    private MainActivity main(String serverSlug) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", serverSlug);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Follows MainActivity's start of LaunchVPN, which starts the engine service on the profile. */
    private void launch(MainActivity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LaunchVPN.class.getName(), started[0].getComponent().getClassName());
        // Only create is run on LaunchVPN; the test then looks for the service start it issues.
        Robolectric.buildActivity(LaunchVPN.class, started[0]).create();
        Intent start;
        // If no start with the profile UUID extra is queued, getNextStartedService returns null
        // and the hasExtra call throws.
        do {
            // Binding intents are listed too; the start carries the profile.
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!start.hasExtra("de.blinkt.openvpn.profileUUID"));
        // Sending the start to the bound instance means the activity and the command share one
        // service.
        service.withIntent(start).startCommand(0, 1);
    }

    @Test
    public void pickedServerConnectsAndTheButtonDisconnects() throws Exception {
        MainActivity activity = main("germany-1");
        launch(activity);
        until(() -> VpnState.connected);
        // "germany-1" from the backend stub shows as its country name.
        assertEquals("Germany", activity.selectedServer.getText().toString());
        assertEquals(activity.getString(R.string.disconnect), activity.connectionState.getText().toString());
        // The speed label changes after the state does, so it gets its own wait for text ending in
        // " Mbps".
        until(() -> activity.downloadingSpeed.getText().toString().endsWith(" Mbps"));
        // Tapping the layout while connected disconnects; the idle lets the posted state change
        // reach the labels.
        activity.layoutConnection.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(VpnState.connected);
        assertEquals(ConnectionLevel.LEVEL_NOTCONNECTED, VpnStatus.level);
        assertEquals(activity.getString(R.string.connect), activity.connectionState.getText().toString());
    }

    @Test
    public void pickWhileConnectedStopsAndTheTapReimportsTheSavedServer() throws Exception {
        MainActivity first = main("germany-1");
        launch(first);
        until(() -> VpnState.connected);
        // A pick from the server list while connected stops the VPN before the main screen opens.
        until(() -> first.getSharedPreferences("MyIpInformation", 0).contains("serverList"));
        FragmentCountry list = Robolectric.buildActivity(FragmentCountry.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.regions_recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // Position 1 in the backend's order is the Netherlands server, so the pick must carry
        // "netherlands-1".
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(VpnState.connected);
        assertEquals(ConnectionLevel.LEVEL_NOTCONNECTED, VpnStatus.level);
        assertEquals("netherlands-1", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
        // The profile as saved before the reconnect. The later connect must make a profile with a
        // different uuid and delete this one's .vp file.
        VpnProfile before = VpnManager.instance.getProfile("Morgan-vpn");
        // A later start shows no server; the tap connects from the saved, unfilled config.
        MainActivity activity = main("none");
        activity.layoutConnection.performClick();
        launch(activity);
        until(() -> VpnState.connected);
        // A fresh VpnManager reads profiles from storage, so the checks below see what was saved
        // rather than the in-memory singleton.
        VpnManager reloaded = new VpnManager();
        reloaded.loadProfiles(activity);
        assertEquals(1, reloaded.profiles.size());
        VpnProfile profile = reloaded.getProfile("Morgan-vpn");
        assertNotEquals(before.uuid, profile.uuid);
        assertEquals("127.0.0.2", profile.mServerName);
        assertEquals("1194", profile.mServerPort);
        assertEquals("user1", profile.mUsername);
        assertFalse(activity.getFileStreamPath(before.uuid + ".vp").exists());
    }

    @Test
    public void authFailureLeavesTheAppDisconnected() throws Exception {
        MainActivity activity = main("none");
        // The server is built by hand. Its config's remote line names remoteIP and remotePort
        // instead of an address, and it has an auth-user-pass line.
        com.valnevex.freevpn.models.res.IdResData server = new com.valnevex.freevpn.models.res.IdResData();
        server.setServerIp("127.0.0.2");
        server.setPort("1194");
        server.setConfig("client\nremote remoteIP remotePort\nauth-user-pass\n");
        activity.connectToServer(server);
        launch(activity);
        // Waits until the engine reports an auth failure. The app must then re-enable the button,
        // show the connect label and show the failure as a toast.
        until(() -> VpnStatus.level == ConnectionLevel.LEVEL_AUTH_FAILED);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(VpnState.connected);
        assertTrue(activity.layoutConnection.isEnabled());
        assertEquals(activity.getString(R.string.connect), activity.connectionState.getText().toString());
        assertEquals("Authentication failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseUnbindsAndStopsListeningAndResumeCatchesUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", "none");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Ending on pause must leave no bound service connection, so each resume binds and each
        // pause unbinds.
        controller.pause().resume().pause();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        // A status change while paused must not reach the label; the resume below reads the
        // current status and shows the disconnect label.
        VpnStatus.updateStateString("CONNECTED", "", ConnectionLevel.LEVEL_CONNECTED, null);
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        assertEquals(activity.getString(R.string.connect), activity.connectionState.getText().toString());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.disconnect), activity.connectionState.getText().toString());
    }

    @Test
    public void connectTapWithoutASavedServerAsksForOne() {
        MainActivity activity = main("none");
        // With no saved server, the tap only shows a toast and starts nothing.
        activity.layoutConnection.performClick();
        assertEquals("Please select a server first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
