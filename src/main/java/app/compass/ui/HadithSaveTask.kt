package app.compass.ui

import app.hadith.NewVerseModel

class HadithSaveTask(
    private val fragment: HomeFragment,
    private val hadiths: List<NewVerseModel>,
) {

    suspend fun run() {
        // Only forwards the list to the fragment's verse block setup.
        fragment.setupVerseBlock(hadiths)
    }

}
