/*
 * Pairs a device identifier string with the kind of identifier it is.
 */
package collect.config;

public class DeviceIdInfo {
    public DeviceIdType deviceIdType;
    public String deviceId;

    public DeviceIdInfo(DeviceIdType type, String deviceId){
        this.deviceIdType = type;
        this.deviceId = deviceId;
    }
}
