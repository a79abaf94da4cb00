/*
 * Holds a star-projected EnumMap of default qualifiers without adding behaviour.
 */
package app.annotations

import java.util.EnumMap

class DefaultQualifiers(val defaultQualifiers: EnumMap<*, *>)
