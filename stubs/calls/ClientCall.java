/* Stand-in for Ktor's HttpClientCall as the Ktor copy in client names it (calls.ClientCall): the served io.ktor.client.call.HttpClientCall. */
package calls;

import io.ktor.client.HttpClient;

public class ClientCall extends io.ktor.client.call.HttpClientCall {
    public ClientCall(HttpClient client) {
        super(client);
    }
}
