/*
 * Kinds of device identifier a DeviceIdInfo can carry, including EMPTY.
 */
package collect.config;

public enum  DeviceIdType {
    IMEI, UDID, SN, EMPTY;
}
