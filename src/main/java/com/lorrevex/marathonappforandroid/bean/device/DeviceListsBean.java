/*
 * Splits devices into two DeviceBean lists, bind and unbind; either list stays null until it is
 * set.
 */
package com.lorrevex.marathonappforandroid.bean.device;

import java.util.List;

public class DeviceListsBean {

	private List<DeviceBean> bind, unbind;

	public List<DeviceBean> getBind() {
		return bind;
	}

	public List<DeviceBean> getUnbind() {
		return unbind;
	}

	public void setBind(List<DeviceBean> bind) {
		this.bind = bind;
	}

	public void setUnbind(List<DeviceBean> unbind) {
		this.unbind = unbind;
	}

}
