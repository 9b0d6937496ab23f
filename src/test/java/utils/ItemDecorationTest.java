/*
 * Measures the offsets each RecyclerView item decoration gives by laying out six 50-pixel items in
 * three columns on a 600 by 1000 list, which makes two rows. It prints each child's left, top,
 * right and bottom offset in child order. The expected strings record how
 * GridSpacingItemDecoration divides its spacing between columns with and without outer edges, and
 * that SpacesItemDecoration pads all four sides alike.
 */
package utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ryaan.allsareesapp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The offsets that a laid-out grid RecyclerView gets from each decoration, item by item. */
@RunWith(RobolectricTestRunner.class)
public class ItemDecorationTest {

    /** Lays out six items in three columns and returns each item's offsets as left, top, right, bottom. */
    private static String offsets(RecyclerView.ItemDecoration decoration) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // The 1000-pixel height fits both rows with their offsets, so all six children are laid
        // out and appear in the string.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1000);

        StringBuilder result = new StringBuilder();
        Rect rect = new Rect();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The same Rect is reused because the layout manager overwrites all four sides for
            // each child.
            list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(i), rect);
            result.append(rect.left).append(',').append(rect.top).append(',')
                    .append(rect.right).append(',').append(rect.bottom).append(' ');
        }
        return result.toString().trim();
    }

    @Test
    public void gridWithEdgesSplitsSpacingAndFramesTheGrid() {
        // With edges, column 0 gets 30 left and 10 right, column 1 gets 20 and 20, and column 2
        // gets 10 and 30. Each inner gap is therefore 10+20 = 30, the outer edges are 30, and only
        // the first row gets the 30 top.
        assertEquals("30,30,10,30 20,30,20,30 10,30,30,30 30,0,10,30 20,0,20,30 10,0,30,30",
                offsets(new GridSpacingItemDecoration(3, 30, true)));
    }

    @Test
    public void gridWithoutEdgesKeepsOuterEdgesFlush() {
        // Without edges, the outer sides are 0 and each item keeps 20 in all (0+20, 10+10, 20+0),
        // so inner gaps are still 30; the top 30 appears only on the second row.
        assertEquals("0,0,20,0 10,0,10,0 20,0,0,0 0,30,20,0 10,30,10,0 20,30,0,0",
                offsets(new GridSpacingItemDecoration(3, 30, false)));
    }

    @Test
    public void spacesPadEverySide() {
        assertEquals("8,8,8,8 8,8,8,8 8,8,8,8 8,8,8,8 8,8,8,8 8,8,8,8",
                offsets(new SpacesItemDecoration(8)));
    }
}
