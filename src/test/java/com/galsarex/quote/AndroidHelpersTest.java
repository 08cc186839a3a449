/*
 * Runs three Android helpers under Robolectric: ParcelHelper reading a VersionedParcelable back
 * from a ParcelImpl or a nested Bundle, MyGridLayoutManager measuring a RecyclerView to fit its
 * items, and the CustomListIndex activity's manifest entry and log output. The grid tests use a
 * three-item adapter with fixed-size cells, so each expected size can be traced from cell
 * dimensions and margins.
 */
package com.galsarex.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.parcel.ParcelHelper;

/** Jobs 18 to 20: parcel helper, self-measuring grid, index activity. */
@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {

    @Test
    public void parcelHelperReadsBackFromParcelOrBundle() {
        // An empty anonymous implementation is enough, since only object identity is checked.
        VersionedParcelable item = new VersionedParcelable() {
        };
        assertSame(item, ParcelHelper.fromParcel(new ParcelImpl(item)));
        try {
            // A Bundle is Parcelable but not a ParcelImpl, so fromParcel rejects it with "Invalid
            // parcel".
            ParcelHelper.fromParcel(new Bundle());
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid parcel", e.getMessage());
        }

        // fromBundle reads the Bundle stored under the given key and the ParcelImpl under "a"
        // inside it; a missing outer key, or an inner value that is not a ParcelImpl, gives null
        // instead of an exception.
        Bundle inner = new Bundle();
        inner.putParcelable("a", new ParcelImpl(item));
        Bundle outer = new Bundle();
        outer.putParcelable("item", inner);
        assertSame(item, ParcelHelper.fromBundle(outer, "item"));
        assertNull(ParcelHelper.fromBundle(outer, "other"));
        inner.putParcelable("a", new Bundle());
        assertNull(ParcelHelper.fromBundle(outer, "item"));
    }

    private static RecyclerView grid(int orientation) {
        MyGridLayoutManager manager = new MyGridLayoutManager() {
        };
        manager.setOrientation(orientation);
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        recycler.setLayoutManager(manager);
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                // Each cell is 50 wide and 100 high with margins of 3 left and right and 4 top and
                // bottom, so it takes 56 by 108.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(50, 100);
                params.setMargins(3, 4, 3, 4);
                cell.setLayoutParams(params);
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        return recycler;
    }

    @Test
    public void gridMeasuresToTheSumOfItsRowsOrColumns() {
        int free = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        RecyclerView vertical = grid(RecyclerView.VERTICAL);
        vertical.measure(free, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Vertically the three rows stack to 3 × 108 = 324 high, and the width is one cell's 56,
        // well under the 1000 at-most limit.
        assertEquals(3 * 108, vertical.getMeasuredHeight());
        assertEquals(56, vertical.getMeasuredWidth());

        RecyclerView horizontal = grid(RecyclerView.HORIZONTAL);
        horizontal.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), free);
        // Horizontally the same cells line up to 3 × 56 = 168 wide and one cell's 108 high.
        assertEquals(3 * 56, horizontal.getMeasuredWidth());
        assertEquals(108, horizontal.getMeasuredHeight());

        int exactly = View.MeasureSpec.makeMeasureSpec(77, View.MeasureSpec.EXACTLY);
        // An EXACTLY width spec overrides the content width, giving 77 instead of 56, while the
        // height is still summed from the rows.
        vertical.measure(exactly, free);
        assertEquals(77, vertical.getMeasuredWidth());
        assertEquals(3 * 108, vertical.getMeasuredHeight());
    }

    @Test
    public void indexActivityIsDeclaredAndLogsOneLine() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // getActivityInfo throws NameNotFoundException for an activity not declared in the
        // manifest, so this call alone checks the declaration.
        pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), CustomListIndex.class), 0);
        // Earlier logs are cleared so the count covers only this setup, which must log exactly one
        // line with tag and message both "CustomListIndex".
        ShadowLog.clear();
        Robolectric.buildActivity(CustomListIndex.class).setup();
        assertEquals(1, ShadowLog.getLogsForTag("CustomListIndex").size());
        assertEquals("CustomListIndex", ShadowLog.getLogsForTag("CustomListIndex").get(0).msg);
    }
}
