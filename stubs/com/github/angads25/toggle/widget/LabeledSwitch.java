// Stand-in for com.github.angads25.toggle.widget.LabeledSwitch (the toggle library is not served).
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valnevex.freevpn.R;

/** An on/off switch shown as a labelled box; a click flips it before the click listener runs. */
public class LabeledSwitch extends AppCompatTextView {
    private boolean on;

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        show();
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
        show();
    }

    @Override
    public boolean performClick() {
        setOn(!on);
        return super.performClick();
    }

    private void show() {
        setText(on ? "ON" : "OFF");
        setBackgroundResource(on ? R.drawable.switch_on : R.drawable.switch_off);
    }
}
