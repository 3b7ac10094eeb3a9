package app.consent;

/**
 * One display cutout's bounds, as sent with the consent request.
 */
public final class CutoutRect {
    public int left;
    public int right;
    public int top;
    public int bottom;

    public CutoutRect() {
    }
}
