// Stand-in for the BidMachine SDK's HTTP method type: the verbs the project's requests use.
package io.bidmachine.util.network;

public enum Method {
    Get,
    Head
}
