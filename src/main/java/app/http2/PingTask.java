/*
 * Sends a ping carrying two int payloads through the connection's writer, with true as the third
 * argument. An IOException goes to the connection's error handler instead of escaping execute.
 */
package app.http2;

import app.task.NamedTask;

import java.io.IOException;

public final class PingTask extends NamedTask {

    public final ConnectionSession connection;
    public final int payload1, payload2;

    public PingTask(String name, ConnectionSession connection, int payload1, int payload2) {
        super(name, true);
        this.connection = connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override public final long execute() {
        final int _payload1 = payload1;
        final int _payload2 = payload2;
        final ConnectionSession connection = this.connection;
        try {
            connection.writer.ping(_payload1, _payload2, true);
        } catch (IOException cause) {
            connection.handleError(cause);
        }
        // Both paths, success and caught failure, return -1.
        return -1;
    }
}
