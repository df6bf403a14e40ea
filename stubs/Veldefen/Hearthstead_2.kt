/* Stand-in for the event definition of the Ktor copy in Veldefen: Ktor's served EventDefinition under the copy's name. */
package Veldefen

public typealias Hearthstead_2<T> = io.ktor.events.EventDefinition<T>
