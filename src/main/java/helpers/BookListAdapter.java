/*
 * Filters in place: items is the caller's own list, cleared and refilled from allItems on each
 * filter() call. getView shows the first line of each BookItem's text, which is the book name.
 */
package helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows the book names of the caller's list. filter() clears and refills that same list from a copy
 * taken at construction, so the caller's positions follow the filtered rows.
 */
public class BookListAdapter extends BaseAdapter {
  private final Context context;
  private final ArrayList<BookItem> items;
  /**
   * A snapshot taken once in the constructor; filter() reads only this list, so books added to the
   * caller's list later never reappear after a filter.
   */
  private final ArrayList<BookItem> allItems = new ArrayList<>();

  public BookListAdapter(Context context, ArrayList<BookItem> items) {
    this.context = context;
    this.items = items;
    allItems.addAll(items);
  }

  public void filter(String text) {
    // Both sides are lowercased with the device locale, so "jo" matches "John"; an empty text
    // restores every book.
    text = text.toLowerCase(Locale.getDefault());
    items.clear();
    for (BookItem item : allItems) {
      // Only the name line is searched, not the index line.
      if (text.length() == 0 || name(item).toLowerCase(Locale.getDefault()).contains(text)) {
        items.add(item);
      }
    }
    notifyDataSetChanged();
  }

  private static String name(BookItem item) {
    return item.getText().split("\n")[0];
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is the row's place in the filtered list, not a fixed book id.
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    if (view == null) {
      view = LayoutInflater.from(context)
          .inflate(android.R.layout.simple_list_item_1, parent, false);
    }
    ((TextView) view.findViewById(android.R.id.text1)).setText(name(items.get(position)));
    return view;
  }
}
