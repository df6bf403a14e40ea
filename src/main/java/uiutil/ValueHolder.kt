/*
 * Wraps one mutable value, null unless given at construction.
 */
package uiutil

/**
 * The value property is nullable even when T is non-null.
 */
class ValueHolder<T>
(
    var value: T? = null
)
