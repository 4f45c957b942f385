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
import org.robolectric.annotation.GraphicsMode;

/** The word search, started by intent as the host would; drags go to the touched cell as on a device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // letters measured as drawn, so cells are as wide as on a device
public class ActivityWPuzzleTest {
    /**
     * Filled from the grid's 100 children in row order.
     */
    private final TextView[][] cells = new TextView[10][10];
    private int blue;

    private int colour(int r, int c) {
        Drawable background = cells[r][c].getBackground();
        // A cell without a plain colour background counts as 0, which matches neither blue nor
        // green.
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    private static void touch(TextView cell, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Presses cell (r,c) and drags over n cells in direction (dr,dc) by their places on screen, two
     * move events per cell; the cell under the finger is lit at each, and the next is not yet.
     */
    private void drag(int r, int c, int dr, int dc, int n, boolean lift) {
        TextView start = cells[r][c];
        int[] origin = new int[2], at = new int[2];
        start.getLocationOnScreen(origin);
        // Every event goes to the start cell with coordinates relative to it, as a pressed view
        // keeps the gesture on a device.
        touch(start, MotionEvent.ACTION_DOWN, start.getWidth() / 2f, start.getHeight() / 2f);
        float x = 0, y = 0;
        for (int i = 0; i < n; i++) {
            TextView cell = cells[r + i * dr][c + i * dc];
            cell.getLocationOnScreen(at);
            // Offset from the start cell to a quarter into the target cell; the second move goes
            // three quarters in, both inside the cell.
            x = at[0] - origin[0] + cell.getWidth() / 4f;
            y = at[1] - origin[1] + cell.getHeight() / 4f;
            touch(start, MotionEvent.ACTION_MOVE, x, y);
            assertEquals(blue, colour(r + i * dr, c + i * dc));
            touch(start, MotionEvent.ACTION_MOVE, x + cell.getWidth() / 2f, y + cell.getHeight() / 2f);
            assertEquals(blue, colour(r + i * dr, c + i * dc));
            // The following cell must not be lit yet, so lighting follows the finger and does not
            // run ahead.
            if (i + 1 < n) assertNotEquals(blue, colour(r + (i + 1) * dr, c + (i + 1) * dc));
        }
        // Without lift the caller sends ACTION_UP itself.
        if (lift) touch(start, MotionEvent.ACTION_UP, x, y);
    }

    private boolean spells(String word, int r, int c, int dr, int dc) {
        for (int i = 0; i < word.length(); i++) {
            int row = r + i * dr, col = c + i * dc;
            // Directions are never negative, so only the upper bound 9 needs checking.
            if (row > 9 || col > 9 || cells[row][col].getText().charAt(0) != word.charAt(i)) return false;
        }
        return true;
    }

    @Test
    public void draggingOverEachWordMarksItAndAWrongDragClears() {
        ActivityWPuzzle activity = Robolectric.buildActivity(ActivityWPuzzle.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("LOVE, HOPE, FAITH, GRACE, PEACE", ((TextView) activity.findViewById(R.id.wordsToFind)).getText());
        GridLayout grid = activity.findViewById(R.id.gridLayout);
        assertEquals(100, grid.getChildCount());
        // Child i sits at row i / 10, column i % 10: child 23 is row 2, column 3.
        for (int i = 0; i < 100; i++) cells[i / 10][i % 10] = (TextView) grid.getChildAt(i);

        // The tenth column is on screen.
        assertTrue(cells[0][9].getRight() <= grid.getWidth());

        // Only right, down and down-right are searched.
        int[][] directions = {{0, 1}, {1, 0}, {1, 1}};
        int green = activity.getResources().getColor(android.R.color.holo_green_light);
        blue = activity.getResources().getColor(android.R.color.holo_blue_light);
        for (String word : new String[] {"LOVE", "HOPE", "FAITH", "GRACE", "PEACE"}) {
            int[] at = null;
            for (int i = 0; i < 300 && at == null; i++) {
                // i / 100 picks the direction and i % 100 the start cell: i = 134 is direction {1,
                // 0}, row 3, column 4.
                int[] d = directions[i / 100];
                if (spells(word, i % 100 / 10, i % 10, d[0], d[1])) at = new int[] {i % 100 / 10, i % 10, d[0], d[1]};
            }
            assertTrue(word + " placed", at != null);
            drag(at[0], at[1], at[2], at[3], word.length(), true);
            for (int i = 0; i < word.length(); i++) assertEquals(word, green, colour(at[0] + i * at[2], at[1] + i * at[3]));
        }

        // A slide along a whole row spells no listed word: each cell shows blue while dragged,
        // and all clear on release.
        drag(9, 0, 0, 1, 10, false);
        // Releases at the start cell's corner after the whole-row drag held without lifting.
        touch(cells[9][0], MotionEvent.ACTION_UP, 0, 0);
        for (int c = 0; c < 10; c++) assertNotEquals(blue, colour(9, c));
    }
}
