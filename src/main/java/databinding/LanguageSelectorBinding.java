package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The language screen's views; kind is the binding's variant and is not used. */
public final class LanguageSelectorBinding {
    public final View root;
    public final View bannerAd;
    public final View languageList;
    public final View selectButton;
    public final View title;

    public LanguageSelectorBinding(ConstraintLayout root, View bannerAd, View languageList, View selectButton, View title, int kind) {
        this.root = root;
        this.bannerAd = bannerAd;
        this.languageList = languageList;
        this.selectButton = selectButton;
        this.title = title;
    }
}
