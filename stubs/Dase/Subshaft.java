/* Stand-in for a value type of the Ktor copy in Dase that no served Ktor class names; FileSerializersSource hands it out and no member of it is called. */
package Dase;

public interface Subshaft {
}
