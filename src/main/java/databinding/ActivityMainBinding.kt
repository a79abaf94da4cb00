package databinding

/** The main screen's view binding is app.ui.binding.MainScreenBinding. */
typealias ActivityMainBinding = app.ui.binding.MainScreenBinding
