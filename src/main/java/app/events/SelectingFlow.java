/*
 * Flow that forwards collection to the flow held in source.a, wrapping the downstream collector in
 * a ModelMappingCollector whose mode is picked from selector each time collect is called.
 */
package app.events;

import app.dua2.ModelMappingCollector;

import y7.J_2;
import y7.d0;
import y7.i_2;
import y7.j_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class SelectingFlow implements i_2 {
    public final int selector;
    public final J_2 source;

    public SelectingFlow(J_2 source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    // The selector decides which mode (7, 8 or 9) the wrapping collector runs in.
    @Override
    public final Object collect(j_2 collector, Continuation continuation) {
        // Example: selector 1 gives mode 8 and selector 0 gives 7, while any other value, such as
        // 2 or -1, gives 9.
        switch (selector) {
            case 0: {
                ModelMappingCollector modelCollector = new ModelMappingCollector(collector, 7);
                ((d0) source.a).collect(modelCollector, continuation);
                // The inner collect call's own return value is dropped, and COROUTINE_SUSPENDED is
                // returned in every branch.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                ModelMappingCollector modelCollector = new ModelMappingCollector(collector, 8);
                ((d0) source.a).collect(modelCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            default: {
                ModelMappingCollector modelCollector = new ModelMappingCollector(collector, 9);
                ((d0) source.a).collect(modelCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
