/*
 * Turns a paged drama-list reply into a PageResult for the caller's callback.
 * ResponseUtils.isSuccessResponse decides whether the body counts as success. If it does not, the
 * body's own code and message are forwarded, and a body that is not JSON gives 1002. On success, count sets totalCount and
 * hasNext, and each list item becomes a DramaInfo.
 */
package Alroro;

import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DramaListCallback extends StringCallback {
    public final int pageSize;
    public final int page;
    public final Callback callback;

    public DramaListCallback(int page, int pageSize, Callback callback) {
        this.callback = callback;
        this.page = page;
        this.pageSize = pageSize;
    }

    public void onFailure(Exception exception) {
        ResponseUtils.updateLoginState();
        this.callback.result(new Result(1002, "request fail " + exception.getMessage()));
    }

    public void onSuccess(Object obj) {
        String response = (String) obj;
        // Shared empty-string default for missing message and text fields; it is never reassigned
        // on the success path.
        String str = "";
        if (!ResponseUtils.isSuccessResponse(response)) {
            try {
                JSONObject error = new JSONObject(response);
                str = error.optString("message", str);
                this.callback.result(new Result(error.optInt("code", 1002), str));
            } catch (JSONException e) {
                this.callback.result(new Result(1002, "request fail " + e.getMessage()));
            }
        } else {
            PageResult pageResult = new PageResult();
            try {
                JSONObject data = new JSONObject(response).getJSONObject("data");
                int count = data.getInt("count");
                pageResult.setTotalCount(count);
                boolean hasNext = true;
                // hasNext is false when any of the three values is not positive or this page
                // already reaches the total. For example, page 2, pageSize 20 and count 45 give 40
                // < 45, so it stays true, while count 40 gives false.
                if (count <= 0 || this.page <= 0 || this.pageSize <= 0 || this.page * this.pageSize >= count) {
                    hasNext = false;
                }
                pageResult.setHasNext(hasNext);
                JSONArray list = data.getJSONArray("list");
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < list.length(); i++) {
                    DramaInfo dramaInfo = new DramaInfo();
                    JSONObject item = list.getJSONObject(i);
                    dramaInfo.setIsDubbing(item.optInt("isDubbing", 0));
                    dramaInfo.setDramaCount(item.optInt("dramaCount", 0));
                    dramaInfo.setVid(item.optInt("vid", 0));
                    dramaInfo.setName(item.optString("name", str));
                    dramaInfo.setDescription(item.optString("description", str));
                    dramaInfo.setLanguage(item.optString("language", str));
                    dramaInfo.setCover(item.optString("cover", str));
                    dramaInfo.setCoverHor(item.optString("coverHor", str));
                    dramaInfo.setDramaNum(item.optInt("dramaNum", 0));
                    arrayList.add(dramaInfo);
                }
                pageResult.setList(arrayList);
            } catch (JSONException e) {
                this.callback.result(new Result(1002, "request fail " + e.getMessage()));
                return;
            }
            // This runs only when parsing completed, so the caller receives OK with a
            // fully filled PageResult.
            this.callback.result(new Result(0, "OK", pageResult));
        }
    }
}
