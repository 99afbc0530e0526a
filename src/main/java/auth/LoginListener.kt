package auth

/**
 * Hears each sign-in, with the method the user signed in with.
 */
interface LoginListener {

    fun onLogin(type: AuthServices.Method)
}

typealias AuthListener = LoginListener

typealias AuthServiceListener = LoginListener
