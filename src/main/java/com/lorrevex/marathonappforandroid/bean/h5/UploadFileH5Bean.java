package com.lorrevex.marathonappforandroid.bean.h5;

public class UploadFileH5Bean {
}
