/*
 * Pairs JSR-305 settings with a per-annotation report-level lookup, and derives from them whether
 * all enhancement is ignored. The DEFAULT instance picks its report level by comparing the
 * configured since-version with the running Kotlin version.
 */
package app.annotations

class TypeEnhancementState(
    val jsr305: Jsr305Settings,
    val getReportLevelForAnnotation: ReportLevelGetter,

    ) {
    /**
     * Computed once at construction: true when the settings are default or the level looked up for
     * the source annotation is IGNORE.
     */
    val isIgnoringAll: Boolean = jsr305.isDefault || getReportLevelForAnnotation.invoke(AnnotationQualifiers.source) == ReportLevel.IGNORE

    companion object {
        val DEFAULT: TypeEnhancementState = run {
            val reportLevel: ReportLevel
            val kotlinVersion: KotlinVersion = KotlinVersion.CURRENT
            val jsr305DefaultSettings: Jsr305DefaultSettings = AnnotationQualifiers.settings

            val sinceVersion = jsr305DefaultSettings.sinceVersion
            if (sinceVersion != null) {
                reportLevel = (if (sinceVersion <= kotlinVersion) jsr305DefaultSettings.sinceLevel
                else jsr305DefaultSettings.defaultLevel)
            } else {
                reportLevel = jsr305DefaultSettings.defaultLevel
            }

            // WARN maps to null here, so the second Jsr305Settings argument is non-null only for
            // the other levels.
            val nullableIgnoreReportLevel: ReportLevel? =
                if (reportLevel == ReportLevel.WARN) null else reportLevel


            TypeEnhancementState(Jsr305Settings(reportLevel, nullableIgnoreReportLevel), ReportLevelGetter.Companion.DEFAULT)
        }
    }

    public override fun toString(): String {
        return "JavaTypeEnhancementState(jsr305=" + this.jsr305 + ", getReportLevelForAnnotation=" + this.getReportLevelForAnnotation + ')'
    }
}
