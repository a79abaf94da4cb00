/*
 * Holds a global level, an optional migration level and per-annotation levels, with equality and
 * hashing over all three. Construction hands e_2.r a LazyValueComputer with id 0, which lists the
 * levels as description strings.
 */
package app.annotations

import com.bumptech.glide.e_2

class Jsr305Settings(@JvmField val globalLevel: PrayerNotifierUpdater, @JvmField val migrationLevel: PrayerNotifierUpdater?) {
    @JvmField
    val userDefinedLevels: Map<Any, PrayerNotifierUpdater> = emptyMap()

    @JvmField
    val isDefault: Boolean

    init {
        e_2.r(LazyValueComputer(0, this))
        // userDefinedLevels is always empty, so isDefault needs both levels to be IGNORE; a null
        // migrationLevel gives false.
        this.isDefault = globalLevel == PrayerNotifierUpdater.IGNORE && migrationLevel == PrayerNotifierUpdater.IGNORE && userDefinedLevels.isEmpty()
    }

    override fun equals(other: Any?) = this === other || (other is Jsr305Settings && globalLevel == other.globalLevel && migrationLevel == other.migrationLevel && userDefinedLevels == other.userDefinedLevels)

    override fun hashCode() = (globalLevel.hashCode() * 31 + (migrationLevel?.hashCode() ?: 0)) * 31 + userDefinedLevels.hashCode()

    override fun toString() = "Jsr305Settings(globalLevel=$globalLevel, migrationLevel=$migrationLevel, userDefinedLevelForSpecificAnnotation=$userDefinedLevels)"
}
