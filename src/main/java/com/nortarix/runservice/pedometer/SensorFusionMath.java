package com.nortarix.runservice.pedometer;

/**
 * 数学几何工具类
 */

public class SensorFusionMath {

  private SensorFusionMath() {

  }

  /**
   * 向量叉乘
   *
   * @param v1 原向量
   * @param v2 目标向量
   */
  public static float[] cross(float[] v1, float[] v2) {
    // Needs at least three elements in each array. For example (1,0,0)×(0,1,0) = (0,0,1).
    return new float[]{
        v1[1] * v2[2] - v1[2] * v2[1],
        v1[2] * v2[0] - v1[0] * v2[2],
        v1[0] * v2[1] - v1[1] * v2[0]
    };
  }

  /**
   * 向量点乘
   *
   * @param v1 原向量
   * @param v2 目标向量
   */
  public static float dot(float[] v1, float[] v2) {
    // Only the first three elements are used, whatever the array length.
    return v1[0] * v2[0] + v1[1] * v2[1] + v1[2] * v2[2];
  }

  /**
   * 求向量的范数
   *
   * @param v 向量
   */
  public static float norm(float[] v) {
    // Uses every element, so (3,4) gives 5.
    float result = 0;
    for (int i = 0; i < v.length; i++) {
      result += v[i] * v[i];
    }
    return (float) Math.sqrt(result);
  }

  /**
   * 向量归一化
   *
   * @param v 向量
   */
  public static float[] normalize(float[] v) {
    // A zero vector divides by 0, so every element becomes NaN.
    float[] result = new float[v.length];
    float norm = norm(v);
    for (int i = 0; i < v.length; i++) {
      result[i] = v[i] / norm;
    }
    return result;
  }

  /**
   * 求和
   *
   * @param v 数组
   */
  public static float sum(float[] v) {
    // An empty array sums to 0.
    float result = 0;
    for (int i = 0; i < v.length; i++){
      result += v[i];
    }
    return result;
  }
}
