// Stand-in for kotlin-reflect's erasure key: not served; only what the merged classes name.
package typeparams

class ErasedType
