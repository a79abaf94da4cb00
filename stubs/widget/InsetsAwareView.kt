// Stand-in for a material view that pads itself by insets: not served; only what the merged classes name.
package widget

open class InsetsAwareView {
    var leftInset = 0
    var topInset = 0
    var rightInset = 0
    open fun applyInsets() {}
}
