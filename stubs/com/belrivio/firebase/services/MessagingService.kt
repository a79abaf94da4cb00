// Stands for the messaging module's notification click handler that compass.ClickHandler's fallback kind names (not in the sources).
package com.belrivio.firebase.services

import android.view.View
import com.belrivio.firebase.utils.TinyDB

object MessagingService {
    @JvmStatic
    fun handleClick(tinyDB: TinyDB, view: View?) {}
}
