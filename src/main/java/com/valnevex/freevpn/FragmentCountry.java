/*
 * Shows the stored VPN server list in a RecyclerView, with text typed in the search field passed
 * to a ServerSearchWatcher and taps on items passed to a CallbackFunction. onCreate builds the
 * adapter, gets a ServerViewModel through a ViewModelProvider, loads the stored servers into both
 * the adapter and the servers field, and then attaches the search and click listeners. Those
 * listeners depend on adapter and searchInput, which are assigned earlier in the same method.
 * While the screen is resumed it stays bound to OpenVPNService through a single connection object,
 * which is unbound again on pause.
 */
package com.valnevex.freevpn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import adapters.ServerSearchWatcher;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import datastore.CallbackFunction;

import com.valnevex.freevpn.models.Server;
import com.valnevex.freevpn.models.ServerViewModel;
import com.valnevex.freevpn.models.Servers;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.Collections;

import vpncore.OpenVpnControl;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Collection;
import java.util.List;

import intrinsics.Intrinsics;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import service.VpnServiceConnection;

import app.injection.CreationExtrasSupplier;
import app.injection.InjectedActivity;
import app.injection.ViewModelFactorySupplier;

import adapters.ServerListAdapter;

import kotlin.jvm.JvmClassMappingKt;

public final class FragmentCountry extends InjectedActivity {
    public static final int defaultServerIndex = 0;

    public ServerListAdapter adapter;

    /**
     * Raw list taken from the stored Servers object. Unlike the adapter's items, it is kept as is
     * and may be null.
     */
    public List servers;

    public EditText searchInput;
    public OpenVpnControl helper;

    /**
     * One connection object per activity instance, so onPause unbinds the exact object that
     * onResume bound.
     */
    public final VpnServiceConnection serviceConnection = new VpnServiceConnection(1, this);

    public FragmentCountry() {
        super(0);
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling, MainActivity is started explicitly.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_country);

        View searchInputView = findViewById(R.id.et_country);

        Intrinsics.checkNotNullExpressionValue("findViewById(...)", searchInputView);

        searchInput = (EditText) searchInputView;
        View searchIconView = findViewById(R.id.iv_search);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", searchIconView);
        ImageView searchIcon = (ImageView) searchIconView;

        // A RecyclerView lays out no items until it has a layout manager, so the layout manager is
        // set before the adapter.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.regions_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ServerListAdapter serverListAdapter = new ServerListAdapter();
        this.adapter = serverListAdapter;
        recyclerView.setAdapter(serverListAdapter);

        Class<ServerViewModel> vmClass = ServerViewModel.class;
        KClass key = Reflection.getOrCreateKotlinClass(vmClass);
        ViewModelFactorySupplier viewModelFactorySupplier = new ViewModelFactorySupplier(this, 0);

        ViewModelFactorySupplier viewModelStoreSupplier = new ViewModelFactorySupplier(this, 1);
        CreationExtrasSupplier creationExtrasSupplier = new CreationExtrasSupplier(this, 0);
        // The three suppliers provide the factory, the store and the creation extras. Because the
        // provider is built on this store, get() returns the ServerViewModel already held there,
        // or creates one through the factory.
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) viewModelFactorySupplier.invoke();
        ViewModelStore viewModelStore = (ViewModelStore) viewModelStoreSupplier.invoke();
        CreationExtras creationExtras = (CreationExtras) creationExtrasSupplier.invoke();
        Class javaClass = JvmClassMappingKt.getJavaClass(key);


        ViewModelProvider mProvider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        // The returned Servers object supplies the list through getData(), which is read twice
        // below.
        Servers serverList = ((ServerViewModel) mProvider.get(javaClass)).getServerListFromStorage(this);


        // Hide the progress indicator once stored servers are available.
        if (!((Collection) serverList.getData()).isEmpty()) {
            ((ProgressBar) findViewById(R.id.regions_progress)).setVisibility(8);
        }

        List data = serverList.getData();
        this.servers = data;
        ServerListAdapter itemsAdapter = this.adapter;
        if (itemsAdapter != null) {
            List<Server> servers;
            List emptyList = Collections.emptyList();
            // servers keeps the raw value, which may be null; only the adapter gets an empty list in its
            // place.
            if (data != null) {
                servers = data;
            } else {
                servers = emptyList;
            }
            // Assigning items directly does not notify the RecyclerView, so notifyDataSetChanged
            // below is needed for the rows to appear.
            itemsAdapter.items = servers;
            if (itemsAdapter != null) {
                itemsAdapter.notifyDataSetChanged();
                TextView searchField = this.searchInput;
                if (searchField != null) {
                    // The watcher is attached only after the adapter holds the full list, so the
                    // first keystroke already has data to work on.
                    searchField.addTextChangedListener(new ServerSearchWatcher(this, 1));
                    ServerListAdapter clickAdapter = this.adapter;
                    if (clickAdapter != null) {
                        // Item taps go to a CallbackFunction built with this activity.
                        clickAdapter.onItemClickListener = new CallbackFunction(3, this);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchtext");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }



    @Override
    public final void onResume() {
        super.onResume();
        // Binding in onResume and unbinding in onPause pairs each bind with exactly one unbind
        // across the visible lifetime.
        Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running.
        bindService(intent, this.serviceConnection, 1);
    }

    @Override
    public final void onPause() {
        super.onPause();
        unbindService(this.serviceConnection);
    }
}
