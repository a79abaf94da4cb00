package androidx.recyclerview.widget

import android.view.View

/** The decompiled name of RecyclerView.ViewHolder; the app's view holders extend it under this name. */
abstract class b0_2(itemView: View) : RecyclerView.ViewHolder(itemView)
