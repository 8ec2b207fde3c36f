package com.lorrevex.marathonappforandroid.bean.run;

parcelable RunRecordBriefBean;
