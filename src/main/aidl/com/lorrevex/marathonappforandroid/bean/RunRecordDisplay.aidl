package com.lorrevex.marathonappforandroid.bean;

parcelable RunRecordDisplay;
