/*
 * Converts a tag-list reply into a TagListResponse for the caller's callback, using
 * ResponseUtils.isSuccessResponse to tell success bodies from error bodies. Items in a successful reply become
 * TagInfo objects. Error bodies forward their own code and message. A parse failure on either path
 * yields code 1002 with the exception message.
 */
package Alroro;

import j.drama.play.jowosdk.entity.response.TagInfo;
import j.drama.play.jowosdk.entity.response.TagListResponse;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TagListCallback extends StringCallback {
    public final Callback callback;

    public TagListCallback(Callback callback) {
        this.callback = callback;
    }

    public void onFailure(Exception exception) {
        ResponseUtils.updateLoginState();
        this.callback.result(new Result(1002, "request fail " + exception.getMessage()));
    }

    public void onSuccess(Object obj) {
        String str = (String) obj;
        // These are set only on the failure paths below. Each success path returns early after
        // reporting, so the callback is called exactly once.
        Callback callback;
        Result result;
        if (ResponseUtils.isSuccessResponse(str)) {
            JSONArray list;
            try {
                list = new JSONObject(str).getJSONObject("data").getJSONArray("list");
                ArrayList<TagInfo> arrayList = new ArrayList<>();
                TagListResponse tagListResponse = new TagListResponse(arrayList);
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    // Missing numeric fields default to 0 and missing text fields to the empty
                    // string, so one incomplete item never aborts the list.
                    int tagTypeId = item.optInt("tagTypeId", 0);
                    String tagName = item.optString("tagName");
                    String language = item.optString("language");
                    int tagId = item.optInt("tagId", 0);
                    arrayList.add(new TagInfo(tagId, language, tagName, tagTypeId));
                }
                this.callback.result(new Result(0, "OK", tagListResponse));
                return;
            } catch (Exception e) {
                callback = this.callback;
                result = new Result(1002, "request fail " + e.getMessage());
            }
        } else {
            try {
                JSONObject error = new JSONObject(str);
                String message = error.optString("message", "");
                int code = error.optInt("code", 1002);
                this.callback.result(new Result(code, message));
                return;
            } catch (JSONException e) {
                callback = this.callback;
                result = new Result(1002, "request fail " + e.getMessage());
            }
        }
        callback.result(result);
    }
}
