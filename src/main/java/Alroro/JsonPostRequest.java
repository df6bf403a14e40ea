/*
 * Describes a POST to a BaseRequest URL with a string body and its media type; null content fails
 * construction with IllegalArgumentException.
 */
package Alroro;

import okhttp3.MediaType;

public final class JsonPostRequest extends BaseRequest {
    public static final MediaType DEFAULT_MEDIA_TYPE = MediaType.parse("text/plain;charset=utf-8");
    public final String content;
    public MediaType mediaType;

    public JsonPostRequest(String url, String content, MediaType mediaType) {
        super(url);
        this.content = content;
        this.mediaType = mediaType;
        if (content == null) {
            throw new IllegalArgumentException("the content can not be null !");
        } else if (this.mediaType == null) {
            this.mediaType = DEFAULT_MEDIA_TYPE;
        }
    }
}
