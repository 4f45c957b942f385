/*
 * For each page screen, sets up the activity, reads the URL its pageWebView last loaded, opens
 * that file from the assets and checks it has a body. It also checks that no two screens load
 * identical HTML, and that back starts MainActivity.
 */
package com.priverix._14stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.priverix.R;
import com.priverix._1firstpage.MainActivity;
import com.priverix.order_of_mass.Mass;
import com.priverix.prayers.Prayers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetPageActivityTest {

    @Test
    public void eachPageScreenShowsItsOwnPageAndGoesHome() throws Exception {
        Class<?>[] screens = {About_me.class, Helphtml.class, Additional_Info.class, BenedictionHtmls.class,
            StationsHtmls.class, Mass.class, Prayers.class};
        java.util.Set<String> pages = new java.util.HashSet<>();
        for (Class<?> screen : screens) {
            Activity a = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            String url = shadowOf((WebView) a.findViewById(R.id.pageWebView)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("file:///android_asset/pages/"));
            try (InputStream in = a.getAssets().open(url.substring("file:///android_asset/".length()))) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Set.add returns false for a repeat, so two screens showing the same HTML fail
                // here.
                assertTrue(html.contains("<body") && pages.add(html));
            }
            a.onBackPressed();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
