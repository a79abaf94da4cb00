package factories

/** The app's definition bodies, chosen by id (3 to 24 build the module's instances). */
typealias DefinitionFactory = A7.ModuleDefinition
