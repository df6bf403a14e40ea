/* Stand-in for Ktor's HttpRequestData as the Ktor copy in client names it (client.RequestData; the served one is final): the data of a sent request, of which no member is called. */
package client;

public final class RequestData {
}
