/*
 * Runnable that writes the upload and download speeds given at construction into MainActivity's
 * two speed TextViews, dividing each by 12400 and appending Mbps.
 */
package app.injection;

import android.widget.TextView;

import com.valnevex.freevpn.MainActivity;

import intrinsics.Intrinsics;

public final class SpeedUpdater implements Runnable {
    public final MainActivity activity;
    public final long uploadSpeed;
    public final long downloadSpeed;

    public SpeedUpdater(MainActivity activity, long uploadSpeed, long downloadSpeed) {
        this.activity = activity;
        this.uploadSpeed = uploadSpeed;
        this.downloadSpeed = downloadSpeed;
    }

    @Override
    public final void run() {
        int vernacularURLCount = MainActivity.STABILITY;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter("this$0", mainActivity);
        TextView textView = mainActivity.uploadingSpeed;
        if (textView != null) {
            // Integer division truncates: 124000 shows as "10 Mbps" and 12399 as "0 Mbps".
            textView.setText((this.uploadSpeed / 12400) + " Mbps");
            TextView downloadingSpeedView = mainActivity.downloadingSpeed;
            if (downloadingSpeedView != null) {
                downloadingSpeedView.setText((this.downloadSpeed / 12400) + " Mbps");
                return;
            }
            // If only the download view is missing, the upload text has already been written when
            // this call is reached.
            Intrinsics.throwUninitializedPropertyAccessException("downspeed");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("upspeed");
        throw null;
    }
}
