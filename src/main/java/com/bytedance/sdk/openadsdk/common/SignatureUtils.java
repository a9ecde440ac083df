/*
 * Hashes the signing certificates of the app's own package and caches the resulting hex strings
 * per algorithm name for the life of the process. getSignatureHashes loads the signatures through
 * PackageManager, hashes each one with hashSignature, and stores the list. getSignatureString
 * joins the list for one fixed algorithm name with a separator. The cache is a plain HashMap with
 * no locking.
 */
package com.bytedance.sdk.openadsdk.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

import app.download.ipc.StringCrypto;

public class SignatureUtils {
    /**
     * Keyed only by algorithm name. The first list computed is kept, including an empty list from
     * a failed lookup, so later calls never retry.
     */
    private static HashMap<String,ArrayList<String>> signatureCache = new HashMap<String,ArrayList<String>>();
    /**
     * 获取签名的hash，采用指定的算法
     */
    public static ArrayList<String> getSignatureHashes(Context context ,String algorithm ){

        if(context == null || algorithm == null){
            return null;
        }

        String packageName = context.getPackageName();

        if(packageName == null){
            return null;
        }
        if(signatureCache.get(algorithm)!=null){
            return signatureCache.get(algorithm);
        }
        ArrayList<String> signatures = new ArrayList<String>();

        try {
            // A null signature array makes the loop throw NullPointerException, which is caught
            // below, leaving an empty list that is still cached.
            Signature[] sigs = getPackageSignatures(context, packageName);

            for ( Signature sig : sigs ){
                // This default stands whenever the algorithm matches none of the three names, so
                // the list still has one entry per signature.
                String hexString = StringCrypto.decryptString("") ;
                if(StringCrypto.decryptString("").equals(algorithm)){
                    hexString = hashSignature(sig, StringCrypto.decryptString("")) ;
                }else if(StringCrypto.decryptString("").equals(algorithm)){
                    hexString = hashSignature(sig, StringCrypto.decryptString("")) ;
                }else if(StringCrypto.decryptString("").equals(algorithm)){
                    hexString = hashSignature(sig, StringCrypto.decryptString("")) ;
                }
                signatures.add(hexString);
            }
        }catch (Exception e){
            Logger.debugMessage(e.toString());
        }

        signatureCache.put(algorithm,signatures);
        return signatures;
    }

    /**
     * 获取签名hash拼接成的字符串
     */
    public static String getSignatureString(Context context ){

        StringBuilder builder = new StringBuilder();
        ArrayList<String> signatures = getSignatureHashes(context, StringCrypto.decryptString(""));

        if(signatures == null || signatures.size() == 0){
            return builder.toString();
        }

        for ( int i = 0  ; i< signatures.size() ; i++){
            builder.append(signatures.get(i)) ;
            // A separator goes between entries but not after the last one; for example, hashes A,
            // B and C give A, separator, B, separator, C.
            if(i<signatures.size() -1  ){
                builder.append(StringCrypto.decryptString("")) ;
            }
        }

        return builder.toString();
    }

    /**
     * 获取指定包名的签名列表
     */
    private static Signature[] getPackageSignatures(Context context, String packageName) {
        try {
            // Any failure, such as a missing package, is logged and turned into null for the
            // caller.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            return packageInfo.signatures;

        } catch (Exception e) {
            Logger.debugMessage(e.toString());
        }

        return null;
    }
    /**
     * 使用指定算法计算数字签名的hash值
     */
    private static String hashSignature(Signature sig, String algorithm) {

        byte[] sigBytes = sig.toByteArray();

        String hexString =StringCrypto.decryptString("");

        //  compute sig hash code

        try{
            MessageDigest  msg=null;
            // getInstance throws for an unknown algorithm name; that exception is caught below,
            // and the default value is returned.
            msg = MessageDigest.getInstance(algorithm);
            if(msg!=null)
            {
                byte[] sha1Bytes = msg.digest(sigBytes);

                StringBuilder builder = new StringBuilder();

                for (byte b : sha1Bytes) {
                    // OR-ing in 0x100 forces three hex digits so the leading zero survives; for
                    // example, 0x0A becomes "10a", its last two characters give "0a", and
                    // upper-casing gives "0A".
                    builder.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3).toUpperCase());
                    builder.append(StringCrypto.decryptString("")) ;
                }

                // Drops the last character of the built text, cutting the end of the separator
                // appended after the final byte.
                hexString = builder.substring(0, builder.length() -1).toString();
            }
        }
        catch ( Exception e ){
            Logger.debugMessage(e.toString());
        }


        return  hexString ;
    }
}
