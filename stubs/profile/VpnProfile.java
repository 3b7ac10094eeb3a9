// Stand-in for the OpenVPN engine library's profile (ics-openvpn is not served): one imported
// OpenVPN configuration, saved by VpnManager as <uuid>.vp.
package profile;

import java.io.Serializable;
import java.util.UUID;

public class VpnProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int TYPE_CERTIFICATES = 0;
    public static final int TYPE_USERPASS = 1;
    public static final int TYPE_USERPASS_CERTIFICATES = 2;
    /** Prefix of a file field that holds the file's text instead of a path. */
    public static final String INLINE_TAG = "[[INLINE]]";

    public UUID uuid = UUID.randomUUID();
    public String mName;
    public String mUsername;
    public String mPassword;
    /** The app's own flag, taken from its switch when connecting. */
    public boolean isAdsEnabled;
    public String mServerName;
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
    public int mAuthenticationType = TYPE_CERTIFICATES;
    public String mCaFilename;
    public String mClientCertFilename;
    public String mClientKeyFilename;
    public String mTLSAuthFilename;
    public String mCipher;
    public String mAuth;
    public String mCustomConfigOptions = "";
    public int mVersion;

    public boolean needsUserPass() {
        return mAuthenticationType == TYPE_USERPASS || mAuthenticationType == TYPE_USERPASS_CERTIFICATES;
    }
}
