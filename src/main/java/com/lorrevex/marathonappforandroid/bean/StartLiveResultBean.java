/*
 * Pairs a boolean result with a video push url string; the accessors are plain, so an unset url
 * reads as null and result as false.
 */
package com.lorrevex.marathonappforandroid.bean;

public class StartLiveResultBean
{
    private boolean result;
    private String video_push_url;

    public boolean isResult()
    {
        return result;
    }

    public void setResult(boolean result)
    {
        this.result = result;
    }

    public String getVideo_push_url()
    {
        return video_push_url;
    }

    public void setVideo_push_url(String video_push_url)
    {
        this.video_push_url = video_push_url;
    }
}
