/*
 * Posts a version query with HttpUtils, parses the JSON answer with Gson into
 * BaseResponse<UpgradeBean>, and hands the UpgradeBean to UpdatePromptActivity.launch when the
 * answer passes every check in onSuccess. Constructing an UpdateUtil is the whole call; nothing is
 * returned and the object keeps no state.
 */
package com.torsavel.mall.update;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.jpush.ExampleUtil;
import com.torsavel.mall.mvp.model.callbackbean.UpgradeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.setting.UpdatePromptActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.HashMap;

/**
 * Automatic update check, run by creating the object. Asks the server for the latest Android
 * version and opens UpdatePromptActivity when it is newer than the installed one and its level is
 * 1 (forced) or 2 (optional). Failures are silent; the check in Settings reports them.
 */
public class UpdateUtil {

    public UpdateUtil(final Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("system_type", "2");
        HttpUtils.getINSTANCE().commonPostRequest(context, UrlControl.UPDATEAPK, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An unsuccessful answer or a null body ends the check without logging.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                LogUtils.printJson("->", response.body(), "更新");
                try {
                    // The TypeToken keeps the generic type so data is parsed as UpgradeBean;
                    // malformed JSON throws a Gson RuntimeException, caught below.
                    BaseResponse<UpgradeBean> result = new Gson().fromJson(response.body(),
                            new TypeToken<BaseResponse<UpgradeBean>>() {
                            }.getType());
                    UpgradeBean upgrade = result == null ? null : result.getData();
                    // Needs code 200, non-null data and level 1 or 2; for example level 0 or code
                    // 500 stops here.
                    if (result == null || result.getCode() != 200 || upgrade == null
                            || (upgrade.getLevel() != 1 && upgrade.getLevel() != 2)) {
                        return;
                    }
                    int compare = Utils.compareVersions(ExampleUtil.GetVersion(context), upgrade.getVersion());
                    // Only compareVersions results 1 and 2 open the prompt; any other result ends
                    // the check.
                    if (compare == 1 || compare == 2) {
                        UpdatePromptActivity.launch(context, upgrade);
                    }
                } catch (RuntimeException e) {
                    LogUtils.printLog("UpdateUtil", String.valueOf(e));
                }
            }
        });
    }
}
