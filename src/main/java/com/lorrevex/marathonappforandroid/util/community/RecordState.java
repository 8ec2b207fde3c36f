/*
 * A plain enum of three recording states, carrying no data or behaviour.
 */
package com.lorrevex.marathonappforandroid.util.community;

/**
 * 录制状态：停止、录制中、倒计时后录制中
 */
public enum RecordState {
    STOP,
    RECORDING,
    COUNT_DOWN_RECORDING
}
