/* Stand-in for the logger type of the Ktor copy (Hockers.Dorvatra_2): Ktor's served Logger under the copy's name. */
package Hockers

public typealias Dorvatra_2 = io.ktor.util.logging.Logger
