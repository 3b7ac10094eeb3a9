package com.valnevex.freevpn.models;

/**
 * One entry of the language list. The five-argument constructor has the form the callers use:
 * bit 4 of mask means "selected not given", so the entry starts unselected.
 */
public final class Language {
    private final String name;
    private final String countryCode;
    private boolean selected;

    public Language(String name, String countryCode, boolean selected, int mask, Object marker) {
        this.name = name;
        this.countryCode = countryCode;
        this.selected = (mask & 4) != 0 ? false : selected;
    }

    public final String getName() {
        return name;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
