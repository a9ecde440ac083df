/*
 * ORM row in meditation_record that tracks playback progress and completion of a session within a
 * course, keyed by a database-assigned auto-increment id.
 */
package com.solberix.tracker.menstrual.cycle.cherry.db.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("meditation_record")
public class MeditationRecordEntity implements Serializable {
	@PrimaryKey(AssignType.AUTO_INCREMENT)
	public int id;

	public long last_play_time;// 最后播放时间
	public long play_position;// 播放的进度
	public long course_id;
	public long session_id;
	public boolean completed;// 该课程是否完成
}
