/*
 * Shows a scrollable, filterable list of hymns parsed from a bundled asset, with live search, and
 * opens the tapped hymn in Hymn_Display. onCreate reads a filter and a saved pixel offset from the
 * MySharePref preferences, splits the asset text into entries, keeps those whose second field
 * matches the filter, and hands them to HymnListAdapter, which shares the hymnItems list. Choosing
 * an index saves the filter and restarts the activity so onCreate rebuilds the list. onResume then
 * writes ALL back, so a chosen filter lasts for only one rebuild. A row click stores the scroll
 * offset, passes the hymn's fields as one delimited extra and finishes this screen.
 */
package com.priverix.hymnz;

import model.HymnItem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.priverix.R;
import com.priverix._1firstpage.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class Hymn0 extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Pixel offset read from and written to the pos_ preference; onCreate divides it by 258 to
     * pick the first visible row.
     */
    static int savedPosition;
    /**
     * Active filter, where ALL in any letter case means no filtering. Being static, it outlives
     * the instances replaced by startActivity(getIntent()) within the same process.
     */
    private static String currentFilter = "ALL";
    /**
     * Raw entries split from the asset on <#>. The array is empty until onCreate fills it, which
     * fixes HymnRange's end below.
     */
    static String[] hymnEntries = new String[0];
    /**
     * Built during class initialisation, after hymnEntries is set to an empty array, so both its
     * start and end are 0.
     */
    private static final HymnRange sharedRange = new HymnRange();
    private ListView listView;
    private LinearLayout hymnLayout;
    public TextView alertTextView;
    private int backPressCount = 0;
    /**
     * Rows behind the list. The adapter holds this same list and refills it during search, so
     * click positions index the filtered rows.
     */
    private final ArrayList<HymnItem> hymnItems = new ArrayList<>();
    private HymnListAdapter hymnAdapter;
    protected Typeface typeface;
    String title, code, source, category;
    Intent displayIntent;
    int scrollOffset = 0;
    String extraText = "";
    int startIndex = 0;

    AdView adView;
    final String fileExtension = ".nd";

    DisplayMetrics metrics = new DisplayMetrics();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hymn__title);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adView = findViewById(R.id.id_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        listView = findViewById(R.id.listView);
        hymnLayout = findViewById(R.id.hymnLinerLayout);
        alertTextView = findViewById(R.id.alertDialogTextView);

        // Both keys are written by savePosition. The defaults give row 0 and the ALL filter on the
        // first launch.
        SharedPreferences sharedPreferences = getSharedPreferences("MySharePref", MODE_PRIVATE);
        savedPosition = sharedPreferences.getInt("pos_", 0);
        currentFilter = sharedPreferences.getString("title_", "ALL");
        setTitle("SetTo\uD83D\uDC49" + currentFilter);

        String hymnsTxt = readHymnsText();
        // Replaces each literal backslash-u pair with a fixed symbol, drops opening span tags and
        // puts a newline before each closing one, then splits the text into entries.
        hymnsTxt = hymnsTxt.replace("\\u", "\uD83C\uDFA7");
        hymnsTxt = hymnsTxt.replace("<span>", "");
        hymnsTxt = hymnsTxt.replace("</span>", "\n</span>");
        hymnEntries = hymnsTxt.split("<#>");
        final int listSize = hymnEntries.length;
        startIndex = sharedRange.getStart();
        int endIndex = sharedRange.getEnd();

        // Each entry is split on <->. The first field holds a title and an optional bracketed
        // code, the second is tested against the filter, and the third is also read, so an entry
        // needs at least three fields. The branches cover code or no code, crossed with a filter
        // match or the ALL filter.
        for (int i = startIndex; i < hymnEntries.length; i++) {
            String entry = hymnEntries[i].trim();
            String[] fields = entry.split("<->");
            if ((fields[0].contains("[")) && (fields[1].trim().toLowerCase().contains(currentFilter.toLowerCase()))) {
                // For a first field "Abc [42A]", the title becomes "Abc" and the code "[42A]". The
                // bracket is added back because the split removes it.
                HymnItem hymnRow = new HymnItem("" + fields[0].split("\\[")[0].trim(), "[" + fields[0].split("\\[")[1].trim(), "" + fields[1].trim(), "" + fields[2].trim());
                hymnItems.add(hymnRow);
            } else if (!fields[0].contains("[") && (fields[1].trim().toLowerCase().contains(currentFilter.toLowerCase()))) {
                // With no bracket, the whole trimmed first field is the title and the code is
                // empty.
                HymnItem hymnRow = new HymnItem("" + fields[0].split("\\[")[0].trim(), "", "" + fields[1].trim(), "" + fields[2].trim());
                hymnItems.add(hymnRow);
            } else if ((fields[0].contains("[")) && (currentFilter.toLowerCase().equals("ALL".toLowerCase()))) {
                HymnItem hymnRow = new HymnItem("" + fields[0].split("\\[")[0].trim(), "[" + fields[0].split("\\[")[1].trim(), "" + fields[1].trim(), "" + fields[2].trim());
                hymnItems.add(hymnRow);
            } else if (!fields[0].contains("[") && (currentFilter.toLowerCase().equals("ALL".toLowerCase().trim()))) {
                HymnItem hymnRow = new HymnItem("" + fields[0].split("\\[")[0].trim(), "", "" + fields[1].trim(), "" + fields[2].trim());
                hymnItems.add(hymnRow);
            }
        }

        hymnAdapter = new HymnListAdapter(hymnItems);
        listView.setAdapter(hymnAdapter);
        // Only the ALL view restores the scroll position. A saved offset of 2580 puts row 2580 /
        // 258 = 10 at the top, shifted up 5 pixels.
        if (currentFilter.equals("ALL"))
            listView.setSelectionFromTop((savedPosition / 258), -5);
        else if (!currentFilter.equals("ALL")) {
            // After going to normal mode from any index (not all hymns)
            listView.setSelectionFromTop(0, -5);
            // Zeroing here makes onResume store 0, so leaving a filtered list does not carry its
            // offset into the ALL view.
            savedPosition = 0;
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if ((position >= 0) && (position <= hymnItems.size())) {
                title = hymnItems.get(position).getTitle();
                code = hymnItems.get(position).getCode();
                source = hymnItems.get(position).getType();
                category = hymnItems.get(position).getSubtitle();
                displayIntent = new Intent(getApplicationContext(), Hymn_Display.class);
                if ((title).equals(title)) {
                    // Estimates the offset as if every row had the height of the first visible
                    // child. Position 12 with 200-pixel rows and 8 pixels of top padding saves
                    // 2408.
                    int pixelOffset = (position) * listView.getChildAt(0).getHeight();
                    pixelOffset += listView.getChildAt(0).getPaddingTop();
                    // onResume has already set currentFilter to ALL, so the offset is saved under
                    // ALL and the next onCreate scrolls back to it.
                    savePosition(pixelOffset, currentFilter);
                    putDisplayExtras();
                }
                startActivity(displayIntent);
                // Finishing removes the list from the back stack, so the scroll position survives
                // only through the saved preference.
                finish();
            }
        });

        // An empty list, for example when the filter matches no category, restarts this activity
        // on every hymn.
        if ((listView.getAdapter() == null) || (listView.getAdapter().getCount() == 0)) {
            showIndexDialog();
            // Storing ALL before the restart makes the new instance read ALL from preferences and
            // list every entry.
            savePosition(savedPosition, "ALL");
            startActivity(getIntent());
            finish();
        }
    }

    /**
     * Runs when a dialog item is tapped. It stores the choice, treating an empty item as ALL,
     * saves it as the filter with offset 0, then restarts so onCreate rebuilds the list under it.
     * indexChosen is a one-element array so the lambda can write to it.
     */
    private void onIndexSelected(final String[] indexChosen, final String[] items, final DialogInterface dialog,
                                 final int which) {
        indexChosen[0] = items[which];
        if (indexChosen[0].equals("")) {
            indexChosen[0] = "ALL";
        }
        if (indexChosen[0].equals(indexChosen[0])) {
            currentFilter = indexChosen[0];
            savePosition(0, currentFilter);
        }

        startActivity(getIntent());
        finish();
    }

    /**
     * Reads the whole asset in one read sized by available() and decodes it with the platform
     * default charset. On IOException it prints the stack trace and returns an empty string.
     */
    private String readHymnsText() {
        String hymnsTxt;
        try {
            InputStream inputStream = getAssets().open("hymn_html/_1hymnstxt" + fileExtension);
            int sizeOfFile = inputStream.available();
            byte[] bufferBytes = new byte[sizeOfFile];
            inputStream.read(bufferBytes);
            hymnsTxt = new String(bufferBytes);
        } catch (IOException exception) {
            exception.printStackTrace();
            hymnsTxt = "";
        }
        return hymnsTxt;
    }

    /**
     * Single-choice dialog with ALL preselected. A tap applies its choice at once through
     * onIndexSelected, with no confirm button.
     */
    private void showIndexDialog() {
        final String[] items = {"ALL", "ENTRANCE", "OFFERTORY", "COMMUNION", "RECESSIONAL",
                "ADVENT", "CHRISTMAS", "LENT", "DISMISSAL", "EASTER", "GENERAL",
                "OUR LORD'S", "MARIAN", "BURIAL", "LATIN", "ADDITIONAL", "TRADITIONAL","IGBO"};
        final String[] indexChoosen = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.book_ico);
        builder.setTitle("CHOOSE HYMN INDEX: ");
        builder.setSingleChoiceItems(items, 0, (dialog, which) -> onIndexSelected(indexChoosen, items, dialog, which));
        builder.show();
    }

    /**
     * Packs the row into one T extra joined by <->: title, then code with its brackets wrapped in
     * sup tags ([42A] becomes <sup>[42A]</sup>), then category, then source. T2 carries extraText,
     * which starts empty.
     */
    private void putDisplayExtras() {
        displayIntent.putExtra("T", title + "<->" + code.replace("[", "<sup>[").replace("]", "]</sup>") + "<->" + category + "<->" + source);
        displayIntent.putExtra("T2", extraText);
    }

    /**
     * Shows an indefinite Snackbar holding msg_ and an action button that dismisses it, with
     * position and size taken from the screen metrics.
     */
    private void showLookUp(View view, String msg_, String actionText) {
        Snackbar snackBar = Snackbar.make(view, "LookUp:          " + msg_, Snackbar.LENGTH_INDEFINITE);

        //Modify Snack-Bar appearance as desired below
        View modifiedSnackBar = snackBar.getView();
        // The cast requires the Snackbar's view to sit in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) modifiedSnackBar.getLayoutParams();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightOfScreen = metrics.heightPixels;
        // Shows the raw screen height in pixels as a toast each time the hint appears.
        Toast.makeText(getApplicationContext(), "" + heightOfScreen, Toast.LENGTH_SHORT).show();
        // On a screen 1920 pixels tall and 1080 wide, the bar sits 740 pixels above the bottom and
        // is 260 pixels high.
        params.bottomMargin = (heightOfScreen / 2) - 220;
        params.height = (metrics.widthPixels / 4) - 10;
        modifiedSnackBar.setLayoutParams(params);
        modifiedSnackBar.setBackgroundColor(Color.argb(255, 0, 0, 0));
        TextView tv = snackBar.getView().findViewById(R.id.snackbar_text);
        TextView actionTextView = snackBar.getView().findViewById(R.id.snackbar_action);
        tv.setTextSize(18);
        // Replaces the LookUp-prefixed text given to make, so only msg_ shows, on at most two
        // lines.
        tv.setText(msg_);
        tv.setScaleX(1);
        tv.setTextColor(Color.WHITE);
        tv.setPaddingRelative(1, 20, 1, 20);
        tv.setMaxLines(2);
        actionTextView.setTextSize(22);
        actionTextView.setTextColor(Color.BLACK);
        actionTextView.setBackgroundColor(Color.LTGRAY);
        actionTextView.setGravity(Gravity.CENTER_VERTICAL);
        snackBar.setAction("  " + actionText + " ", (view1) -> dismissSnackbar(snackBar, view1));
        snackBar.show();
    }

    private static void dismissSnackbar(final Snackbar snackbar, final View view) {
        snackbar.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so the filter just read from preferences applies only to this
        // instance's list. The stored title_ reverts to ALL, and the next rebuild shows all hymns
        // unless a new dialog choice is saved.
        currentFilter = "ALL";
        savePosition(savedPosition, currentFilter);
    }

    /**
     * Writes both keys together with apply, which commits asynchronously. onCreate reads them back
     * on the next start.
     */
    public void savePosition(int position, String title_) {
        SharedPreferences sharedPreferences = getSharedPreferences("MySharePref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("pos_", position);
        editor.putString("title_", title_);
        editor.apply();
    }

    @Override
    public boolean onSupportNavigateUp() {
        currentFilter = "ALL";
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
        return true;
    }


    @Override
    public void onBackPressed() {
        // Only the first press navigates to MainActivity. Later presses before the finish do
        // nothing, and the default back handling is not called here.
        backPressCount++;
        if (backPressCount == 1) {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.items_search_rate, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Shows the hint on every focus change of the search field, on gaining and on losing
        // focus, because hasFocus is not checked.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                                                         public void onFocusChange(View v, boolean hasFocus) {
                                                             showLookUp(hymnLayout, "Hints:  Search \uD83D\uDD0E  eg. OLD HYMN 42A  as  \uD83D\uDC49 [42A] ", "OK");
                                                         }
                                                     }

        );
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                              @Override
                                              public boolean onQueryTextChange(String newText) {
                                                  // The adapter filters on the trimmed text, and an
                                                  // empty query restores every row. Returning true
                                                  // marks the change as handled.
                                                  String filterText = newText.trim();
                                                  hymnAdapter.filter(filterText);
                                                  listView.invalidate();
                                                  listView.setTextFilterEnabled(true);
                                                  if (TextUtils.isEmpty(newText)) {
                                                      listView.clearTextFilter();
                                                  } else {
                                                      listView.setFilterText(newText);
                                                  }
                                                  return true;
                                              }

                                              @Override
                                              public boolean onQueryTextSubmit(String s) {
                                                  return false;
                                              }
                                          }

        );

        // Returning true from both callbacks lets the search action expand and collapse.
        menu.findItem(R.id.action_search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_indexes) {
            showIndexDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Holds the start and end bounds read by onCreate. The initialiser copies hymnEntries.length
     * once, at construction, and never updates it.
     */
    public static class HymnRange {
        private int start = 0;
        private int end = 0;

        {
            end = hymnEntries.length;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

    }

    /**
     * Filters in place. items is the list passed in (hymnItems), and allItems is a copy of its
     * contents made at construction, used to refill items.
     */
    private class HymnListAdapter extends BaseAdapter {
        private final ArrayList<HymnItem> items, allItems;

        public HymnListAdapter(ArrayList<HymnItem> items) {
            this.items = items;
            this.allItems = new ArrayList<>();
            allItems.addAll(items);
        }

        /**
         * Keeps rows whose title, subtitle, type or code contains the text, ignoring case in the
         * default locale. An empty string restores every row, and notifyDataSetChanged then
         * redraws the ListView.
         */
        private void filter(String filterText) {
            filterText = filterText.toLowerCase(Locale.getDefault());
            items.clear();
            if (filterText.length() == 0) {
                items.addAll(allItems);
            } else {
                for (HymnItem item : allItems) {
                    if (item.getTitle().toLowerCase(Locale.getDefault())
                            .contains(filterText)
                            || item.getSubtitle().toLowerCase(Locale.getDefault())
                            .contains(filterText)
                            || item.getType().toLowerCase(Locale.getDefault())
                            .contains(filterText)
                            || item.getCode().toLowerCase(Locale.getDefault())
                            .contains(filterText)) {
                        items.add(item);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the HymnItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            HymnRowHolder rowHolder;
            // A new row view is inflated and its four TextViews are cached in a holder set as its
            // tag. Fonts and colours are applied only here because recycled views keep them.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                assert inflater != null;
                convertView = getLayoutInflater().inflate(R.layout.hymn_title_listview_text_setting_01, null);
                rowHolder = new HymnRowHolder();
                rowHolder.titleText = convertView.findViewById(R.id.title);
                rowHolder.typeText = convertView.findViewById(R.id.type);
                rowHolder.codeText = convertView.findViewById(R.id.f);
                rowHolder.subtitleText = convertView.findViewById(R.id.subtitle);
                convertView.setTag(rowHolder);
                rowHolder.titleText.setTypeface(typeface, Typeface.BOLD);
                rowHolder.codeText.setTypeface(typeface, Typeface.BOLD);
                rowHolder.titleText.setTextColor(getResources().getColor(R.color.colorRed));
                rowHolder.codeText.setTextColor(getResources().getColor(R.color.colorBgd));
                rowHolder.typeText.setTextColor(getResources().getColor(R.color.colorBlack));
                rowHolder.subtitleText.setTypeface(typeface, Typeface.BOLD);
            } else {
                rowHolder = (HymnRowHolder) convertView.getTag();
            }
            // Text is set on every call because a recycled view still shows its previous row.
            rowHolder.titleText.setText(String.format("%s", items.get(position).getTitle()));
            rowHolder.typeText.setText(String.format("%s", items.get(position).getType()));
            rowHolder.codeText.setText(String.format("%s", items.get(position).getCode()));
            rowHolder.subtitleText.setText(String.format("%s", items.get(position).getSubtitle()));
            return convertView;
        }

        private class HymnRowHolder {
            TextView titleText, typeText, codeText, subtitleText;
        }

    }
}
