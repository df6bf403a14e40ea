package imagetype;

/** Stand-in for BidMachine SDK internals (not served): the image type of an ad's creative; only the type is used. */
public class ImageTypeInfo {
}
