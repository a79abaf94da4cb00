// Stand-in for the ads SDK's variations header pair: not served; only what the merged classes name.
package variations

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
