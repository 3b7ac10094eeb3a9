package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the host's part of starting the app. It runs the backend stand-in,
 * launches the manifest's launcher activity, lets the app's own code run on an advancing main
 * looper and clock, follows each activity the app starts and writes a PNG of each screen it
 * reaches to target/screens/. Surefire runs it only when named (-Dtest=StartApp). Optional saved
 * state: -Dfreevpn.start.language=CODE, -Dfreevpn.start.introShown=true.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer(0, "stubs/backend/servers.json").start();
        System.setProperty("freevpn.api.base_url", backend.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        String language = System.getProperty("freevpn.start.language");
        if (language != null) {
            context.getSharedPreferences("sharedPref", 0).edit().putString("APP_LANGUAGE_CODE_KEY", language).commit();
        }
        if (Boolean.getBoolean("freevpn.start.introShown")) {
            context.getSharedPreferences("MyIpInformation", 0).edit().putBoolean("introShown", true).commit();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        int screen = 0;
        try {
            while (intent != null && screen < 6) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                Intent next = null;
                // Up to 10 s of app time in 100 ms steps, or until the activity starts another.
                for (int step = 0; step < 100 && next == null; step++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    next = shadowOf(activity).getNextStartedActivity();
                }
                String name = String.format("target/screens/%d-%s.png", ++screen, type.getSimpleName());
                write(activity.getWindow().getDecorView().getRootView(), new File(name));
                System.out.println("Screen " + screen + ": " + type.getName() + " -> " + name);
                intent = next;
            }
        } finally {
            backend.stop();
        }
    }

    private static void write(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
