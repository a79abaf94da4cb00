// Stand-ins for TextInputLayout's obfuscated internal members (its own edit-text watcher's body, inlined into app.compass.ui.LanguageSearchTextWatcher).
package com.google.android.material.textfield

import android.text.Editable

val TextInputLayout.x0: Boolean get() = false
val TextInputLayout.k_2: Boolean get() = isCounterEnabled
val TextInputLayout.s: Boolean get() = false

fun TextInputLayout.t(animate: Boolean, force: Boolean) {}
fun TextInputLayout.n(text: Editable?) {}
fun TextInputLayout.u(text: Editable?) {}
