package app.download.ipc;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.support.annotation.RequiresApi;

class SensorProbe implements Probe {
    private Context context;

    SensorProbe(Context context) {
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public boolean check() throws Throwable {
        SensorManager sensorManager = (SensorManager) context.getSystemService(StringCrypto.decryptString(""));
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE);
        if (sensor != null) {
            sensorManager.registerListener(NO_OP_LISTENER, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.unregisterListener(NO_OP_LISTENER);
        }
        return true;
    }

    private static final SensorEventListener NO_OP_LISTENER
            = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) { // no-op
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) { // no-op
        }
    };
}
