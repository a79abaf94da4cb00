package base

import androidx.appcompat.app.AppCompatActivity

/** The app's screens' base: AppCompat's activity. */
typealias ActivityHost = AppCompatActivity
