package viewcache

import android.view.View

/**
 * Views of one view hierarchy looked up once and kept by id; cleared when the hierarchy is
 * destroyed.
 */
class ViewCache : HashMap<Int, View>()
