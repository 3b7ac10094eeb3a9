/*
 * Runs the main VPN screen. onCreate binds the views and shows the server saved in the
 * "MyIpInformation" preferences. A tap on the connect layout either starts a connection behind a
 * loading-dialog ad or stops the running tunnel. connectToServer turns a server record into a
 * stored VPN profile by filling placeholders in its config text, parsing it and passing the
 * profile's UUID to LaunchVPN. While resumed, the activity is bound to OpenVPNService and
 * registered with VpnStatus for state and byte counts, and those callbacks post to the UI thread
 * to refresh the status text, button image and speeds. The shared flag VpnState.connected decides
 * which branch a tap takes and which label the screen shows.
 */
package com.valnevex.freevpn;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import service.ConnectAfterAd;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.ads.ConfigLoadTask;
import app.ads.DynamicHolder;

import adloader.AdLoadRequest;
import adloader.AdLoader;

import base.ActivityRunnable;
import base.AdOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.valnevex.freevpn.models.ServerViewModel;
import com.valnevex.freevpn.models.res.IdResData;
import com.valnevex.freevpn.nativeview.TemplateView;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.internal.ads.ListenerWrapper;
import com.google.android.gms.internal.ads.LocalAdapterCreator;

import config.ConfigCallback;

import datastore.CallbackFunction;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.OpenVPNService;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.injection.ClickHandler;
import app.injection.CreationExtrasSupplier;
import app.injection.FunctionObserver;
import app.injection.InjectedActivity;
import injection.MainActivityCallback;
import app.injection.SpeedUpdater;
import app.injection.ViewModelFactorySupplier;

import intrinsics.Intrinsics;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.regex.Pattern;

import logging.AdLog;

import profile.VpnProfile;

import kotlin.jvm.internal.Reflection;

import rate.dialog.RateAppDialogFragment;

import sdk.AdLoaderAdapter;
import sdk.AdLoaderBuilder;
import sdk.AdLoaderStub;
import sdk.AdsRegistry;
import sdk.NativeAdLoader;

import service.VpnServiceConnection;

import state.VpnState;

import vpncore.ConfigParser;
import vpncore.ConnectionLevel;
import vpncore.OpenVpnControl;
import vpncore.VpnEventListener;
import vpncore.VpnManager;
import vpncore.VpnStatus;
import vpncore.VpnStatusListener;

public final class MainActivity extends InjectedActivity implements VpnStatusListener, VpnEventListener, View.OnClickListener {
    public static final int STABILITY;
    public RelativeLayout optimalServerButton;
    public RelativeLayout layoutConnection;
    public TextView uploadingSpeed;
    public TextView downloadingSpeed;
    public TextView connectionState;
    public ImageView countryFlag;
    public ImageView connectButton;
    public TextView selectedServer;
    /**
     * Used by the disconnect path; when it is null a tap still stops the VPN through VpnManager,
     * but the connected flag and the UI are left as they were.
     */
    public OpenVpnControl vpnControl;
    /**
     * Bound in onResume and unbound in onPause with this same instance, so the two calls stay
     * paired.
     */
    public final VpnServiceConnection serviceConnection = new VpnServiceConnection(2, this);
    /**
     * Resolved lazily; the first getValue() in onCreate creates the ServerViewModel.
     */
    public final ViewModelLazy serverViewModel;

    static {
        STABILITY = 0;
    }

    public MainActivity() {
        super(2);
        ViewModelFactorySupplier factoryProducer = new ViewModelFactorySupplier(this, 2);
        // The suppliers go in the order ViewModelLazy expects: store producer, factory producer,
        // then creation-extras producer.
        this.serverViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ServerViewModel.class), new ViewModelFactorySupplier(this, 3), factoryProducer, new CreationExtrasSupplier(this, 1));
    }

    /**
     * Throws if onCreate has not bound the view yet; every view field is read behind this same
     * guard.
     */
    public final TextView requireConnectionState() {
        TextView textView = this.connectionState;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectstatetext");
            throw null;
        }
        return textView;
    }

    /**
     * Same guard as requireConnectionState, for the connect layout that the click and button logic
     * enable and disable.
     */
    public final RelativeLayout requireLayoutConnection() {
        RelativeLayout relativeLayout = this.layoutConnection;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutconnection");
            throw null;
        }
        return relativeLayout;
    }

    /**
     * Replaces any earlier profile that has the fixed name with one built from this server record,
     * saves it and launches LaunchVPN. Any exception is only logged, so the caller gets no failure
     * signal, and by then the old profile may already be removed.
     */
    public final void connectToServer(IdResData idResData) {
        Intrinsics.checkNotNullParameter("server", idResData);
        Log.e("connected Server", idResData.getServerIp());
        try {
            VpnManager vpnManager;
            // Creates the shared VpnManager under the class lock so two threads cannot each build
            // one, and loads its stored profiles once, at creation.
            synchronized (VpnManager.class) {
                if (VpnManager.instance == null) {
                    (VpnManager.instance = new VpnManager()).loadProfiles(this);
                }
                vpnManager = VpnManager.instance;
            }
            // Remove the previously imported profile before importing the new one.
            VpnProfile profile = vpnManager.getProfile("Morgan-vpn");
            if (profile != null) {
                String uuid = profile.uuid.toString();
                vpnManager.profiles.remove(uuid);
                vpnManager.saveProfiles(this);
                // The profile's own file is named by its UUID plus ".vp".
                deleteFile(uuid + ".vp");
                // Clears the current-profile reference so it no longer points at the deleted
                // profile.
                if (VpnManager.currentProfile == profile) {
                    VpnManager.currentProfile = null;
                }
            }
            // Fill the server's address and port into the config template.
            String config = idResData.getConfig();
            String port = idResData.getPort();
            String serverIp = idResData.getServerIp();
            Pattern remoteIpPattern = Pattern.compile("remoteIP");
            Intrinsics.checkNotNullExpressionValue("compile(pattern)", remoteIpPattern);
            Intrinsics.checkNotNullParameter("input", config);
            Intrinsics.checkNotNullParameter("replacement", serverIp);
            String withRemoteIp = remoteIpPattern.matcher(config).replaceAll(serverIp);
            Intrinsics.checkNotNullExpressionValue("nativePattern.matcher(in\u2026).replaceAll(replacement)", withRemoteIp);
            Pattern remoteServerIpPattern = Pattern.compile("remoteServerIP");
            Intrinsics.checkNotNullExpressionValue("compile(pattern)", remoteServerIpPattern);
            String withServerIp = remoteServerIpPattern.matcher(withRemoteIp).replaceAll(serverIp);
            Intrinsics.checkNotNullExpressionValue("nativePattern.matcher(in\u2026).replaceAll(replacement)", withServerIp);
            Pattern remotePortPattern = Pattern.compile("remotePort");
            Intrinsics.checkNotNullExpressionValue("compile(pattern)", remotePortPattern);
            // Concatenating with "" turns a null port into the text "null" instead of failing.
            String portText = "" + port;
            Intrinsics.checkNotNullParameter("replacement", portText);
            String filledConfig = remotePortPattern.matcher(withServerIp).replaceAll(portText);
            Intrinsics.checkNotNullExpressionValue("nativePattern.matcher(in\u2026).replaceAll(replacement)", filledConfig);
            StringReader stringReader = new StringReader(filledConfig);
            BufferedReader bufferedReader = new BufferedReader(stringReader);
            // Reads the filled text as an OpenVPN config and converts it into a profile object.
            ConfigParser configParser = new ConfigParser();
            configParser.parseConfig(bufferedReader);
            VpnProfile convertProfile = configParser.convertProfile();
            convertProfile.mName = "Morgan-vpn";
            convertProfile.mUsername = idResData.getUsername();
            // The ads switch is read at connect time and its state is stored with the profile.
            convertProfile.isAdsEnabled = ((LabeledSwitch) findViewById(R.id.sw_ads)).isOn();
            // A null password is stored as an empty string; otherwise its string form is used.
            convertProfile.mPassword = idResData.getPassword() == null ? "" : String.valueOf(idResData.getPassword());
            // Registers the profile under its UUID, writes its own file, then saves the list,
            // which is the removal steps above in reverse.
            vpnManager.profiles.put(convertProfile.uuid.toString(), convertProfile);
            VpnManager.saveProfile(this, convertProfile, true);
            vpnManager.saveProfiles(this);
            // LaunchVPN looks the profile up by this UUID extra, so the saves above must finish
            // before this start.
            Intent intent = new Intent(this, LaunchVPN.class);
            intent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", convertProfile.uuid.toString());
            intent.setAction("android.intent.action.MAIN");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("onConn", e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter("view", view);
        // Finishes this activity after opening the server list, so it is not left behind on the
        // back stack.
        if (view.getId() == R.id.optimal_server_btn) {
            startActivity(new Intent(this, FragmentCountry.class));
            finish();
        } else if (view.getId() == R.id.layout_connect) {
            // Disabled first to block repeat taps. In this method, only the successful disconnect
            // path and the missing-server toast turn it back on.
            requireLayoutConnection().setEnabled(false);
            // When not connected, a saved config is required; the config, password and username
            // are handed to ConnectAfterAd, which runs after the loading-dialog ad.
            if (!VpnState.connected) {
                SharedPreferences sharedPreferences = getSharedPreferences("MyIpInformation", 0);
                String username = sharedPreferences.getString("username", "");
                // getString returns null if null was stored, so it is normalised to an empty
                // string.
                if (username == null) {
                    username = "";
                }
                String password = sharedPreferences.getString("password", "");
                String savedConfig = sharedPreferences.getString("config", "");
                String config = savedConfig != null ? savedConfig : "";
                // An empty config means no server has been chosen yet.
                if (config.length() == 0) {
                    Toast.makeText(this, "Please select a server first", 0).show();
                    requireLayoutConnection().setEnabled(true);
                } else {
                    DynamicHolder.getInstance().showLoadingDialogAd(this, new ConnectAfterAd(this, config, password, username));
                }
            } else {
                // When connected, a stop is attempted only if the level is neither auth-failed nor
                // not-connected.
                ConnectionLevel connectionLevel = VpnStatus.level;
                if (connectionLevel != ConnectionLevel.LEVEL_AUTH_FAILED && connectionLevel != ConnectionLevel.LEVEL_NOTCONNECTED) {
                    // Stops through VpnManager first, then through the bound service control. The
                    // flag and UI are reset only if that second call succeeds.
                    VpnManager.stopVpn(this);
                    OpenVpnControl openVpnControl = this.vpnControl;
                    if (openVpnControl != null) {
                        try {
                            openVpnControl.stopVpn(false);
                            VpnState.connected = false;
                            refreshConnectionState();
                            requireLayoutConnection().setEnabled(true);
                        } catch (RemoteException e) {
                            // A RemoteException is written to the VPN log and the connected flag
                            // stays true.
                            VpnStatus.logError(null, e);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every view must be bound before any click handler or require method runs.
        setContentView(R.layout.activity_main);
        View optimalServerView = findViewById(R.id.optimal_server_btn);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", optimalServerView);
        this.optimalServerButton = (RelativeLayout) optimalServerView;
        View layoutConnectView = findViewById(R.id.layout_connect);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", layoutConnectView);
        this.layoutConnection = (RelativeLayout) layoutConnectView;
        View uploadingSpeedView = findViewById(R.id.uploading_speed);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", uploadingSpeedView);
        this.uploadingSpeed = (TextView) uploadingSpeedView;
        View downloadingSpeedView = findViewById(R.id.downloading_speed);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", downloadingSpeedView);
        this.downloadingSpeed = (TextView) downloadingSpeedView;
        View connectionStateView = findViewById(R.id.connection_state);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", connectionStateView);
        this.connectionState = (TextView) connectionStateView;
        View countryFlagView = findViewById(R.id.country_flag);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", countryFlagView);
        this.countryFlag = (ImageView) countryFlagView;
        View selectedServerView = findViewById(R.id.selected_server);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", selectedServerView);
        this.selectedServer = (TextView) selectedServerView;
        View nativeAdView = findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", nativeAdView);
        TemplateView templateView = (TemplateView) nativeAdView;
        View connectButtonView = findViewById(R.id.img_connect);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", connectButtonView);
        this.connectButton = (ImageView) connectButtonView;
        View serverButton = this.optimalServerButton;
        if (serverButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optimalserverbutton");
            throw null;
        }
        serverButton.setOnClickListener(this);
        requireLayoutConnection().setOnClickListener(this);
        ViewModelLazy viewModelLazy = this.serverViewModel;
        ((ServerViewModel) viewModelLazy.getValue()).saveServerListToStorage(this);
        String stringExtra = getIntent().getStringExtra("id");
        ((ServerViewModel) viewModelLazy.getValue()).serverId(String.valueOf(stringExtra));
        LiveData idinformation = ((ServerViewModel) viewModelLazy.getValue()).getIdinformation();
        CallbackFunction callbackFunction = new CallbackFunction(5, this);
        // Observed with this activity as the lifecycle owner, so updates arrive only while it is
        // started and stop on destroy.
        idinformation.observe(this, new FunctionObserver(callbackFunction));
        // Ad unit ids in the order banner, native, interstitial, app-open; Splash passes the same
        // order with its own interstitial id.
        String[] strArr = {getResources().getString(R.string.bnr_admob), getResources().getString(R.string.native_home), getResources().getString(R.string.interstitial_admob), getResources().getString(R.string.app_open_admob)};
        ConfigCallback configCallback = new ConfigCallback(2);
        new ConfigLoadTask(this, strArr, configCallback).execute(new Void[0]);
        String resString = getResources().getString(R.string.native_home);
        sdk.ClientFactory clientFactory = AdsRegistry.instance.clientFactory;
        LocalAdapterCreator adapterCreator = new LocalAdapterCreator();
        clientFactory.getClass();
        // Builds the native ad loader for the home native unit and attaches a callback holding
        // this activity.
        NativeAdLoader nativeAdLoader = (NativeAdLoader) new AdLoaderBuilder(clientFactory, this, resString, adapterCreator).create(this, false);
        MainActivityCallback nativeAdCallback = new MainActivityCallback(this);
        try {
            nativeAdLoader.addNativeAdListener(new ListenerWrapper(1, nativeAdCallback));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        AdLoader adLoader;
        try {
            // If building fails, a stub-backed AdLoader is used so the load call below still has a
            // target.
            adLoader = new AdLoader(this, nativeAdLoader.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            AdLoaderStub adLoaderStub = new AdLoaderStub();
            adLoader = new AdLoader(this, new AdLoaderAdapter(adLoaderStub));
        }
        AdOptions adOptions = new AdOptions(28);
        adLoader.loadAd(new AdLoadRequest(adOptions));
        SharedPreferences sharedPreferences = getSharedPreferences("MyIpInformation", 0);
        String country = sharedPreferences.getString("country", "");
        if (country == null) {
            country = "";
        }
        String savedFlagUrl = sharedPreferences.getString("flagUrl", "");
        String flagUrl = savedFlagUrl != null ? savedFlagUrl : "";
        // The name and flag are shown only when a country was saved; the flag URL may still be
        // empty.
        if (country.length() > 0) {
            TextView textView = this.selectedServer;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("countryname");
                throw null;
            }
            textView.setText(country);
            ImageView imageView = this.countryFlag;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("countryflag");
                throw null;
            }
            RequestManager requestManager = Glide.with(imageView);
            requestManager.getClass();
            ((RequestBuilder) requestManager.asDrawable().load(flagUrl).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
        ((LabeledSwitch) findViewById(R.id.sw_ads)).setOnClickListener(new ClickHandler(2, this));
        // Stored counts 0, 1, 2 and 3 become 1, 2, 3 and 4. Only 3 is divisible by 3, so the
        // dialog appears once, on the third launch. From a stored 4 on, nothing is read back or
        // written.
        int launchCount = getSharedPreferences("sharedPref", 0).getInt("APP_LAUNCH_COUNT_CODE_KEY", 0);
        if (launchCount <= 3) {
            launchCount++;
            // Ask for a review on every third of the first launches.
            if (launchCount % 3 == 0) {
                RateAppDialogFragment appReviewDialogFragment = new RateAppDialogFragment();
                appReviewDialogFragment.setListener(new MainActivityCallback(this));
                appReviewDialogFragment.setCancelable(true);
                // Cancelable is set on the fragment above; this only affects a dialog that already
                // exists.
                Dialog dialog = appReviewDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.setCancelable(true);
                }
                appReviewDialogFragment.show(getSupportFragmentManager(), "AppReviewDialogFragment");
            }
            SharedPreferences.Editor edit = getSharedPreferences("sharedPref", 0).edit();
            edit.putInt("APP_LAUNCH_COUNT_CODE_KEY", launchCount);
            edit.apply();
        }
        // Logs the new count, or the unchanged stored count once it is past 3.
        Log.d("MainActivity", String.valueOf(launchCount));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onResume binds and adds both listeners again.
        unbindService(this.serviceConnection);
        // While paused, the activity receives no state or byte-count updates.
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not running.
        bindService(intent, this.serviceConnection, 1);
        // Registering here pairs with the removal in onPause, so each resume adds each listener
        // once.
        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);
    }

    @Override
    public final void onVpnReset() {
    }

    @Override
    public final void updateState(String state, ConnectionLevel connectionLevel, Intent intent) {
        // The view update is posted to the UI thread along with the state text.
        runOnUiThread(new ActivityRunnable(state, 12, this));
    }

    /**
     * Shows "connecting" only while that label is already shown and the connect layout is still
     * disabled, meaning a connect is under way; otherwise it resets to "connect".
     */
    public final void updateConnectButton() {
        if (requireConnectionState().getText().equals(getResources().getString(R.string.connecting)) && !requireLayoutConnection().isEnabled()) {
            requireConnectionState().setText(getResources().getString(R.string.connecting));
        } else {
            requireConnectionState().setText(getResources().getString(R.string.connect));
        }
        ImageView imageView = this.connectButton;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectDisConnectBtn");
            throw null;
        }
        imageView.setImageResource(2131230925);
    }

    public final void refreshConnectionState() {
        try {
            // Picks between the disconnect label and updateConnectButton from the shared flag; any
            // exception is printed and not rethrown.
            if (!VpnState.connected) {
                updateConnectButton();
            } else {
                requireConnectionState().setText(getResources().getString(R.string.disconnect));
                ImageView imageView = this.connectButton;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectDisConnectBtn");
                    throw null;
                }
                imageView.setImageResource(2131230926);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void updateByteCount(long bytesIn, long bytesOut, long diffIn, long diffOut) {
        // Passes the per-interval deltas, outgoing before incoming, to the speed updater on the UI
        // thread.
        runOnUiThread(new SpeedUpdater(this, diffOut, diffIn));
    }
}
