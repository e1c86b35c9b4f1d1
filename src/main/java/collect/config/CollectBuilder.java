/*
 * Fills the collect URL of one of two collection configurations and returns the builder so calls
 * can chain. Unless SDKState.disabled is set, the URL is kept only if its host, or the host's last
 * two dot-separated labels, hashes to an entry of WhitelistHolder.whitelist. Otherwise an empty
 * string is stored. The type argument picks the primary (0) or secondary (1) configuration.
 */
package collect.config;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import common.hash.HashUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public class CollectBuilder {
    /**
     * 初始化配置文件
     */
    public CollectConfig primaryConfig;

    /**
     * 当前设置的配置文件
     */
    public CollectConfig secondaryConfig;

    /**
     * Application context from the constructor argument, or null when that argument was null.
     */
    public Context context;
    public String collectUrl;

    /**
     * 设置采集URL，域名不在白名单中时置为空
     */
    public CollectBuilder setCollectUrl(int type, String collectUrl) {

        HMSLog.i("hmsSdk", "Builder.setCollectURL(int type,String collectURL) is execute." + "TYPE : " + type);

        // When the SDK is disabled, every check is skipped and the URL is stored as given, even if
        // it is empty or null.
        if (!SDKState.disabled) {

            boolean whitelisted = false;
            for (String white : WhitelistHolder.whitelist) {
                // The host is re-derived for every whitelist entry. It is null for empty input, an
                // unparsable URI, a non-network URL, or a URL whose lower-cased form starts with
                // http:.
                String url = collectUrl;
                if (TextUtils.isEmpty(url)) {
                    HMSLog.i("hmsSdk", "url is null");
                } else {
                    try {
                        if (URLUtil.isNetworkUrl(url) && !collectUrl.toLowerCase(Locale.US).startsWith("http:")) {
                            url = new URI(collectUrl).getHost();
                        } else {
                            url = null;
                            HMSLog.w("hmsSdk", "url don't starts with https");
                        }
                    } catch (URISyntaxException e) {
                        HMSLog.w("hmsSdk", "getHostByURI error : " + e.getMessage());
                        url = null;
                    }
                }

                String urlLastNStr = null;
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(white)) {
                    if (!TextUtils.isEmpty(url)) {
                        String[] hostArr = url.split("\\.");
                        // A host with no dot, such as localhost, yields an empty suffix, so this
                        // entry is skipped with a warning.
                        if (hostArr.length < 2) {
                            urlLastNStr = "";
                        } else {
                            StringBuffer sb = new StringBuffer();
                            sb.append(hostArr[hostArr.length - 2]);
                            for (int i = 1; i < 2; i++) {
                                sb.append(".");
                                sb.append(hostArr[hostArr.length - 2 + i]);
                            }
                            urlLastNStr = sb.toString();
                        }
                    } else {
                        HMSLog.i("hmsSdk", "url is null");
                        urlLastNStr = url;
                    }
                    if (TextUtils.isEmpty(urlLastNStr)) {
                        HMSLog.w("hmsSdk", "get urlLastNStr is null");
                    } else {
                        if (white.equals(HashUtils.hash(url))) {
                            whitelisted = true;
                            break;
                        }
                        if (white.equals(HashUtils.hash(urlLastNStr))) {
                            try {
                                String sub = url.substring(0, url.length() - urlLastNStr.length());
                                if (sub.endsWith(".")) {
                                    whitelisted = sub.matches("^[A-Za-z0-9.-]+$");
                                    if (whitelisted) {
                                        break;
                                    }
                                }
                            } catch (IndexOutOfBoundsException e) {
                                HMSLog.w("hmsSdk", "IndexOutOfBoundsException" + e.getMessage());
                            } catch (Exception e) {
                                HMSLog.w("hmsSdk", "Exception : " + e.getMessage());
                            }
                        }
                    }
                } else {
                    HMSLog.w("hmsSdk", "url or whitelistHash is null");
                }
            }

            // If no entry matches, or the whitelist is empty, the URL becomes "" rather than
            // keeping the caller's value.
            if (!whitelisted) {
                collectUrl = "";
            }
        }

        // Any type other than 0 or 1 only logs an error; neither configuration changes, yet the
        // builder is still returned.
        switch (type) {
            case 0:
                this.primaryConfig.collectUrl = collectUrl;//初始化配置文件配置采集URL
                break;
            case 1:
                this.secondaryConfig.collectUrl = collectUrl;//当前设置的配置文件配置采集URL
                break;
            default:
                HMSLog.e("hmsSdk", "Builder.setCollectURL(int type,String collectURL): invalid type!");
        }

        return this;
    }

    /**
     * 配置文件构造方式
     */
    public CollectBuilder(Context context) {
        // Both configurations are created even when context is null, so setCollectUrl can write
        // into them right after construction.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.primaryConfig = new CollectConfig();
        this.secondaryConfig = new CollectConfig();
    }

}
