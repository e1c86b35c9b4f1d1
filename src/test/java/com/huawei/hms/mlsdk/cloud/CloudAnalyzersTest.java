/*
 * Runs the landmark and document cloud analyzers end to end against MLCloudServer, which is
 * started for each test and closed afterwards, with the MLApplication from CloudApp aimed at it.
 * Frames are drawn with native graphics, so real pixels are sent. The tests check that results
 * come back in the frame's coordinates and that refusals and connection failures reach the caller
 * as MLException error codes through the task.
 */
package com.huawei.hms.mlsdk.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.document.MLDocument;
import com.huawei.hms.mlsdk.document.MLDocumentAnalyzer;
import com.huawei.hms.mlsdk.landmark.MLRemoteLandmark;
import com.huawei.hms.mlsdk.landmark.MLRemoteLandmarkAnalyzer;
import com.huawei.hms.mlsdk.landmark.MLRemoteLandmarkAnalyzerSetting;

import mlcloud.MLCloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.ExecutionException;

/** The cloud analyzers against the ML cloud stand-in server, which the app's setting points at. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudAnalyzersTest {
    /**
     * A new server is created for each test. The error test closes it itself before tearDown
     * closes it again, so a second close must not throw.
     */
    private MLCloudServer server;

    private MLApplication app;

    @Before
    public void setUp() throws Exception {
        server = MLCloudServer.start();
        // The same application object serves every analyzer in a test, and the token changes in
        // the error test apply to it.
        app = CloudApp.pointedAt(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void landmarkBorderIsTheDarkSquareScaledBackToTheFrame() throws Exception {
        // Subscribing the app id is needed for a successful answer; without it the server answers
        // with code 9, as the error test shows.
        server.subscribe("app-1");
        Bitmap bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // A 400 by 400 black square on white, from (400, 300) to (800, 700) in the 1280 by 960
        // frame.
        canvas.drawRect(400, 300, 800, 700, paint);

        MLRemoteLandmarkAnalyzer analyzer = MLRemoteLandmarkAnalyzer.create(app,
            new MLRemoteLandmarkAnalyzerSetting.Factory().create());
        List<MLRemoteLandmark> landmarks = Tasks.await(analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap)));
        analyzer.close();

        assertEquals(1, landmarks.size());
        MLRemoteLandmark landmark = landmarks.get(0);
        assertEquals("Black", landmark.getLandmark());
        assertTrue(landmark.getPossibility() > 0.9f);
        Rect border = landmark.getBorder();
        // A tolerance of up to 3 pixels per edge allows for rounding when the border is scaled
        // back to the frame.
        int[] expected = {400, 300, 800, 700};
        int[] actual = {border.left, border.top, border.right, border.bottom};
        for (int i = 0; i < 4; i++) {
            assertTrue(border.toString(), Math.abs(expected[i] - actual[i]) <= 3);
        }
        assertEquals(1, landmark.getPositionInfos().size());
        // The latitude maps the square's centre row 500 linearly from 90 at the top to -90 at the
        // bottom: 90 - 180 × 500 / 960 = -3.75, and the check accepts 1 degree either way.
        assertEquals(90 - 180 * 500.0 / 960, landmark.getPositionInfos().get(0).getLatitude(), 1.0);
    }

    @Test
    public void documentHoldsThePrintedWords() throws Exception {
        server.subscribe("app-1");
        Bitmap bitmap = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        // Text 72 pixels high on a baseline at y 180, so the first word's box should start near x
        // 60 and end above y 200.
        canvas.drawText("HELLO CLOUD", 60, 180, paint);

        MLDocument document = Tasks.await(MLDocumentAnalyzer.create(app, null)
            .asyncAnalyseFrame(MLFrame.fromBitmap(bitmap)));

        assertTrue(document.getStringValue(), document.getStringValue().contains("HELLO CLOUD"));
        MLDocument.Line line = document.getBlocks().get(0).getSections().get(0).getLineList().get(0);
        assertEquals("HELLO CLOUD", line.getStringValue().trim());
        MLDocument.Word word = line.getWordList().get(0);
        // "HELLO" has five characters and is the first word of the first line in the first section
        // of the first block.
        assertEquals(5, word.getCharacterList().size());
        assertEquals("en", word.getLanguageList().get(0).getLanguage());
        Rect border = word.getBorder();
        assertTrue(border.toString(), border.left >= 50 && border.left < 80 && border.bottom <= 200);
    }

    @Test
    public void serverErrorsBecomeMLExceptionCodes() throws Exception {
        // A blank 64 by 64 frame is enough here, since every call in this test is expected to fail
        // whatever the content.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        MLRemoteLandmarkAnalyzer landmarks = MLRemoteLandmarkAnalyzer.create(app,
            new MLRemoteLandmarkAnalyzerSetting.Factory().create());
        MLDocumentAnalyzer documents = MLDocumentAnalyzer.create(app, null);
        MLFrame frame = MLFrame.fromBitmap(bitmap);

        // Not subscribed: the server's default answer.
        assertEquals(9, errCode(landmarks.asyncAnalyseFrame(frame)));
        assertEquals(9, errCode(documents.asyncAnalyseFrame(frame)));

        // A blank token passes the client's check but the server refuses it.
        server.subscribe("app-1");
        app.setAuthorizationToken(" ");
        assertEquals(19, errCode(landmarks.asyncAnalyseFrame(frame)));
        assertEquals(19, errCode(documents.asyncAnalyseFrame(frame)));

        // No server answering.
        app.setAuthorizationToken("token-1");
        server.close();
        // With a valid token restored, only the closed server causes the failure, and both
        // analyzers report code 3.
        assertEquals(3, errCode(landmarks.asyncAnalyseFrame(frame)));
        assertEquals(3, errCode(documents.asyncAnalyseFrame(frame)));
    }

    /**
     * Awaits the task and returns the error code of the MLException that caused its failure. A
     * task that succeeds fails the test, and a cause of any other type fails it with a
     * ClassCastException.
     */
    private static int errCode(Task<?> task) throws InterruptedException {
        try {
            Tasks.await(task);
        } catch (ExecutionException e) {
            return ((MLException) e.getCause()).getErrCode();
        }
        // Reached only when the await returned normally.
        throw new AssertionError("no error");
    }
}
