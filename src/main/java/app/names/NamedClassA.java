/*
 * Final CoroutineContext subclass that passes its fragment and string straight to super.
 */
package app.names;

import app.fragment.HostFragment;

public final class NamedClassA extends CoroutineContext {
    public NamedClassA(final HostFragment hostFragment, final String s) {
        super(hostFragment, s);
    }
}
