/*
 * On click, makes this language the adapter's selection and rebinds every row through
 * notifyDataSetChanged. Nothing happens if the language is already selected. Both values of kind
 * take the same path.
 */
package app.geo

import android.view.View
import qibla.compass.finddirection.hijricalendar.utils.Language

class LanguageClickListener(private val language: Language, private  val adapter: LanguageAdapter, private  val kind: Int):View.OnClickListener{
    override fun onClick(v: View?) {
        if (kind==0){
           language.also {
               if (it.code != adapter.selectedLangCode ) {
                   adapter.selectedLangCode = language.code
                   adapter.notifyDataSetChanged()
               }
           }

        }else {
            language.also {
                if ( it.code !=adapter.selectedLangCode  ) {
                    adapter.selectedLangCode = language.code
                    adapter.notifyDataSetChanged()
                }
            }
        }

    }

}
