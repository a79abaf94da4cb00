package di

/** Koin's KoinComponent under the name the worker implements: it reaches the started Koin. */
typealias ScopeOwner = org.koin.core.component.KoinComponent
