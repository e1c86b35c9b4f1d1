/*
 * Acts as an invisible go-between: on creation it sets up a translucent, untitled window, then
 * launches the Intent carried in its "module_download_activity" extra for a result. When any
 * result arrives it logs the request code, the result code and the "kit_update_result" extra, then
 * finishes itself.
 */
package com.huawei.hms.mlsdk.internal.client.adapter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import lib.platform.ml.base.core.util.HmsLogger;

public class BridgeActivity extends Activity {
    private static final String TAG = BridgeActivity.class.getSimpleName();

    // 更新结果标识
    private static final int KIT_UPDATE_RESULT_SUCCESS = 1;
    private static final int KIT_UPDATE_RESULT_FAILED = 0;
    private static final int KIT_UPDATE_RESULT_UPDATE_LATER = 2;
    private static final int KIT_UPDATE_RESULT_CANCELED = 3;
    private static final int RESULT_SUCCESS = -1;
    private static final int RESULT_FAILED = 0;
    private static final int BRIDGE_REQUEST_CODE = 2084;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialActivityFeature();
        startModuleDownloadActivity();
    }

    /**
     * Both window settings run from onCreate before any content is set, which requestWindowFeature
     * requires.
     */
    private void initialActivityFeature() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 设置无标题样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void startModuleDownloadActivity() {
        Intent targetIntent = null;
        // If reading the extra throws or the extra is absent, no activity is launched and this
        // activity stays open.
        try {
            targetIntent = getIntent().getParcelableExtra("module_download_activity");
        } catch (Exception e) {
            HmsLogger.error(TAG, "startModuleDownloadActivity failed");
        }

        if (targetIntent != null) {
            startActivityForResult(targetIntent, BRIDGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Defaults to -1 when no result Intent came back or it lacks the extra; the request code
        // is not checked, so every result finishes this activity.
        int kitUpdateResult = data != null ? data.getIntExtra("kit_update_result", -1) : -1;
        HmsLogger.info(TAG, "requestCode = " + requestCode);
        HmsLogger.info(TAG, "resultCode = " + resultCode);
        HmsLogger.info(TAG, "kitUpdateResult = " + kitUpdateResult);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
