// Joins Kotlin's Function0 as Koin's view-model parameters name it (params.ActionCallback).
package params

typealias ActionCallback = () -> Any?
