/*
 * Turns the JSON reply of a block-list request into a Result for the SDK Callback. A reply that
 * fails ResponseUtils.isSuccessResponse is reported with its own code and message. A successful
 * reply has data.list read into BlockInfo objects and delivered with code 0 and "OK". Parse errors
 * and transport failures both map to code 1002, with the exception message appended.
 */
package Alroro;

import j.drama.play.jowosdk.entity.response.BlockInfo;
import j.drama.play.jowosdk.entity.response.BlockInfoResponse;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BlockInfoHandler extends StringCallback {
    public final Callback callback;

    public BlockInfoHandler(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        String response = (String) result;

        // isSuccessResponse may already have cycled the login state here, which it does for empty,
        // unparseable or non-zero-code replies; this block parses the body again only to recover
        // its code and message.
        if (!ResponseUtils.isSuccessResponse(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String message = jsonObject.optString("message", "");
                // A missing code defaults to 1002 here, while isSuccessResponse treats it as -1.
                int code = jsonObject.optInt("code", 1002);
                callback.result(new Result<>(code, message));
                return;
            } catch (JSONException e) {
                // Reached for an empty or non-JSON body.
                callback.result(new Result<>(1002, "request fail " + e.getMessage()));
                return;
            }
        }

        try {
            ArrayList<BlockInfo> blockInfoList = new ArrayList<>();
            BlockInfoResponse blockInfoResponse = new BlockInfoResponse(blockInfoList);

            JSONObject jsonObject = new JSONObject(response);
            // getJSONObject and getJSONArray throw when data or list is missing, so such a reply
            // ends in the 1002 branch rather than producing an empty list.
            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray jsonArray = data.getJSONArray("list");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                // A missing blockId becomes 0, and the optString calls below return an empty
                // string for absent fields.
                int blockId = item.optInt("blockId", 0);

                BlockInfo blockInfo = new BlockInfo();
                blockInfo.setBlockId(blockId);
                blockInfo.setBlockName(item.optString("blockName"));
                blockInfo.setName(item.optString("name"));
                blockInfo.setLanguage(item.optString("language"));
                blockInfoList.add(blockInfo);
            }

            callback.result(new Result<>(0, "OK", blockInfoResponse));
        } catch (Exception e) {
            callback.result(new Result<>(1002, "request fail " + e.getMessage()));
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // A transport failure also cycles the stored login state before it is reported.
        ResponseUtils.updateLoginState();
        callback.result(new Result<>(1002, "request fail " + e.getMessage()));
    }
}
