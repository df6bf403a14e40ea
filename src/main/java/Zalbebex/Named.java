/*
 * Interface with no declared members, acting purely as a tag.
 */
package Zalbebex;

public interface Named {
}
