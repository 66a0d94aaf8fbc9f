/*
 * Collects device properties on a mutable Builder and copies them into a DeviceInfo object when
 * build() is called. The setters on Builder store values and return the same builder, so calls can
 * be chained in any order before build(). build() passes the builder to the DeviceInfo
 * constructor, which reads each value back through Builder's static getters. After that, the
 * object and the builder are separate, except for the two integer lists, which both still
 * reference. No value is validated or converted at any step.
 */
package device;

import java.util.List;

/**
 * The fields are public and not final, so any caller can change a built instance directly, and
 * nothing rechecks the values after construction.
 */
public class DeviceInfo {

    /**
     * Copies a snapshot of the builder's current values, so setter calls made on the builder
     * afterwards do not reach this instance. The builder must not be null, because the first
     * getter call dereferences it and would throw a NullPointerException. The order of these
     * assignments does not matter, since each one reads a different builder field and writes a
     * different field here.
     */
    public DeviceInfo(Builder builder) {
        this.cpuArch = Builder.getCpuArch(builder);
        this.apiLevel = Builder.getApiLevel(builder);
        this.screenWidth = Builder.getScreenWidth(builder);
        this.carrier = Builder.getCarrier(builder);
        this.screenHeight = Builder.getScreenHeight(builder);
        this.screenDensity = Builder.getScreenDensity(builder);
        this.hardware = Builder.getHardware(builder);
        this.availableMemory = Builder.getAvailableMemory(builder);
        this.totalMemory = Builder.getTotalMemory(builder);
        // Only the list reference is copied here, so this object, the builder and any other
        // instance built from the same builder share cpuCores and sensors; adding to a list later
        // shows up in all of them.
        this.cpuCores = Builder.getCpuCores(builder);
        this.sensors = Builder.getSensors(builder);
        this.buildId = Builder.getBuildId(builder);
        this.threadCount = Builder.getThreadCount(builder);
        this.bootloader = Builder.getBootloader(builder);
        this.kernelVersion = Builder.getKernelVersion(builder);
        this.uptime = Builder.getUptime(builder);
        this.processCount = Builder.getProcessCount(builder);
        this.diskSize = Builder.getDiskSize(builder);
        this.model = Builder.getModel(builder);
        this.batteryLevel = Builder.getBatteryLevel(builder);
        this.latitude = Builder.getLatitude(builder);
        this.longitude = Builder.getLongitude(builder);
        this.networkType = Builder.getNetworkType(builder);
        this.timezone = Builder.getTimezone(builder);
        this.manufacturer = Builder.getManufacturer(builder);
    }

    /**
     * No builder field or setter covers platform, so every instance starts with "Android" and it
     * only changes if a caller assigns the public field after construction.
     */
    public String platform = "Android";
    /**
     * Any value the builder never set arrives with its Java default: null for strings and lists, 0
     * for the int and long counts, and 0.0 for the float and double values.
     */
    public String model;
    public String cpuArch;
    public String manufacturer;
    public int apiLevel;
    public float screenWidth;
    public float screenHeight;
    public int screenDensity;
    public String hardware;
    public long availableMemory;
    public long totalMemory;
    public List<Integer> cpuCores;
    public List<Integer> sensors;
    public String buildId;
    public int threadCount;
    public String bootloader;
    public String networkType;
    public String timezone;
    public String kernelVersion;
    public long uptime;
    public int processCount;
    public long diskSize;
    public float batteryLevel;
    public String carrier;
    public double latitude;
    public double longitude;


    /**
     * The builder holds its own copy of every settable field except platform, and it can be
     * reused: build() does not reset it, so a second build() gives a new instance with the same
     * values.
     */
    public static class Builder {
        public String cpuArch;
        public String model ;
        public int apiLevel;
        public String manufacturer;
        public float screenWidth;
        public String carrier;
        public float screenHeight;
        public int screenDensity;
        public String hardware;
        public long availableMemory;
        public long totalMemory;
        public List<Integer> cpuCores;
        public List<Integer> sensors;
        public String buildId;
        public int threadCount;
        public String bootloader;
        public String networkType;
        public String timezone;
        public String kernelVersion;
        public long uptime;
        public int processCount;
        public long diskSize;
        public float batteryLevel;
        public double latitude;
        public double longitude;

        /**
         * These static getters take the builder as an argument instead of reading this, and they
         * return the raw field, so they give exactly the value the matching setter last stored, or
         * the default if it was never set.
         */
        public static float getScreenHeight(Builder builder) {
            return builder.screenHeight;
        }

        public static float getBatteryLevel(Builder builder) {
            return builder.batteryLevel;
        }

        public static int getProcessCount(Builder builder) {
            return builder.processCount;
        }

        public static long getTotalMemory(Builder builder) {
            return builder.totalMemory;
        }

        public static String getTimezone(Builder builder) {
            return builder.timezone;
        }

        public static List<Integer> getSensors(Builder builder) {
            return builder.sensors;
        }

        public static long getUptime(Builder builder) {
            return builder.uptime;
        }

        public static String getBootloader(Builder builder) {
            return builder.bootloader;
        }

        public static String getCarrier(Builder builder) {
            return builder.carrier;
        }

        public static int getScreenDensity(Builder builder) {
            return builder.screenDensity;
        }

        public static String getModel(Builder builder) {
            return builder.model;
        }

        public static String getHardware(Builder builder) {
            return builder.hardware;
        }

        public static long getAvailableMemory(Builder builder) {
            return builder.availableMemory;
        }

        public static float getScreenWidth(Builder builder) {
            return builder.screenWidth;
        }

        public static double getLatitude(Builder builder) {
            return builder.latitude;
        }

        public static long getDiskSize(Builder builder) {
            return builder.diskSize;
        }

        public static int getThreadCount(Builder builder) {
            return builder.threadCount;
        }

        public static double getLongitude(Builder builder) {
            return builder.longitude;
        }

        public static String getNetworkType(Builder builder) {
            return builder.networkType;
        }

        public static String getCpuArch(Builder builder) {
            return builder.cpuArch;
        }

        public static String getManufacturer(Builder builder) {
            return builder.manufacturer;
        }

        public static String getKernelVersion(Builder builder) {
            return builder.kernelVersion;
        }

        public static String getBuildId(Builder builder) {
            return builder.buildId;
        }

        public static int getApiLevel(Builder builder) {
            return builder.apiLevel;
        }

        public static List<Integer> getCpuCores(Builder builder) {
            return builder.cpuCores;
        }

        /**
         * Each setter overwrites its field and returns this for chaining. If a setter is called
         * twice, the last value wins, and no range or null check is made on the way in.
         */
        public Builder setCpuArch(String cpuArch) {
            this.cpuArch = cpuArch;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setApiLevel(int apiLevel) {
            this.apiLevel = apiLevel;
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder setScreenWidth(float screenWidth) {
            this.screenWidth = screenWidth;
            return this;
        }

        public Builder setCarrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder setScreenHeight(float screenHeight) {
            this.screenHeight = screenHeight;
            return this;
        }

        public Builder setScreenDensity(int screenDensity) {
            this.screenDensity = screenDensity;
            return this;
        }

        public Builder setHardware(String hardware) {
            this.hardware = hardware;
            return this;
        }

        public Builder setAvailableMemory(long availableMemory) {
            this.availableMemory = availableMemory;
            return this;
        }

        public Builder setTotalMemory(long totalMemory) {
            this.totalMemory = totalMemory;
            return this;
        }

        /**
         * The list is stored as given, without copying, so later changes the caller makes to it
         * show up in any DeviceInfo built afterwards and in those already built.
         */
        public Builder setCpuCores(List<Integer> cpuCores) {
            this.cpuCores = cpuCores;
            return this;
        }

        public Builder setSensors(List<Integer> sensors) {
            this.sensors = sensors;
            return this;
        }

        public Builder setBuildId(String buildId) {
            this.buildId = buildId;
            return this;
        }

        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public Builder setBootloader(String bootloader) {
            this.bootloader = bootloader;
            return this;
        }

        public Builder setNetworkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public Builder setKernelVersion(String kernelVersion) {
            this.kernelVersion = kernelVersion;
            return this;
        }

        public Builder setUptime(long uptime) {
            this.uptime = uptime;
            return this;
        }

        public Builder setProcessCount(int processCount) {
            this.processCount = processCount;
            return this;
        }

        public Builder setDiskSize(long diskSize) {
            this.diskSize = diskSize;
            return this;
        }

        public Builder setBatteryLevel(float batteryLevel) {
            this.batteryLevel = batteryLevel;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        /**
         * Each call creates a new DeviceInfo from the builder's current state. For example, new
         * Builder().setModel("X").setApiLevel(30).build() yields model "X", apiLevel 30,
         * manufacturer null, batteryLevel 0.0 and platform "Android".
         */
        public DeviceInfo build() {
            return new DeviceInfo(this);
        }
    }
}
