package imageloading

import android.content.Context
import com.bumptech.glide.RequestManager
import io.reactivex.Single

/** Hands out the application's Glide request manager for a context. */
interface GlideFactory {

    fun requestManager(context: Context): Single<RequestManager?>
}
