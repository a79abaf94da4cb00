/*
 * Models a dotted version as integer parts, with -1 standing for a missing major, minor or patch.
 * Equality and isAtLeast read the derived fields, while toString reads the raw numbers.
 */
package version

public abstract class BinaryVersion(vararg val numbers: Int) {
    public val major: Int = numbers.getOrNull(0) ?: -1
    public val minor: Int = numbers.getOrNull(1) ?: -1
    public val patch: Int = numbers.getOrNull(2) ?: -1

    public val extraNumbers: List<Int> = run {
        when {
            numbers.size > 3 -> {
                // Parts after the third are kept only if there are at most 1024 in total; longer
                // input fails construction.
                if (numbers.size > 1024) {
                    throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.")
                }

                numbers.asList().subList(3, numbers.size).toList()
            }

            else -> emptyList()
        }
    }

    /**
     * Compares major, then minor, then patch; 1.9.0 against 1.8.5 returns true at the minor step.
     */
    public fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false
        if (this.minor > minor) return true
        if (this.minor < minor) return false
        return this.patch >= patch
    }

    override fun equals(other: Any?): Boolean {
        // Requires the same runtime class, so two subclasses with equal numbers are unequal.
        return other != null &&
                this::class.java == other::class.java &&
                major == (other as BinaryVersion).major &&
                minor == other.minor &&
                patch == other.patch &&
                extraNumbers == other.extraNumbers
    }

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraNumbers.hashCode()
        return result
    }

    override fun toString(): String {
        // Stops at the first -1, so (1, 9, -1, 4) prints 1.9; with no parts, or -1 first, the
        // lambda returns unknown from toString.
        return numbers
            .takeWhile { it != -1 }
            .ifEmpty { return "unknown" }
            .joinToString(".")
    }
}
