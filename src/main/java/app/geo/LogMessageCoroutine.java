/*
 * Coroutine body that writes a message and then a tag to the shared AppLogger. invoke() builds a
 * fresh instance through create(), which carries over tag and message with the new continuation,
 * and then runs invokeSuspend() on it directly.
 */
package app.geo;

import kotlin.Unit;
import callbacks.BiCallback;
import logging.AppLogger;
import logging.Logger;
import resume.Resumable;
import scopes.TaskScope;
import suspending.SuspendBlock;
import suspension.SuspendState;

public final class LogMessageCoroutine extends SuspendBlock implements BiCallback {
    public final String tag;
    public final String message;

    public LogMessageCoroutine(final String tag, final String message, final Resumable continuation) {
        super(2, continuation);
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final Resumable create(final Object o, final Resumable continuation) {
        return new LogMessageCoroutine(this.tag, this.message, continuation);
    }

    @Override
    public final Object invoke(final Object o, Object continuation) {
        // The body runs at once on a new instance, so nothing is awaited and Unit is always
        // returned.
        LogMessageCoroutine coroutine = (LogMessageCoroutine) create((TaskScope) o, (Resumable) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so nothing is logged for it.
        kotlin.ResultKt.throwOnFailure(o);
        final Logger logger = AppLogger.INSTANCE;
        // String.valueOf turns a null message or tag into the text "null" rather than failing.
        logger.logMessage(String.valueOf(message));
        logger.logTag(String.valueOf(tag));
        return Unit.INSTANCE;
    }
}
