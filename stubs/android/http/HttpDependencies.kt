// Stand-in for the crowd HTTP library's dependencies (the library is not served): the mark by which the
// application component is found as the holder of the HTTP client and URL factory it declares.
package http

import dependencies.AppDependencies
import httpclient.HttpClient
import httpclient.HttpUrlFactory

interface HttpDependencies : AppDependencies {

    fun httpClient(): HttpClient

    fun httpUrlFactory(): HttpUrlFactory
}
