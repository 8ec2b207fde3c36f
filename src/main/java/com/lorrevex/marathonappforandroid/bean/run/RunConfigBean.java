/*
 * Wraps a run configuration in one field, strategy. Its nested RunConfig holds an id, speed,
 * pause, acceleration, altitude and interrupt thresholds as doubles, and an integer denoise mode.
 * Nothing here reads, checks or bounds these values; both levels are plain get/set holders. A
 * fresh object keeps a null strategy, and a fresh RunConfig keeps a null id and zero for every
 * number.
 */
package com.lorrevex.marathonappforandroid.bean.run;

/**
 * 跑步配置参数
 */
public class RunConfigBean {

    /**
     * Null until set, so callers must check it before reading any RunConfig value.
     */
    private RunConfig strategy;

    public RunConfig getStrategy() {
        return strategy;
    }

    public void setStrategy(RunConfig strategy) {
        this.strategy = strategy;
    }

    /**
     * Declared static, so it can be built and used without an outer RunConfigBean instance.
     */
    public static class RunConfig {
        private String id;
        private double fastSpeed;
        private double pauseSpeed;
        private double pauseTime;
        private double speedDiff;
        private double accelerate;
        private double altitude;
        private double devInterrupt;
        /**
         * The only integer setting; the other thresholds are doubles, and nothing here limits
         * which modes are valid.
         */
        private int denoiseMode;

        public double getAccelerate() {
            return accelerate;
        }

        public double getAltitude() {
            return altitude;
        }

        public int getDenoiseMode() {
            return denoiseMode;
        }

        public double getDevInterrupt() {
            return devInterrupt;
        }

        public double getFastSpeed() {
            return fastSpeed;
        }

        public String getId() {
            return id;
        }

        public double getPauseSpeed() {
            return pauseSpeed;
        }

        public double getPauseTime() {
            return pauseTime;
        }

        public double getSpeedDiff() {
            return speedDiff;
        }

        public void setAccelerate(double accelerate) {
            this.accelerate = accelerate;
        }

        public void setAltitude(double altitude) {
            this.altitude = altitude;
        }

        public void setDenoiseMode(int denoiseMode) {
            this.denoiseMode = denoiseMode;
        }

        public void setDevInterrupt(double devInterrupt) {
            this.devInterrupt = devInterrupt;
        }

        public void setFastSpeed(double fastSpeed) {
            this.fastSpeed = fastSpeed;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPauseSpeed(double pauseSpeed) {
            this.pauseSpeed = pauseSpeed;
        }

        public void setPauseTime(double pauseTime) {
            this.pauseTime = pauseTime;
        }

        public void setSpeedDiff(double speedDiff) {
            this.speedDiff = speedDiff;
        }
    }
}
