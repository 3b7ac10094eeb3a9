package app.injection;

import android.content.Context;

import com.valnevex.freevpn.R;

import intrinsics.Intrinsics;

/**
 * Adapter over three onboarding layouts kept in fixed order; the constructor checks the context
 * through Intrinsics.checkNotNullParameter before storing it.
 */
public final class OnboardingPagerAdapter extends z1.a_2 {
    public final Context context;
    public final int[] onboardingLayouts;

    public OnboardingPagerAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter("context", context);
        this.context = context;
        this.onboardingLayouts = new int[]{R.layout.onboarding_layout_1, R.layout.onboarding_layout_2, R.layout.onboarding_layout_3};
    }

}
