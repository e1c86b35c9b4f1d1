/*
 * Small helpers for equality, hashing and toString output. equal treats two nulls as equal and
 * otherwise defers to a.equals(b); hashCode hashes its varargs with Arrays.hashCode.
 * toStringHelper returns a builder that records named attributes in the order they are added and
 * renders them after the object's class name.
 */
package com.huawei.hms.mlsdk.internal.client;

import com.huawei.hms.mlsdk.mlvision.StringBuilderFactory;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 转字符串工具，如果自己的对象想使用，可以利用
 * Objects.toStringHelper(xxx).attribute("aaa",xxxx).toString();
 */
public class Objects {
    public static boolean equal(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(Object obj) {
        return new ToStringHelper(obj);
    }

    /**
     * ToString 对象保存类
     */
    public static final class ToStringHelper {
        private Object obj;
        /**
         * LinkedHashMap keeps attributes in first-insertion order; adding the same key again
         * replaces its value but keeps its original position.
         */
        private Map<String, Object> attributes = new LinkedHashMap<String, Object>();

        private ToStringHelper(Object obj) {
            this.obj = obj;
        }

        /**
         * ToString 添加当前对象属性方法
         *
         * @param key   属性名称
         * @param value 属性值
         * @return ToStringHelper
         */
        public ToStringHelper attribute(String key, Object value) {
            attributes.put(key, value);
            return this;
        }

        /**
         * 转换为字符串
         *
         * @return string
         */
        @Override
        public String toString() {
            // 71 is only the starting capacity; StringBuffer grows as needed.
            StringBuffer sb = new StringBuffer(71);
            // obj must be non-null, because its class name opens the output. For an object of
            // class a.B with attribute x set to 1 and y set to null, the result is
            // a.B{x={1},y=null}.
            String cn = obj.getClass().getName();
            sb.append(cn);
            sb.append("{");
            for (Map.Entry<String, Object> e : attributes.entrySet()) {
                String key = e.getKey();
                Object value = e.getValue();
                if (value == null) {
                    sb.append(key + "=null");
                } else if (obj.getClass().isPrimitive()) {
                    sb.append(StringBuilderFactory.createBuilder(key).append("=").append(value.toString()).toString());
                } else {
                    sb.append(StringBuilderFactory.createBuilder(key).append("={").append(value.toString()).append("}").toString());
                }
                sb.append(",");
            }
            // Drops the comma left by the last attribute; with no attributes the last character is
            // '{', and the output is ClassName{}.
            if (sb.charAt(sb.length() - 1) == ',') {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.append("}").toString();
        }
    }
}
