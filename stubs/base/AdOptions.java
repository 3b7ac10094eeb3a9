// Stands in for the Google Mobile Ads SDK's ad request builder; the request carries no targeting here.
package base;

public final class AdOptions {

    // Not read; it selects nothing.
    public final int kind;

    public AdOptions(int kind) {
        this.kind = kind;
    }
}
