/*
 * Runs the cloud text analyzer against a local ML cloud server that CloudApp points the app at,
 * with app id app-1. Scenes 1 and 2 are expected to return the printed words inside the frame with
 * confidences above 0.3 and at most 1. Scene 3 gives no blocks, and without a subscription the
 * task fails with error code 9.
 */
package com.huawei.hms.mlsdk.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.text.internal.client.CloudTextAnalyzer;

import com.huawei.hms.mlsdk.cloud.CloudApp;

import mlcloud.MLCloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.ExecutionException;

/** Cloud text against the ML cloud stand-in server, which the app's setting points at. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudTextTest {
    private MLCloudServer server;

    private MLApplication app;

    @Before
    public void setUp() throws Exception {
        server = MLCloudServer.start();
        // A new server is started for each test, so a subscription made in one test is not present
        // in another, which the refusal test relies on.
        app = CloudApp.pointedAt(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void sparseTextAndDocumentHoldThePrintedWords() throws Exception {
        server.subscribe("app-1");
        // Larger than 1080 on its shorter side, so the upload is shrunk and the boxes scaled back.
        MLFrame frame = TextImages.frame(1300, 1100);
        for (int scene = 1; scene <= 2; scene++) {
            // Each scene gets its own analyzer, and its task is awaited on the test thread.
            MLText text = Tasks.await(analyzer(scene).processImage(frame));

            // The words must lie inside the full 1300 x 1100 frame, not the shrunk upload.
            TextImages.assertWordsInside(text, 1300, 1100);
            for (MLText.Block block : text.getBlocks()) {
                for (MLText.TextLine line : block.getContents()) {
                    for (MLText.Word word : line.getContents()) {
                        // The word's own confidence, not the scale of the upload (here above 1).
                        assertTrue(word.getStringValue(), word.getConfidence() > 0.3f && word.getConfidence() <= 1f);
                    }
                }
            }
        }
    }

    @Test
    public void otherScenesGiveEmptyText() throws Exception {
        server.subscribe("app-1");
        // Scene 3 with a subscribed app still returns text, but with no blocks.
        MLText text = Tasks.await(analyzer(3).processImage(TextImages.frame(900, 300)));

        assertTrue(text.getBlocks().isEmpty());
    }

    @Test
    public void unsubscribedAppIsRefused() throws Exception {
        try {
            Tasks.await(analyzer(1).processImage(TextImages.frame(900, 300)));
            throw new AssertionError("no error");
        } catch (ExecutionException e) {
            // The task fails with an ExecutionException whose cause is the MLException with code
            // 9.
            assertEquals(9, ((MLException) e.getCause()).getErrCode());
        }
    }

    private CloudTextAnalyzer analyzer(int scene) {
        // Only the text density scene differs between the analyzers these tests build.
        return CloudTextAnalyzer.create(app, new MLRemoteTextSetting.Factory().setTextDensityScene(scene).create());
    }
}
