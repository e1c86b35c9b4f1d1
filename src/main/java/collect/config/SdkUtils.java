/*
 * Static helpers for the collection config code. They cover SharedPreferences access through file
 * names built by buildSpName, reflective static calls used to read system properties, hex
 * conversion, RSA-OAEP public-key encryption, deflate compression, quiet stream closing and
 * channel lookup. Preference reads, writes and clears all go through getSharedPreferences, so the
 * oper config's current sessionId decides which file they touch. encryptString chains UTF-8
 * encoding, hexToBytes on the key, X.509 key parsing, rsaEncrypt and bytesToHex. The check* guards
 * turn null engine objects into ApiException or ApiRemoteException carrying a numeric code.
 */
package collect.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import analytics.sdk.core.config.ConfigManager;

import app.analytics.error.ApiException;
import app.analytics.error.ApiRemoteException;

import com.huawei.hms.scene.engine.Kit;
import com.huawei.hms.scene.engine.Renderer;
import com.huawei.hms.scene.engine.Scene;
import com.huawei.hms.scene.engine.component.Entity;
import com.huawei.hms.scene.engine.res.Texture;
import com.huawei.hms.scene.physics.Box;
import com.huawei.hms.scene.physics.Capsule;
import com.huawei.hms.scene.physics.Cone;
import com.huawei.hms.scene.physics.Cylinder;
import com.huawei.hms.scene.physics.PhysicsSystem;
import com.huawei.hms.scene.physics.Plane;
import com.huawei.hms.scene.physics.Sphere;

import engine.common.log.EngineLog;

import security.crypto.log.CryptoLog;
import security.io.log.IoLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;
import java.util.zip.Deflater;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SdkUtils {
    /**
     * Cached settings, filled from SettingsProvider.Holder.instance on the first getSettings call
     * and reused after that.
     */
    public static SdkSettings settings;

    /**
     * Closes the response stream before disconnecting. If getInputStream throws, for example with
     * no network or no INTERNET permission, the error is logged and disconnect still runs.
     * connHttp must be non-null.
     */
    public static void closeQuietly(HttpURLConnection connHttp) {
        try {
            connHttp.getInputStream().close();
        } catch (Exception e) {
            HmsLogger.error("hmsSdk","closeQuietly(): Exception when connHttp.getInputStream()!,There may be no network, or no INTERNET permission");
        }
        connHttp.disconnect();
        HmsLogger.debug("hmsSdk", " connHttp disconnect");
    }

    /**
     * Measures the preferences XML for fileName by stepping from the files directory to the
     * sibling shared_prefs directory, then compares its byte length with max. A missing file has
     * length 0, so it is never over the limit, and a length equal to max also passes. Example:
     * 5000 bytes with max 4096 logs and returns true.
     */
    @SuppressLint("DefaultLocale")
    public static boolean isLocalFileOverLimit(Context context, String fileName, int max) {
        // The name has to match what getSharedPreferences opens, so it follows the current
        // sessionId in the same way.
        String queueFile = buildSpName(context, fileName) + ".xml";
        long fileLength = new File(context.getFilesDir(), "../shared_prefs/" + queueFile).length();
        if (fileLength > max) {
            HmsLogger.info("hmsSdk", String.format("reach local file limited size - file len: %d limitedSize: %d", new Object[]{Long.valueOf(fileLength), Integer.valueOf(max)}));
            return true;
        }
        return false;
    }

    /**
     * Returns true when the permission is not granted or context is null; 0 is
     * PackageManager.PERMISSION_GRANTED. Below API 23 it asks the PackageManager about this
     * package, and from API 23 on it uses checkSelfPermission.
     */
    public static boolean lacksPermission(Context context, String permission) {
        if (context == null) {
            return true;
        }
        //android6.0之后需要检查权限状态
        if (Build.VERSION.SDK_INT < 23) {
            PackageManager pm = context.getPackageManager();
            //使用getPackageManager().checkPermission
            if (pm.checkPermission(permission, context.getPackageName()) == 0) {
                return false;
            }
        } else {
            //使用context.checkSelfPermission
            if (context.checkSelfPermission(permission) == 0) {
                return false;
            }
        }
        HmsLogger.error("hmsSdk", "not have read phone permission!");
        return true;
    }

    /**
     * Overwrites file with info encoded as UTF-8. Failures to open or write are logged and not
     * thrown, and the stream is closed on each path. Unchecked throwables are rethrown after the
     * close.
     */
    public static void saveInfoToFile(File file, String info) {
        FileOutputStream fileOutputStream = null;
        try {
            FileOutputStream fileOutputStream2 = new FileOutputStream(file);
            try {
                fileOutputStream2.write(info.getBytes("UTF-8"));
                fileOutputStream2.flush();
                fileOutputStream = fileOutputStream2;
            } catch (FileNotFoundException e) {
                fileOutputStream = fileOutputStream2;
                HmsLogger.error("hmsSdk", "saveInfoToFile(): No files need to be read");
                closeQuietly((Closeable) fileOutputStream);
            } catch (IOException e2) {
                fileOutputStream = fileOutputStream2;
                HmsLogger.error("hmsSdk", "saveInfoToFile(): io exc from write info to file!");
                closeQuietly((Closeable) fileOutputStream);
            } catch (Throwable th) {
                fileOutputStream = fileOutputStream2;
                closeQuietly((Closeable) fileOutputStream);
                throw th;
            }
            closeQuietly((Closeable) fileOutputStream);
        } catch (FileNotFoundException e3) {
            HmsLogger.error("hmsSdk", "saveInfoToFile(): No files need to be read");
            closeQuietly((Closeable) fileOutputStream);
        }
    }

    /**
     * Returns defValue when context, spName or spkey is missing, or when spkey is absent from the
     * file named by buildSpName(spName).
     */
    public static long getLong(Context context, String spName, String spkey, long defValue) {
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(spkey)) {
            HmsLogger.error("hmsSdk", "context is null or spName empty or spkey is empty");
            return defValue;
        }
        SharedPreferences sp = getSharedPreferences(context, spName);
        if (sp != null) {
            defValue = sp.getLong(spkey, defValue);
        }
        return defValue;
    }

    /**
     * Same lookup as getLong for strings. If a value of another type is stored under spkey,
     * SharedPreferences throws ClassCastException.
     */
    public static String getString(Context context, String spName, String spkey, String defValue) {
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(spkey)) {
            HmsLogger.error("hmsSdk", "context is null or spName empty or spkey is empty");
            return defValue;
        }
        SharedPreferences sp = getSharedPreferences(context, spName);
        if (sp != null) {
            defValue = sp.getString(spkey, defValue);
        }
        return defValue;
    }

    /**
     * Uses commit, so the write finishes before the call returns. Missing arguments are logged and
     * the value is dropped.
     */
    public static void putLong(Context context, String spName, String spkey, long spvalue) {
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(spkey)) {
            HmsLogger.error("hmsSdk", "context is null or spName empty or spkey is empty");
            return;
        }
        SharedPreferences sp = getSharedPreferences(context, spName);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(spkey, spvalue);
            editor.commit();
        }
    }

    /**
     * Same as putLong for strings, except that missing arguments are logged at warn level instead
     * of error.
     */
    public static void putString(Context context, String spName, String spkey, String spvalue) {
        if (context == null || TextUtils.isEmpty(spName) || TextUtils.isEmpty(spkey)) {
            HmsLogger.warn("hmsSdk", "context is null or spName empty or spkey is empty");
            return;
        }
        SharedPreferences sp = getSharedPreferences(context, spName);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(spkey, spvalue);
            editor.commit();
        }
    }

    /**
     * With no keys, as in clearData(ctx, "x"), it wipes the whole file. With keys, as in
     * clearData(ctx, "x", "a", "b"), it removes only the keys present and commits after each
     * removal. A null array, as from passing (String[]) null, logs and deletes nothing.
     */
    public static void clearData(Context context, String spName, String... spkey) {
        if (context == null || TextUtils.isEmpty(spName)) {
            HmsLogger.error("hmsSdk", "clearData(): parameter error.context,spname");
        } else if (spkey != null) {
            SharedPreferences sp = getSharedPreferences(context, spName);
            if (sp != null) {
                SharedPreferences.Editor sped = sp.edit();
                if (spkey.length == 0) {
                    sped.clear();
                    sped.commit();
                } else {
                    for (String key : spkey) {
                        if (sp.contains(key)) {
                            sped.remove(key);
                            sped.commit();
                        }
                    }
                }
            }
        } else {
            HmsLogger.error("hmsSdk", "clearData(): No data need to be deleted,keys is null");
        }
    }

    /**
     * Accepts null and logs IOException. Unchecked exceptions from close propagate, unlike in
     * closeAll.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                HmsLogger.error("hmsSdk", "closeQuietly(): Exception when closing the closeable!");
            }
        }
    }

    /**
     * Throws ReflectionException unless cls is non-null and paramsType and params are either both
     * null or equal-length arrays. For example, lengths 2 and 1 throw with both lengths in the
     * message. It then looks up a public method and calls it with a null receiver. Lookup and
     * invocation failures, including an exception thrown by the target, are logged and return
     * null, so a null result can also mean a void method or a null return value.
     */
    public static Object invokeStaticFun(Class<?> cls, String method, Class<?>[] paramsType, Object[] params) throws ReflectionException {
        if (cls == null) {
            throw new ReflectionException("class is null in invokeStaticFun");
        } else if (paramsType == null) {
            if (params != null) {
                throw new ReflectionException("paramsType is null, but params is not null");
            }
        } else if (params == null) {
            throw new ReflectionException("paramsType or params should be same");
        } else if (paramsType.length != params.length) {
            throw new ReflectionException("paramsType len:" + paramsType.length + " should equal params.len:" + params.length);
        }
        try {
            Method methodObj = cls.getMethod(method, paramsType);
            try {
                return methodObj.invoke(null, params);
            } catch (IllegalAccessException e) {
                HmsLogger.error("hmsSdk", "invokeStaticFun(): method invoke Exception!");
                return null;
            } catch (InvocationTargetException e) {
                HmsLogger.error("hmsSdk", "invokeStaticFun(): Invocation Target Exception!");
                return null;
            } catch (IllegalArgumentException e) {
                HmsLogger.error("hmsSdk", "invokeStaticFun(): Illegal Argument!");
                return null;
            }
        } catch (NoSuchMethodException e2) {
            HmsLogger.error("hmsSdk", "invokeStaticFun(): cls.getMethod(),No Such Method !");
            return null;
        }
    }

    /**
     * Encodes cont as UTF-8 and encrypts it with the hex-encoded public key, returning an empty
     * string when encryption fails.
     */
    public static String encryptString(String key, String cont) {
        try {
            return encryptWithKey(key, cont.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            HmsLogger.info("hmsSdk", "Unsupported encoding exception,utf-8");
            return "";
        }
    }

    /**
     * Parses pubKey as hex of an X.509 SubjectPublicKeyInfo, encrypts cont with rsaEncrypt and
     * returns the ciphertext as lowercase hex. Empty content, a missing RSA algorithm or a
     * malformed key return an empty string. A failed rsaEncrypt returns an empty array, which
     * bytesToHex also turns into an empty string.
     */
    public static String encryptWithKey(String pubKey, byte[] cont) {
///判断内容是否为空
        if (cont == null || cont.length == 0) {
            HmsLogger.error("hmsSdk", "encrypt: content is empty or null");
            return "";
        }
        try {
            byte[] keyBytes = hexToBytes(pubKey);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            ///公钥加密
            byte[] cipherText = rsaEncrypt(cont, KeyFactory.getInstance("RSA").generatePublic(keySpec));
            return bytesToHex(cipherText);
        } catch (NoSuchAlgorithmException e) {
            HmsLogger.error("hmsSdk", "encrypt(): getInstance - No such algorithm,transformation");
            return "";
        } catch (InvalidKeySpecException e2) {
            HmsLogger.error("hmsSdk", "encrypt(): Invalid key specification");
            return "";
        }
    }

    /**
     * Builds the "hms_" prefix, then spBaseName, an underscore and the package name, and appends
     * an underscore and the sessionId when the oper config from ConfigManager has a non-empty one.
     * Example: base stat, package app.demo and sessionId s1 give hms_stat_app.demo_s1. When the
     * sessionId changes, every preference helper points at a different file.
     */
    public static String buildSpName(Context context, String spBaseName) {
        StringBuilder builder;
        String packName = context.getPackageName();
        CollectConfig config = ConfigManager.getConfig("_hms_config_tag", "oper");
        String sessionIdTemp = "";
        if (config != null) {
            sessionIdTemp = config.sessionId;
        }
        if (TextUtils.isEmpty(sessionIdTemp)) {
            builder = new StringBuilder();
            builder.append("hms_");
            builder.append(spBaseName);
            builder.append("_");
            builder.append(packName);
            return builder.toString();
        }
        builder = new StringBuilder();
        builder.append("hms_");
        builder.append(spBaseName);
        builder.append("_");
        builder.append(packName);
        builder.append("_");
        builder.append(sessionIdTemp);
        return builder.toString();
    }

    /**
     * The default tag ignores daChannel. ("_default_config_tag", "c", "k") gives
     * _default_config_tag#k, while ("own", "c", "k") gives own-c#k.
     */
    public static String buildConfigKey(String ownCode, String daChannel, String rawKey) {
        if ("_default_config_tag".equals(ownCode)) {
            return "_default_config_tag#" + rawKey;
        }
        return ownCode + "-" + daChannel + "#" + rawKey;
    }

    /**
     * Treats null and zero-length arrays alike.
     */
    public static boolean isEmptyArray(String[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Accepts a non-empty value of at most maxLength characters. With maxLength 256, a
     * 256-character value passes and a 257-character one fails, as do null and empty values. Each
     * failure logs the parameter name key but never the value.
     */
    public static boolean checkStringLength(String key, String value, int maxLength) {
        StringBuilder builder;
        if (TextUtils.isEmpty(value)) {
            builder = new StringBuilder();
            builder.append("checkString() Parameter is empty : ");
            builder.append(key);
            HmsLogger.error("hmsSdk", builder.toString());
            return false;
        } else if (value.length() <= maxLength) {
            return true;
        } else {
            builder = new StringBuilder();
            builder.append("checkString() Failure of parameter length check! Parameter:");
            builder.append(key);
            HmsLogger.error("hmsSdk", builder.toString());
            return false;
        }
    }

    /**
     * Takes the holder's instance on the first call and returns the cached reference after that.
     * The class lock covers the first fill.
     */
    public static synchronized SdkSettings getSettings() {
        SdkSettings sdkSettings;
        synchronized (SdkUtils.class) {
            ///获取sdk配置信息
            if (settings == null) {
                settings = SettingsProvider.Holder.instance;
            }
            sdkSettings = settings;
        }
        return sdkSettings;
    }

    /**
     * Reads the ro.build.version.emui property through android.os.SystemProperties. When that
     * yields an empty string it falls back to the SystemPropertiesEx class, and it returns empty
     * when neither has a value.
     */
    public static String getEmuiVersion() {
        String emuiVersion = "";
        if (!TextUtils.isEmpty("ro.build.version.emui")) {
            emuiVersion = getSystemProperty("android.os.SystemProperties", "ro.build.version.emui", "");
            if (TextUtils.isEmpty(emuiVersion)) {
                emuiVersion = getSystemProperty("com.huawei.android.os.SystemPropertiesEx", "ro.build.version.emui", "");
            }
        }
        return emuiVersion;
    }

    /**
     * Calls the static get(String, String) on className through invokeStaticFun. The parameter
     * named methodName is passed as the property key and defaultValue as the default. A missing
     * class, a failed call or a null result all return defaultValue.
     */
    public static String getSystemProperty(String className, String methodName, String defaultValue) {
        Class<?>[] paramsType = new Class[]{String.class, String.class};
        Object[] params = new Object[]{methodName, defaultValue};
        try {
            Object obj = invokeStaticFun(Class.forName(className), "get", paramsType, params);
            if (obj != null) {
                defaultValue = (String) obj;
            }
            return defaultValue;
        } catch (ReflectionException e) {
            HmsLogger.error("hmsSdk", "invokeStaticFun(): Static function call Exception ");
            return defaultValue;
        } catch (ClassNotFoundException e2) {
            HmsLogger.error("hmsSdk", "invokeStaticFun() Not found class!");
            return defaultValue;
        }
    }

    /**
     * Maps 0 to oper, 1 to maint, 2 to preins and 3 to diffprivacy. Every other value, negatives
     * included, maps to alltype.
     */
    public static String getSpTypeName(int spType) {
        if (spType != 0) {
            if (spType != 1) {
                if (spType != 2) {
                    if (spType != 3) {
                        return "alltype";
                    }
                    return "diffprivacy";
                }
                return "preins";
            }
            return "maint";
        }
        return "oper";
    }

    /**
     * The default tag is returned unchanged and key is dropped. Any other tag gives tag-key, for
     * example ("t", "k") gives t-k.
     */
    public static String joinKey(String tag, String key) {
        if ("_default_config_tag".equals(tag)) {
            return tag;
        }
        return tag + "-" + key;
    }

    /**
     * Closes each non-null argument in order. Both IOException and RuntimeException are logged, so
     * one failing close does not stop the rest. A null array is ignored.
     */
    public static void closeAll(Closeable... closeables) {
        if (closeables != null) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException ioException) {
                        EngineLog.warn("StreamUtils", "IOException closeStreams");
                    } catch (RuntimeException e2) {
                        EngineLog.warn("StreamUtils", "RuntimeException closeStreams");
                    }
                }
            }
        }
    }

    /**
     * Accepts null and logs only IOException.
     */
    public static void closeOutputStream(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                IoLog.error("IOUtil", "closeSecure IOException");
            }
        }
    }

    /**
     * Accepts null and logs only IOException.
     */
    public static void closeInputStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                IoLog.error("IOUtil", "closeSecure IOException");
            }
        }
    }

    /**
     * Converts hex two characters per byte after upper-casing, so a-f and A-F both work. Each byte
     * is the high digit shifted left four bits, XORed with the low digit; for example, "1F" gives
     * 0x10 ^ 0x0F = 0x1F. Integer halving of the length drops a trailing odd character. A non-hex
     * character ends the loop with the earlier bytes kept, the rest left zero and the error
     * logged.
     */
    public static byte[] hexToBytes(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return new byte[0];
        }
        String hex2 = hex.toUpperCase(Locale.ENGLISH);
        byte[] bArr = new byte[(hex2.length() / 2)];
        try {
            byte[] srcBytes = hex2.getBytes("UTF-8");
            for (int i = 0; i < bArr.length; i++) {
                bArr[i] = (byte) (((byte) (Byte.decode("0x" + new String(new byte[]{srcBytes[i * 2]}, "UTF-8")).byteValue() << 4)) ^ Byte.decode("0x" + new String(new byte[]{srcBytes[(i * 2) + 1]}, "UTF-8")).byteValue());
            }
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            CryptoLog.error("HexUtil", "hex string 2 byte array exception : " + e.getMessage());
        }
        return bArr;
    }

    /**
     * Returns the config's token when ConfigManager has a non-empty one for spDateBaseName and
     * key. Otherwise it returns the cached AppInfo channel, filling it from the CHANNEL manifest
     * meta-data when empty. A missing entry, or one longer than 256 characters, becomes Unknown.
     * An empty entry fails checkStringLength and is cached as an empty string, so the lookup runs
     * again on the next call.
     */
    public static String getChannel2(Context context, String spDateBaseName, String key) {
        CollectConfig collectConfig = ConfigManager.getConfig(spDateBaseName, key);
        String token = "";
        // token also serves as the empty default, and it is still empty when the fallback path
        // starts.
        if (TextUtils.isEmpty(collectConfig != null ? collectConfig.token : token)) {
            AppInfo appInfo = AppInfoHolder.getInstance().appInfo;
            if (TextUtils.isEmpty(appInfo.channel)) {
                String channelTemp = "Unknown";
                try {
                    // 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in.
                    ApplicationInfo appInfo2 = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
                    if (!(appInfo2 == null || appInfo2.metaData == null)) {
                        Object channelObj = appInfo2.metaData.get("CHANNEL");
                        if (channelObj != null) {
                            channelTemp = channelObj.toString();
                            if (channelTemp.length() > 256) {
                                channelTemp = "Unknown";
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    HmsLogger.error("hmsSdk", "getChannel(): The packageName is not correct!");
                }
                if (checkStringLength("channel", channelTemp, 256)) {
                    token = channelTemp;
                }
                appInfo.channel = token;
            }
            return appInfo.channel;
        }
        CollectConfig collectConfig2 = ConfigManager.getConfig(spDateBaseName, key);
        if (collectConfig2 != null) {
            token = collectConfig2.token;
        }
        return token;
    }

    /**
     * Reads to the end of the stream in 1 KB chunks and decodes the whole result as UTF-8 once.
     * Multi-byte characters split across chunks therefore still decode correctly. The input stream
     * is left open. Any failure, IOException included, is rethrown unchecked after the buffer is
     * closed.
     */
    public static String readStreamToString(InputStream inputStream) {
        ByteArrayOutputStream byteResult = new ByteArrayOutputStream();
        try {
            int len;
            byte[] byteBuffer = new byte[1024];
            while (true) {
                len = inputStream.read(byteBuffer);
                if (len == -1) {
                    break;
                }
                byteResult.write(byteBuffer, 0, len);
            }
            String str = new String(byteResult.toString("UTF-8"));
            closeQuietly(byteResult);
            return str;
        } catch (Throwable th) {
            closeQuietly(byteResult);
            // sneakyThrow never returns. The throw here only lets the method end without a return
            // value.
            throw sneakyThrow(th);
        }
    }

    /**
     * Compresses with a default-level zlib Deflater and drains the output in 1 KB chunks. finish
     * must come before the loop, or finished() would never turn true and the loop would not end.
     * end frees the Deflater's native memory.
     */
    public static byte[] deflate(byte[] bytes) {
        ///字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ///定义压缩器
        Deflater compressor = new Deflater();
        ///传入待压缩的byte数组
        compressor.setInput(bytes);
        compressor.finish();
        byte[] bufferTemp = new byte[1024];
        while (!compressor.finished()) {
            // Writing exactly the count that deflate returns keeps stale buffer bytes out of the
            // output.
            baos.write(bufferTemp, 0, compressor.deflate(bufferTemp));
        }
        ///拿到byte数组
        byte[] output = baos.toByteArray();
        ///释放压缩器资源
        compressor.end();
        try {
            baos.close();
        } catch (IOException e) {
            HmsLogger.error("hmsSdk", "closeStream(): Exception: close OutputStream error!");
        }
        return output;
    }

    /**
     * The check is case-sensitive: only exact GET and HEAD return false, so get counts as allowing
     * a body. A null method throws NullPointerException.
     */
    public static boolean allowsRequestBody(String wayRequest) {
        return !wayRequest.equals("GET") && !wayRequest.equals("HEAD");
    }

    /**
     * Each check* guard returns its argument unchanged when it is non-null and otherwise throws
     * with a fixed code, so callers can guard and use a value in one expression. This guard throws
     * ApiException 500001.
     */
    public static com.huawei.hms.scene.engine.d.e_2 checkWorld(com.huawei.hms.scene.engine.d.e_2 world) {
        if (world != null) {
            return world;
        }
        throw new ApiException(500001, "World is not available");
    }

    /**
     * checkKit and checkRenderer throw ApiRemoteException and declare it in their signatures. The
     * other guards throw ApiException.
     */
    public static Kit checkKit(Kit kit) throws ApiRemoteException {
        if (kit != null) {
            return kit;
        }
        throw new ApiRemoteException(500001, "kit is null!");
    }

    public static com.huawei.hms.scene.engine.d.a_2 checkBody(com.huawei.hms.scene.engine.d.a_2 body) {
        if (body != null) {
            return body;
        }
        throw new ApiException(500001, "Body is not available");
    }

    public static Renderer checkRenderer(Renderer renderer) throws ApiRemoteException {
        if (renderer != null) {
            return renderer;
        }
        throw new ApiRemoteException(500001, "Render is null!");
    }

    public static com.huawei.hms.scene.engine.d.d_2 checkParticleSystem(com.huawei.hms.scene.engine.d.d_2 ps) {
        if (ps != null) {
            return ps;
        }
        throw new ApiException(500001, "ParticleSystem is not available");
    }

    /**
     * The scene, node, texture, shape and physics guards use 4000xx codes. The world, kit, body,
     * renderer and particle guards use 500001.
     */
    public static Scene checkScene(Scene scene) {
        if (scene != null) {
            return scene;
        }
        throw new ApiException(400016, "Scene is not available");
    }

    public static Entity checkNode(Entity node) {
        if (node != null) {
            return node;
        }
        throw new ApiException(400005, "Node is not available");
    }

    public static com.huawei.hms.scene.engine.d.c_2 checkParticleGroup(com.huawei.hms.scene.engine.d.c_2 pg) {
        if (pg != null) {
            return pg;
        }
        throw new ApiException(500001, "ParticleGroup is not available");
    }

    public static Texture checkTexture(Texture texture) {
        if (texture != null) {
            return texture;
        }
        throw new ApiException(400008, "Texture is not available");
    }

    public static Box checkBoxShape(Box shape) {
        if (shape != null) {
            return shape;
        }
        throw new ApiException(400009, "BoxShape is not available");
    }

    public static Capsule checkCapsuleShape(Capsule shape) {
        if (shape != null) {
            return shape;
        }
        throw new ApiException(400010, "CapsuleShape is not available");
    }

    public static Cone checkConeShape(Cone shape) {
        if (shape != null) {
            return shape;
        }
        throw new ApiException(400011, "ConeShape is not available");
    }

    public static Plane checkPlaneShape(Plane shape) {
        if (shape != null) {
            return shape;
        }
        throw new ApiException(400015, "PlaneShape is not available");
    }

    public static Cylinder checkCylinderShape(Cylinder shape) {
        if (shape != null) {
            return shape;
        }
        throw new ApiException(400012, "CylinderShape is not available");
    }

    public static Sphere checkSphereShape(Sphere shape) {
        if (shape != null) {
            return shape;
        }
        throw new ApiException(400013, "SphereShape is not available");
    }

    public static PhysicsSystem checkPhysicsSystem(PhysicsSystem physicsSystem) {
        if (physicsSystem != null) {
            return physicsSystem;
        }
        throw new ApiException(400013, "physics world is not available");
    }

    /**
     * Writes each byte as two lowercase hex digits. Masking with 0xff makes negative bytes
     * unsigned, and a leading 0 pads single digits; for example, {-1, 10} becomes ff0a. Null or
     * empty input gives an empty string.
     */
    public static String bytesToHex(byte[] b) {
        if (b == null || b.length == 0) {
            return "";
        }
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xff);
            if (hex.length() == 1) {
                stringBuffer.append('0');
            }
            stringBuffer.append(hex);
        }
        return stringBuffer.toString();
    }

    /**
     * Encrypts in a single RSA block with OAEP padding using SHA-1 and MGF1; mode 1 is
     * Cipher.ENCRYPT_MODE. OAEP with SHA-1 limits input to the key size in bytes minus 42, which
     * is 214 bytes for a 2048-bit key, and longer input fails in doFinal. A null key goes through
     * the UnsupportedEncodingException branch. Each failure logs and returns an empty array.
     */
    public static byte[] rsaEncrypt(byte[] srcBytes, PublicKey publicKey) {
        try {
            if (publicKey != null) {
                Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING");
                cipher.init(1, publicKey);
                return cipher.doFinal(srcBytes);
            }
            throw new UnsupportedEncodingException("The loaded public key is null");
        } catch (UnsupportedEncodingException e) {
            HmsLogger.error("hmsSdk", "rsaEncrypt(): getBytes - Unsupported coding format!");
        } catch (NoSuchAlgorithmException e2) {
            HmsLogger.error("hmsSdk", "rsaEncrypt(): getInstance - No such algorithm,transformation");
        } catch (InvalidKeyException e3) {
            HmsLogger.error("hmsSdk", "rsaEncrypt(): init - Invalid key!");
        } catch (NoSuchPaddingException e4) {
            HmsLogger.error("hmsSdk", "rsaEncrypt():  No such filling parameters ");
        } catch (BadPaddingException e5) {
            HmsLogger.error("hmsSdk", "rsaEncrypt():False filling parameters!");
        } catch (IllegalBlockSizeException ibsE) {
            HmsLogger.error("hmsSdk", "rsaEncrypt(): doFinal - The provided block is not filled with");
        }
        return new byte[0];
    }

    /**
     * Opens the file named by buildSpName in mode 0, which is Context.MODE_PRIVATE, so the file
     * follows the current sessionId.
     */
    public static SharedPreferences getSharedPreferences(Context context, String spName) {
        return context.getSharedPreferences(buildSpName(context, spName), 0);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged
        // and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
