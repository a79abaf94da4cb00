/*
 * Holds nullable st3 entries with a cursor, position, marking how far the list is filled. append
 * writes at the cursor, removeNext reads and clears a slot relative to it, and toIndex maps a
 * signed long to a slot below it. Each method first derives its own constant through BitMixer.mix.
 */
package routing

import ads_mobile_sdk.st3
import ads.internal.BitMixer
import ads.internal.EmptyBufferException
import ads.internal.FullBufferException

class RouteBuffer(val routes: ArrayList<st3?>) {
    var position = 0

    constructor() : this(ArrayList())

    fun hasNext(): Boolean {
        return position < routes.size
    }

    fun append(st: st3?) {
        // The capacity is derived from an obfuscated key table
        val keys = intArrayOf(524133589, 740889625, 408955079, 621796408, 24562149, 1207357565, 297783268, 1066077375,
            937558955)
        val capacity = BitMixer.mix((keys[1] and keys[0].inv()) or keys[2], (keys[0] and keys[3]) or keys[4], keys[5],
            keys[6]) xor (keys[7] % keys[8])
        // Writes are refused once the cursor reaches the derived capacity, before any slot
        // changes.
        if (position >= capacity) throw FullBufferException(0)
        // At the list's end the list grows; below it, an earlier slot is overwritten in place.
        if (position == routes.size) {
            routes.add(st)
        } else {
            routes[position] = st
        }
        position++
    }

    fun removeNext(): st3? {
        // The step is derived from an obfuscated key table
        val keys = intArrayOf(91119157, 1459677288, 586253619, -183145911, -1567288443, 919325394, 146725508, 787086305,
            459541652)
        val step = BitMixer.mix((keys[1] and keys[0].inv()) or keys[2], (keys[0] and keys[3]) or keys[4], keys[5],
            keys[6]) xor (keys[7] % keys[8])
        // Emptiness is judged by the cursor, not the list size.
        if (position <= 0) throw EmptyBufferException()
        val st = routes[position + step]
        routes[position + step] = null
        position += step
        return st
    }

    fun toIndex(l: Long): Int {
        // The offset is derived from an obfuscated key table
        val keys = intArrayOf(2001100545, 2130723407, 140753313, -149863858, -2003236720, 202391198, 23353437,
            1141616124, 84353895)
        val offset = BitMixer.mix((keys[1] and keys[0].inv()) or keys[2], (keys[0] and keys[3]) or keys[4], keys[5],
            keys[6]) xor (keys[7] % keys[8])
        // A negative l counts from the start: -1 maps to 0 and -3 maps to 2.
        val index = if (l >= 0) {
            position + offset - l
        } else {
            -1 + - l
        }
        // Any result outside 0 until position throws, so with position 3 only 0, 1 or 2 pass.
        if (index < 0 || index >= position) {
            throw EmptyBufferException()
        }
        return index.toInt()
    }

}
