package helpers;

import android.util.Log;

/** Records a navigation event by its code (10 = to books, 15 = to chapters or verses) in the log. */
public class AnalyticsEvent {
  public final int code;

  public AnalyticsEvent(int code) {
    this.code = code;
    // Creating the object is the whole record: one debug line.
    Log.d("AnalyticsEvent", "event " + code);
  }
}
