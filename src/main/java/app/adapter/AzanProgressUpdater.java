/*
 * Sets the download progress and status of one AzanModel row, chosen by azanId, as a Function1
 * that is handed the database connection. invoke wraps the connection in a_2, prepares the UPDATE
 * through i0, fills progress, status and azanId in placeholder order, runs X and closes the
 * statement.
 */
package app.adapter;

import M0.a_2;
import M0.c_2;
import kotlin.jvm.functions.Function1;

public final class AzanProgressUpdater implements Function1 {
    public final int progress;
    public final String azanDownloadStatus;
    public final int azanId;

    /**
     * The parameters come as progress, azanId, status, which is not the order of the fields or the
     * SQL placeholders, so callers must pass the id second.
     */
    public AzanProgressUpdater(int progress, int azanId, String azanDownloadStatus) {
        this.progress = progress;
        this.azanDownloadStatus = azanDownloadStatus;
        this.azanId = azanId;
    }

    @Override
    public final Object invoke(Object obj) {
        a_2 _connection = new a_2((androidx.sqlite.SQLiteConnection) obj);
        try {
            int progress = this.progress;
            int azanId = this.azanId;
            c_2 statement = _connection.i0("UPDATE AzanModel SET progress=? , azanDownloadStatus=? WHERE azanId = ? ");
            try {
                statement.e(1, progress);
                String status = this.azanDownloadStatus;
                // Only the status can be null; a null one takes the c branch for placeholder 2
                // instead of L.
                if (status == null) {
                    statement.c(2);
                } else {
                    statement.L(2, status);
                }
                statement.e(3, azanId);
                statement.X();
            } catch (Throwable th) {
                // Closed here on failure and after success below, so each path closes the
                // statement once.
                statement.close();
                throw th;
            }
            statement.close();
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
