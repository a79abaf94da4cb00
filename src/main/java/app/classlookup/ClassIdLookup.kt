/*
 * Acts as a one-argument function whose branch is fixed by kind at construction: kinds 0 and 1
 * cast the argument to an Int index, turn it into a class id through the holder's name table and
 * resolve it, while every other kind parses the argument as a TypeEntry. Each call reads
 * owner.holder afresh, and a wrongly typed argument or holder field throws ClassCastException.
 */
package app.classlookup

import app.calc.PrayerTimeCalculator
import app.map.AliasClassifier
import app.names.NameTable
import app.net.DialogListener
import app.types.TypeEntry
import camera.HttpMethods

/** Looks up classifiers by class id index for [owner]; [kind] selects which lookup runs. */
class ClassIdLookup(
    private val owner: CoroutineScopeOwner,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(id: Any?): Any? = when (kind) {
        0 -> {
            val idx = (id as Int)
            val holder = owner.holder
            val classId = PrayerTimeCalculator.classIdOf(holder.b as NameTable, idx)
            val binding = holder.a as ClassResolver
            if (classId.isLocal) binding.resolveLocal(classId) else HttpMethods.resolve(binding.module, classId)
        }
        1 -> {
            val idx = (id as Int)
            val holder = owner.holder
            val classId = PrayerTimeCalculator.classIdOf(holder.b as NameTable, idx)
            if (!classId.isLocal) {
                val m = HttpMethods.resolve((holder.a as ClassResolver).module, classId)
                // Kind 1 yields null both for local ids and for resolved classifiers that are not
                // AliasClassifier, whereas kind 0 resolves local ids too.
                if (m is AliasClassifier) m else null
            } else null
        }
        else -> PrayerTimeCalculator.parse(id as TypeEntry, owner.holder.d as DialogListener)
    }
}
