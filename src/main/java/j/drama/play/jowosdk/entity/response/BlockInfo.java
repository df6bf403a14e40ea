package j.drama.play.jowosdk.entity.response;

/**
 * 首页板块
 */
public class BlockInfo {
    private int blockId;
    private String blockName;
    private String name;
    private String language;

    public int getBlockId() {
        return blockId;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
