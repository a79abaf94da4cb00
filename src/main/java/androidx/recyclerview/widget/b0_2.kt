package androidx.recyclerview.widget

import android.view.View

/** RecyclerView.ViewHolder under its decompiled name. */
abstract class b0_2(itemView: View) : RecyclerView.ViewHolder(itemView)
