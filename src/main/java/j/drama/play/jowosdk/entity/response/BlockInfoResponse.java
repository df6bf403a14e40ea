package j.drama.play.jowosdk.entity.response;

import java.util.ArrayList;

/**
 * 首页板块列表
 */
public class BlockInfoResponse {
    private final ArrayList<BlockInfo> list;

    public BlockInfoResponse(ArrayList<BlockInfo> list) {
        this.list = list;
    }

    public ArrayList<BlockInfo> getList() {
        return list;
    }
}
