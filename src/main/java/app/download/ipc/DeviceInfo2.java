/*
 * Plain holder for one snapshot of device and app state: time, uptime, memory, root flag, model,
 * versions and disk space.
 */
package app.download.ipc;

class DeviceInfo2 {
    public long timestampMillis;
    public long uptime;
    public long usedMemory;
    public long freeMemory;
    public long totalMemory;
    public boolean rooted;
    public String deviceModel;
    public String manufacturer;
    public String osVersion;
    public String appVersion;
    public long diskFree;
    public long diskTotal;
}
