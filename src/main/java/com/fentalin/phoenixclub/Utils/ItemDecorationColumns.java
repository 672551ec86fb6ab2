/*
 * Gives each grid cell left and right insets that share the spacing out by column, so every gap
 * between cells is equal, plus a top inset.
 */
package com.fentalin.phoenixclub.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the cells of a grid with the given number of columns.
 */
public class ItemDecorationColumns extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int columns;

    public ItemDecorationColumns(int spacing, int columns) {
        this.spacing = spacing;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % columns;
        // With spacing 12 and 3 columns, column 0 gets 12 and 4, column 1 gets 8 and 8, and column
        // 2 gets 4 and 12. Each pair of neighbours therefore sums to 12.
        outRect.left = spacing - column * spacing / columns;
        outRect.right = (column + 1) * spacing / columns;
        outRect.top = spacing;
    }
}
