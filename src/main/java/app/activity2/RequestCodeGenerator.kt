package app.activity2

import kotlin.random.Random

/**
 * Picks a random request code at or above 65536.
 */
object RequestCodeGenerator : () -> Int {
    override fun invoke(): Int {
        val random = Random.Default
        val base = 65536
        val bound = 2147418112
        // The result ranges from 65536 to 2147483647: 2147418111 + 65536 = Int.MAX_VALUE, so it
        // never overflows.
        return random.nextInt(bound) + base
    }
}
