/*
 * Sets only the download status of one AzanModel row, chosen by azanId, as a Function1 that is
 * handed the database connection. invoke wraps the connection in a_2, prepares the UPDATE through
 * i0, fills the status and id, runs X and closes the statement.
 */
package app.adapter;

import M0.a_2;
import M0.c_2;
import kotlin.jvm.functions.Function1;

public final class AzanStatusUpdater implements Function1 {
    public final String azanDownloadStatus;
    public final int azanId;

    public AzanStatusUpdater(String azanDownloadStatus, int azanId) {
        this.azanDownloadStatus = azanDownloadStatus;
        this.azanId = azanId;
    }

    @Override
    public final Object invoke(Object _connection) {
        a_2 _connection2 = new a_2((androidx.sqlite.SQLiteConnection) _connection);
        try {
            int azanId = this.azanId;
            c_2 statement = _connection2.i0("UPDATE AzanModel SET azanDownloadStatus=? WHERE azanId = ? ");
            try {
                String status = this.azanDownloadStatus;
                // A null status takes the c branch for placeholder 1 instead of L; the id at
                // placeholder 2 is always bound with e.
                if (status == null) {
                    statement.c(1);
                } else {
                    statement.L(1, status);
                }
                statement.e(2, azanId);
                statement.X();
            } finally {
                statement.close();
            }
            return null;
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
