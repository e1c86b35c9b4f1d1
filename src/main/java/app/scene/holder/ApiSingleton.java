/*
 * Holds a single ApiSingleton, a DependencyGraph keyed by Long, created on the first getInstance
 * call when the private holder class loads.
 */
package app.scene.holder;

import app.analytics.dependency.DependencyGraph;

public class ApiSingleton extends DependencyGraph<Long> {
    private ApiSingleton() {

    }

    public static ApiSingleton getInstance() {
        return ApiSingleton.InstanceHolder.instance ;
    }
// instance 를 Instance Holder 를 사용해서 생성
    private static class InstanceHolder {
        private static final ApiSingleton instance = new ApiSingleton();
    }

}
