// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.push.service.device.rom.RomVersion (not served here): only the members this tree calls.
package com.huawei.hms.support.api.push.service.device.rom;

public class RomVersion {
}
