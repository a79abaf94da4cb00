/*
 * Handles a dialog button click by the type fixed at construction: 0 and 2 mark the client's
 * dialog as no longer showing, 1 opens AdDialogController.targetUri in a browser, and any other
 * value defers to AdDialogController.handleClick.
 */
package ads.internal

import ads_mobile_sdk.AdDialogController

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

class DialogActionListener(client: AdDialogController, i: Int) : DialogInterface.OnClickListener {
    @JvmField val client: AdDialogController
    @JvmField val type: Int

    init {
        this.type = i
        this.client = client
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (this.type) {
            0 -> this.client.dialogShowing.set(false)
            1 -> {
                val launcher = this.client.intentLauncher
                val browserIntent = Intent(
                  "android.intent.action.VIEW",
                  AdDialogController.targetUri
                )
                val bundle = Bundle()
                // Under the Custom Tabs protocol the session key's presence, even with a null
                // binder, marks the intent as a custom tab request.
                bundle.putBinder("android.support.customtabs.extra.SESSION", null)
                bundle.putString("com.android.browser.application_id", this.client.packageName)
                browserIntent.putExtras(bundle)
                launcher.launch(browserIntent)
            }
            2 -> this.client.dialogShowing.set(false)
            else -> AdDialogController.handleClick(this.client)
        }
    }
}
