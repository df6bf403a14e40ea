package j.drama.play.jowosdk.entity.response;

import java.util.ArrayList;

/**
 * 全部标签
 */
public class TagListResponse {
    private final ArrayList<TagInfo> list;

    public TagListResponse(ArrayList<TagInfo> list) {
        this.list = list;
    }

    public ArrayList<TagInfo> getList() {
        return list;
    }
}
