/*
 * A GridLayoutManager that sizes its RecyclerView from the content. With auto-measure off,
 * onMeasure measures every adapter item through measureChild, which gets a view from the Recycler,
 * binds it, measures it with the manager's padding and the item's margins, and recycles it. In
 * horizontal orientation the widths are summed and the first item sets the height; otherwise the
 * heights are summed and the first item sets the width. A dimension whose spec is EXACTLY keeps
 * the spec's size.
 */
package com.galsarex.quote;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyGridLayoutManager extends GridLayoutManager
{
    /**
     * Output of measureChild, overwritten for each item, so the loop reads it right after each
     * call.
     */
    private int[] measuredSize = new int[2];

    @Override
    public boolean isAutoMeasureEnabled()
    {
        // Returning false makes RecyclerView call the onMeasure override below instead of its
        // built-in auto-measure.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec)
    {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;


        // Every item is created, bound and measured on each pass, so cost grows with getItemCount.
        // With zero items both sizes stay 0 unless a spec is EXACTLY.
        for (int i = 0; i < getItemCount(); i++)
        {
            if (getOrientation() == GridLayoutManager.HORIZONTAL)
        {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), heightSpec, measuredSize);

            width = width + measuredSize[0];
            if (i == 0)
            {
                height = measuredSize[1];
            }
        }
            else
        {
            // The main axis is UNSPECIFIED so each child reports its natural length. Example,
            // vertical: items 40, 50 and 60 pixels tall with margins give a height of 150, and the
            // width comes from the first item. An EXACTLY height spec of 100 replaces the 150.
            measureChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);

            height = height + measuredSize[1];
            if (i == 0)
            {
                width = measuredSize[0];
            }
        }
        }

        if (widthMode == View.MeasureSpec.EXACTLY)
        {
            width = widthSize;
        }

        if (heightMode == View.MeasureSpec.EXACTLY)
        {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension)
    {
        View view = recycler.getViewForPosition(position);
        recycler.bindViewToPosition(view, position);
        if (view != null)
        {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            // getChildMeasureSpec combines the parent spec, the manager's padding and the item's
            // layout size into the spec used to measure the child.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);

            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin
                    + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin
                    + p.topMargin;
            // Returning the view to the Recycler lets the next item or the layout pass reuse it.
            recycler.recycleView(view);
        }
    }

    protected MyGridLayoutManager()
    {
        // Passes no Context and a span count of one, so the grid lays out a single span.
        super(null, 1);
    }
}
