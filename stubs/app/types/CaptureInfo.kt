// Stand-in for kotlin-reflect's captured-type info with its lazy supertypes: not served; only what the merged classes name.
package app.types

class CaptureInfo(@JvmField val provider: (() -> Any?)?)
