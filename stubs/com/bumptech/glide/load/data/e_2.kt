// Stand-in for Glide's DataFetcher under its decompiled name (com.bumptech.glide.load.data.e_2).
package com.bumptech.glide.load.data

typealias e_2 = DataFetcher<*>
