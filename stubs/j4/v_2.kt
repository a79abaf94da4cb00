// Stand-in for androidx.datastore's file helper under its decompiled name (j4.v_2.p = preferencesDataStoreFile /
// dataStoreFile): the file "datastore/<name>" in the app's files directory.
package j4

object v_2 {
    @JvmStatic
    fun p(context: android.content.Context, fileName: String): java.io.File =
        java.io.File(context.applicationContext.filesDir, "datastore/$fileName")
}
