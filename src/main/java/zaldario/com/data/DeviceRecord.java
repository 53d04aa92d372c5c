package zaldario.com.data;

/**
 * Flat record of device and network identifiers, all stored as Strings without any format checks.
 */
public final class DeviceRecord {

    public final String getDeviceId() {
        return deviceId;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final String getModel() {
        return model;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    public final void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final String getSerial() {
        return serial;
    }

    public final void setSerial(String serial) {
        this.serial = serial;
    }

    public final String getImei() {
        return imei;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final String getMac() {
        return mac;
    }

    public final void setMac(String mac) {
        this.mac = mac;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    public final String getIp() {
        return ip;
    }

    public final void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public final String getHostname() {
        return hostname;
    }

    public final void setLocale(String locale) {
        this.locale = locale;
    }

    public final String getCarrier() {
        return carrier;
    }

    public final void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public final String getNetwork() {
        return network;
    }

    public final void setNetwork(String network) {
        this.network = network;
    }

    public final String getRegion() {
        return region;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Fields stay null until set; locale can be set but has no getter in this class.
     */
    private String deviceId, model, osVersion, manufacturer,
            serial, imei, mac, ip, hostname, locale, carrier, network, region, appVersion;

    /**
     * Defaults to 0 when setTimestamp is never called; the unit is whatever the caller supplies.
     */
    private long timestamp;
}
