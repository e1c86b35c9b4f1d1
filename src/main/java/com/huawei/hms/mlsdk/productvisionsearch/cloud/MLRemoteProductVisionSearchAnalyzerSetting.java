/*
 * Immutable options for the cloud product vision search analyzer, built through the nested
 * Factory. The Factory validates the return limit and region, and create() copies its fields into
 * a new setting. The setting's equals and hashCode cover all seven fields, which lets the
 * analyzer's create reuse one analyzer per equal setting. getRegionCode turns the region constant
 * into the code used to obtain the GRS client.
 */
package com.huawei.hms.mlsdk.productvisionsearch.cloud;

import android.text.TextUtils;

import com.huawei.hms.mlsdk.internal.client.Objects;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MLRemoteProductVisionSearchAnalyzerSetting
{
    /**
     * Region constants. REGION_DR_UNKNOWN has no code in the Factory's map, so it is the Factory
     * default but setRegion rejects it.
     */
    public static final int REGION_DR_AFILA = 1003;
    public static final int REGION_DR_CHINA = 1002;
    public static final int REGION_DR_EUROPE = 1004;
    public static final int REGION_DR_GERMAN = 1006;
    public static final int REGION_DR_RUSSIA = 1005;
    public static final int REGION_DR_SIANGAPORE = 1007;
    public static final int REGION_DR_UNKNOWN = 1001;
    private final float minAcceptablePossibility;
    private final int largestNumOfReturns;
    private final boolean enableFingerprintVerification;
    private final String productSetId;
    private final boolean enableBorderExtract;
    private final Integer classType;
    private final int region;

    MLRemoteProductVisionSearchAnalyzerSetting(float minAcceptablePossibility, int largestNumOfReturns, boolean enableFingerprintVerification, String productSetId, boolean enableBorderExtract, Integer classType, int region)
    {
        this.minAcceptablePossibility = minAcceptablePossibility;
        this.largestNumOfReturns = largestNumOfReturns;
        this.enableFingerprintVerification = enableFingerprintVerification;
        this.productSetId = productSetId;
        this.enableBorderExtract = enableBorderExtract;
        this.classType = classType;
        this.region = region;
    }

    /**
     * Looks the region up in the Factory's static map and returns null for a region without an
     * entry, such as the default REGION_DR_UNKNOWN. The map is filled only by the Factory
     * constructor, so a lookup made before any Factory exists finds nothing.
     */
    protected String getRegionCode()
    {
        if (Factory.regionCodes.containsKey(this.region)) {
            return Factory.regionCodes.get(this.region);
        }
        return null;
    }

    /**
     * Compares all seven fields: the float with ==, productSetId with TextUtils.equals so that two
     * nulls match, and classType null-safely.
     */
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MLRemoteProductVisionSearchAnalyzerSetting)) {
            return false;
        }
        MLRemoteProductVisionSearchAnalyzerSetting other = (MLRemoteProductVisionSearchAnalyzerSetting)o;
        return (this.largestNumOfReturns == other.largestNumOfReturns) &&
                (this.minAcceptablePossibility == other.minAcceptablePossibility) && (this.enableFingerprintVerification == other.enableFingerprintVerification) &&
                (TextUtils.equals(this.productSetId, other.productSetId)) && (this.enableBorderExtract == other.enableBorderExtract) &&
                (this.classType == null ? other.classType == null : this.classType.equals(other.classType)) && (this.region == other.region);
    }

    public Integer getClassType()
    {
        return this.classType;
    }

    public int getLargestNumOfReturns()
    {
        return this.largestNumOfReturns;
    }

    public float getMinAcceptablePossibility()
    {
        return this.minAcceptablePossibility;
    }

    public String getProductSetId()
    {
        return this.productSetId;
    }

    public int getRegion()
    {
        return this.region;
    }

    /**
     * Hashes the same seven fields that equals compares, keeping the two consistent for use in the
     * analyzer cache key.
     */
    public int hashCode()
    {
        return Objects.hashCode(new Object[] { Integer.valueOf(this.largestNumOfReturns),
                Float.valueOf(this.minAcceptablePossibility), Boolean.valueOf(this.enableFingerprintVerification),
                this.productSetId, Boolean.valueOf(this.enableBorderExtract), this.classType, Integer.valueOf(this.region) });
    }

    public boolean isEnableBorderExtract()
    {
        return this.enableBorderExtract;
    }

    public final boolean isEnableFingerprintVerification()
    {
        return this.enableFingerprintVerification;
    }

    public static final class Factory
    {
        /**
         * Shared by every Factory and by getRegionCode; each Factory construction puts the same
         * six entries again. Two pairs of constants share a code, so those regions resolve to the
         * same region code.
         */
        private static final Map<Integer, String> regionCodes = new HashMap();
        private float minAcceptablePossibility;
        /**
         * Defaults are 20 results, border extraction on, fingerprint verification off, minimum
         * possibility 0.0, no product set or class type, and region unknown.
         */
        private int largestNumOfReturns = 20;

        private boolean enableFingerprintVerification;
        private String productSetId;
        private boolean enableBorderExtract = true;
        private Integer classType;
        private int region = REGION_DR_UNKNOWN;

        public Factory()
        {
            regionCodes.put(REGION_DR_CHINA, "CN");
            regionCodes.put(REGION_DR_AFILA, "SG");
            regionCodes.put(REGION_DR_SIANGAPORE, "SG");
            regionCodes.put(REGION_DR_EUROPE, "DE");
            regionCodes.put(REGION_DR_GERMAN, "DE");
            regionCodes.put(REGION_DR_RUSSIA, "RU");
        }

        public MLRemoteProductVisionSearchAnalyzerSetting create()
        {
            return new MLRemoteProductVisionSearchAnalyzerSetting(this.minAcceptablePossibility, this.largestNumOfReturns,
                    this.enableFingerprintVerification, this.productSetId, this.enableBorderExtract, this.classType, this.region);
        }

        /**
         * Once enabled, fingerprint verification can't be turned back off on this Factory.
         */
        public Factory enableFingerprintVerification()
        {
            this.enableFingerprintVerification = true;
            return this;
        }

        public Factory setBorderExtract(boolean enable)
        {
            this.enableBorderExtract = enable;
            return this;
        }

        public Factory setClassType(Integer classType)
        {
            this.classType = classType;
            return this;
        }

        /**
         * Accepts 1 to 100 inclusive. A value of 0 or 101 throws IllegalArgumentException and
         * leaves the previous value, which is 20 by default.
         */
        public Factory setLargestNumOfReturns(int largestNumOfReturns)
        {
            int limitMin = 1;
            int limitMax = 100;
            if ((largestNumOfReturns < limitMin) || (largestNumOfReturns > limitMax)) {
                throw new IllegalArgumentException(String.format(Locale.ENGLISH, "maxResults must be between %d and %d", new Object[] { Integer.valueOf(1), Integer.valueOf(100) }));
            }
            this.largestNumOfReturns = largestNumOfReturns;
            return this;
        }

        public Factory setMinAcceptablePossibility(float possibility)
        {
            this.minAcceptablePossibility = possibility;
            return this;
        }

        public Factory setProductSetId(String productSetId)
        {
            this.productSetId = productSetId;
            return this;
        }

        /**
         * Accepts only regions present in regionCodes, so REGION_DR_UNKNOWN or any unlisted number
         * throws.
         */
        public Factory setRegion(int region)
        {
            if (!regionCodes.containsKey(region)) {
                throw new IllegalArgumentException("region is not available");
            }
            this.region = region;
            return this;
        }
    }
}
