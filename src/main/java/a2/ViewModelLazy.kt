package a2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner's view model of that class, made by the factory when first read and kept in the
 * owner's store under the key (or the class's own key when there is none).
 */
fun <T : ViewModel> lazyViewModel(
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory,
    modelClass: Class<T>,
    key: String?
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    val provider = ViewModelProvider(owner, factory)
    if (key == null) provider[modelClass] else provider[key, modelClass]
}
