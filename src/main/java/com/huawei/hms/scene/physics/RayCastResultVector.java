package com.huawei.hms.scene.physics;

import java.util.ArrayList;

/**
 * List of cast hits handed back by native calls.
 */
public class RayCastResultVector extends ArrayList<RayCastResult> {
}
