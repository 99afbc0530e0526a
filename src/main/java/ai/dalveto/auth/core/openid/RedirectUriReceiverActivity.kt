/*
 * Forwards the incoming intent's data URI, which may be null, to AuthManagementActivity as a
 * response intent, then finishes itself with the app's enter and exit animations.
 */
package ai.dalveto.auth.core.openid

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.dalveto.androidapp.R.anim as Anim

internal class RedirectUriReceiverActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val responseIntent = AuthManagementActivity.createResponseIntent(this, intent.data)

        startActivity(responseIntent)
        overridePendingTransition(Anim.enter, Anim.exit)
        finish()
    }
}
