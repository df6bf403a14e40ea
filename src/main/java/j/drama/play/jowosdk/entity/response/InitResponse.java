package j.drama.play.jowosdk.entity.response;

/**
 * 初始化结果
 */
public class InitResponse {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
