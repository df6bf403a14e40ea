/* Stand-in for Ktor's HttpStatusCode as the Ktor copy in client names it (http.HttpStatus; the served one is final): a response status, of which no member is called. */
package http;

public final class HttpStatus {
}
