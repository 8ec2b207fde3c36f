package com.lorrevex.marathonappforandroid.maravideo;

/**
 * How a video is played: by a video id with play auth, or by its URL.
 */
public enum VideoSourceType {
    TYPE_AUTH,
    TYPE_URL
}
