/*
 * Carries a stream id and a long increment and writes them when executed. A write failure is
 * passed to the connection's handleError instead of being thrown to the caller.
 */
package app.http2;

import app.task.NamedTask;

import java.io.IOException;

/**
 * Task that writes a window update for a stream through the connection's writer.
 */
public final class WindowUpdateTask extends NamedTask {

    public final ConnectionSession connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(String name, ConnectionSession connection, int streamId, long increment){
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override public final long execute() {
        final ConnectionSession connection = this.connection;
        try {
            // The increment is forwarded exactly as stored; this task checks neither its range nor
            // the stream id.
            connection.writer.windowUpdate(streamId, increment);
        } catch (IOException cause) {
            connection.handleError(cause);
        }
        // Returns -1 whether or not the write succeeded.
        return -1;
    }
}
