package authorization

import auth.AuthorizationControl
import okhttp3.Request

/**
 * Marks the request with how AuthorizationInterceptor authorizes it.
 */
fun withAuthorization(request: Request.Builder, control: AuthorizationControl): Request.Builder =
    request.tag(AuthorizationControl::class.java, control)
