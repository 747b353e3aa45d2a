package com.garvatec.shoppingguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a unit test (name does not match surefire's *Test pattern): started by {@link Launch}.
 * Starts the manifest's LAUNCHER activity in Robolectric with the replacement server and the MQTT
 * broker running, prints its view tree and writes a PNG; then lets the start page count down and
 * shows the screen it opens the same way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real Skia rendering -> screenshot below
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        Activity activity = show(intent, "target/screen-launcher.png");
        // the start page counts down, then opens the next screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the launcher opened no screen");
        }
        show(next, System.getProperty("screenshot", "target/screen.png"));
    }

    private static Activity show(Intent intent, String png) throws Exception {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        // let the server's answers arrive (Rx io threads) and be shown on the main looper
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Activity:    " + cls.getName() + "  title=\"" + activity.getTitle() + "\"");
        System.out.println("Screen:      " + root.getWidth() + "x" + root.getHeight() + " px");
        dump(root, "");
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot:  " + png);
        return activity;
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                // generated id
            }
        }
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        line.append(" [").append(xy[0]).append(',').append(xy[1]).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
