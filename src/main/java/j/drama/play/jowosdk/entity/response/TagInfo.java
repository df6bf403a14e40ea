package j.drama.play.jowosdk.entity.response;

/**
 * 标签
 */
public class TagInfo {
    private final int tagId;
    private final String language;
    private final String tagName;
    private final int typeId;

    public TagInfo(int tagId, String language, String tagName, int typeId) {
        this.tagId = tagId;
        this.language = language;
        this.tagName = tagName;
        this.typeId = typeId;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
