/*
 * Holds the process-wide scope of asset bundles keyed by long handle, which KitApiImpl fills when
 * models load and clears when bundles are destroyed. This class adds no methods of its own, and
 * its constructor ignores both contexts.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;

import com.huawei.hms.scene.api.render.IModelApi;
import com.huawei.hms.scene.engine.res.AssetBundle;

import app.analytics.dependency.DependencyGraph.DependencyScope;
import app.scene.holder.ApiSingleton;

public class ModelApiImpl extends IModelApi.Stub {
    /**
     * Package-visible holder so that KitApiImpl can remove entries through the field; the scope is
     * created when the class is first used.
     */
    static class AssetBundleCache {
        static final DependencyScope<Long,AssetBundle> assetBundleCache = ApiSingleton.getInstance().newScope(new AssetBundleCacheConverter());
        private static class AssetBundleCacheConverter implements DependencyScope.Converter {
            @Override
            public Object convert(Object value) {
                return value instanceof AssetBundle ? (AssetBundle) value : null;
            }
        }
    }
    static DependencyScope<Long,AssetBundle> getAssetBundleCache() { return AssetBundleCache.assetBundleCache;}

    ModelApiImpl(Context context, Context callerContext) { }
}
