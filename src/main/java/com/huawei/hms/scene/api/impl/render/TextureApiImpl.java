/*
 * Resolves texture ids to Texture wrappers through a cache scope created from the shared
 * ApiSingleton and reports each texture's GL texture id. SceneApiImpl uses the same scope to
 * resolve texture ids for backgrounds, skyboxes and environment textures.
 */
package com.huawei.hms.scene.api.impl.render;

import android.content.Context;

import app.scene.holder.ApiSingleton;
import app.analytics.dependency.DependencyGraph;
import shared.core.kit.util.Checks;
import com.huawei.hms.scene.api.render.ITextureApi;
import com.huawei.hms.scene.engine.res.Texture;
import com.huawei.hms.scene.jni.TextureJNI;

public class TextureApiImpl extends ITextureApi.Stub {
    TextureApiImpl(Context context, Context callerContext) {
    }

    static DependencyGraph.DependencyScope<Long, Texture> getTextureCache() {
        return TextureCacheHolder.textureCache;
    }

    @Override
    public int getTexIdGL(long textureId) {
        Texture texture = getTextureCache().get(textureId);
        Checks.checkNotNull(texture);
        // The native result is a long that is cast to int, which keeps only its low 32 bits.
        return (int) TextureJNI.getGLTexId(texture.getHandle(), texture);
    }

    static class TextureCacheHolder {
        static final DependencyGraph.DependencyScope<Long, Texture> textureCache = ApiSingleton.getInstance().newScope(new TextureValueConverter());

        private static class TextureValueConverter implements DependencyGraph.DependencyScope.Converter {
            TextureValueConverter() {
            }

            @Override
            public Object convert(Object value) {
                // A stored value that is not a Texture becomes null for callers of the scope.
                return value instanceof Texture ? (Texture) value : null;
            }
        }
    }
}
