// Stand-in for Fotoapparat's pending-result holder; getValue throws until a value is set: not served; only what the merged classes name.
package state

class ValueHolder {
    private var value: Any? = null
    private var set = false

    fun setValue(newValue: Any?) {
        value = newValue
        set = true
    }

    fun getValue(): Any? {
        check(set) { "No value" }
        return value
    }
}
