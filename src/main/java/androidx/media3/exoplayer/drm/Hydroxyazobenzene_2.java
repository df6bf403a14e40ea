/*
 * Declares an empty final class; it holds no state and defines no methods.
 */
package androidx.media3.exoplayer.drm;

public final class Hydroxyazobenzene_2 {}
