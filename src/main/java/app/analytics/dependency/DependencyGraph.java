/*
 * Stores values under keys and records which keys depend on which, so removing a key also removes
 * its dependents. Every scope from one graph shares the same two maps. Scopes differ only in the
 * Converter that get uses to turn a stored Object back into its own type.
 */
package app.analytics.dependency;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DependencyGraph<K> {
    private Map<K, Object> values = new HashMap<>();
    private Map<K, List<K>> dependents = new HashMap<>();

    public <T> DependencyScope<K, T> newScope(DependencyScope.Converter<T> converter) {
        return new DependencyScope<>(values, dependents, converter);
    }

    public static class DependencyScope<K, V> {
        private Map<K, Object> values;
        private Map<K, List<K>> dependents;
        private Converter<V> converter;

        DependencyScope(Map<K, Object> values, Map<K, List<K>> dependents, Converter<V> converter) {
            this.values = values;
            this.dependents = dependents;
            this.converter = converter;
        }

        public void put(K key, V value) {
            values.put(key, value);
        }

        /**
         * Removal recurses depth first. After putDependent(b, v, a) and putDependent(c, w, b),
         * remove(a) deletes a, b and c and drops each parent's list.
         */
        public void remove(K key) {
            values.remove(key);
            List<K> dependentKeys = dependents.containsKey(key) ? dependents.get(key) : null;
            if (dependentKeys != null) {
                for (K k : dependentKeys) {
                    remove(k);
                }
            }
            dependents.remove(key);
        }

        /**
         * The parent key itself need not have a value. Adding the same key twice lists it twice.
         */
        public void putDependent(K key, V value, K parentKey) {
            values.put(key, value);
            List<K> dependentKeys = dependents.containsKey(parentKey) ? dependents.get(parentKey) : null;
            if (dependentKeys == null) {
                dependentKeys = new ArrayList<>();
                dependents.put(parentKey, dependentKeys);
            }
            dependentKeys.add(key);
        }

        public V get(K key) {
            // A missing key gives null without calling the converter; a key stored with a null
            // value is still passed to the converter.
            return values.containsKey(key) ? converter.convert(values.get(key)) : null;
        }

        public interface Converter<T> {
            T convert(Object value);
        }
    }
}
