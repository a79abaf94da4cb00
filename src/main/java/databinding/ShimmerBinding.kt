package databinding

/** The shimmer placeholder's view binding is app.ui.binding.ShimmerItemBinding. */
typealias ShimmerBinding = app.ui.binding.ShimmerItemBinding
