// Stand-in for the crowd HTTP library's request (the library is not served): an OkHttp request.
package http

typealias HttpRequest = okhttp3.Request
