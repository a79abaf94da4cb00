package app.ui.callbacks

/** The screens' base activity under the name its subclasses use: it turns edge-to-edge on. */
typealias EdgeToEdgeActivity = BaseActivity
