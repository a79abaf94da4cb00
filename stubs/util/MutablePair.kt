// Stand-in for Lottie's MutablePair (util.MutablePair): a pair of two mutable slots.
package util

class MutablePair(unused: Int) {
    var first: Any? = null
    var second: Any? = null
}
