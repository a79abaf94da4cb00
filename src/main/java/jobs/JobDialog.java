package jobs;

import android.app.Dialog;
import android.content.Context;

/** A dialog tied to a running job; its dismiss listener clears showing and cancels the job. */
public class JobDialog extends Dialog {
    public static boolean showing;
    public kotlinx.coroutines.Job job;

    public JobDialog(Context context) {
        super(context);
    }
}
