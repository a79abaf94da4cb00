/*
 * Recycler row holder whose root view is a single Lottie animation.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

class LottieViewHolder(val lottie: LottieAnimationView) : RecyclerView.ViewHolder(lottie)
