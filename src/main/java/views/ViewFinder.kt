package views

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings
import viewcache.ViewCache

/**
 * Looks up the views of a layout for its binding: a view is searched among the descendants of
 * rootView, not rootView itself; null when none has the id.
 */
object ViewFinder {

    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, @IdRes id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun <T : View> find(rootView: View, @IdRes id: Int): T? = findChildViewById(rootView, id)

    @JvmStatic
    fun <T : View> findView(rootView: View, @IdRes id: Int): T? = findChildViewById(rootView, id)

    @JvmStatic
    fun <T : View> findViewById(rootView: View, @IdRes id: Int): T? = findChildViewById(rootView, id)

    /**
     * The cached view for the id, or the one that find gives, kept for the next lookups.
     */
    @JvmStatic
    fun getOrPut(views: ViewCache, @IdRes id: Int, find: () -> View?): View? = views.getOrPut(id, find)
}
