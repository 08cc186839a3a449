/*
 * An Activity whose onCreate only runs the superclass setup and writes one info log entry, using
 * the class's tag as both tag and message. It sets no layout, and its list, index and click
 * listener fields are only declared with their starting values.
 */
package com.galsarex.quote;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CustomListIndex extends Activity {
    protected int position = 0;
    private ArrayList<Object[]> rows = null;
    private static final String logTag = "CustomListIndex";
    protected List<Integer> selectedIndexes = new ArrayList<>();

    private List<String> labels = new ArrayList<>();

    protected View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(logTag, logTag);

    }

}
