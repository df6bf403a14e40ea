/*
 * Declares an empty final class that has only its implicit public constructor.
 */
package androidx.media3.exoplayer.audio;

public final class Valneza_2 {}
