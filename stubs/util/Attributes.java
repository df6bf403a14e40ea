/* Stand-in for Ktor's Attributes as the Ktor copy in client names it (util.Attributes): the served io.ktor.util.Attributes. */
package util;

public interface Attributes extends io.ktor.util.Attributes {
}
