// Stands for antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator, not served here.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A determinate progress indicator, as a plain ProgressBar holding progress out of max. */
public class CircularProgressIndicator extends ProgressBar {
  public CircularProgressIndicator(Context context) {
    super(context, null, android.R.attr.progressBarStyleHorizontal);
  }

  public CircularProgressIndicator(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.progressBarStyleHorizontal);
  }

  public void setProgress(double current, double max) {
    setMax(1000);
    setProgress(max <= 0 ? 0 : (int) Math.round(current / max * 1000));
  }
}
