// Stand-in for Material Components' dropdown end-icon delegate (Material is not used).
package com.google.android.material.textfield;

public class DropdownMenuEndIconDelegate {
    /** Called when the end icon is tapped; the stand-in has no dropdown to show. */
    public void showHideDropdown() {
    }
}
