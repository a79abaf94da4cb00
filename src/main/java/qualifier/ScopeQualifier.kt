// Joins Koin's Qualifier as the merged code names it (qualifier.ScopeQualifier).
package qualifier

typealias ScopeQualifier = org.koin.core.qualifier.Qualifier
