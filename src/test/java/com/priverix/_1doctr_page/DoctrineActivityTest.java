/*
 * Tests the doctrine topic list and its page screen. open() sets up a fresh list activity. tap()
 * builds a row view from the adapter, clicks it through the ListView and returns the intent that
 * the click started. One test covers the 20 topics, search filtering and the Rate item; the other
 * covers the loaded URL, the title and both ways back.
 */
package com.priverix._1doctr_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;

import com.priverix.R;
import com.priverix.rate_app_nit_mode.RateApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctrineActivityTest {

    private static DoctrineActivity open() {
        return Robolectric.buildActivity(DoctrineActivity.class, new Intent()).setup().get();
    }

    private static Intent tap(DoctrineActivity a, int row) {
        ListView list = a.findViewById(R.id.listView);
        // The row view comes straight from the adapter and is passed to performItemClick, so the
        // list's item listener fires without relying on layout.
        View v = list.getAdapter().getView(row, null, list);
        list.performItemClick(v, row, row);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void topicsFilterOpenPagesAndRate() throws Exception {
        DoctrineActivity a = open();
        ListAdapter adapter = ((ListView) a.findViewById(R.id.listView)).getAdapter();
        // Row 4's title and subtitle are checked exactly, including the double space and the
        // trailing newline.
        assertEquals(20, adapter.getCount());
        View row = adapter.getView(4, null, null);
        assertEquals("PURGATORY BIBLICAL?", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("IS PURGATORY  REAL? \n", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
        for (int i = 0; i < 20; i++) { // every topic opens a page the assets hold
            Intent page = tap(a, i);
            assertEquals(DoctrineHtmls.class.getName(), page.getComponent().getClassName());
            // Opening the asset throws if the file named by strHtml does not exist; that is the
            // whole check for each topic.
            a.getAssets().open(page.getStringExtra("strHtml")).close();
        }

        DoctrineActivity b = open();
        MenuBuilder menu = new MenuBuilder(b);
        // Creating the options menu into a MenuBuilder yields the real SearchView that the query
        // is typed into.
        b.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        search.setQuery("Bible", false);
        ListAdapter filtered = ((ListView) b.findViewById(R.id.listView)).getAdapter();
        // Filtered row 2 maps to bible.html, so click positions follow the filtered order, not the
        // original list.
        assertEquals(3, filtered.getCount()); // EUCHARISTIC MASS, HOLY WATER, BIBLE KNOWLEDGE
        Intent page = tap(b, 2);
        assertEquals("doctrine_html/bible.html", page.getStringExtra("strHtml"));
        assertEquals("BIBLE INTERPRETATIONS", page.getStringExtra("strTitle"));
        // Opening a topic also finishes the list activity.
        assertTrue(b.isFinishing());

        DoctrineActivity c = open();
        shadowOf(c).clickMenuItem(R.id.menu_Rate);
        assertEquals(RateApp.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageShowsTopicAndReturnsToTopics() {
        Intent i = new Intent().putExtra("strHtml", "doctrine_html/mass.html").putExtra("strTitle", "MISSAL");
        DoctrineHtmls page = Robolectric.buildActivity(DoctrineHtmls.class, i).setup().get();
        WebView web = page.findViewById(R.id.simpleWebView);
        assertEquals("file:///android_asset/doctrine_html/mass.html", shadowOf(web).getLastLoadedUrl());
        // The title is the strTitle extra with a leading space.
        assertEquals(" MISSAL", page.getTitle().toString());
        assertTrue(page.onSupportNavigateUp());
        assertEquals(DoctrineActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        DoctrineHtmls again = Robolectric.buildActivity(DoctrineHtmls.class, i).setup().get();
        again.onBackPressed();
        assertEquals(DoctrineActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
