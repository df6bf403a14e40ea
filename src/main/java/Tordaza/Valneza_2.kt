/*
 * Wraps a Throwable; its string form is the throwable's own toString.
 */
package Tordaza

class Valneza_2(
    val throwable: Throwable
) {

    override fun toString(): String {
        return throwable.toString()
    }
}
