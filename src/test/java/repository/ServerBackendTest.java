/*
 * Each test starts a BackendServer on a port the system picks, loads servers.json, and points the
 * app at the server through the freevpn.api.base_url system property. ServerViewModel is made
 * directly from the Hilt component classes. fetchList and fetchServer start the model's background
 * work and then poll up to 100 times at 50 ms intervals, about 5 s, for the saved serverList
 * preference or a value delivered to the observer. tearDown stops the server and clears the
 * property.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.injection.ApplicationComponent;
import app.injection.FunctionObserver;
import app.injection.ViewModelComponentBuilderImpl;
import app.injection.ViewModelComponentImpl;
import app.modules.AppModule;

import backend.BackendServer;

import com.valnevex.freevpn.models.ServerViewModel;
import com.valnevex.freevpn.models.ServerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valnevex.freevpn.models.Servers;
import com.valnevex.freevpn.models.res.ResponseById;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The server list and details, fetched by the app's Retrofit client from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerBackendTest {
    private BackendServer backend;
    private ServerViewModel model;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(0, "stubs/backend/servers.json").start();
        // Port 0 gives a different port each run, so the URL is read from the running server.
        System.setProperty("freevpn.api.base_url", backend.baseUrl());
        ApplicationComponent app = new ApplicationComponent(new ApplicationContextModule(RuntimeEnvironment.getApplication()), new AppModule());
        ViewModelComponentImpl component = (ViewModelComponentImpl) new ViewModelComponentBuilderImpl(app, null).build();
        // Looks up the model's provider in the Hilt view-model map, using the key from the
        // KeyModule factory, and calls get to create one.
        model = (ServerViewModel) component.getHiltViewModelMap().get(ServerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).get();
        // The activity is only created, not set up; it serves as the Context for
        // SharedPreferences.
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("freevpn.api.base_url");
    }

    private Servers fetchList() throws InterruptedException {
        model.saveServerListToStorage(activity);
        // Waits for the serverList key in MyIpInformation; if it never appears, the stored value
        // is read anyway.
        for (int i = 0; i < 100 && !activity.getSharedPreferences("MyIpInformation", 0).contains("serverList"); i++) {
            Thread.sleep(50);
        }
        return model.getServerListFromStorage(activity);
    }

    private ResponseById fetchServer(String slug) throws InterruptedException {
        AtomicReference<Object> seen = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so values arrive even though the activity was
        // never started.
        model.getIdinformation().observeForever(new FunctionObserver(value -> {
            seen.set(value);
            return null;
        }));
        model.serverId(slug);
        for (int i = 0; i < 100 && seen.get() == null; i++) {
            Thread.sleep(50);
            // The main looper is idled on every round so results delivered on it reach the
            // observer.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This gives null if nothing arrived within about 5 s.
        return (ResponseById) seen.get();
    }

    @Test
    public void listIsSavedWithoutTheDetails() throws Exception {
        Servers servers = fetchList();
        assertEquals(3, servers.getData().size());
        assertEquals("germany-1", servers.getData().get(0).getSlug());
        assertEquals(backend.baseUrl() + "flags/germany-1.png", servers.getData().get(0).getFlag());
        // The list answer drops config, username and password, so the saved list never holds
        // config's "remotePort" text.
        assertFalse(activity.getSharedPreferences("MyIpInformation", 0).getString("serverList", "").contains("remotePort"));
    }

    @Test
    public void foundSlugReachesTheObserver() throws Exception {
        ResponseById response = fetchServer("netherlands-1");
        assertTrue(response.getSuccess());
        assertEquals("127.0.0.3", response.getData().getServerIp());
        assertEquals("443", response.getData().getPort());
        assertTrue(response.getData().getConfig().contains("remote remoteIP remotePort"));
    }

    @Test
    public void unknownSlugIsNotASuccess() throws Exception {
        ResponseById response = fetchServer("mars-1");
        assertFalse(response.getSuccess());
        // For an unknown slug the backend sends success false and an empty data object, so the
        // config seen here is the model's empty value.
        assertEquals("", response.getData().getConfig());
    }

    @Test
    public void serverDownKeepsTheSavedListAndGivesTheEmptyLookup() throws Exception {
        // Before any fetch, the stored list is empty rather than null.
        assertTrue("nothing saved yet", model.getServerListFromStorage(activity).getData().isEmpty());
        assertEquals(3, fetchList().getData().size());
        backend.stop();
        // With the server stopped, this fetch fails.
        model.saveServerListToStorage(activity);
        // The failed fetch is logged before its completion runs.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("MainRepository").isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The extra wait lets the completion finish, so the check sees the list as that completion
        // left it: still three records.
        Thread.sleep(200);
        assertEquals(3, model.getServerListFromStorage(activity).getData().size());
        // With the server down, a lookup gives an unsuccessful response, as an unknown slug does.
        assertFalse(fetchServer("germany-1").getSuccess());
    }
}
