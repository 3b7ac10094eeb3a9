// Stands in for the Google Mobile Ads SDK's wrapper that forwards full-screen events to a ContentCallback.
package adsclient;

import fullscreen.ContentCallback;

public final class CallbackAdapter {

    public final ContentCallback callback;

    public CallbackAdapter(ContentCallback callback) {
        this.callback = callback;
    }

    public void onShowed() {
        callback.onShowed();
    }

    public void onDismissed() {
        callback.onDismissed();
    }

    public void onFailedToShow() {
        callback.onFailedToShow();
    }
}
