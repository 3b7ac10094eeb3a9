/*
 * Supplies onboarding pages to a ViewPager. Each requested position is inflated from the matching
 * layout and added to the container. The view itself serves as the page key, so isViewFromObject
 * is an identity check and destroyItem removes that same view.
 */
package app.injection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.valnevex.freevpn.R;

import intrinsics.Intrinsics;

/**
 * Adapter over three onboarding layouts kept in fixed order; the constructor checks the context
 * through Intrinsics.checkNotNullParameter before storing it.
 */
public final class OnboardingPagerAdapter extends PagerAdapter {
    public final Context context;
    public final int[] onboardingLayouts;

    public OnboardingPagerAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter("context", context);
        this.context = context;
        this.onboardingLayouts = new int[]{R.layout.onboarding_layout_1, R.layout.onboarding_layout_2, R.layout.onboarding_layout_3};
    }

    @Override
    public int getCount() {
        return onboardingLayouts.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated with attachToRoot false and then added explicitly; position must be
        // 0 to 2, which getCount bounds.
        View page = LayoutInflater.from(context).inflate(onboardingLayouts[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
