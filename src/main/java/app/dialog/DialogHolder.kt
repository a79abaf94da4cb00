package app.dialog

import android.app.Dialog

/** Holds the onboarding pager's dialog, which the last page's button dismisses. */
class DialogHolder {
    var dialog: Dialog? = null
}
