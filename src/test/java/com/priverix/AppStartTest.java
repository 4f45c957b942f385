/*
 * Launches the app through StartRunner.start and checks that it settles on MainActivity titled "
 * Main Menu ", with the missal, hymn and bible tiles shown and laid out with a height above zero.
 */
package com.priverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.priverix._1firstpage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashLeadsToMainMenuShowingItsTiles() throws Exception {
        Activity activity = StartRunner.start();

        assertTrue(activity instanceof MainActivity);
        assertEquals(" Main Menu ", activity.getTitle().toString());
        for (int tile : new int[] {R.id.txt_missal, R.id.txt_hymn, R.id.txt_bible}) {
            assertTrue(activity.findViewById(tile).isShown());
            assertTrue(activity.findViewById(tile).getHeight() > 0);
        }
    }
}
