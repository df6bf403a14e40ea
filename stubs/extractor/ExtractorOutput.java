/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): where an extractor hands the samples it read. */
package extractor;

public interface ExtractorOutput {

    /** One whole sample of the given MIME type. */
    void sample(String mimeType, byte[] data);
}
