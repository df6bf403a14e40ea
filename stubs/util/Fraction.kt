// Stand-in for BidMachine SDK internals (not served): marks a float that holds a fraction (0..1).
package util

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class Fraction
