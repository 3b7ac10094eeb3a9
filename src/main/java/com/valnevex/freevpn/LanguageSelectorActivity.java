/*
 * Language picker screen. onCreate binds the layout's four views by hand, starts loading a native
 * ad for the language ad unit, and shows a fixed list of 19 languages with the device language
 * preselected. Views are looked up in order, and the first one missing ends setup with a
 * NullPointerException naming its resource. Ad loader failures are logged and do not stop the
 * screen: a failed listener registration is skipped and a failed build is replaced by a stub
 * loader. Selection changes and the confirm button are handled by a CallbackFunction and a
 * ClickHandler that receive this activity.
 */
package com.valnevex.freevpn;

import util.ViewFinder;

import datastore.CallbackFunction;

import adapters.LanguageListAdapter;

import android.os.Bundle;
import android.os.RemoteException;
import sdk.ClientFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CallbackListener;

import com.valnevex.freevpn.models.Language;
import com.valnevex.freevpn.nativeview.TemplateView;
import com.google.android.gms.internal.ads.ListenerWrapper;
import com.google.android.gms.internal.ads.LocalAdapterCreator;

import databinding.LanguageSelectorBinding;

import androidx.appcompat.app.AppCompatActivity;
import base.AdOptions;

import java.util.ArrayList;
import java.util.Locale;

import adloader.AdLoader;
import adloader.AdLoadRequest;

import intrinsics.Intrinsics;

import sdk.NativeAdLoader;
import sdk.AdLoaderBuilder;
import sdk.AdLoaderAdapter;
import sdk.AdLoaderStub;
import sdk.AdsRegistry;

import logging.AdLog;

import app.injection.ClickHandler;

public final class LanguageSelectorActivity extends AppCompatActivity {

    /**
     * Index of the preselected language. It stays 0, the first entry (English), when no entry
     * matches the device language.
     */
    public int selectedIndex;
    /**
     * Set once in onCreate after all four views are found; the later reads depend on it.
     */
    public LanguageSelectorBinding binding;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View root = getLayoutInflater().inflate(R.layout.activity_language_selector, null, false);
        // id always holds the view currently being looked up. When a lookup returns null, the
        // nested ifs fall through to the end of the method with that id. For example, if langRv is
        // missing, the exception names langRv's resource name.
        int id = R.id.langBannerAd;
        TemplateView templateView = (TemplateView) ViewFinder.findChildViewById(root, R.id.langBannerAd);
        if (templateView != null) {
            id = R.id.langRv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.langRv);
            if (recyclerView != null) {
                id = R.id.selectLangBtn;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(root, R.id.selectLangBtn);
                if (imageView != null) {
                    id = R.id.titleTv;
                    TextView textView = (TextView) ViewFinder.findChildViewById(root, R.id.titleTv);
                    if (textView != null) {
                        // Built only when all four views exist. The root is cast to
                        // ConstraintLayout and used as the content view.
                        LanguageSelectorBinding languageSelectorBinding = new LanguageSelectorBinding((ConstraintLayout) root, templateView, recyclerView, imageView, textView, 1);

                        binding = languageSelectorBinding;
                        setContentView((ConstraintLayout) languageSelectorBinding.root);

                        String adUnitId = getResources().getString(R.string.lang_native_admob);
                        // The ad loader is created from the shared registry's client factory, with
                        // this activity and the language native ad unit id.
                        ClientFactory mobileAdsService = AdsRegistry.instance.clientFactory;
                        LocalAdapterCreator nativeAdViewOptions = new LocalAdapterCreator();

                        // Throws NullPointerException here if the registry has no client factory,
                        // before the builder is created.
                        mobileAdsService.getClass();
                        NativeAdLoader adLoaderHandle = (NativeAdLoader) new AdLoaderBuilder(mobileAdsService, this, adUnitId, nativeAdViewOptions).create(this, false);

                        CallbackListener callbackWrapper = new CallbackListener(2, this);
                        // A RemoteException while adding the listener is only logged. The loader
                        // is still built, but without that listener.
                        try {
                            adLoaderHandle.addNativeAdListener(new ListenerWrapper(1, callbackWrapper));
                        } catch (RemoteException e) {
                            AdLog.warn("Failed to add google native ad listener", e);
                        }

                        AdLoader adLoader;
                        // If build() fails, a loader backed by AdLoaderStub is used instead, so
                        // loadAd below always has a loader to call.
                        try {
                            adLoader = new AdLoader(this, adLoaderHandle.build());
                        } catch (RemoteException e) {
                            AdLog.error("Failed to build AdLoader.", e);
                            AdLoaderStub adListener = new AdLoaderStub();
                            adLoader = new AdLoader(this, new AdLoaderAdapter(adListener));
                        }
                        AdOptions adNative = new AdOptions(28);
                        adLoader.loadAd(new AdLoadRequest(adNative));

                        // Display names paired with codes. List order defines the indices used for
                        // preselection and by the adapter.
                        final ArrayList<Language> cl = new ArrayList<>();
                        cl.add(new Language("English", "en", false, 4, null));
                        cl.add(new Language("বাংলা", "bn", false, 4, null));
                        cl.add(new Language("Español", "es", false, 4, null));
                        cl.add(new Language("Español México", "es-mx", false, 4, null));
                        cl.add(new Language("Filipino", "fil", false, 4, null));
                        cl.add(new Language("Français", "fr", false, 4, null));
                        cl.add(new Language("हिंदी", "hi", false, 4, null));
                        cl.add(new Language("Bahasa Indonesia", "in", false, 4, null));
                        cl.add(new Language("Italiana", "it", false, 4, null));
                        cl.add(new Language("日本語", "ja", false, 4, null));
                        cl.add(new Language("한국인", "ko", false, 4, null));
                        cl.add(new Language("Nederlands", "nl", false, 4, null));
                        cl.add(new Language("Polski", "pl", false, 4, null));
                        cl.add(new Language("Português", "pt", false, 4, null));
                        cl.add(new Language("Română", "ro", false, 4, null));
                        cl.add(new Language("Русский", "ru", false, 4, null));
                        cl.add(new Language("Türkçe", "tr", false, 4, null));
                        cl.add(new Language("中国人", "zh-cn", false, 4, null));
                        cl.add(new Language("中國人", "zh_tw", false, 4, null));

                        // Device language, for example "fr", compared against each entry's code.
                        String appLanguage = Locale.getDefault().getLanguage();

                        // Preselect the entry matching the device language.
                        int size = cl.size();
                        // Stops at the first match. With "fr" it checks English(0), bn(1), es(2),
                        // es-mx(3) and fil(4), then matches at index 5. Codes with a region part
                        // are kept whole by new Locale, so "es-mx" gives "es-mx" rather than "es",
                        // and a device language of "es" matches index 2.
                        for (int i = 0; i < size; i++) {
                            if (appLanguage.equals(new Locale(((Language) cl.get(i)).getCountryCode()).getLanguage())) {
                                selectedIndex = i;
                                break;
                            }
                        }

                        // The adapter gets the list, the preselected index, and a CallbackFunction
                        // built with this activity for selection events.
                        LanguageListAdapter languageListAdapter = new LanguageListAdapter(cl, selectedIndex, new CallbackFunction(4, this));
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView languageList = (RecyclerView) binding.languageList;
                        languageList.setAdapter(languageListAdapter);

                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView)binding.selectButton).setOnClickListener(new ClickHandler(1, this));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into a
        // readable name for the message.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static final int defaultLanguageIndex = 0;

}
