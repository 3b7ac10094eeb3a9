package shared;

import java.util.List;

/**
 * The display part of a consent request: size in dp, density and cutouts.
 */
public final class DisplayInfo {
    public int widthDp;
    public int heightDp;
    public double density;
    public List cutouts;

    public DisplayInfo(int kind) {
    }
}
