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
    viewModelClass: Class<out ViewModel>,
    key: String?,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val provider = ViewModelProvider(owner, factory)
    @Suppress("UNCHECKED_CAST")
    (if (key != null) provider[key, viewModelClass] else provider[viewModelClass]) as VM
}
