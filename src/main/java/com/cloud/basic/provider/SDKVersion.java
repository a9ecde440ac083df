/*
 * Parses version text shaped like main.sub[.increment][feature][-STAGEn] into numeric parts, a
 * STAGE constant, an optional stage number and a free feature string. parse is the only way to
 * build an instance, because the constructor is private. compareTo orders versions by these parts
 * and also drives equals. hashCode hashes the toString form, which is rebuilt from the parts
 * rather than copied from the input.
 */
package com.cloud.basic.provider;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import app.download.ipc.StringDecoder;

public class SDKVersion extends Number implements Comparable<SDKVersion> {
    private final static char VERSION_SEPARATOR = '.';
    private final static char STAGE_PREFIX = '-';

    /**
     * parse always overwrites main and sub. The other fields keep these defaults when the text has
     * no increment, stage or feature.
     */
    private int main=1;// 大版本

    private int sub=0;// 子版本

    private int increment=0;// 迭代版本

    private STAGE stage=STAGE.RELEASE;// 阶段描述 默认为正式版

    private int stageVersion=0;// 阶段版本

    private String feature="";//功能描述

    private SDKVersion() {
    }

    public static SDKVersion parse(String version){
        SDKVersion result=new SDKVersion();
        if(TextUtils.isEmpty(version)){
            throw new NumberFormatException(version);
        }
        String source=version;
        // 解析版本号
        {
            int  index=version.indexOf(VERSION_SEPARATOR);
            // Rejects text with no '.' or text starting with '.', so "7" and ".5" both throw.
            if(index<=0){
                throw new NumberFormatException(version);
            }
            // Rejects a leading sign or any other character below '0'; Integer.parseInt would
            // otherwise accept text like "+1".
            if(version.charAt(0)<'0'){
                throw new NumberFormatException(version);
            }
            result.main=Integer.parseInt(version.substring(0,index));
            version=version.substring(index+1);
        }
        {
            // sub is the run of digits right after the first '.'. Whatever follows is kept for the
            // later steps, so "10.4abc" gives sub 4 and feature "abc".
            int  index=0;
            while(version.length()>index
                    && Character.isDigit(version.charAt(index))){
                index++;
            }
            if(index==0){
                throw new NumberFormatException(source);
            }
            result.sub=Integer.parseInt(version.substring(0,index));
            version=version.substring(index);
        }
        if(version.length()>0 && version.charAt(0)=='.'){
            // 说明存在迭代版本号
            int  index=1;
            while(version.length()>index
                    && Character.isDigit(version.charAt(index))){
                index++;
            }
            // increment is taken only for 1 to 9 digits, which always fit in an int. Otherwise the
            // '.' and its digits stay in the text and end up in the feature.
            if(index>=2 && index<=10){
                result.increment=Integer.parseInt(version.substring(1,index));
                version=version.substring(index);
            }
        }

        // 查找阶段描述
        for (STAGE item : STAGE.values()) {
            if(STAGE.RELEASE.equals(item)
                    || !version.contains(STAGE_PREFIX+item.name())){
                continue;
            }
            result.stage=item;
            {
                int index=version.indexOf(STAGE_PREFIX+item.name());
                // start begins just past the stage name and advances over any digits, which become
                // stageVersion. With no digits, stageVersion stays 0.
                int start=index+1+item.name().length();
                while(version.length()>start
                        && Character.isDigit(version.charAt(start))){
                    start++;
                }
                if(start>(index+1+item.name().length())){
                    result.stageVersion=Integer.parseInt(version.substring(index+1+item.name().length(),start));
                }else{
                    result.stageVersion=0;
                }
                // Text before the stage marker becomes the feature. If the marker comes first, the
                // text after the stage digits is used instead, so only one side is kept.
                if(index>0){
                    result.feature=version.substring(0,index);
                }else{
                    result.feature=version.substring(start);
                }
            }
            break;
        }
        if(STAGE.RELEASE.equals(result.stage)){
            result.feature=version;
        }
        return result;
    }

    /**
     * 比较大小
     */
    @Override
    public int compareTo(@NonNull SDKVersion another) {
        // Compares main, sub and increment, then feature in String order, then stage by enum
        // position. stageVersion decides only between equal non-release stages.
        if(this.main!=another.main){
            return this.main-another.main;
        }
        if(this.sub!=another.sub){
            return this.sub-another.sub;
        }
        if(this.increment!=another.increment){
            return this.increment-another.increment;
        }
        if(!TextUtils.equals(this.feature, another.feature)){
            return this.feature.compareTo(another.feature);
        }
        if(!this.stage.equals(another.stage)){
            return this.stage.ordinal()-another.stage.ordinal();
        }
        if(STAGE.RELEASE.equals(this.stage)){
            return 0;
        }
        return  this.stageVersion-another.stageVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SDKVersion) {
            return compareTo((SDKVersion) obj) == 0;
        } else return false;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder result=new StringBuilder();
        result.append(main);
        result.append(VERSION_SEPARATOR);
        result.append(sub);
        if(increment!=0){
            // 版本迭代
            result.append(VERSION_SEPARATOR);
            result.append(increment);
        }
        // feature is printed before the stage suffix, so a feature parsed from after the stage
        // number moves in front of it. An increment or stageVersion of 0 is left out.
        result.append(feature);
        if(!STAGE.RELEASE.equals(stage)){
            result.append(STAGE_PREFIX);
            result.append(stage.name());
            if(stageVersion!=0){
                result.append(stageVersion);
            }
        }
        return result.toString();
    }

    @Override
    public int intValue() {
        return main;
    }

    @Override
    public long longValue() {
        return main;
    }

    @Override
    public float floatValue() {
        // Joins main and sub around a decoded string and parses the result.
        return Float.parseFloat(main+StringDecoder.decode("Sw==")+sub);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(main+StringDecoder.decode("Sw==")+sub);
    }
}
