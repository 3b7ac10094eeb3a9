// Stand-in for the OpenVPN engine library's byte-count listener (ics-openvpn is not served).
package vpncore;

public interface VpnEventListener {
    void updateByteCount(long in, long out, long diffIn, long diffOut);
}
