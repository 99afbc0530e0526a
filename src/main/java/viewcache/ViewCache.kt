package viewcache

import android.view.View

/**
 * Views of one view hierarchy looked up once and kept by id; cleared when the hierarchy is
 * destroyed. An id the hierarchy does not hold is looked up again each time.
 */
class ViewCache : HashMap<Int, View?>()
