package j.drama.play.jowosdk.entity.response;

/**
 * 剧集列表中的一集
 */
public class Episodes {
    private int vid;
    private int dramaNum;
    private String language;
    private String fileId;
    private String playerSign;
    private long expireTime;
    private long saveTime;
    private DramaInfo dramaInfo;

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getDramaNum() {
        return dramaNum;
    }

    public void setDramaNum(int dramaNum) {
        this.dramaNum = dramaNum;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPlayerSign() {
        return playerSign;
    }

    public void setPlayerSign(String playerSign) {
        this.playerSign = playerSign;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public DramaInfo getDramaInfo() {
        return dramaInfo;
    }

    public void setDramaInfo(DramaInfo dramaInfo) {
        this.dramaInfo = dramaInfo;
    }
}
