// Stand-in for kotlin-reflect's JavaTypeResolver (types.TypeResolver): not served.
package types

class TypeResolver(val context: Any?, val typeParameterResolver: resolution.TypeParameterResolver)
