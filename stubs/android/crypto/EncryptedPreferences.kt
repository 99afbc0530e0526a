// Stand-in for the sign-in client's encrypted SharedPreferences (the client library is not served, and the
// Android keystore its keys would live in is not there under Robolectric): a private preferences file named
// after both names, unencrypted.
package crypto

import android.content.Context
import android.content.SharedPreferences

object EncryptedPreferences {

    enum class KeyScheme { AES256_SIV }

    enum class ValueScheme { AES256_GCM }

    @JvmStatic
    fun create(
        fileName: String,
        storageName: String,
        context: Context,
        keyScheme: KeyScheme,
        valueScheme: ValueScheme
    ): SharedPreferences =
        context.getSharedPreferences("$fileName.$storageName", Context.MODE_PRIVATE)
}
