package delegate;

/**
 * What a bidding.Wrapper hands its work on to.
 */
public interface Delegate<T> {
}
