/* Stand-in for Ktor's HttpMessage as the Ktor copy in client names it (http.HttpMessage): the served io.ktor.http.HttpMessage. */
package http;

public interface HttpMessage extends io.ktor.http.HttpMessage {
}
