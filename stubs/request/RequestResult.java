/* Stand-in for coil's image result as the coil copy in interceptor names it (request.RequestResult): what a chain's request ends in; no member of it is called. */
package request;

public interface RequestResult {
}
