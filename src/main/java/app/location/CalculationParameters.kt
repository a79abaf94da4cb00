package app.location

import app.calc.CalculationMethod
import app.calc.Madhab

/** The settings a prayer time calculation uses. */
data class CalculationParameters(val method: CalculationMethod, val madhab: Madhab)
