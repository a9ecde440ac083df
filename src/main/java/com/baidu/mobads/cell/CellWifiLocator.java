package com.baidu.mobads.cell;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.download.ipc.StringCrypto;

public class CellWifiLocator {
    private static Class<?> cdmaLocationClass = null;
    private static Method baseStationIdMethod = null;
    private static Method networkIdMethod = null;
    private static Method systemIdMethod = null;
    private Context context = null;
    private TelephonyManager telephonyManager = null;
    private CellRecord lastCell = new CellRecord();
    private WifiManager wifiManager = null;
    private WifiScanList scanList = null;
    private long timestamp = 0;
    private String connectedBssid = null;
    private int connectedLevel = 0;
    private String suffix = null;
    private static char[] alphabet = StringCrypto.decryptString("").toCharArray();

    public CellWifiLocator(Context context) {
        String telephonyValue = null;
        this.context = null;
        this.telephonyManager = null;
        this.wifiManager = null;
        this.timestamp = 0;
        this.connectedBssid = null;
        this.connectedLevel = 0;
        this.suffix = null;
        this.context = context.getApplicationContext();
        String packageName = this.context.getPackageName();
        try {
            this.telephonyManager = (TelephonyManager) this.context.getSystemService(StringCrypto.decryptString(""));
            String methodName = XAdSDKFoundationFacade.getInstance().getBase64().decodeStr(StringCrypto.decryptString(""));
            telephonyValue = (String) XAdSDKFoundationFacade.getInstance().getCommonUtils().invokeMethod(this.telephonyManager, methodName, new Object[0]);
        } catch (Exception e) {
        }
        this.suffix = StringCrypto.decryptString("") + packageName + StringCrypto.decryptString("") + telephonyValue;
        this.wifiManager = (WifiManager) this.context.getSystemService(StringCrypto.decryptString(""));
    }

    private int normalizeCellValue(int value) {
        return value == Integer.MAX_VALUE ? -1 : value;
    }

    public String getLocationInfo() {
        try {
            return buildLocationInfo(10);
        } catch (Exception e) {
            return null;
        }
    }

    // XORs the bytes with a random key, appends the key and a random byte, then encodes them.
    private static String obfuscate(String text) {
        if (text == null) {
            return null;
        }
        byte[] bytes = text.getBytes();
        byte key = (byte) new Random().nextInt(255);
        byte padding = (byte) new Random().nextInt(255);
        byte[] data = new byte[(bytes.length + 2)];
        int index = 0;
        for (byte b : bytes) {
            int next = index + 1;
            data[index] = (byte) (b ^ key);
            index = next;
        }
        data[index] = key;
        data[index + 1] = padding;
        return encode(data);
    }

    // Base64-like encoding with a custom alphabet, indexes taken from the end of the alphabet.
    private static String encode(byte[] data) {
        char[] chars = new char[(((data.length + 2) / 3) * 4)];
        int inIndex = 0;
        int outIndex = 0;
        while (inIndex < data.length) {
            int value = (data[inIndex] & 255) << 8;
            inIndex++;
            value |= inIndex < data.length ? data[inIndex] & 255 : 0;
            boolean hasSecond;
            if (inIndex < data.length) {
                hasSecond = true;
            } else {
                hasSecond = false;
            }
            int bits = value << 8;
            inIndex++;
            if (inIndex < data.length) {
                value = data[inIndex] & 255;
            } else {
                value = 0;
            }
            boolean hasThird = inIndex < data.length;
            bits |= value;
            chars[outIndex + 3] = alphabet[hasThird ? 63 - (bits & 63) : 64];
            bits >>= 6;
            chars[outIndex + 2] = alphabet[hasSecond ? 63 - (bits & 63) : 64];
            bits >>= 6;
            chars[outIndex + 1] = alphabet[63 - (bits & 63)];
            bits >>= 6;
            chars[outIndex + 0] = alphabet[63 - (bits & 63)];
            outIndex += 4;
            inIndex++;
        }
        return new String(chars);
    }

    private String buildLocationInfo(int maxWifiCount) {
        if (maxWifiCount < 3) {
            maxWifiCount = 3;
        }
        String result = null;
        try {
            CellRecord registeredCell = getRegisteredCell();
            if (registeredCell == null || !registeredCell.isValid()) {
                updateFromCellLocation(this.telephonyManager.getCellLocation());
            } else {
                this.lastCell = registeredCell;
            }
            result = this.lastCell.toCellString();
        } catch (Exception e) {
        }
        if (result == null) {
            result = StringCrypto.decryptString("");
        }
        String wifiPart = null;
        try {
            if (this.scanList == null || this.scanList.isExpired()) {
                this.scanList = new WifiScanList(this.wifiManager.getScanResults());
            }
            wifiPart = this.scanList.buildScanString(maxWifiCount);
        } catch (Exception e2) {
        }
        if (wifiPart != null) {
            result = result + wifiPart;
        }
        if (result.equals(StringCrypto.decryptString(""))) {
            return null;
        }
        return obfuscate(result + StringCrypto.decryptString("") + System.currentTimeMillis() + this.suffix);
    }

    private void updateFromCellLocation(CellLocation cellLocation) {
        if (cellLocation != null && this.telephonyManager != null) {
            int parseInt;
            CellRecord cellRecord = new CellRecord();
            String networkOperator = this.telephonyManager.getNetworkOperator();
            if (networkOperator != null && networkOperator.length() > 0) {
                try {
                    if (networkOperator.length() >= 3) {
                        parseInt = Integer.valueOf(networkOperator.substring(0, 3)).intValue();
                        cellRecord.mcc = parseInt < 0 ? this.lastCell.mcc : parseInt;
                    }
                    String substring = networkOperator.substring(3);
                    parseInt = 0;
                    if (substring != null) {
                        int digitCount = 0;
                        for (char ch : substring.toCharArray()) {
                            if (!Character.isDigit(ch)) {
                                break;
                            }
                            digitCount++;
                        }
                        parseInt = digitCount;
                    }
                    parseInt = Integer.valueOf(substring.substring(0, parseInt)).intValue();
                    cellRecord.mnc = parseInt < 0 ? this.lastCell.mnc : parseInt;
                } catch (Exception e) {
                }
            }
            if (cellLocation instanceof GsmCellLocation) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                cellRecord.lac = gsmCellLocation.getLac();
                cellRecord.cellId = gsmCellLocation.getCid();
                cellRecord.radioType = 'g';
            } else if (cellLocation instanceof CdmaCellLocation) {
                cellRecord.radioType = 'w';
                // The CDMA accessors are looked up by reflection once and cached.
                if (cdmaLocationClass == null) {
                    try {
                        cdmaLocationClass = Class.forName(StringCrypto.decryptString(""));
                        baseStationIdMethod = cdmaLocationClass.getMethod(StringCrypto.decryptString(""));
                        networkIdMethod = cdmaLocationClass.getMethod(StringCrypto.decryptString(""));
                        systemIdMethod = cdmaLocationClass.getMethod(StringCrypto.decryptString(""));
                    } catch (Exception e2) {
                        cdmaLocationClass = null;
                        return;
                    }
                }
                if (cdmaLocationClass != null && cdmaLocationClass.isInstance(cellLocation)) {
                    try {
                        parseInt = ((Integer) systemIdMethod.invoke(cellLocation, new Object[0])).intValue();
                        cellRecord.mnc = parseInt < 0 ? this.lastCell.mnc : parseInt;
                        cellRecord.cellId = ((Integer) baseStationIdMethod.invoke(cellLocation, new Object[0])).intValue();
                        cellRecord.lac = ((Integer) networkIdMethod.invoke(cellLocation, new Object[0])).intValue();
                    } catch (Exception e3) {
                        return;
                    }
                }
            }
            if (cellRecord.isValid()) {
                this.lastCell = cellRecord;
            }
        }
    }

    private CellRecord getRegisteredCell() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return null;
        }
        try {
            List<CellInfo> allCellInfo = this.telephonyManager.getAllCellInfo();
            if (allCellInfo == null || allCellInfo.size() <= 0) {
                return null;
            }
            CellRecord cellRecord = null;
            for (CellInfo cellInfo : allCellInfo) {
                if (cellInfo.isRegistered()) {
                    cellRecord = readCellInfo(cellInfo);
                    if (cellRecord != null) {
                        break;
                    }
                }
            }
            if (cellRecord == null || !cellRecord.isValid()) {
                return null;
            }
            return cellRecord;
        } catch (NoSuchMethodError e) {
            return null;
        } catch (Exception e2) {
            return null;
        }
    }

    private CellRecord readCellInfo(CellInfo cellInfo) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return null;
        }
        CellRecord cellRecord = new CellRecord();
        boolean matched = false;
        if (cellInfo instanceof CellInfoGsm) {
            matched = true;
            CellIdentityGsm cellIdentity = ((CellInfoGsm) cellInfo).getCellIdentity();
            cellRecord.mcc = normalizeCellValue(cellIdentity.getMcc());
            cellRecord.mnc = normalizeCellValue(cellIdentity.getMnc());
            cellRecord.lac = normalizeCellValue(cellIdentity.getLac());
            cellRecord.cellId = normalizeCellValue(cellIdentity.getCid());
            cellRecord.radioType = 'g';
        } else if (cellInfo instanceof CellInfoCdma) {
            matched = true;
            CellIdentityCdma cellIdentity2 = ((CellInfoCdma) cellInfo).getCellIdentity();
            cellRecord.mnc = normalizeCellValue(cellIdentity2.getSystemId());
            cellRecord.lac = normalizeCellValue(cellIdentity2.getNetworkId());
            cellRecord.cellId = normalizeCellValue(cellIdentity2.getBasestationId());
            cellRecord.radioType = 'w';
        } else if (cellInfo instanceof CellInfoLte) {
            matched = true;
            CellIdentityLte cellIdentity3 = ((CellInfoLte) cellInfo).getCellIdentity();
            cellRecord.mcc = normalizeCellValue(cellIdentity3.getMcc());
            cellRecord.mnc = normalizeCellValue(cellIdentity3.getMnc());
            cellRecord.lac = normalizeCellValue(cellIdentity3.getTac());
            cellRecord.cellId = normalizeCellValue(cellIdentity3.getCi());
            cellRecord.radioType = 'g';
        }
        try {
            if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && !matched && (cellInfo instanceof CellInfoWcdma))) {
                return cellRecord;
            }
            CellIdentityWcdma cellIdentity4 = ((CellInfoWcdma) cellInfo).getCellIdentity();
            cellRecord.mcc = normalizeCellValue(cellIdentity4.getMcc());
            cellRecord.mnc = normalizeCellValue(cellIdentity4.getMnc());
            cellRecord.lac = normalizeCellValue(cellIdentity4.getLac());
            cellRecord.cellId = normalizeCellValue(cellIdentity4.getCid());
            cellRecord.radioType = 'g';
            return cellRecord;
        } catch (Exception e) {
            return cellRecord;
        }
    }

    private boolean loadConnectedBssid() {
        this.connectedBssid = null;
        this.connectedLevel = 0;
        WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            return false;
        }
        try {
            String bssid = connectionInfo.getBSSID();
            if (bssid != null) {
                bssid = bssid.replace(StringCrypto.decryptString(""), "");
            }
            if (bssid.length() != 12) {
                return false;
            }
            this.connectedBssid = new String(bssid);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    class CellRecord {
        public int mcc = -1;
        public int mnc = -1;
        public int lac = -1;
        public int cellId = -1;
        public char radioType = '\u0000';

        private CellRecord() {
            this.mcc = -1;
            this.mnc = -1;
            this.lac = -1;
            this.cellId = -1;
            this.radioType = '\u0000';
        }

        private boolean isValid() {
            return this.lac > -1 && this.cellId > 0;
        }

        public String toCellString() {
            if (!isValid()) {
                return null;
            }
            StringBuffer stringBuffer = new StringBuffer(128);
            stringBuffer.append(this.radioType);
            stringBuffer.append(StringCrypto.decryptString(""));
            if (this.mcc != 460) {
                stringBuffer.append(this.mcc);
            }
            stringBuffer.append(String.format(Locale.CHINA, StringCrypto.decryptString(""), new Object[]{Integer.valueOf(this.mnc), Integer.valueOf(this.lac), Integer.valueOf(this.cellId)}));
            return stringBuffer.toString();
        }
    }

    public class WifiScanList {
        public List<ScanResult> scanResults = null;
        private long createdAt = 0;

        public WifiScanList(List<ScanResult> list) {
            this.scanResults = list;
            this.createdAt = System.currentTimeMillis();
            sortByLevel();
        }

        public int count() {
            return this.scanResults == null ? 0 : this.scanResults.size();
        }

        public String buildScanString(int maxCount) {
            if (count() < 1) {
                return null;
            }
            boolean connected = CellWifiLocator.this.loadConnectedBssid();
            boolean connectedHandled;
            if (connected) {
                maxCount--;
                connectedHandled = false;
            } else {
                connectedHandled = true;
            }
            StringBuffer stringBuffer = new StringBuffer(512);
            int size = this.scanResults.size();
            boolean nothingAppended = true;
            int appended = 0;
            for (int index = 0; index < size; index++) {
                if (this.scanResults.get(index).level != 0) {
                    String bssid = this.scanResults.get(index).BSSID;
                    int level = this.scanResults.get(index).level;
                    bssid = bssid.replace(StringCrypto.decryptString(""), "");
                    if (CellWifiLocator.this.connectedBssid != null && bssid.equals(CellWifiLocator.this.connectedBssid)) {
                        CellWifiLocator.this.connectedLevel = StrictMath.abs(level);
                        connectedHandled = true;
                    } else {
                        if (appended < maxCount) {
                            stringBuffer.append(StringCrypto.decryptString(""));
                            stringBuffer.append(bssid);
                            stringBuffer.append(StringCrypto.decryptString(""));
                            stringBuffer.append(StrictMath.abs(level));
                            nothingAppended = false;
                            appended++;
                        }
                        if (appended > maxCount && connectedHandled) {
                            break;
                        }
                    }
                }
            }
            String result = connected ? StringCrypto.decryptString("") + CellWifiLocator.this.connectedBssid + StringCrypto.decryptString("") + CellWifiLocator.this.connectedLevel : null;
            if (!nothingAppended) {
                result = (result == null ? "" : result) + stringBuffer.toString();
            }
            return result;
        }

        private boolean isExpired() {
            long currentTimeMillis = System.currentTimeMillis() - this.createdAt;
            return currentTimeMillis < 0 || currentTimeMillis > 500;
        }

        // Bubble sort, strongest signal first.
        private void sortByLevel() {
            if (count() >= 1) {
                int last = this.scanResults.size() - 1;
                boolean swapped = true;
                while (last >= 1 && swapped) {
                    swapped = false;
                    for (int index = 0; index < last; index++) {
                        if (this.scanResults.get(index).level < this.scanResults.get(index + 1).level) {
                            ScanResult scanResult = this.scanResults.get(index + 1);
                            this.scanResults.set(index + 1, this.scanResults.get(index));
                            this.scanResults.set(index, scanResult);
                            swapped = true;
                        }
                    }
                    last--;
                }
            }
        }
    }
}
