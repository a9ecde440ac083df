// Stand-in for the Huawei HMS push SDK type com.huawei.hms.support.api.push.service.device.rom.RomVersion: the EMUI api level of the device; 0 on a device without EMUI (as here).
package com.huawei.hms.support.api.push.service.device.rom;

public class RomVersion {

    public static int getApiLevel() {
        return 0;
    }
}
