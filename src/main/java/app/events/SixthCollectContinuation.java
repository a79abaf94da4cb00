/*
 * Continuation for a suspended emit call; on resume it saves the incoming result and calls emit on
 * its collector once more.
 */
package app.events;

import app.dua2.ModelMappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SixthCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ModelMappingCollector collector;

    public SixthCollectContinuation(ModelMappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set before emit is re-entered, leaving the lower bits of label
        // unchanged.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
