/*
 * Pairs a contract with its callback; the observer stores one under its key.
 */
package app.activity2

import R7.d_2
import app.activity2.b_2

internal class LaunchEntry(
    val contract: d_2,
    val callback: b_2
)
