package helpers;

import android.view.animation.AlphaAnimation;
import android.widget.TextView;

/** Blinks a tapped tab once: it fades out and back in. */
public class ViewHighlighter {

  public ViewHighlighter(TextView view) {
    // Fades to 20% opacity over 150 ms. REVERSE with one repeat fades back, 300 ms in all. It
    // starts on construction.
    AlphaAnimation blink = new AlphaAnimation(1.0F, 0.2F);
    blink.setDuration(150);
    blink.setRepeatMode(AlphaAnimation.REVERSE);
    blink.setRepeatCount(1);
    view.startAnimation(blink);
  }
}
