/* Stand-in for a value type of the Ktor copy in Dase that no served Ktor class names; FileClassesSource hands it out and no member of it is called. */
package Dase;

public interface Trepostomata {
}
