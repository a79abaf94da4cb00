/*
 * Sets the download status and stored path of one AzanModel row, chosen by azanId, as a Function1
 * that is handed the database connection. The three values are fixed at construction; invoke wraps
 * the connection in a_2, prepares the UPDATE through i0, fills its three placeholders in order,
 * runs X and closes the statement.
 */
package app.adapter;

import M0.a_2;
import M0.c_2;
import kotlin.jvm.functions.Function1;

public final class AzanPathUpdater implements Function1 {
    public final String azanDownloadStatus;
    public final String path;
    public final int azanId;

    public AzanPathUpdater(String azanDownloadStatus, String path, int azanId) {
        this.azanDownloadStatus = azanDownloadStatus;
        this.path = path;
        this.azanId = azanId;
    }

    @Override
    public final Object invoke(Object _connection) {
        // The cast throws ClassCastException unless the argument is an androidx.sqlite
        // SQLiteConnection.
        a_2 _connection2 = new a_2((androidx.sqlite.SQLiteConnection) _connection);
        try {
            int azanId = this.azanId;
            c_2 statement = _connection2.i0("UPDATE AzanModel SET azanDownloadStatus=? , path=? WHERE azanId = ? ");
            try {
                String status = this.azanDownloadStatus;
                // A null status takes the c branch for placeholder 1 instead of L; path gets the
                // same split at placeholder 2.
                if (status == null) {
                    statement.c(1);
                } else {
                    statement.L(1, status);
                }
                String path = this.path;
                if (path == null) {
                    statement.c(2);
                } else {
                    statement.L(2, path);
                }
                statement.e(3, azanId);
                statement.X();
            } catch (Throwable th) {
                // Closing here before rethrowing, and again after success below, closes the
                // statement once on either path.
                statement.close();
                throw th;
            }
            statement.close();
            return null;
        } catch (Throwable th2) {
            // The original throwable passes through unwrapped, so callers see the database error
            // itself.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
