package vpncore;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;


import de.blinkt.openvpn.core.OpenVPNService;

import java.io.StringReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import profile.VpnProfile;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineScratchTest {
    static final String CONF = "client\ndev tun\nproto tcp\nremote 127.0.0.1 443 udp # c\ncipher AES-256-GCM\nauth SHA256\nauth-user-pass\nverb \"3 x\"\n<ca>\nAAA\nBBB\n</ca>\n";

    @Test
    public void parserAndStore() throws Exception {
        ConfigParser p = new ConfigParser();
        p.parseConfig(new StringReader(CONF));
        VpnProfile v = p.convertProfile();
        assertEquals("127.0.0.1", v.mServerName);
        assertEquals("443", v.mServerPort);
        assertTrue(v.mUseUdp);
        assertEquals("AES-256-GCM", v.mCipher);
        assertEquals("SHA256", v.mAuth);
        assertEquals(VpnProfile.TYPE_USERPASS, v.mAuthenticationType);
        assertEquals("[[INLINE]]AAA\nBBB\n", v.mCaFilename);
        assertEquals("client\nverb 3 x\n", v.mCustomConfigOptions);
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        VpnManager m = new VpnManager();
        v.mName = "Morgan-vpn";
        m.profiles.put(v.uuid.toString(), v);
        VpnManager.saveProfile(app, v, true);
        m.saveProfiles(app);
        VpnManager m2 = new VpnManager();
        m2.loadProfiles(app);
        assertEquals(v.uuid, m2.getProfile("Morgan-vpn").uuid);
        assertEquals(1, m2.getProfile("Morgan-vpn").mVersion);
        try {
            ConfigParser q = new ConfigParser();
            q.parseConfig(new StringReader("client\n"));
            q.convertProfile();
            fail();
        } catch (ConfigParser.ConfigParseError expected) {
        }
    }

    @Test
    public void session() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        List<String> states = new CopyOnWriteArrayList<>();
        VpnStatusListener l = new VpnStatusListener() {
            public void updateState(String s, ConnectionLevel lv, Intent i) { states.add(s); }
            public void onVpnReset() {}
        };
        VpnStatus.addStateListener(l);
        ConfigParser p = new ConfigParser();
        p.parseConfig(new StringReader(CONF));
        VpnProfile v = p.convertProfile();
        VpnManager.getInstance(app).profiles.put(v.uuid.toString(), v);
        Intent start = new Intent(app, OpenVPNService.class).putExtra("de.blinkt.openvpn.profileUUID", v.uuid.toString());
        Robolectric.buildService(OpenVPNService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 50 && !states.contains("AUTH_FAILED"); i++) Thread.sleep(100);
        assertEquals(List.of("NOPROCESS", "RESOLVE", "AUTH", "AUTH_FAILED"), states);
        assertEquals(ConnectionLevel.LEVEL_AUTH_FAILED, VpnStatus.level);
        states.clear();
        v.mUsername = "u";
        OpenVPNService s = Robolectric.buildService(OpenVPNService.class, start).create().startCommand(0, 1).get();
        for (int i = 0; i < 50 && !states.contains("CONNECTED"); i++) Thread.sleep(100);
        assertEquals(List.of("RESOLVE", "AUTH", "CONNECTED"), states);
        Intent bind = new Intent(app, OpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        assertTrue(((OpenVpnControl) s.onBind(bind)).stopVpn(false));
        Thread.sleep(1500);
        assertEquals(List.of("RESOLVE", "AUTH", "CONNECTED", "NOPROCESS"), states);
    }
}
