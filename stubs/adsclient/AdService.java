// Stands in for the Google Mobile Ads SDK's per-ad manager that holds a full-screen ad's content callback.
package adsclient;

import android.os.RemoteException;

public final class AdService {

    private CallbackAdapter contentCallback;

    public void setContentCallback(CallbackAdapter cb) throws RemoteException {
        this.contentCallback = cb;
    }

    public CallbackAdapter getContentCallback() {
        return contentCallback;
    }
}
