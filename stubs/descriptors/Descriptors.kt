// Stand-in for kotlin-reflect's declaration and class descriptors: not served; only what the merged classes name.
package descriptors

interface DeclarationDescriptor {
    val name: Any?
}

interface ClassDescriptorRef : DeclarationDescriptor
