// Stand-in for a library value holder (imaging.ValueHolder): not served; only what the merged classes name.
package imaging

class ValueHolder(@JvmField val value: Any?)
