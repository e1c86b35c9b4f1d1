/*
 * Holds the settings of one collection configuration as public fields with defaults. A copy
 * constructor duplicates another configuration field by field.
 */
package collect.config;

import java.util.Map;

public class CollectConfig {

    /**
     * collectUrl
     */
    public String collectUrl;

    public String appId = "";

    public String packageName = "";

    /**
     * 配置文件实体类
     */
    public CollectSettings settings = new CollectSettings();

    /**
     * 是否加密开关
     */
    public boolean encrypted;

    public String region = "";

    public String serviceTag = "";

    /**
     * token
     */
    public String token;


    public boolean compressed;

    /**
     * 超时时间
     */
    public int timeoutSeconds = 10;

    public int retryCount = 7;


    public boolean enabled = true;

    /**
     * true  流量
     */
    public boolean allowCellular = true;

    /**
     * 是否为debug 开关
     */
    public boolean debugMode = false;

    public long lastUpdateTime = 0;


    public Map<String, String> headers;

    /**
     * 请求session_id
     */
    public String sessionId;

    /**
     * Leaves collectUrl, token, headers and sessionId null, while appId, packageName, region and
     * serviceTag start as empty strings.
     */
    public CollectConfig() {
    }

    /**
     * @param other 原始配置文件
     */
    public CollectConfig(CollectConfig other) {

        // Copies every field of other, which must not be null. settings and headers are assigned
        // by reference, so the copy and the source share those objects and a change through one
        // shows in the other.
        this.settings = other.settings;
        this.encrypted = other.encrypted;
        this.token = other.token;

        this.collectUrl = other.collectUrl;
        this.appId = other.appId;
        this.packageName = other.packageName;

        this.region = other.region;
        this.serviceTag = other.serviceTag;
        this.compressed = other.compressed;

        this.timeoutSeconds = other.timeoutSeconds;
        this.retryCount = other.retryCount;

        this.enabled = other.enabled;
        this.allowCellular = other.allowCellular;
        this.debugMode = other.debugMode;
        this.headers = other.headers;
        this.sessionId = other.sessionId;
        this.lastUpdateTime = other.lastUpdateTime;
    }

}
