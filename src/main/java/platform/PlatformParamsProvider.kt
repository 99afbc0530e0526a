package platform

import io.reactivex.Single
import org.json.JSONObject

/**
 * The parameters that the platform's configuration gives the app's modules.
 */
interface PlatformParamsProvider {

    fun params(): Single<JSONObject>
}
