package j.drama.play.jowosdk.entity;

import j.drama.play.jowosdk.entity.response.DramaInfo;

/**
 * 一集的播放信息：剧集信息加上 fileId、playerSign 与有效时间
 */
public class DramaPlay extends DramaInfo {
    private String fileId;
    private String playerSign;
    private long expireTime;
    private long saveTime;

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

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
