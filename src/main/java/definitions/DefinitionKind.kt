package definitions

import org.koin.core.definition.Kind

/** Koin's definition kinds under the decompiled names. */
object DefinitionKind {
    val Single: Kind get() = Kind.Singleton
    val Factory: Kind get() = Kind.Factory
}
