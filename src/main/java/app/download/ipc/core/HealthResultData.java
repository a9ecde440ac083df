package app.download.ipc.core;

import com.drarivel.gbmx_community.api.bean.BloodPressureBean;
import com.drarivel.gbmx_community.api.bean.HeartRateBean;

import java.io.Serializable;

/**
 * The result of a health detection: the measured heart rate and the blood pressure estimated
 * from it.
 */
public class HealthResultData implements Serializable {
    public HeartRateBean heartRate;
    public BloodPressureBean bloodPressure;
}
