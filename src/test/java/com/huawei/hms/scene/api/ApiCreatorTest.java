/*
 * Checks ApiCreator through the interface that ApiCreatorStub.asInterface returns. With the module
 * context set, a wrapped Context gets scene, face and world view APIs plus a track API, while a
 * wrapped String gets null for each view API. After the module context is set to null, the face
 * and world APIs are still handed out, but their loadAsset and destroy calls return 10003.
 */
package com.huawei.hms.scene.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.huawei.hms.feature.DynamicModuleInitializer;
import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiCreatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void handsOutTheViewApisForAWrappedContextAndNotReadyOnesWithoutTheModuleContext() throws Exception {
        DynamicModuleInitializer.setContext(context);
        app.scene.api.ApiCreator creator = app.scene.api.ApiCreator.ApiCreatorStub.asInterface(new ApiCreator(context));
        IObjectWrapper host = ObjectWrapper.wrap(context);
        // A freshly handed-out scene view API has no surface yet, so clearScene returns 10001.
        // SceneViewApiTest sees the same code before a surface exists.
        assertEquals(10001, creator.getSceneViewApi(host).clearScene());
        assertEquals(0, creator.getFaceViewApi(host).clearResource());
        assertEquals(0, creator.getWorldViewApi(host).clearResource());
        assertNotNull(creator.getTrackApi());

        IObjectWrapper notAContext = ObjectWrapper.wrap("host");
        assertNull(creator.getSceneViewApi(notAContext));
        assertNull(creator.getFaceViewApi(notAContext));
        assertNull(creator.getWorldViewApi(notAContext));

        DynamicModuleInitializer.setContext(null);
        app.scene.api.FaceViewApi face = creator.getFaceViewApi(host);
        face.onResume();
        face.onPause();
        // onResume and onPause return nothing to check; only the later calls report 10003.
        assertEquals(10003, face.loadAsset("box.gltf", 0, new int[1]));
        assertEquals(10003, face.destroy());
        assertEquals(10003, creator.getWorldViewApi(host).loadAsset("box.gltf", new int[1]));
    }
}
