package com.lorrevex.marathonappforandroid.maravideo;

import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;

/**
 * Base of the community posts played in the video list.
 */
public abstract class BaseVideoSourceModel implements IVideoSourceModel<CommunityBean> {
}
