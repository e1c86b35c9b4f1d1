package com.huawei.hms.scene.core.utils;

import com.huawei.hms.scene.engine.component.Entity;

import java.util.ArrayList;

/**
 * List of entities handed back by native calls (children, lights).
 */
public class EntityVector extends ArrayList<Entity> {
}
