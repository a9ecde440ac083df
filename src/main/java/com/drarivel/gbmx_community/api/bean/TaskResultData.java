/*
 * Holds a task result mapped from JSON: the task id, total and finished counts, coins earned and
 * an int finish flag.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskResultData implements Serializable {
    public int tid; // 任务id
    @SerializedName("total_nums")
    public int totalNums; // 任务总次数
    @SerializedName("finish_nums")
    public int finishNums; // 任务完成的次数
    public int coins; // 获得积分
    @SerializedName("is_finish")
    public int isFinish;
}
