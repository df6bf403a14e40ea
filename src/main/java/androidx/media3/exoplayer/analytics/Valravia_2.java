/*
 * Declares an empty final class that has only its implicit public constructor.
 */
package androidx.media3.exoplayer.analytics;

public final class Valravia_2 {}
