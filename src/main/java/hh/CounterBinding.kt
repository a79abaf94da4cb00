package hh

/** The per-prayer alert screen's view binding is app.ui.binding.SettingsBinding. */
typealias CounterBinding = app.ui.binding.SettingsBinding
