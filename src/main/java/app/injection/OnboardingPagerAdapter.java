package app.injection;

import android.content.Context;

import com.valnevex.freevpn.R;

import n7.d0_2;

/**
 * Adapter over three onboarding layouts kept in fixed order; the constructor checks the context
 * through d0_2.C before storing it.
 */
public final class OnboardingPagerAdapter extends z1.a_2 {
    public final Context context;
    public final int[] onboardingLayouts;

    public OnboardingPagerAdapter(Context context) {
        super();
        d0_2.C("context", context);
        this.context = context;
        this.onboardingLayouts = new int[]{R.layout.onboarding_layout_1, R.layout.onboarding_layout_2, R.layout.onboarding_layout_3};
    }

}
