package com.nortarix.runservice.pedometer;

/**
 * 步伐消息监听器
 */
public interface StepListener {

  /**
   * 迈出了一步以后的响应
   */
  void step(long timeNs);
}
