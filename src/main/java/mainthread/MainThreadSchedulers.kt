/*
 * RxAndroid's main-thread scheduler, callable from Java as a static method.
 */
package mainthread

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object MainThreadSchedulers {

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
