/*
 * Answers queries about particle groups: it looks a group handle up in a lazily created cache
 * scope, then reads the NodeGroup's flags, buffer index or node count.
 * ParticleSystemApiImpl.getParticleGroupList puts each group in this scope under its pointer, tied
 * to its particle system, so handles returned there resolve here.
 */
package com.huawei.hms.scene.api.impl.fluid;

import com.huawei.hms.scene.api.fluid.IParticleGroupAPi;
import com.huawei.hms.scene.engine.physics.NodeGroup;

import app.analytics.dependency.DependencyGraph;
import app.scene.holder.ApiSingleton;
import shared.core.kit.util.Checks;

/**
 * 粒子组接口
 *
 */
public class ParticleGroupApiImpl extends IParticleGroupAPi.Stub {
    /**
     * Package-private so ParticleSystemApiImpl can register groups in this same scope; created on
     * the first call.
     */
    static DependencyGraph.DependencyScope<Long, NodeGroup> getCache() {
        return CacheHolder.CACHE;
    }

    @Override
    public int getGroupFlags(long groupId) {
        NodeGroup group = getCache().get(groupId);
        // The lookup result passes through Checks.checkNotNull before it is used, as in the other
        // two queries.
        Checks.checkNotNull(group);
        return group.getGroupFlags();
    }

    @Override
    public int getBufferIndex(long groupId) {
        NodeGroup group = getCache().get(groupId);
        Checks.checkNotNull(group);
        return group.getBufferIndex();
    }

    @Override
    public int getParticleCount(long groupId) {
        NodeGroup group = getCache().get(groupId);
        Checks.checkNotNull(group);
        // The particle count reported is the group's node count.
        return group.getNodeCount();
    }

    private static class CacheHolder {
        private static final DependencyGraph.DependencyScope<Long, NodeGroup> CACHE =
                ApiSingleton.getInstance().newScope(new ObjectCaster());

        /**
         * Passes NodeGroup instances through unchanged and maps any other object to null.
         */
        private static class ObjectCaster implements DependencyGraph.DependencyScope.Converter {
            @Override
            public Object convert(Object object) {
                if (object instanceof NodeGroup) {
                    return (NodeGroup) object;
                }
                return null;
            }
        }
    }
}
