package media;

/**
 * A media item that a loader.ContentLoader loads and disposes; the contract reads none of its
 * members.
 */
public class MediaItem {
}
