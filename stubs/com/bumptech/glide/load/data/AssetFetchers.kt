// Stand-in for Glide's asset-path and content-URI fetchers under decompiled names (com.bumptech.glide.load.data.j_2,
// a_2): plain fetchers that deliver nothing.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource

open class PlainFetcher : DataFetcher<Any> {
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) {
        callback.onDataReady(null)
    }

    override fun cleanup() {}
    override fun cancel() {}
    override fun getDataClass(): Class<Any> = Any::class.java
    override fun getDataSource(): DataSource = DataSource.LOCAL
}

class j_2(val assets: AssetManager, val assetPath: String, val kind: Int) : PlainFetcher()

class a_2(val resolver: ContentResolver, val uri: Uri, val kind: Int) : PlainFetcher()
