/*
 * Lays out one TextView cell per entry of the chunk array it was given and labels each cell with
 * the first word of its chunk.
 */
package helpers;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One cell per chapter chunk. A chunk starts with its heading remainder ("INTRODUCTION", "1", ...),
 * which is the cell's label; position 0 is the introduction.
 */
public class ChapterGridAdapter extends BaseAdapter {
  private final Context context;
  private final String[] chapters;

  public ChapterGridAdapter(Context context, String[] chapters) {
    this.context = context;
    this.chapters = chapters;
  }

  @Override
  public int getCount() {
    // One cell per array entry, so an empty array shows an empty grid.
    return chapters.length;
  }

  @Override
  public Object getItem(int position) {
    return chapters[position];
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    // A recycled cell keeps its styling, so only a newly made cell gets gravity, padding and
    // colours.
    TextView cell = (TextView) view;
    if (cell == null) {
      cell = new TextView(context);
      cell.setGravity(Gravity.CENTER);
      cell.setPadding(8, 24, 8, 24);
      cell.setTextColor(Color.BLACK);
      cell.setBackgroundColor(0xFFDDDDDD);
    }
    // Trims the chunk, then takes its first whitespace-separated word: "\n 12 In the beginning"
    // gives "12".
    cell.setText(chapters[position].trim().split("\\s+")[0]);
    return cell;
  }
}
