package com.priverix.games;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridLayout;
import android.widget.TextView;

import com.priverix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The word search, started by intent as the host would; drags go to the touched cell as on a device. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWPuzzleTest {
    private final TextView[][] cells = new TextView[10][10];

    private int colour(int r, int c) {
        Drawable background = cells[r][c].getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    private static void touch(TextView cell, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Presses cell (r,c) and drags over n cells in direction (dr,dc), two move events per cell. */
    private void drag(int r, int c, int dr, int dc, int n, boolean lift) {
        TextView start = cells[r][c];
        int w = start.getWidth(), h = start.getHeight();
        touch(start, MotionEvent.ACTION_DOWN, w / 2f, h / 2f);
        for (int i = 0; i < n; i++) {
            touch(start, MotionEvent.ACTION_MOVE, i * dc * w + w / 4f, i * dr * h + h / 4f);
            touch(start, MotionEvent.ACTION_MOVE, i * dc * w + w * 3 / 4f, i * dr * h + h * 3 / 4f);
        }
        if (lift) touch(start, MotionEvent.ACTION_UP, (n - 1) * dc * w + w / 2f, (n - 1) * dr * h + h / 2f);
    }

    private boolean spells(String word, int r, int c, int dr, int dc) {
        for (int i = 0; i < word.length(); i++) {
            int row = r + i * dr, col = c + i * dc;
            if (row > 9 || col > 9 || cells[row][col].getText().charAt(0) != word.charAt(i)) return false;
        }
        return true;
    }

    @Test
    public void draggingOverAWordMarksItAndAWrongDragClears() {
        ActivityWPuzzle activity = Robolectric.buildActivity(ActivityWPuzzle.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("LOVE, HOPE, FAITH, GRACE, PEACE", ((TextView) activity.findViewById(R.id.wordsToFind)).getText());
        GridLayout grid = activity.findViewById(R.id.gridLayout);
        assertEquals(100, grid.getChildCount());
        for (int i = 0; i < 100; i++) cells[i / 10][i % 10] = (TextView) grid.getChildAt(i);

        int[][] directions = {{0, 1}, {1, 0}, {1, 1}};
        int[] at = null;
        for (int i = 0; i < 300 && at == null; i++) {
            int[] d = directions[i / 100];
            if (spells("FAITH", i % 100 / 10, i % 10, d[0], d[1])) at = new int[] {i % 100 / 10, i % 10, d[0], d[1]};
        }
        assertTrue("FAITH placed", at != null);
        int green = activity.getResources().getColor(android.R.color.holo_green_light);
        int blue = activity.getResources().getColor(android.R.color.holo_blue_light);
        drag(at[0], at[1], at[2], at[3], 5, true);
        for (int i = 0; i < 5; i++) assertEquals(green, colour(at[0] + i * at[2], at[1] + i * at[3]));

        // Two cells spell no listed word: they show blue while dragged, and clear on release.
        int r = -1, c = -1;
        for (int i = 0; i < 100 && r < 0; i++) {
            if (i % 10 < 9 && colour(i / 10, i % 10) != green && colour(i / 10, i % 10 + 1) != green) {
                r = i / 10;
                c = i % 10;
            }
        }
        drag(r, c, 0, 1, 2, false);
        assertEquals(blue, colour(r, c));
        assertEquals(blue, colour(r, c + 1));
        touch(cells[r][c], MotionEvent.ACTION_UP, 0, 0);
        assertNotEquals(blue, colour(r, c));
        assertNotEquals(blue, colour(r, c + 1));
    }
}
