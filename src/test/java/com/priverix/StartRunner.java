/*
 * start finds the package's launch intent, sets up that activity, lets five seconds of virtual
 * time pass, then takes whatever activity it started and repeats until nothing more is started.
 * run wraps start so WebStandIn is always stopped afterwards. It then walks the visible views of
 * the final activity, and of a dialog still showing, collecting their texts. Last it draws the
 * decor view into a bitmap at its laid-out size.
 */
package com.priverix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import webstandin.WebStandIn;

/**
 * The start (README): runs the app as Android does. It launches the manifest's launcher activity,
 * idles past the splash into the activity it opens, prints the texts on screen and saves
 * target/screen.png. Run with: mvn -B -ntp test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    /** Launches the launcher activity and follows what it starts; returns the activity on screen. */
    public static Activity start() throws ClassNotFoundException {
        // Frames come as the clock advances, so the app's endless animations let idleFor() end.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // Each round launches the intent's component, and the next intent is the one that activity
        // started; for example, a splash that opens the main menu takes two rounds before
        // getNextStartedActivity returns null.
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Five seconds of main-looper time lets delayed posts, such as a splash timer, run
            // before the started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    static void collectTexts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with all its children, so hidden texts never
        // print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out; a TextView that is also a ViewGroup would be both printed
        // and walked into.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void run() throws Exception {
        WebStandIn.start();
        Activity activity;
        // The finally stops WebStandIn even when start throws.
        try {
            activity = start();
        } finally {
            WebStandIn.stop();
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        // Only the most recent dialog is looked at, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append("-- dialog --\n");
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " ==\n" + texts);

        // createBitmap throws if the decor view's width or height is zero, so the view must
        // already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; an IOException is rethrown unchecked so
        // the test fails.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
