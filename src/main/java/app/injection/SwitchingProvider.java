/*
 * One Provider class behind every application-level binding: get switches on id to build the
 * requested object from ApplicationComponent's modules and sibling providers. Ids 0 and 2 wrap
 * objects taken from the cached providers for ids 1 and 3, so each logger shares its Firebase
 * instance, and id 4 builds the Retrofit ApiService. Each call builds anew; caching comes from the
 * DoubleCheck wrappers in ApplicationComponent.
 */
package app.injection;

import android.content.Context;

import app.api.ApiService;
import app.modules.AppModule;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.gson.Gson;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import intrinsics.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class SwitchingProvider implements javax.inject.Provider {
  public final ApplicationComponent componentImpl;

  public final int id;

  public SwitchingProvider(ApplicationComponent componentImpl, int id) {
    this.componentImpl = componentImpl;
    this.id = id;
  }

  @Override
  public final Object get() {
    ApplicationComponent impl = componentImpl;
    switch (id) {
      case 0:
        AppModule analyticsModule = impl.module;
        // Reading the id 1 provider here means the logger gets the single cached FirebaseAnalytics
        // instance.
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) impl.firebaseAnalyticsInstanceProvider.get();
        analyticsModule.getClass();
        Intrinsics.checkNotNullParameter("firebaseAnalytics", firebaseAnalytics);
        return new app.analytics.FirebaseAnalyticsLogger(firebaseAnalytics);
      case 1:
        AppModule firebaseModule = impl.module;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.contextModule);
        // A null application context throws with the message Dagger uses for non-nullable provides
        // methods.
        if (context == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        firebaseModule.getClass();
        // The default FirebaseApp is initialized before getInstance so that analytics finds it.
        FirebaseApp.initializeApp(context);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue("getInstance(...)", instance);
        return instance;
      case 2:
        AppModule crashlyticsModule = impl.module;
        // Reading the id 3 provider means the logger wraps the single cached Crashlytics instance.
        com.google.firebase.crashlytics.FirebaseCrashlytics firebaseCrashlytics = (com.google.firebase.crashlytics.FirebaseCrashlytics) impl.firebaseCrashlyticsProvider.get();
        crashlyticsModule.getClass();
        Intrinsics.checkNotNullParameter("firebaseCrashlytics", firebaseCrashlytics);
        return new app.analytics.CrashlyticsLogger(firebaseCrashlytics);
      case 3:
        impl.module.getClass();
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(impl.contextModule));
        if (crashlytics == null) {
          throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return crashlytics;
      case 4:
        Retrofit.Builder retrofit = new Retrofit.Builder();
        // The base URL comes from AppModule with the application context; HttpUrl.get rejects a
        // malformed URL with IllegalArgumentException.
        HttpUrl url = HttpUrl.get(impl.module.baseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(impl.contextModule)));
        List list = url.pathSegments();
        // A path with a trailing slash, such as /v1/, ends in an empty segment and passes, while
        // /v1 ends in the segment v1 and throws.
        if (!"".equals(list.get(list.size() - 1))) {
          throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        retrofit.baseUrl(url);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // All four timeouts on the client builder are set through clientBuilder with milliseconds as
        // the unit.
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter("unit", timeUnit);
        // Each of the four timeouts is 30_000 ms, that is 30 seconds.
        clientBuilder.callTimeout(30_000, timeUnit);
        clientBuilder.connectTimeout(30_000, timeUnit);
        clientBuilder.readTimeout(30_000, timeUnit);
        clientBuilder.writeTimeout(30_000, timeUnit);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // The interceptor is created without setting a level, so it keeps the library's default.
        clientBuilder.addInterceptor(interceptor);
        retrofit.client(clientBuilder.build());
        ScalarsConverterFactory scalarsFactory = ScalarsConverterFactory.create();
        // Scalars is added before Gson; Retrofit tries converter factories in the order they were
        // added, so String and primitive bodies are handled by scalars before Gson sees them.
        retrofit.addConverterFactory(scalarsFactory);
        Gson jsonMapper = new Gson();
        GsonConverterFactory jsonFactory = GsonConverterFactory.create(jsonMapper);
        retrofit.addConverterFactory(jsonFactory);
        if (url != null) {
          Retrofit retrofit1 = retrofit.build();
          Class apiClass = ApiService.class;
          if (!apiClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
          }
          // Breadth-first walk over ApiService and all its super-interfaces. For example, if
          // ApiService extended a generic Base, the message would read "Type parameters are
          // unsupported on Base which is an interface of" followed by ApiService's name.
          ArrayDeque arrayDeque = new ArrayDeque(1);
          arrayDeque.add(apiClass);
          while (!arrayDeque.isEmpty()) {
            Class cls = (Class) arrayDeque.removeFirst();
            if (cls.getTypeParameters().length != 0) {
              StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
              message.append(cls.getName());
              if (cls != apiClass) {
                message.append(" which is an interface of ");
                message.append(apiClass.getName());
              }
              throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(arrayDeque, cls.getInterfaces());
          }
          // Every ApiService call on the proxy is dispatched to Retrofit, which holds the built
          // instance.
          Object newProxyInstance = retrofit1.create(apiClass);
          Intrinsics.checkNotNullExpressionValue("create(...)", newProxyInstance);
          return (ApiService) newProxyInstance;
        }
        throw new IllegalStateException("Base URL required.");
      default:
        // Any id outside 0 to 4, for example 5, throws an AssertionError carrying that id.
        throw new AssertionError(id);
    }
  }
}
