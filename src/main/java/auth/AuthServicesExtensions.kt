package auth

/**
 * The service of the preferred method.
 */
fun AuthServices.authService(): AuthService = getAuthService(preferredAuthType)
