/*
 * Declares an empty final class; it holds no state and defines no methods.
 */
package androidx.media3.exoplayer.analytics;

public final class Bourage_2 {}
