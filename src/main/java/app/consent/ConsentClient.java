package app.consent;

import android.content.Context;

/**
 * Supplies the context the advertising-id lookup runs with.
 */
public final class ConsentClient {

    public final Context context;

    public ConsentClient(Context context) {
        this.context = context;
    }
}
