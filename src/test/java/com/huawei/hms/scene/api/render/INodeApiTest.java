package com.huawei.hms.scene.api.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.withSettings;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.scene.math.Quaternion;
import com.huawei.hms.scene.math.Vector3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class INodeApiTest {
    /**
     * The host holds only a binder. The relay below has no local interface, so asInterface hands
     * back the Proxy and every call is parcelled, sent through transact and read back by the
     * Stub's onTransact: the codes, the argument order and the presence markers must agree.
     */
    @Test
    public void callsCrossTheBinderWithTheirArgumentsAndResults() throws RemoteException {
        // A local Stub subclass (the real Stub code with the node methods answered by the test).
        INodeApi.Stub service = mock(INodeApi.Stub.class,
            withSettings().useConstructor().defaultAnswer(CALLS_REAL_METHODS));
        doReturn(new Quaternion(0.5f, -0.5f, 0.25f, 1f)).when(service).transformGetLocalRotation(7L);
        doReturn(null).when(service).transformGetLocalPosition(7L);
        doReturn(new long[] {11L, 12L, 13L}).when(service).getChildren(7L);
        Binder relay = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.transact(code, data, reply, flags);
            }
        };
        INodeApi node = INodeApi.Stub.asInterface(relay);
        assertNotSame(service, node);

        node.transformSetLocalPosition(7L, new Vector3(1f, 2f, 3f));
        node.transformLookAt(7L, new Vector3(0f, 0f, 5f), null, Vector3.UP);
        Quaternion rotation = node.transformGetLocalRotation(7L);
        long[] children = node.getChildren(7L);

        ArgumentCaptor<Vector3> position = ArgumentCaptor.forClass(Vector3.class);
        verify(service).transformSetLocalPosition(eq(7L), position.capture());
        Vector3 sent = position.getValue();
        assertArrayEquals(new float[] {1f, 2f, 3f}, new float[] {sent.x, sent.y, sent.z}, 0f);
        ArgumentCaptor<Vector3> eye = ArgumentCaptor.forClass(Vector3.class);
        ArgumentCaptor<Vector3> up = ArgumentCaptor.forClass(Vector3.class);
        verify(service).transformLookAt(eq(7L), eye.capture(), isNull(), up.capture());
        assertEquals(5f, eye.getValue().z, 0f);
        assertEquals(1f, up.getValue().y, 0f);
        assertArrayEquals(new float[] {0.5f, -0.5f, 0.25f, 1f},
            new float[] {rotation.w, rotation.x, rotation.y, rotation.z}, 0f);
        assertArrayEquals(new long[] {11L, 12L, 13L}, children);
        assertNull(node.transformGetLocalPosition(7L));
    }
}
