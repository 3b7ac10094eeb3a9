package app.injection;

import android.content.Context;

import app.api.ApiService;
import app.modules.AppModule;

import com.google.android.gms.internal.ads.up1;
import com.google.firebase.analytics.FirebaseAnalytics;

import gb.l0_2;
import gb.q0_2;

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

import ra.a0_2;
import ra.z_2;

/**
 * One provider class for every app-wide binding; id picks the binding. ApplicationComponent uses
 * ids 0 to 4, and any other id throws AssertionError.
 */
public final class SwitchingProvider implements f9.a_2 {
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
        // Calling getClass() on the module throws NullPointerException when it is null, before its
        // binding is built.
        AppModule analyticsModule = impl.module;
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) impl.firebaseAnalyticsInstanceProvider.get();
        analyticsModule.getClass();
        Intrinsics.checkNotNullParameter("firebaseAnalytics", firebaseAnalytics);
        return new app.analytics.FirebaseAnalyticsLogger(firebaseAnalytics);
      case 1:
        AppModule firebaseModule = impl.module;
        Context context = impl.contextModule.x;
        // The binding is declared non-nullable, so a missing context fails here instead of
        // reaching getInstance.
        if (context == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        firebaseModule.getClass();
        a7.g_2.f(context);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue("getInstance(...)", instance);
        return instance;
      case 2:
        AppModule crashlyticsModule = impl.module;
        h7.d_2 firebaseCrashlytics = (h7.d_2) impl.firebaseCrashlyticsProvider.get();
        crashlyticsModule.getClass();
        Intrinsics.checkNotNullParameter("firebaseCrashlytics", firebaseCrashlytics);
        return new app.analytics.CrashlyticsLogger(firebaseCrashlytics);
      case 3:
        impl.module.getClass();
        // Looks up the Crashlytics component by class; a null result means it is not registered
        // and is treated as an error.
        h7.d_2 crashlytics = (h7.d_2) a7.g_2.c().b(h7.d_2.class);
        if (crashlytics == null) {
          throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return crashlytics;
      case 4:
        up1 retrofit = new up1();
        char[] urlChars = ra.t_2.k;
        ra.s_2 urlBuilder = new ra.s_2();
        urlBuilder.c(null, "https://backend.example/api/");
        ra.t_2 url = urlBuilder.a();
        List list = url.f;
        // The last path segment is empty only when the URL ends in '/', so a base ending in "api"
        // is rejected and one ending in "api/" passes.
        if (!"".equals(list.get(list.size() - 1))) {
          throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        retrofit.e = url;
        z_2 clientBuilder = new z_2();
        // All four timeouts on the client builder are set through sa.b_2.b with milliseconds as
        // the unit.
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter("unit", timeUnit);
        clientBuilder.r = sa.b_2.b(timeUnit);
        clientBuilder.s = sa.b_2.b(timeUnit);
        clientBuilder.t = sa.b_2.b(timeUnit);
        clientBuilder.u = sa.b_2.b(timeUnit);
        db.b_2 interceptor = new db.b_2();
        clientBuilder.c.add(interceptor);
        retrofit.d = new a0_2(clientBuilder);
        // retrofit.a keeps insertion order, so the scalars factory comes before the JSON factory
        // in the final list.
        ib.b_2 scalarsFactory = new ib.b_2();
        retrofit.a.add(scalarsFactory);
        l8.m_2 jsonMapper = new l8.m_2();
        hb.a_2 jsonFactory = new hb.a_2(jsonMapper);
        retrofit.a.add(jsonFactory);
        // e was set above, so this holds here; the "Base URL required" exception is reached only
        // without a base URL.
        if ((ra.t_2) retrofit.e != null) {
          ra.e_2 callFactory = (ra.e_2) retrofit.d;
          // Falls back to a client with default settings when none was set on the builder.
          if (callFactory == null) {
            callFactory = new a0_2(new z_2());
          }
          Executor callbackExecutor = (Executor) retrofit.g;
          Object platformObject = retrofit.c;
          // Without an explicit callback executor, the platform's own executor is used.
          if (callbackExecutor == null) {
            callbackExecutor = ((l0_2) platformObject).a();
          }
          ArrayList arrayList = new ArrayList((List) retrofit.f);
          l0_2 platform = (l0_2) platformObject;
          platform.getClass();
          gb.m_2 executorFactory = new gb.m_2(callbackExecutor);
          boolean defaultMethods = platform.a;
          // When platform.a is set, gb.i_2.a goes in ahead of the executor factory; otherwise the
          // executor factory is the only added entry.
          arrayList.addAll(defaultMethods ? Arrays.asList(new gb.d_2[] {gb.i_2.a, executorFactory})
              : Collections.singletonList(executorFactory));
          // Capacity is retrofit.a plus gb.b_2, plus one when platform.a is set; for example, two
          // factories with platform.a gives 4.
          ArrayList arrayList2 = new ArrayList(retrofit.a.size() + 1 + (defaultMethods ? 1 : 0));
          arrayList2.add(new gb.b_2());
          arrayList2.addAll(retrofit.a);
          arrayList2.addAll(defaultMethods ? Collections.singletonList(gb.y_2.a) : Collections.emptyList());
          ra.e_2 client = callFactory;
          Object obj = retrofit.e;
          // Both lists are wrapped unmodifiable, so the built instance cannot be changed through
          // them.
          up1 retrofit1 = new up1(client, (ra.t_2) obj, Collections.unmodifiableList(arrayList2), Collections.unmodifiableList(arrayList), callbackExecutor, retrofit.b);
          Class apiClass = ApiService.class;
          // java.lang.reflect.Proxy can only implement interfaces, so a class is rejected here.
          if (!apiClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
          }
          // Walks apiClass and all of its superinterfaces breadth-first; a type parameter anywhere
          // in the chain is rejected, and the message names the outer interface.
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
          // When flag b is set, every non-static method is passed to b() up front, skipping
          // default methods when the platform's a flag is set.
          if (retrofit1.b) {
            l0_2 currentPlatform = l0_2.c;
            for (Method method : apiClass.getDeclaredMethods()) {
              if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                retrofit1.b(method);
              }
            }
          }
          // Every ApiService call on the proxy is dispatched to q0_2, which holds the built
          // instance.
          Object newProxyInstance = Proxy.newProxyInstance(apiClass.getClassLoader(), new Class[] {apiClass}, new q0_2(retrofit1));
          Intrinsics.checkNotNullExpressionValue("create(...)", newProxyInstance);
          return (ApiService) newProxyInstance;
        }
        throw new IllegalStateException("Base URL required.");
      default:
        // Reached only for an id with no binding.
        throw new AssertionError(id);
    }
  }
}
