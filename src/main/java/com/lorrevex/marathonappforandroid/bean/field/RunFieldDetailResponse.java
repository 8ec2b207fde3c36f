/*
 * Wraps a detail reply: the run field itself, held under the name point, a list of named rank
 * groups and a share URL. RunField and RunFieldFullRanks are both Serializable, which writing this
 * object through Java serialization requires.
 */
package com.lorrevex.marathonappforandroid.bean.field;

import java.io.Serializable;
import java.util.List;

public class RunFieldDetailResponse implements Serializable {
	
	private RunField point;
	private List<RunFieldFullRanks> rankList;
	private String shareUrl;
	
	public RunField getPoint() {
		
		return point;
	}
	
	public List<RunFieldFullRanks> getRankList() {
		
		return rankList;
	}
	
	public String getShareUrl() {
		
		return shareUrl;
	}
	
	public void setPoint(RunField point) {
		
		this.point = point;
	}
	
	public void setRankList(List<RunFieldFullRanks> rankList) {
		
		this.rankList = rankList;
	}
	
	public void setShareUrl(String shareUrl) {
		
		this.shareUrl = shareUrl;
	}
	
}
