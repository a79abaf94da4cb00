package app.net;

import app.logging.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/** Gets content of a failed network request for logging/debugging. */
public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Gets the response body for a failed request.
     * @return null if connection was successful, otherwise a string including response code and error message.
     */
    public String getErrorMessage() {
        // Don't do anything if connection was successful (for debugging, we care about errors)
        boolean success = false;
        // If the status code cannot be read, success stays false and the error path runs.
        try {
            // Any 2xx status counts as success, e.g. 204 / 100 == 2 but 304 / 100 == 3.
            success = connection.getResponseCode() / 100 == 2;
        } catch (IOException ignored) {

        }
        if (success) {
            return null;
        }
        try {
            StringBuilder errorMessage = new StringBuilder("Unable to fetch ")
                    .append(connection.getURL())
                    .append(". Failed with ")
                    .append(connection.getResponseCode())
                    .append("\n");

            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                return errorMessage.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    errorStream));
            StringBuilder sb = new StringBuilder();
            try {
                String output;
                while ((output = reader.readLine()) != null) {
                    sb.append(output);
                    // readLine strips line terminators, so each line gets its newline back.
                    sb.append('\n');
                }
            } finally {
                // Close errors are swallowed so they cannot replace the body already collected.
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            errorMessage.append(sb.toString());

            return errorMessage.toString();
        } catch (IOException e) {
            // On failure, only the exception message is returned, which may be null.
            Logger.error("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public void close() {
        // Disconnects the connection, so it should not be used after close.
        connection.disconnect();
    }
}
