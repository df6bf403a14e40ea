/* Stand-in for coil's target size as the coil copy in interceptor names it (size.Size): a chain carries it; no member of it is called. */
package size;

public interface Size {
}
