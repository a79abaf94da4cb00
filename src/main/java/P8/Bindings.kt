package P8

// The view bindings in app.ui.binding, under the names their callers import.
typealias AvatarListBinding = app.ui.binding.AvatarListBinding
typealias ShimmerItemBinding = app.ui.binding.ShimmerItemBinding
typealias ChoiceBinding = app.ui.binding.ChoiceBinding
typealias ProgressItemBinding = app.ui.binding.ProgressItemBinding
