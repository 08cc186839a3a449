/*
 * Shows a full-screen splash layout, then after two seconds runs a background task that creates
 * the quote database helper and prepares the database. When that task ends, the helper is closed,
 * MainActivity1 is started and the splash finishes. The Handler, launchTask and onDestroy share
 * one pending launch, which onDestroy removes.
 */
package com.galsarex.quote;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galsarex.quotebook.R;

import java.io.IOException;

import database.QuoteDbHelper;

public class LauncherActivity extends Activity {

    private QuoteDbHelper database;

    Activity activity;

    Handler handler;


    Runnable launchTask = new Runnable() {
        @Override
        public void run() {
            new DatabaseInitTask().execute();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Hides the navigation bar as well as the status bar for the splash.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.launcher_layout);

        activity = this;

        handler=new Handler();
        handler.removeCallbacks(launchTask);
        // Handler() with no arguments uses the main thread here, so the task is started from the
        // main thread after a 2000 ms delay.
        handler.postDelayed(launchTask, 2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed within its two seconds opens nothing.
        handler.removeCallbacks(launchTask);
    }


    private class DatabaseInitTask extends AsyncTask<Void,Void,Void> {


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... params) {

            try {

                // An IOException from prepareDatabase is only printed, so onPostExecute still runs
                // and the app moves on to the main screen.
                database = new QuoteDbHelper(getApplicationContext());
                database.prepareDatabase();

            } catch (IOException e) {
                e.printStackTrace();
            }



            return null;

        }

        @Override
        protected void onPostExecute(Void result) {

            // onPostExecute runs on the main thread after doInBackground. The helper is private to
            // this Activity, so it is closed before leaving.
            database.close();

            System.gc();

            // activity is used because inside this inner task, this would refer to the task and
            // not to a Context.
            startActivity(new Intent(activity ,MainActivity1.class));

            // Finishing removes the splash, so Back from the main screen does not return to it.
            finish();

        }
    }




}
