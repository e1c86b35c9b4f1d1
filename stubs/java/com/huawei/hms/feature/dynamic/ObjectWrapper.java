// Stand-in for the dynamic-module loader's ObjectWrapper: wraps an object in an IObjectWrapper
// binder and unwraps it on the other side.
package com.huawei.hms.feature.dynamic;

public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
    private final T object;

    private ObjectWrapper(T object) {
        this.object = object;
    }

    public static <T> IObjectWrapper wrap(T object) {
        return new ObjectWrapper<>(object);
    }

    /** The wrapped object; null for a null wrapper or one that did not come from wrap. */
    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        IObjectWrapper local = IObjectWrapper.Stub.asInterface(wrapper.asBinder());
        return local instanceof ObjectWrapper ? ((ObjectWrapper<?>) local).object : null;
    }
}
