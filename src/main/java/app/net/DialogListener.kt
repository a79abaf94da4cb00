package app.net

/** What the mode-0 ChoiceDialog is handed by its host; the dialog only keeps it. */
interface DialogListener
