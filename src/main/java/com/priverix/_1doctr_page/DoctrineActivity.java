/*
 * Shows a fixed list of doctrine topics, each a title with a subtitle, in a searchable ListView,
 * and opens the chosen topic's HTML page in DoctrineHtmls. onCreate builds the list and hands the
 * same ArrayList object to DoctrineAdapter. When the action bar SearchView text changes, the
 * adapter's filter rewrites that shared list in place, so a clicked position always indexes the
 * currently visible rows. The click handler picks the asset path and screen title by matching the
 * row's exact title text. Up and back both start MainActivity and finish this screen, and a banner
 * ad is requested once the list is set up.
 */
package com.priverix._1doctr_page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.priverix.R;
import com.priverix._1firstpage.MainActivity;
import com.priverix.rate_app_nit_mode.RateApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

import model.DoctrineItem;

public class DoctrineActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Filled from the layout in onCreate but not read again by the code here.
     */
    public TextView titleView;
    private ListView listView;
    private DoctrineAdapter adapter;
    /**
     * The same ArrayList instance the adapter holds as its items, so DoctrineAdapter.filter
     * changes what this list contains and the click handler sees the filtered rows.
     */
    private ArrayList<DoctrineItem> items;
    /**
     * Set to this in onCreate so the anonymous listeners and the inner adapter can start
     * activities and read resources through it.
     */
    DoctrineActivity context;
    /**
     * Counts back presses so that only the first one starts MainActivity; later presses find the
     * count above 1 and do nothing.
     */
    private int back_press_count = 0;
    protected Typeface typeface;
    AdView adView;

    @Override
    public boolean onSupportNavigateUp() {
        // go back to first activity on back pressed
         startActivity(new Intent(this, MainActivity.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed(){
        // go back to first activity on back pressed
        back_press_count++;
        if (back_press_count == 1) {
            Intent doctr_homepage = new Intent(context, MainActivity.class);
            startActivity(doctr_homepage);
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain alertDialogTextView, listView and id_adView, because onCreate
        // looks all three up.
        setContentView(R.layout.activity_hymn__title);
        // add back arrow to toolbar
        if (getSupportActionBar() != null){
            // Shows the toolbar's up arrow, which leads to onSupportNavigateUp.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        titleView = findViewById(R.id.alertDialogTextView);

        // Must be set before any list click or adapter call, because both read context.
        context = this;

        setTitle("Catholic Doctrine");


        listView = findViewById(R.id.listView);
        // Order here is display order. Every title must exactly match one of the equals checks in
        // the click listener, since a row is routed by its title text and not by its position.
        items = new ArrayList<DoctrineItem>();
        items.add(new DoctrineItem("SUMMARY","QUICK AND BRIEF GUIDE\n"));
        items.add(new DoctrineItem("HOLY ROSARY","IS THE HOLY ROSARY BIBLICAL? \n"));
        items.add(new DoctrineItem("INFANT BAPTISM","WHY INFANT BAPTISM\n"));
        items.add(new DoctrineItem("WHAT ABOUT TITHE","IS NOT TITHING A CURSE(poverty)?\n"));
        items.add(new DoctrineItem("PURGATORY BIBLICAL?","IS PURGATORY  REAL? \n"));
        items.add(new DoctrineItem("EUCHARISTIC MASS","THE MASS AND THE BIBLE\n"));
        items.add(new DoctrineItem("IMAGES IDOL WORSHIP?","DO CATHOLICS WORSHIP IMAGES?\n"));
        items.add(new DoctrineItem("MOTHER OF GOD","MARY MOTHER OF GOD?\n"));
        items.add(new DoctrineItem("CONFESSION","WHY CONFESSING TO PRIEST\n"));
        items.add(new DoctrineItem("JESUS BROTHERS? OR COUSINS","VIRGIN MARY's CHILDREN?\n"));
        items.add(new DoctrineItem("INTERCESSORY PRAYERS","PRAYERS(SAINTS, DEAD) BIBLICAL? \n"));
        items.add(new DoctrineItem("CATHOLIC FEASTS"," DIVINE TRADITIONS BIBLICAL? \n"));
        items.add(new DoctrineItem("CALLING REVD. FATHER","WHY CALLING A PRIEST FATHER \n"));
        items.add(new DoctrineItem("KISSING OF THE FEET","KISSING A PRIEST FEET \n"));
        items.add(new DoctrineItem("MERCY/FORGIVENESS","INDULGENCE, FORGIVES SIN? )\n"));
        items.add(new DoctrineItem("HOLY WATER","IS HOLY WATER IN THE BIBLE? \n"));
        items.add(new DoctrineItem("7 SACRAMENTS","IS IT BIBLICAL? \n"));
        items.add(new DoctrineItem("THE HOLY EUCHARIST","TRULY THE BODY OF CHRIST? \n"));
        items.add(new DoctrineItem("BIBLE KNOWLEDGE","CATHOLIC BIBLE NOVICE? )\n"));
        items.add(new DoctrineItem("SACRAMENTS IN ACTION","BIBLICAL EVIDENCE OF SACRAMENTS \n"));


        // The adapter stores this list as its live items and copies it into allItems, so all rows
        // must be added before this call or filtering will not bring them back.
        adapter = new DoctrineAdapter(items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // check for "out of bounds" exception
                if (position >= 0 && position <= items.size() )  {
                    // Stays a bare Intent with no target unless one of the title checks below
                    // replaces it.
                    Intent intent = new Intent();
                    // Each branch sets two extras that DoctrineHtmls reads: strHtml, an asset path
                    // relative to the app's assets folder, and strTitle, the screen title, which
                    // can differ from the list title.
                    if (items.get(position).getTitle().equals("SUMMARY"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/summary.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "SUMMARY";
                        intent.putExtra("strTitle", strTitle);

                    }
                    // The list shows EUCHARISTIC MASS, but the opened page is titled MISSAL.
                    if (items.get(position).getTitle().equals("EUCHARISTIC MASS"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/mass.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "MISSAL";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("WHAT ABOUT TITHE"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/tithe.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "TITHE & THE BIBLE";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("INFANT BAPTISM"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/baptism.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "INFANT BAPTISM";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("IMAGES IDOL WORSHIP?"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/images.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "DIVINE IMAGES";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("MOTHER OF GOD"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/mother.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "MOTHERHOOD";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("CONFESSION"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/confession.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "CONFESSION";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("HOLY ROSARY"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/rosary.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "HOLY ROSARY";
                        intent.putExtra("strTitle", strTitle);

                    }
                    // The title compared here contains a question mark and spaces, and it must
                    // match the list entry character for character.
                    if (items.get(position).getTitle().equals("JESUS BROTHERS? OR COUSINS"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/children.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "MARY EVER VIRGINS?";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("CATHOLIC FEASTS"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/traditions.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "DIVINE TRADITIONS";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("CALLING REVD. FATHER"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/father.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "REVD. FATHER";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("KISSING OF THE FEET"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/feet.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "KISSING OF FEET";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("MERCY/FORGIVENESS"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/indulgence.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "INDULGENCE";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("PURGATORY BIBLICAL?"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/purgatory.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "PURGATORY";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("HOLY WATER"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/water.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "HOLY WATER";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("7 SACRAMENTS"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/sacraments.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "7 SACRAMENTS";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("THE HOLY EUCHARIST"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/communion.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "HOLY EUCHARIST";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("BIBLE KNOWLEDGE"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/bible.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "BIBLE INTERPRETATIONS";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("SACRAMENTS IN ACTION"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/teachings.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "SACRAMENTALS";
                        intent.putExtra("strTitle", strTitle);

                    }
                    if (items.get(position).getTitle().equals("INTERCESSORY PRAYERS"))
                    {
                        intent = new Intent(context, DoctrineHtmls.class);
                        // pass name of html file to DoctrineHtmls activity
                        String strHtml = "doctrine_html/saints.html";
                        intent.putExtra("strHtml", strHtml);
                        String strTitle = "SAINTS";
                        intent.putExtra("strTitle", strTitle);

                    }

                    // Starting the page and then finishing means DoctrineHtmls returns by starting
                    // a fresh DoctrineActivity, and that new list is built again with the filter
                    // cleared.
                    context.startActivity(intent);

                    context.finish();
                }
            }
        });


        // Requests a banner ad for the id_adView view; it has to come after setContentView so
        // findViewById can find the view.
        adView = findViewById(R.id.id_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // Inflate menu from XML resource
        getMenuInflater().inflate(R.menu.items_search, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        // get the SearchView of the search menu item
        SearchView searchView = (SearchView) menuItem.getActionView();
        // The focus listener is registered but has an empty body, so focus changes have no effect.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View view, boolean hasFocus) {

            }
        });
            // This anonymous listener, not the activity's own onQueryTextChange, is what receives
            // the search text.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // filter list view when text is changed
                    adapter.filter(newText.trim());
                    listView.invalidate();
                    // Alongside the adapter's own filtering, this switches on the ListView's
                    // built-in text filter and feeds it the raw, untrimmed query.
                    listView.setTextFilterEnabled(true);
                    if (TextUtils.isEmpty(newText)) {
                        //Clear the text filter.
                        listView.clearTextFilter();
                    } else {

                        listView.setFilterText(newText);
                    }
                    return true;
                }
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling;
                    // filtering already happens on every keystroke.
                    return false;
                }
            });


        // Both callbacks return true, so the search field can always open and close.
        menu.findItem(R.id.action_search).setOnActionExpandListener(
            new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    return true; // Return true to collapse action view
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true; // Return true to expand action view
                }
            });

            // Returning true makes the menu visible.
            return true;

    }



    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
           // respond to menu item selection
        switch (item.getItemId()) {
            // The toast is shown and RateApp is started in the same tap.
            case R.id.menu_Rate:
                Toast.makeText(context, "Save is Selected awaiting method ", Toast.LENGTH_SHORT).show();
                Intent rateIntent = new Intent(context, RateApp.class);
                startActivity(rateIntent);
                return true;
            default:
                // Any other item, including the toolbar home button, goes to the superclass
                // handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Feeds the ListView from the activity's shared list and keeps a full copy so filtering can
     * narrow that list and later restore it.
     */
    private class DoctrineAdapter extends BaseAdapter {

        private ArrayList<DoctrineItem> items;
        /**
         * A snapshot copy taken in the constructor. filter always rebuilds items from it, so rows
         * added to items afterward are lost the next time filter runs.
         */
        private ArrayList<DoctrineItem> allItems;

        public DoctrineAdapter(ArrayList<DoctrineItem> items) {
            this.items = items;
            allItems = new ArrayList<>();
            allItems.addAll(this.items);

        }
        // method that filters list of items
        private void filter(String text) {
            // change to lower case
            text = text.toLowerCase(Locale.getDefault());
            // call clear to erase all the items in the list
            items.clear();
            // if nothing is typed, fill items with all items
            if (text.length() == 0) {
                items.addAll(allItems);
            }
            // if something is types, filter the list
            else {
                for (DoctrineItem item : allItems) {
                    if (item.getTitle().toLowerCase(Locale.getDefault())
                            .contains(text) || item.getSubtitle().toLowerCase(Locale.getDefault())
                            .contains(text)) {
                        items.add(item);
                    }
                }
            }
            // update the activity
            // notifyDataSetChanged() notifies the linked view that there might be changes to the underlying dataset.
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            // Counts the filtered list, so the ListView only asks getView for indexes below this
            // size.
            return this.items.size();
        }

        @Override
        public Object getItem(int index) {
            // Returns the index itself, boxed, instead of a DoctrineItem. The click listener reads
            // items directly, so nothing here depends on this value.
            return index;
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {

            // create a ViewHolder reference
            DoctrineViewHolder holder;

            // check to see if the reused view is null or not
            if (view == null) {
                // get a layout inflater service instance
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // replace existing view with item view
                view = getLayoutInflater().inflate(R.layout.doctrine_title_listview_text_setting_2, null);

                // link to item's title and subtitle
                holder = new DoctrineViewHolder();

                holder.titleView = view.findViewById(R.id.title);
                holder.subtitleView = view.findViewById(R.id.subtitle);

                // The tag stores the holder so that a recycled view can skip findViewById.
                view.setTag(holder);

                // set title font-type, color, style
                // custom font
                holder.titleView.setTypeface(typeface,Typeface.BOLD);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.colorRed));
                // Sizes given as plain numbers are taken in scaled pixels.
                holder.titleView.setTextSize(20);

                holder.subtitleView.setTextSize(16);
                holder.subtitleView.setTypeface(typeface,Typeface.BOLD);

            } else {
                // view already defined, retrieve view holder
                holder = (DoctrineViewHolder) view.getTag();
            }

            // set story title and subtitle
            holder.titleView.setText(String.format("%s", items.get(index).getTitle()));
            // Subtitles end with a newline, which adds a blank line under each row's subtitle.
            holder.subtitleView.setText(String.format("%s", items.get(index).getSubtitle()));

            return view;

        }

        /**
         * Caches the two TextViews of one row, and lives in that row's tag.
         */
        private class DoctrineViewHolder {
            TextView titleView;
            TextView subtitleView;
        }
    }

    /**
     * These activity-level callbacks are never registered on the SearchView, which uses its own
     * anonymous listener, so they have no effect on filtering.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
