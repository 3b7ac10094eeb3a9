package datastore;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnevex.freevpn.FragmentCountry;
import com.valnevex.freevpn.LanguageSelectorActivity;
import com.valnevex.freevpn.MainActivity;
import com.valnevex.freevpn.models.Language;
import com.valnevex.freevpn.models.Server;
import com.valnevex.freevpn.models.res.ResponseById;
import com.google.android.gms.internal.measurement.n4_2;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import k0.t0_2;

import na.n0_2;

import datastore.h_2;
import datastore.k0_2;

/**
 * Several unrelated one-argument callbacks share this class. kind picks the branch, and captured
 * is cast to a different type in each branch, so a kind paired with the wrong captured object
 * fails with ClassCastException.
 */
public final class CallbackFunction extends s9.g_2 implements r9.l_2 {
    // selects which of the merged callbacks this instance runs
    public final int kind;
    public final Object captured;

    @Override
    public final Object invoke(Object value) {
        g9.s_2 unit = g9.s_2.a;
        Object result = null;
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                // Kinds 0, 2 and 9 run invoke(Throwable) and then return unit.
                invoke((Throwable) value);
                return unit;
            case 1:
                Map.Entry entry = (Map.Entry) value;
                intrinsics.Intrinsics.checkNotNullParameter("entry", entry);
                Iterable iterable = (Iterable) ((Collection) captured);
                View view = (View) entry.getValue();
                WeakHashMap weakHashMap = t0_2.a;
                return h9.m_2.b0(iterable, k0.i0_2.k(view));
            case 2:
                invoke((Throwable) value);
                return unit;
            case 3:
                Server server = (Server) value;
                intrinsics.Intrinsics.checkNotNullParameter("server", server);
                FragmentCountry fragmentCountry = (FragmentCountry) captured;
                Intent intent = new Intent(fragmentCountry, MainActivity.class);
                intent.putExtra("id", server.getSlug());
                // While VpnState.connected is set, MainActivity starts only after stopVpn(false) succeeds. If the
                // level is auth-failed or not-connected, helper is null, or stopVpn throws, nothing
                // starts and the flag stays set.
                if (state.VpnState.connected) {
                    int index = FragmentCountry.defaultServerIndex;
                    fragmentCountry.getClass();
                    vpncore.ConnectionLevel level = vpncore.VpnStatus.level;
                    if (level != vpncore.ConnectionLevel.LEVEL_AUTH_FAILED && level != vpncore.ConnectionLevel.LEVEL_NOTCONNECTED) {
                        vpncore.VpnManager.stopVpn(fragmentCountry);
                        vpncore.OpenVpnControl service = fragmentCountry.helper;
                        if (service != null) {
                            try {
                                service.stopVpn(false);
                                // The flag is cleared before starting, so later selections take
                                // the plain branch.
                                state.VpnState.connected = false;
                                fragmentCountry.startActivity(intent);
                                fragmentCountry.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Log.e("inside", "dafsdf");
                } else {
                    fragmentCountry.startActivity(intent);
                    fragmentCountry.finish();
                }
                return unit;
            case 4:
                Language language = (Language) value;
                intrinsics.Intrinsics.checkNotNullParameter("it", language);
                LanguageSelectorActivity languageSelectorActivity = (LanguageSelectorActivity) captured;
                String countryCode = language.getCountryCode();
                // Only the part before the first hyphen is stored, for example "pt-BR" becomes
                // "pt". The glide call below still gets the full code.
                if (countryCode.contains("-")) {
                    countryCode = countryCode.split("-")[0];
                }
                SharedPreferences.Editor edit = languageSelectorActivity.getSharedPreferences("sharedPref", 0).edit();
                edit.putString("APP_LANGUAGE_CODE_KEY", countryCode);
                edit.apply();
                com.bumptech.glide.c_2.l(languageSelectorActivity, language.getCountryCode());
                return unit;
            case 5:
                ResponseById responseById = (ResponseById) value;
                Log.e("dsam fas", responseById.toString());
                // On an unsuccessful response nothing is connected, shown or saved.
                if (responseById.getSuccess()) {
                    MainActivity mainActivity = (MainActivity) captured;
                    mainActivity.connectToServer(responseById.getData());
                    TextView textView = mainActivity.selectedServer;
                    if (textView == null) {
                        // A null view ends the callback with an exception before any preference is
                        // written.
                        intrinsics.Intrinsics.throwUninitializedPropertyAccessException("countryname");
                        throw null;
                    }
                    textView.setText(responseById.getData().getCountry());
                    ImageView imageView = mainActivity.countryFlag;
                    if (imageView == null) {
                        intrinsics.Intrinsics.throwUninitializedPropertyAccessException("countryflag");
                        throw null;
                    }
                    String flag = responseById.getData().getFlag();
                    com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(imageView);
                    manager.getClass();
                    ((com.bumptech.glide.RequestBuilder) manager.asDrawable().load(flag).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(imageView);
                    // The response's credentials and config are saved only after the connect call
                    // and the UI updates have run.
                    SharedPreferences.Editor edit2 = mainActivity.getSharedPreferences("MyIpInformation", 0).edit();
                    edit2.putString("country", responseById.getData().getCountry());
                    edit2.putString("username", responseById.getData().getUsername());
                    edit2.putString("password", responseById.getData().getPassword());
                    edit2.putString("config", responseById.getData().getConfig());
                    edit2.putString("flagUrl", responseById.getData().getFlag());
                    edit2.apply();
                }
                return unit;
            case 6:
                // When the collection appears inside itself, this marker is printed instead of
                // recursing into its own toString.
                return value == ((h9.a_2) captured) ? "(this Collection)" : String.valueOf(value);
            case 7:
                v9.f_2 range = (v9.f_2) value;
                intrinsics.Intrinsics.checkNotNullParameter("it", range);
                return y9.j_2.u1((CharSequence) captured, range);
            case 8:
                Throwable error = (Throwable) value;
                r9.l_2 mapper = (r9.l_2) captured;
                try {
                    Throwable mapped = (Throwable) mapper.invoke(error);
                    // The mapped throwable is kept only if its message equals the original message
                    // or equals the original's toString(); otherwise the result is null.
                    if (!intrinsics.Intrinsics.areEqual(error.getMessage(), mapped.getMessage()) && !intrinsics.Intrinsics.areEqual(mapped.getMessage(), error.toString())) {
                        mapped = null;
                    }
                    if (mapped != null) {
                        result = mapped;
                    }
                } catch (Throwable failure) {
                    result = n4_2.l(failure);
                }
                // A mapper failure, or any result of type g9.h_2, yields null instead of a
                // throwable.
                return (Throwable) (result instanceof g9.h_2 ? null : result);
            case 9:
                invoke((Throwable) value);
                return unit;
            case 11:
                // Kind 11 and every unlisted kind go to describeElement, which picks the
                // descriptor type by kind.
                return describeElement(((Number) value).intValue());
            case 12:
                la.a_2 builder = (la.a_2) value;
                intrinsics.Intrinsics.checkNotNullParameter("$this$buildSerialDescriptor", builder);
                h9.o_2 values = ((na.l0_2) captured).b;
                intrinsics.Intrinsics.checkNotNullParameter("<set-?>", values);
                builder.b = values;
                return unit;
            default:
                return describeElement(((Number) value).intValue());
        }
    }

    public final void invoke(Throwable error) {
        switch (this.kind) {
            case 0:
                k0_2 store = (k0_2) this.captured;
                // A null error means normal completion, and only a real error is passed to
                // store.g.
                if (error != null) {
                    store.g.d(new h_2(error));
                }
                Object lock = k0_2.k;
                k0_2 owner = (k0_2) this.captured;
                // Removal uses the same k0_2.k lock that LazyProvider kind 0 holds while
                // registering, so the file can be opened again once this runs.
                synchronized (lock) {
                    k0_2.j.remove(owner.d().getAbsolutePath());
                }
                return;
            case 1:
            default:
                // Kind 1 and unlisted kinds always throw here.
                a2.r.s(this.captured);
                throw null;
            case 2:
                a2.k_2 holder = (a2.k_2) this.captured;
                // Normal completion requires the future to be done already, otherwise
                // IllegalArgumentException.
                if (error == null) {
                    if (!holder.x.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                } else if (error instanceof CancellationException) {
                    holder.x.cancel(true);
                } else {
                    l2.j_2 future = holder.x;
                    // One level of wrapping is removed so the future fails with the underlying
                    // cause when there is one.
                    Throwable cause = error.getCause();
                    if (cause == null) {
                        cause = error;
                    }
                    future.j(cause);
                }
                return;
            case 9:
                ((ha.g_2) this.captured).b();
                return;
        }
    }

    public final String describeElement(int index) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 11:
                la.g_2 descriptor = (la.g_2) captured;
                // index must be valid for both e and f.
                return descriptor.e[index] + ": " + descriptor.f[index].b();
            default:
                n0_2 classDescriptor = (n0_2) captured;
                return classDescriptor.e[index] + ": " + classDescriptor.j(index).b();
        }
    }

    public CallbackFunction(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }
}
