// Stand-in for the Alibaba UTDID SDK type com.ta.utdid2.device.DeviceInfo (not served here): only the members this tree calls.
package com.ta.utdid2.device;

public class DeviceInfo {
}
