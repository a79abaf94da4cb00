// Stand-in for kotlin-reflect's class descriptor, type constructor and package part source: not served; only what the merged classes name.
package descriptors

interface ClassNode {
    val typeConstructor: TypeConstructorNode
    val original: Any?
}

interface TypeConstructorNode {
    val supertypes: Collection<ClassNode>
    val declarationDescriptor: ClassNode?
}

interface PackagePartSource
