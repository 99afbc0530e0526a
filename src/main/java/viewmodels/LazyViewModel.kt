package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner's view model of the given class, made by factory on first use and kept in the owner's
 * store across its recreation; one per key, or per class when the key is null.
 */
fun <VM : ViewModel> lazyViewModel(
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory,
    viewModelClass: Class<in VM>,
    key: String?,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val provider = ViewModelProvider(owner, factory)
    @Suppress("UNCHECKED_CAST")
    val modelClass = viewModelClass as Class<VM>
    if (key != null) provider[key, modelClass] else provider[modelClass]
}
