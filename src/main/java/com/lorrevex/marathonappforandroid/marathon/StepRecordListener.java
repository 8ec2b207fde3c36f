package com.lorrevex.marathonappforandroid.marathon;

import com.lorrevex.marathonappforandroid.marathon.sensor.StepSensorManager;

/**
 * The step sensor's steps go to the run service's record.
 */
final class StepRecordListener {

    private StepRecordListener() {
    }

    static StepSensorManager.StepListener create(MarathonService service) {
        return service::addSteps;
    }
}
