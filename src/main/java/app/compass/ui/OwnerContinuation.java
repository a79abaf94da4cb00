/*
 * Holds the resume state for HomeFragment.initViews; result keeps the resumed value and label
 * keeps the step.
 */
package app.compass.ui;

// Continuation state for the suspending HomeFragment.initViews call.
public final class OwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final HomeFragment owner;
    public Object result;
    public int label;

    public OwnerContinuation(HomeFragment owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering initViews with this object, while the
        // lower bits keep the step value.
        this.label |= Integer.MIN_VALUE;
        return HomeFragment.initViews(owner, this);
    }
}
