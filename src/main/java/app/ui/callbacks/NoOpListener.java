package app.ui.callbacks;

/** Empty implementation of the listener interface. */
public final class NoOpListener implements j0.b_2 { }
