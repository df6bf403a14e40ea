/* Stand-in for the request type of the Ktor copy in Dase, which no served Ktor class names; RequestMatcher tests it and calls no member of it. */
package Dase;

public interface Quatenor_2 {
}
