// Stand-in for the values Material's bottom-sheet insets listener captures: the behavior and
// whether it applies the gesture insets.
package sheets;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetInsetsState {

    public final Object behavior;
    public final boolean handleGestureInsets;

    public SheetInsetsState(BottomSheetBehavior behavior, boolean handleGestureInsets) {
        this.behavior = behavior;
        this.handleGestureInsets = handleGestureInsets;
    }
}
