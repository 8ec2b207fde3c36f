/*
 * Describes a push registration as a token string and an int platform type, matching the JSON
 * shape in the comment above. The constants give the platform codes and a registration status
 * code. Both constructors only store values, and toString prints both fields for logging or
 * debugging.
 */
package com.lorrevex.marathonappforandroid.bean.push;

/**
 * <p>
 * Describe：
 * 极光：{
 * "registrationId":"极光token",
 * "registrationType": 1
 * }
 * 小米：{
 * "registrationId":"小米token",
 * "registrationType": 2
 * }
 */

public class PushSetionBean {
    /**
     * 推送平台
     */
    public static final int PLATFORM_JPUSH = 1;
    /**
     * Platform codes 1, 2 and 3 are the values expected in registrationType.
     */
    public static final int PLATFORM_XIAOMI = 2;
    /**
     * REGISTER_STATUS, below, also has the value 1, but it belongs to a separate group of codes.
     * Compare it only with status values, never with platform types.
     */
    public static final int PLATFORM_UMENG = 3;
    /**
     * 注册状态
     */
    public static final int REGISTER_STATUS = 1;

    /**
     * 	registrationId : 小米token
     * 	registrationType : 2
     */

    private String registrationId;
    /**
     * The no-argument constructor leaves this at 0, which matches none of the platform constants.
     */
    private int registrationType;

    public PushSetionBean(){

    }

    /**
     * Stores the values exactly as given; it neither checks that registrationType is one of the
     * platform codes nor that the id is non-null.
     */
    public PushSetionBean(String registrationId, int registrationType) {
        this.registrationId = registrationId;
        this.registrationType = registrationType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public int getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setRegistrationType(int registrationType) {
        this.registrationType = registrationType;
    }

    @Override
    public String toString() {
        // For example, new PushSetionBean("abc", 2) prints PushSetionBean{registrationId='abc',
        // registrationType=2}, and a null id prints as 'null'.
        return "PushSetionBean{" +
                "registrationId='" + registrationId + '\'' +
                ", registrationType=" + registrationType +
                '}';
    }
}
