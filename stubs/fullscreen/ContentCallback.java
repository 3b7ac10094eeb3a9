// Stands in for the Google Mobile Ads SDK's full-screen content callback (shown / dismissed / failed to show).
package fullscreen;

public abstract class ContentCallback {

    public void onDismissed() {
    }

    public void onFailedToShow() {
    }

    public void onShowed() {
    }
}
