/*
 * Pairs a name with a list of RunFieldRank rows, forming one named ranking board inside
 * RunFieldDetailResponse's rankList.
 */
package com.lorrevex.marathonappforandroid.bean.field;

import java.io.Serializable;
import java.util.List;

public class RunFieldFullRanks implements Serializable {

	private List<RunFieldRank> data;
	private String name;

	public List<RunFieldRank> getData() {

		return data;
	}

	public String getName() {

		return name;
	}

	public void setData(List<RunFieldRank> data) {

		this.data = data;
	}

	public void setName(String name) {

		this.name = name;
	}

}
