/*
 * Stores one running track point in the local run_point table: its latitude and longitude, the run
 * it belongs to in runId, and its time in pointTime.
 */
package com.lanvarex.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.util.List;

/**
 * 跑步轨迹点（本地表）
 */
@Table("run_point")
public class RunPointBean extends BaseModle {
	private static final long serialVersionUID = 1L;

	/**
	 * The ORM assigns this auto-increment _id and no accessor exposes it; runId, not _id, is what
	 * groups points into one run.
	 */
	@PrimaryKey(AssignType.AUTO_INCREMENT)
	private long _id;
	
	private double lat;
	private double lon;
	private int runId;
	private long pointTime;

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public int getRunId() {
		return runId;
	}

	public void setRunId(int runId) {
		this.runId = runId;
	}

	public long getPointTime() {
		return pointTime;
	}

	public void setPointTime(long pointTime) {
		this.pointTime = pointTime;
	}
}
