package com.yandex.dalveto.androidapp.network.crowd

import android.content.Context
import com.bumptech.glide.RequestManager
import com.yandex.dalveto.androidapp.DalvetoGlideModule
import imageloading.GlideFactory
import io.reactivex.Single

class DalvetoGlideFactory : GlideFactory {

    /**
     * Request managers come from DalvetoGlideModule; the result may be null.
     */
    override fun requestManager(context: Context): Single<RequestManager?> {
        return DalvetoGlideModule.requests(context).map<RequestManager?> { it }
    }

}
