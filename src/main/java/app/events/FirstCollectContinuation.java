/*
 * Resumable state for a suspended emit call: the constructor ties it to a collector and a parent
 * continuation, and invokeSuspend saves the resumed result before calling emit on that collector
 * again.
 */
package app.events;

import app.dua2.ModelMappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ModelMappingCollector collector;

    public FirstCollectContinuation(ModelMappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks that this continuation is being resumed.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
