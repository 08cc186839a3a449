package com.galsarex.quote;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import util.AppState;

/** Test helper: starts the app from its launcher the way a phone does, in a fresh process. */
public final class Host {
    private Host() {
    }

    public static MainActivity1 start() {
        AppState.searchOpen = 0;
        // AsyncTask work runs inline; its onPostExecute still waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null || !splash.isFinishing()) {
            throw new AssertionError("the splash did not open MainActivity1");
        }
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class, next).setup().get();
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String text(MainActivity1 main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
