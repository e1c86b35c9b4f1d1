/*
 * Tests the dependency graph that ApiSingleton keeps, through typed scopes that share its key
 * space. Removal cascades through dependents in any scope, and each scope's converter filters
 * values by type. Each test uses its own keys and removes them at the end, because the singleton
 * outlives every test.
 */
package app.scene.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.analytics.dependency.DependencyGraph;

import org.junit.Test;

public class ApiSingletonTest {
    /**
     * The converter returns the value cast to the scope's type, or null for a value of any other
     * type, so get hides entries stored through another scope.
     */
    private static <T> DependencyGraph.DependencyScope<Long, T> scope(Class<T> type) {
        return ApiSingleton.getInstance().newScope(value -> type.isInstance(value) ? type.cast(value) : null);
    }

    @Test
    public void removingAKeyRemovesItsDependentsRecursivelyAcrossScopes() {
        DependencyGraph.DependencyScope<Long, String> strings = scope(String.class);
        DependencyGraph.DependencyScope<Long, Integer> ints = scope(Integer.class);
        strings.put(1001L, "scene");
        ints.putDependent(1002L, 7, 1001L);
        strings.putDependent(1003L, "child", 1002L);
        // The chain runs from 1001 to 1002 in the Integer scope and then to 1003. Key 1004 depends
        // on nothing, so removing 1001 must leave it in place.
        strings.put(1004L, "other");

        strings.remove(1001L);

        assertNull(strings.get(1001L));
        assertNull(ints.get(1002L));
        assertNull(strings.get(1003L));
        assertEquals("other", strings.get(1004L));
        strings.remove(1004L);
    }

    @Test
    public void aScopeConverterHidesAStoredObjectOfAnotherType() {
        DependencyGraph.DependencyScope<Long, String> strings = scope(String.class);
        DependencyGraph.DependencyScope<Long, Integer> ints = scope(Integer.class);
        ints.put(2001L, 42);

        assertNull(strings.get(2001L));
        assertEquals(Integer.valueOf(42), ints.get(2001L));
        ints.remove(2001L);
    }
}
