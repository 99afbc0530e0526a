/*
 * Picks where the app's store page opens and wraps that choice in an install action. The
 * interactor built by the factory reads the config and resolves the market through market(), which
 * falls back to Google Play when the allowed list is empty. A store's intent is tied to the
 * store's package only when that package is installed, so otherwise the store url opens in
 * whatever app handles it. getMarket gives the same answer as getOptimalMarket, and
 * getAppInstallAction does the same work on the asynchronously loaded config.
 */
package appinstalls

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.yandex.dalveto.androidapp.R
import io.reactivex.Single
import update.VersionAction

/**
 * The apps whose store pages the app opens.
 */
enum class MarketType {
    DALVETO,
}

/**
 * The app stores the app can be installed from, with the app's page in each.
 */
enum class InstallerStore(
    val packageName: String,
    @StringRes private val nameResId: Int,
    @StringRes private val storeUrlResId: Int,
) {
    /**
     * packageName is compared with the config's installer package name, and it is also the package
     * looked up on the device.
     */
    GOOGLE_PLAY("com.android.vending", R.string.google_play_store_name, R.string.dalveto_google_play_url),
    APP_GALLERY("com.huawei.appmarket", R.string.app_gallery_store_name, R.string.app_gallery_dalveto_url);

    fun getName(context: Context): String = context.getString(nameResId)

    fun getStoreUrl(context: Context): String = context.getString(storeUrlResId)

    companion object {

        // Returns null for any package that is not one of these stores.
        @JvmStatic
        fun fromPackageName(packageName: String): InstallerStore? = values().find { it.packageName == packageName }

        // All stores in declaration order, Google Play first.
        @JvmStatic
        fun defaultStores(): List<InstallerStore> = values().toList()
    }
}

/**
 * The order of allowedStores decides which installed store wins. A null installerPackageName
 * matches no store.
 */
data class AppInstallsConfig(
    val allowedStores: List<InstallerStore>,
    val installerPackageName: String?,
    val fallbackUrl: String?,
)

/**
 * config() yields the config as a Single for getAppInstallAction; getConfig is read directly by
 * getOptimalMarket and getMarket.
 */
interface AppInstallsConfiguration {

    fun config(): Single<AppInstallsConfig>

    fun getConfig(): AppInstallsConfig
}

class AppInfo(private val appContext: Context) {

    /**
     * Loads the label from appContext's application info, using the package manager of the context
     * passed in.
     */
    fun getName(context: Context): String = appContext.applicationInfo.loadLabel(context.packageManager).toString()
}

/**
 * Where the app's page opens: a store, or a web page when no allowed store is at hand.
 */
class Market(val store: InstallerStore?, val storeIntent: Intent) {

    /**
     * The store's name, or the web page's host.
     */
    fun getName(context: Context): String = store?.getName(context) ?: storeIntent.data?.host.orEmpty()
}

sealed class AppInstallAction : VersionAction {

    class Install(val market: Market) : AppInstallAction() {

        /**
         * Null when the market is the fallback web page.
         */
        override fun getStoreName(context: Context): String? = market.store?.getName(context)

        /**
         * Hands the market's intent to the caller's start function, which decides how to launch
         * it.
         */
        override fun execute(start: (Intent) -> Unit) = start(market.storeIntent)
    }
}

interface AppInstallsInteractor {

    fun getAppInfo(type: MarketType): AppInfo

    /**
     * The store the app came from, when it is allowed; else the first allowed store on the
     * device; else the fallback page; else the first allowed store.
     */
    fun getOptimalMarket(type: MarketType): Market

    fun getMarket(type: MarketType): Market

    fun getAppInstallAction(type: MarketType): Single<AppInstallAction>
}

object AppInstallsInteractorFactory {

    /**
     * Keeps the application context, so the interactor does not hold on to an activity.
     */
    @JvmStatic
    fun create(context: Context, configuration: AppInstallsConfiguration): AppInstallsInteractor =
        StoreAppInstallsInteractor(context.applicationContext, configuration)
}

private class StoreAppInstallsInteractor(
    private val context: Context,
    private val configuration: AppInstallsConfiguration,
) : AppInstallsInteractor {

    override fun getAppInfo(type: MarketType): AppInfo = AppInfo(context)

    /**
     * The market type is not read; every type resolves through the same config.
     */
    override fun getOptimalMarket(type: MarketType): Market = market(configuration.getConfig())

    override fun getMarket(type: MarketType): Market = getOptimalMarket(type)

    /**
     * Builds the market when the config arrives, on whichever thread config() emits it.
     */
    override fun getAppInstallAction(type: MarketType): Single<AppInstallAction> =
        configuration.config().map { AppInstallAction.Install(market(it)) }

    private fun market(config: AppInstallsConfig): Market {
        val stores = config.allowedStores
        // For example, with allowed [GOOGLE_PLAY, APP_GALLERY], an installer of
        // com.huawei.appmarket gives APP_GALLERY. A null installer with only Google Play present
        // on the device gives GOOGLE_PLAY.
        val store = stores.find { it.packageName == config.installerPackageName } ?: stores.find(::isInstalled)
        if (store != null) return storeMarket(store)
        // The return inside let leaves market() with the web page market whenever fallbackUrl is
        // set.
        config.fallbackUrl?.let { return Market(null, Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        // Reached when no allowed store is installed and there is no fallback; an empty allowed
        // list still gives Google Play.
        return storeMarket(stores.firstOrNull() ?: InstallerStore.GOOGLE_PLAY)
    }

    private fun storeMarket(store: InstallerStore): Market {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(store.getStoreUrl(context)))
        // The package is set only when installed, so otherwise the system can choose any app for
        // the store url.
        if (isInstalled(store)) intent.setPackage(store.packageName)
        return Market(store, intent)
    }

    /**
     * getPackageInfo throws NameNotFoundException for a missing package, which runCatching turns
     * into false.
     */
    @Suppress("DEPRECATION")
    private fun isInstalled(store: InstallerStore): Boolean =
        runCatching { context.packageManager.getPackageInfo(store.packageName, 0) }.isSuccess
}
