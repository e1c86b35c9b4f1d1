package com.huawei.hms.scene.core.utils;

import java.util.ArrayList;

/**
 * List of names handed back by native calls (animation names).
 */
public class StringVector extends ArrayList<String> {
}
