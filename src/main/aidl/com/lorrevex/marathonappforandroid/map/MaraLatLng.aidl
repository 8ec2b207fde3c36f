package com.lorrevex.marathonappforandroid.map;

parcelable MaraLatLng;
