/* Stand-in for coil's image request as the coil copy in interceptor names it (request.Request): an interceptor chain hands it on; no member of it is called. */
package request;

public interface Request {
}
