// Stand-in for kotlin-reflect's PropertyDescriptor: not served; only what the merged classes name.
package descriptorimpl

import descriptors.DeclarationDescriptor

interface PropertyDescriptor : DeclarationDescriptor
