package app.util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.calc.CalculationMethod
import app.calc.Madhab
import com.belrivio.firebase.utils.TinyDB

/** The prayer settings as stored: "calculationkey" and "madhabkey" hold the enum names. */
object CursorUtil {

    /** The saved calculation method; unset or unknown names give Muslim World League. */
    @JvmStatic
    fun getCalculationMethod(context: Context): CalculationMethod {
        val name = TinyDB.getInstance(context).getString("calculationkey", CalculationMethod.MUSLIM_WORLD_LEAGUE.name)
        return try {
            CalculationMethod.valueOf(name)
        } catch (e: Exception) {
            CalculationMethod.MUSLIM_WORLD_LEAGUE
        }
    }

    @JvmStatic
    fun setCalculationMethod(context: Context, method: CalculationMethod) {
        TinyDB.getInstance(context).putString("calculationkey", method.name)
    }

    /** The saved madhab; unset or unknown names give Shafi. */
    @JvmStatic
    fun getMadhab(context: Context): Madhab {
        val name = TinyDB.getInstance(context).getString("madhabkey", Madhab.SHAFI.name)
        return try {
            Madhab.valueOf(name)
        } catch (e: Exception) {
            Madhab.SHAFI
        }
    }

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
