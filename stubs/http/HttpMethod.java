/* Stand-in for Ktor's HttpMethod as the Ktor copy in client names it (http.HttpMethod; the served one is final): a request's method, of which no member is called. */
package http;

public final class HttpMethod {
}
