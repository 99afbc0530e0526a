/*
 * Gives AuthUiService the shorter name UiService in the same package.
 */
package auth

typealias UiService = AuthUiService
