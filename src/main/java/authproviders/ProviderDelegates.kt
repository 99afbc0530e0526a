package authproviders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import auth.AuthProvider
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R

/**
 * The sign-in provider on the social list that the worker is offered first.
 */
data class PreferredProviderUiItem(val provider: AuthProvider) : AdapterItem

/**
 * Any other sign-in provider on the social list.
 */
data class RegularProviderUiItem(val provider: AuthProvider) : AdapterItem

/**
 * A provider to continue with after the phone turned out to belong to another account.
 */
data class ProviderItem(val provider: AuthProvider) : AdapterItem

/**
 * A row that shows a provider by its alias and hands the provider to the listener when tapped.
 */
abstract class AuthProviderDelegate(
    private val providerOf: (Any) -> AuthProvider?,
    private val clickListener: (AuthProvider) -> Unit,
) : LayoutAdapterDelegate(R.layout.auth_provider_item) {

    override fun isForListItem(item: Any): Boolean = providerOf(item) != null

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(itemView) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val provider = providerOf(item) ?: return
        holder.itemView.findViewById<TextView>(R.id.auth_provider_name).text = provider.alias
        holder.itemView.setOnClickListener { clickListener(provider) }
    }
}

class PrimaryProviderDelegate(clickListener: (AuthProvider) -> Unit) :
    AuthProviderDelegate({ (it as? PreferredProviderUiItem)?.provider }, clickListener)

class HiddenProviderDelegate(clickListener: (AuthProvider) -> Unit) :
    AuthProviderDelegate({ (it as? RegularProviderUiItem)?.provider }, clickListener)

class ProviderDelegate(clickListener: (AuthProvider) -> Unit) :
    AuthProviderDelegate({ (it as? ProviderItem)?.provider }, clickListener)
