/* Stand-in for Ktor's Headers as the Ktor copy in client names it (http.Headers): the served io.ktor.http.Headers. */
package http;

public interface Headers extends io.ktor.http.Headers {
}
