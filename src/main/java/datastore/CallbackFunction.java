/*
 * Bundles many unrelated one-argument callbacks into one Function1 class. kind picks the branch,
 * and captured holds the one object that branch works on, cast to the type that branch expects.
 * invoke(Object) is the entry point. Branches that handle a Throwable go through
 * invoke(Throwable), and the serial-descriptor branches go through describeElement. Some branches
 * act as completion handlers: they unregister a DataStore file path from
 * SingleFileStore.activeFiles under the shared lock, settle a ResolvableFuture or release a
 * semaphore. Others react to a server or language pick by starting an activity or writing
 * SharedPreferences.
 */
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
import kotlin.ResultKt;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import androidx.core.view.ViewCompat;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import datastore.FinalState;
import datastore.SingleFileStore;

public final class CallbackFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // selects which of the merged callbacks this instance runs
    public final int kind;
    /**
     * The object the chosen branch acts on. Its real type depends on kind: a SingleFileStore for
     * kind 0, a FragmentCountry for kind 3 and a MainActivity for kind 5. A pairing that doesn't
     * match fails with ClassCastException on first use.
     */
    public final Object captured;

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object result = null;
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                invoke((Throwable) value);
                return unit;
            case 1:
                Map.Entry entry = (Map.Entry) value;
                intrinsics.Intrinsics.checkNotNullParameter("entry", entry);
                Iterable iterable = (Iterable) ((Collection) captured);
                View view = (View) entry.getValue();
                // Keeps a shared-element entry only when its view's transition name is in the
                // captured collection. A view with no transition name is looked up as null.
                return kotlin.collections.CollectionsKt.contains(iterable, ViewCompat.getTransitionName(view));
            case 2:
                invoke((Throwable) value);
                return unit;
            case 3:
                Server server = (Server) value;
                intrinsics.Intrinsics.checkNotNullParameter("server", server);
                FragmentCountry fragmentCountry = (FragmentCountry) captured;
                // The selected server's slug travels to MainActivity as the "id" extra.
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
                // Only the part before the first hyphen is stored, so "pt-BR" is saved as "pt",
                // while setLocale below still receives the full "pt-BR".
                if (countryCode.contains("-")) {
                    countryCode = countryCode.split("-")[0];
                }
                // Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory values at once and
                // writes to disk asynchronously.
                SharedPreferences.Editor edit = languageSelectorActivity.getSharedPreferences("sharedPref", 0).edit();
                edit.putString("APP_LANGUAGE_CODE_KEY", countryCode);
                edit.apply();
                util.LocaleHelper.setLocale(languageSelectorActivity, language.getCountryCode());
                return unit;
            case 5:
                ResponseById responseById = (ResponseById) value;
                Log.e("dsam fas", responseById.toString());
                // An unsuccessful response does nothing beyond the log line. On success the server
                // is connected first, then the label, flag and saved details are updated.
                if (responseById.getSuccess()) {
                    MainActivity mainActivity = (MainActivity) captured;
                    mainActivity.connectToServer(responseById.getData());
                    TextView textView = mainActivity.selectedServer;
                    // Both view fields must be set up before this callback fires, or the
                    // uninitialized-property exception naming the field is thrown.
                    if (textView == null) {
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
                    // Country, username, password, config and flag URL are kept under
                    // "MyIpInformation" so they outlive this response.
                    SharedPreferences.Editor editor = mainActivity.getSharedPreferences("MyIpInformation", 0).edit();
                    editor.putString("country", responseById.getData().getCountry());
                    editor.putString("username", responseById.getData().getUsername());
                    editor.putString("password", responseById.getData().getPassword());
                    editor.putString("config", responseById.getData().getConfig());
                    editor.putString("flagUrl", responseById.getData().getFlag());
                    editor.apply();
                }
                return unit;
            case 6:
                // Guards against self-reference while building a collection's toString: an element
                // that is the collection itself prints as "(this Collection)" instead of
                // recursing.
                return value == ((kotlin.collections.AbstractCollection) captured) ? "(this Collection)" : String.valueOf(value);
            case 7:
                kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) value;
                intrinsics.Intrinsics.checkNotNullParameter("it", range);
                // IntRange is inclusive at both ends, so the range 2..4 over "abcdef" yields
                // "cde".
                return kotlin.text.StringsKt.substring((CharSequence) captured, range);
            case 8:
                Throwable error = (Throwable) value;
                kotlin.jvm.functions.Function1 mapper = (kotlin.jvm.functions.Function1) captured;
                try {
                    // The mapped throwable is kept only when its message equals the original
                    // message or the original's toString(). For an error with message "x", a
                    // mapping with message "x" is returned and one with message "y" gives null. A
                    // null mapping also gives null, because calling getMessage on it throws inside
                    // the try.
                    Throwable mapped = (Throwable) mapper.invoke(error);
                    if (!intrinsics.Intrinsics.areEqual(error.getMessage(), mapped.getMessage()) && !intrinsics.Intrinsics.areEqual(mapped.getMessage(), error.toString())) {
                        mapped = null;
                    }
                    if (mapped != null) {
                        result = mapped;
                    }
                } catch (Throwable failure) {
                    result = ResultKt.createFailure(failure);
                }
                // A mapper failure, or any result of type kotlin.Result.Failure, yields null instead of a
                // throwable.
                return (Throwable) (result instanceof kotlin.Result.Failure ? null : result);
            case 9:
                invoke((Throwable) value);
                return unit;
            case 11:
                return describeElement(((Number) value).intValue());
            case 12:
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) value;
                intrinsics.Intrinsics.checkNotNullParameter("$this$buildSerialDescriptor", builder);
                // Copies the annotations of the object serializer's own descriptor onto the
                // descriptor being built.
                java.util.List values = ((kotlinx.serialization.internal.ObjectSerializer) captured).getDescriptor().getAnnotations();
                intrinsics.Intrinsics.checkNotNullParameter("<set-?>", values);
                builder.setAnnotations(values);
                return unit;
            default:
                return describeElement(((Number) value).intValue());
        }
    }

    public final void invoke(Throwable error) {
        switch (this.kind) {
            case 0:
                SingleFileStore store = (SingleFileStore) this.captured;
                // A null error means normal completion, and only a real error is passed to
                // store.state.
                if (error != null) {
                    store.state.setValue(new FinalState(error));
                }
                Object lock = SingleFileStore.activeFilesLock;
                SingleFileStore owner = (SingleFileStore) this.captured;
                // Removal uses the same SingleFileStore.activeFilesLock lock that LazyProvider kind 0 holds while
                // registering, so the file can be opened again once this runs.
                synchronized (lock) {
                    SingleFileStore.activeFiles.remove(owner.getFile().getAbsolutePath());
                }
                return;
            case 1:
            default:
                intrinsics.NullOnlyCast.check(this.captured);
                throw null;
            case 2:
                tasks.JobFuture holder = (tasks.JobFuture) this.captured;
                // Normal completion is accepted only once the future is already done; otherwise a
                // requirement failure is thrown.
                if (error == null) {
                    if (!holder.future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                } else if (error instanceof CancellationException) {
                    // Cancellation of the job cancels the future, and true allows a running task
                    // to be interrupted.
                    holder.future.cancel(true);
                } else {
                    androidx.concurrent.futures.ResolvableFuture future = holder.future;
                    // Other errors are unwrapped one level: an error with a cause sets that cause,
                    // and one without a cause sets itself.
                    Throwable cause = error.getCause();
                    if (cause == null) {
                        cause = error;
                    }
                    future.setException(cause);
                }
                return;
            case 9:
                ((kotlinx.coroutines.sync.Semaphore) this.captured).release();
                return;
        }
    }

    /**
     * Formats one element as "name: serialName". An element named "id" whose descriptor's serial
     * name is "kotlin.Int" gives "id: kotlin.Int". Kind 11 reads a SerialDescriptorImpl and every
     * other kind a PluginGeneratedSerialDescriptor.
     */
    public final String describeElement(int index) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 11:
                kotlinx.serialization.descriptors.SerialDescriptorImpl descriptor = (kotlinx.serialization.descriptors.SerialDescriptorImpl) captured;
                // index must be valid for both getElementName and getElementDescriptor.
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            default:
                PluginGeneratedSerialDescriptor classDescriptor = (PluginGeneratedSerialDescriptor) captured;
                return classDescriptor.getElementName(index) + ": " + classDescriptor.getElementDescriptor(index).getSerialName();
        }
    }

    public CallbackFunction(int kind, Object captured) {
        // Arity 1 matches the Function1 contract.
        super(1);
        this.kind = kind;
        this.captured = captured;
    }
}
