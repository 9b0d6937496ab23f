/*
 * Adds the same spacing on all four sides of every item, so neighbours end up two spacings apart
 * and outer edges one spacing from the list bounds.
 */
package utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpacing;

    public SpacesItemDecoration(int mSpacing) {
        this.mSpacing = mSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = mSpacing;
        outRect.top = mSpacing;
        outRect.right = mSpacing;
        outRect.bottom = mSpacing;
    }
}
