/*
 * Reads from a segmented buffer: one helper pulls a UTF-8 line up to a known terminator position,
 * and the other matches buffered bytes against a precompiled option trie, moving through segments
 * by each one's f link until it returns to the head. HEX_DIGIT_BYTES holds the lowercase hex
 * digits in order of value.
 */
package app.bytes

import X7.g_2
import X7.q_2
import X7.u_2

object BufferUtils {

    /**
     * The index equals the digit value, so index 10 gives the byte for 'a'.
     */
    val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray()

    // Reads the bytes before indexOfByte, dropping a trailing '\r', then skips the line terminator.
    fun readUtf8Line(source: g_2, indexOfByte: Long): String {
        // The index check stops a lookup at -1 when the terminator is the first byte; for "ab\r\n"
        // with indexOfByte 3 it reads two bytes and skips two.
        if (indexOfByte > 0 && source.S(indexOfByte - 1L) == '\r'.code.toByte()) {
            val removed = source.l0(indexOfByte - 1L, Charsets.UTF_8)
            source.a(2L)
            return removed
        } else {
            val removed = source.l0(indexOfByte, Charsets.UTF_8)
            source.a(1L)
            return removed
        }
    }

    // Walks the option trie over the buffered segments. Returns the matched option index,
    // -1 when nothing matches, or -2 when the data runs out and selectTruncated is set.
    fun selectFromOptions(
        buffer: g_2,
        options: q_2,
        selectTruncated: Boolean
    ): Int {
        val head = buffer.a
        if (head == null) {
            return if (selectTruncated) -2 else -1
        }

        var segment: u_2? = head
        var data = head.a
        var pos = head.b
        var limit = head.c

        val trie = options.b
        var result = -1
        var trieIndex = 0
        var bytesOfSegment = 0

        loop@ while (true) {
            // Each node starts with an opcode and a result slot, where -1 means no option ends at
            // this node.
            val scanOrSelect = trie[trieIndex++]
            val next = trie[trieIndex++]
            if (next != -1) result = next
            if (segment == null) break

            var selectChoiceCount: Int
            var i: Int
            // A negative opcode marks a run of that many literal bytes followed by a single next
            // pointer; a non-negative one lists that many choice bytes followed by one pointer per
            // choice.
            if (scanOrSelect < 0) {
                selectChoiceCount = scanOrSelect * -1
                i = trieIndex + selectChoiceCount
                while (true) {
                    val b = data[pos++].toInt() and 0xff
                    if (b != trie[trieIndex++]) return result
                    val scanComplete = trieIndex == i
                    if (pos == limit) {
                        segment = segment!!.f!!
                        pos = segment.b
                        limit = segment.c
                        data = segment.a
                        // Segments form a ring, so getting back to head means the buffered data is
                        // exhausted.
                        if (segment == head) {
                            segment = null
                            if (!scanComplete) break@loop
                        }
                    }
                    if (scanComplete) {
                        bytesOfSegment = trie[trieIndex]
                        break
                    }
                }
            } else {
                selectChoiceCount = scanOrSelect
                val srcByte = data[pos++].toInt() and 0xff
                i = trieIndex + selectChoiceCount
                while (true) {
                    if (trieIndex == i) return result
                    if (srcByte == trie[trieIndex]) {
                        bytesOfSegment = trie[trieIndex + selectChoiceCount]
                        if (pos == limit) {
                            segment = segment!!.f!!
                            pos = segment.b
                            limit = segment.c
                            data = segment.a
                            if (segment == head) {
                                segment = null
                            }
                        }
                        break
                    }
                    trieIndex++
                }
            }

            if (bytesOfSegment >= 0) return bytesOfSegment
            // A non-negative pointer is the final option index; a negative one such as -12
            // continues at trie index 12.
            trieIndex = -bytesOfSegment
        }

        return if (selectTruncated) -2 else result
    }
}
