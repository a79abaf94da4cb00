/*
 * Coroutine body that puts one of two drawables on a CompassFragment's compass image. create
 * copies the flag, the fragment and both drawables into each new instance, and invoke runs
 * invokeSuspend with Unit and returns Unit. invokeSuspend uses firstDrawable when useFirst is true
 * and secondDrawable otherwise, fetching the image view fresh in each branch.
 */
package app.compass.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

public final class SetDrawableSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fixed when the lambda is built and carried unchanged into every instance made by create.
     */
    public final boolean useFirst;
    public final CompassFragment fragment;
    public final Drawable firstDrawable;
    public final Drawable secondDrawable;

    public SetDrawableSuspend(boolean useFirst, CompassFragment compassFragment, Drawable firstDrawable, Drawable secondDrawable, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.useFirst = useFirst;
        this.fragment = compassFragment;
        this.firstDrawable = firstDrawable;
        this.secondDrawable = secondDrawable;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetDrawableSuspend(this.useFirst, this.fragment, this.firstDrawable, this.secondDrawable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        SetDrawableSuspend setDrawableSuspend = (SetDrawableSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setDrawableSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean useFirst = this.useFirst;
        CompassFragment compassFragment = this.fragment;
        if (useFirst) {
            AppCompatImageView appCompatImageView = compassFragment.getCompassImage();
            // A null image view skips the update without error.
            if (appCompatImageView != null) {
                // A null drawable clears the image, because setImageDrawable accepts null.
                appCompatImageView.setImageDrawable(this.firstDrawable);
            }
        } else {
            AppCompatImageView imageView = compassFragment.getCompassImage();
            if (imageView != null) {
                imageView.setImageDrawable(this.secondDrawable);
            }
        }
        // Nothing here suspends, so the body runs in one step on the dispatcher that started it,
        // and Android views must be changed on the main thread.
        return kotlin.Unit.INSTANCE;
    }
}
