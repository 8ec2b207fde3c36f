package com.lorrevex.marathonappforandroid.bean.community;

public class VideoStatusBean {
}
