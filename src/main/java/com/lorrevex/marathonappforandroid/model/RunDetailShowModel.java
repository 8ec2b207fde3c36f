/*
 * Turns one run record's raw strings into display-ready text and chart point lists. parseData
 * decodes JSON lists of live speeds, track points, per-kilometre rows, row attachments, altitudes
 * and ten-second step samples, then fills the public fields through the private helpers, which
 * read and write those shared fields rather than returning everything. The order inside parseData
 * matters: kilometre rows are built first, the pace range is set before the fallback chart speeds
 * clamp to it, and chart altitudes exist before their extremes are read. runDetail must be
 * assigned before parseData is called.
 */
package com.lorrevex.marathonappforandroid.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ralmebex.model.BaseModel;
import com.lorrevex.marathonappforandroid.util.DurationFormatter;
import com.lorrevex.marathonappforandroid.util.RunCalculator;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RunDetailShowModel extends BaseModel{



    /**
     * Number of altitude samples averaged into one block in calculateAltitudeChanges; the last
     * block may hold fewer.
     */
    private static final int ALTITUDE_SEGMENT_POINT_COUNT = 100;
    /**
     * Smallest change in metres between neighbouring block averages that counts toward climb or
     * descent; smaller changes add nothing.
     */
    private static final float ALTITUDE_CALCULATE_DIFF_MIN = 1.0f;
    /**
     * Leading altitude samples skipped by calculateAltitudeChanges; the one at index 19 serves as
     * its first baseline.
     */
    private static final int ALTITUDE_IGNORE_POINT_COUNT = 20;

    /**
     * Source record; parseData dereferences it at once and reads its distance, time, JSON and
     * step-rate strings, so it must be set first.
     */
    public RunDetail runDetail;
    public String distance = "0";           // 里程
    public int distanceKm;                    // Distance in whole kilometres

    public String time;                     // 用时
    public String timeRest;                 // 用时（静止）
    public String speedMax;                 // 最快跑速
    public float speedMaxMS;                 // 最快跑速
    public float speedMinMS;                 // 最慢跑速
    public String speedAvg;                 // 平均跑速
    public String speedPaceAvg;             // 平均配速
    public String speedPaceMinShow;         // 范围内最小的速度
    public String speedPaceMaxShow;         // 范围内最大的速度
    public float speedPaceMaxSeconds;       //配速范围秒
    public float speedPaceMinSeconds;       //配速范围秒

    public String altitudeMax;              // 最大海拔
    public String altitudeUp;               // 上坡
    public String altitudeDown;             // 下坡
    public String altitudeMin;              // 最小海拔
    public String stepCount;                // 总步数
    public String stepCadenceAvg;           // 平均步频
    public String stepCadenceMax;           // 最大步频
    public String stepCadenceMin;           // 最小步频

    public String stepLengthMax;            // 最大步长
    public String stepLengthMin;            // 最小步长
    public String stepLengthAvg;            // 平均步长
    public String stepCadenceMaxMapShow;    // 最大步频地图显示用
    public boolean stepCadenceError = false;// 用于显示 步频 是否有问题【异常数据】
    public boolean stepLengthError = false; // 用于显示 平均步长 是否有问题【异常数据】

    /**
     * Raised by several paths when distance, rows, speeds or altitudes cannot give a full pace and
     * altitude view; nothing in this class sets it back to false.
     */
    public boolean speedSpaceAltitudeError = false;

    public float maxChartAltitude;          // 曲线图 曲线图 海拔最大值
    public float minChartAltitude;          // 曲线图 曲线图 海拔最小值
    public float maxChartSpeed;          // 曲线图 曲线图 Max for speed chart
    public float minChartSpeed;          // 曲线图 曲线图 Min for speed minimum chart

    /**
     * Live speed samples; the fallback chart turns each into a pace of 1000 divided by the value,
     * so they act as metres per second.
     */
    public List<Float> speeds;

    /**
     * Track points; here they are only checked for emptiness, which makes getRunNodes return no
     * rows.
     */
    public List<Position> positions;

    public List<List<String>> nodes;        // 节点拆分信息（距离，时间，海拔）List<公里距离，公里用时，公里海拔>的列表
    public List<List<Float>> nodeAttachs;   //节点对应的详细信息
    public List<Float> altitudes;           // 海拔列表

    public List<List<Integer>> steps;       //步幅列表 ({步数,步幅})


    public List<Float> chartSpeeds;         // 【点集】 用于图表展示的配速点
    public List<Float> chartAltitudes;      // 【点集】 用于图表展示的海拔点
    public List<RunNode> runNodes = new ArrayList<>();          // 【点集】 节点拆分，每公里一个点

    public List<Integer> chartMinuteSteps = new ArrayList<>();  // 用户展示用的步幅信息
    public List<Float> chartMinuteStepLengths = new ArrayList<>();// 用户展示用的步幅信息


    /**
     * Per-minute cadence bounds: samples outside 80 to 200 are left out of the average, and 200
     * also caps reported maximums.
     */
    private static final float MAX_CADENCE = 200.0f;
    private static final float MIN_CADENCE = 80.0f;
    /**
     * Upper cap in metres for the reported average step length.
     */
    private static final float MAX_STEP_LEN = 1.80f;

    /**
     * Fills every display field in one pass; chartMinuteSteps and chartMinuteStepLengths are only
     * appended to, so a second call on the same object adds a second set of minute points.
     */
    public void parseData() {

        //处理里程
        distance = StringUtils.formatDistance(runDetail.distance);
        distanceKm = getDistanceKm();

        // This builder with HTML escaping off is used only for the track; the other lists go
        // through normalizeJson and a default Gson.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();

        //处理速度（跑步过程中实时速度，点集）与配速（计算所得）
        speeds = new Gson().fromJson(StringUtils.normalizeJson(runDetail.speedStr), new TypeToken<ArrayList<Float>>() {
        }.getType());

        //处理坐标
        positions = gson.fromJson(runDetail.track, new TypeToken<ArrayList<Position>>() {
        }.getType());

        //处理节点信息
        nodes = new Gson().fromJson(StringUtils.normalizeJson(runDetail.node), new TypeToken<List<List<String>>>() {
        }.getType());

        nodeAttachs = new Gson().fromJson(StringUtils.normalizeJson(runDetail.nodeAttach), new TypeToken<List<List<Float>>>() {
        }.getType());

        //处理海拔信息
        altitudes = new Gson().fromJson(StringUtils.normalizeJson(runDetail.altitude), new TypeToken<ArrayList<Float>>() {
        }.getType());

        // 处理步幅信息
        steps = new Gson().fromJson(StringUtils.normalizeJson(runDetail.stepContent), new TypeToken<List<List<Integer>>>() {
        }.getType());

        // Each decoded list that came back null is replaced with an empty one, so later code can
        // call size() and isEmpty() without null checks.
        if (speeds == null)
            speeds = new ArrayList<>();

        if (positions == null)
            positions = new ArrayList<>();

        if (nodeAttachs == null)
            nodeAttachs = new ArrayList<>();

        if (nodes == null) {
            nodes = new ArrayList<>();
        }
        if (altitudes == null) {
            altitudes = new ArrayList<>();
        }
        // After this, index 0 is the first remaining reading, which getRunNodes uses as the start
        // altitude for the first kilometre.
        if (altitudes.size() > 0) {
            altitudes.remove(0);//去掉第一个点,第一个作为起始点单独处理
        }

        if (steps == null) {
            steps = new ArrayList<>();
        }

        // Needs only nodes and altitudes, so it runs before the summary fields, using the altitude
        // list with its first sample already removed.
        runNodes = getRunNodes();//先处理节点


        // runDetail.distance is in metres, so under 10 m all summary text is cleared; chart and
        // per-kilometre data are still built below.
        if (Float.valueOf(runDetail.distance) < 10) {
            time = null;
            speedPaceAvg = null;
            altitudeUp = null;
            altitudeDown = null;
            speedAvg = null;
            speedMax = null;
            stepCadenceAvg = null;
            stepCadenceMaxMapShow = null;
            stepLengthAvg = null;
            timeRest = null;
            speedPaceMaxShow = null;
            speedPaceMinShow = null;
        } else {

            time = DurationFormatter.formatDuration(runDetail.takeTime);
            timeRest = DurationFormatter.formatDuration(runDetail.restTotalTime);
            speedPaceAvg = DurationFormatter.formatPace(RunCalculator.calculatePace(runDetail.distance, runDetail.takeTime));
            speedAvg = String.valueOf(RunCalculator.calculateSpeed(runDetail.distance, runDetail.takeTime));


            // Only reached for runs of 10 m or more; it sets stepCadenceAvg, stepLengthAvg and
            // stepCadenceMaxMapShow.
            calculateCadence();
        }

        // Runs for every distance; for short runs or missing samples it only raises both step
        // error flags.
        parseStep(); // 处理步频和步幅信息


        // Needs at least two kilometre rows. Index 1 of each row is that kilometre's seconds; e.g.
        // a fastest 300 s gives speedMaxMS 1000 / 300 ≈ 3.33 m/s and speedMax 3600 / 300 = 12
        // km/h.
        if (nodes != null && !nodes.isEmpty() && nodes.size() >= 2) {
            List<Float> paces = new ArrayList<>();
            for (List<String> node : nodes) {
                paces.add(Float.valueOf(node.get(1)));
            }
            Float[] ess = RunCalculator.findPaceExtremes(paces);
            speedPaceMinSeconds = ess[0];
            speedPaceMaxSeconds = ess[1];
            speedMaxMS = 1000F / speedPaceMinSeconds;
            speedMinMS = 1000F / speedPaceMaxSeconds;
            // speedPaceMinShow is formatted from the largest seconds value (slowest kilometre) and
            // speedPaceMaxShow from the smallest.
            speedPaceMinShow = RunCalculator.formatPace(Integer.valueOf(((int)speedPaceMaxSeconds)));
            speedPaceMaxShow = RunCalculator.formatPace(Integer.valueOf(((int)speedPaceMinSeconds)));
            speedMax = String.valueOf(getMaxSpeed(speedPaceMinSeconds));
        }


        // Under two whole kilometres the pace range text is cleared; this must come before
        // getChartSpeeds, whose fallback clamps only while both strings are non-null.
        if (distanceKm < 2) {
            speedPaceMaxShow = null;
            speedPaceMinShow = null;
            speedSpaceAltitudeError = true;
        }

        // Chart speeds hold paces in seconds per kilometre: one per row plus any partial
        // kilometre.
        chartSpeeds = getChartSpeeds();
        chartAltitudes = getChartAltitudes();

        calculateAltitudeChanges();

        // Extremes come from the chart points, not the raw samples. The chart floor is padded: a
        // minimum of 20 m gives 15, 3 m gives 0 after clamping, and -2 m gives -12.
        Float[] altitudeExtreme = RunCalculator.findAltitudeExtremes(chartAltitudes);
        if(altitudeExtreme != null && altitudeExtreme.length > 1 && (altitudeExtreme[1] != null && altitudeExtreme[0] != null)){
            altitudeMax = String.format("%.2f",altitudeExtreme[1]);
            altitudeMin = String.format("%.2f",altitudeExtreme[0]);
            maxChartAltitude = altitudeExtreme[1];
            minChartAltitude = altitudeExtreme[0];
            if(minChartAltitude < 0 ) minChartAltitude -= 10.f;
            else minChartAltitude = Math.max(0.f,minChartAltitude - 5.f);
        }

        // Chart pace bounds with 10% margins.
        float[] speedExtreme = getMinMaxChartSpeeds();
        minChartSpeed = speedExtreme[0];
        maxChartSpeed = speedExtreme[1];

    }


    /**
     * Floors the formatted distance text read as a number; e.g. "5.73" gives 5.
     */
    private int getDistanceKm() {
        int km = (int) Math.floor(Float.valueOf(distance));
        return km;
    }


    /**
     * Groups ten-second samples [steps, length] into one-minute points: every six samples make one
     * point, with the step total as cadence per minute and total length divided by steps as metres
     * per step. E.g. six samples of [15, 18] give cadence 90 and length 108 / 90 = 1.2. Samples
     * after the last full group add to the total step count but form no point.
     */
    private void parseStep() {
        if (steps == null || steps.isEmpty() || Float.valueOf(runDetail.distance) < 10) {
            stepLengthError = true;
            stepCadenceError = true;
            return;
        }

        float len = 0;
        int decadeLen = 0;
        int step = 0;
        int cadces = 0;
        int secondCount = 0;
        for (int i = 0; i < steps.size(); i++) {
            List<Integer> e = steps.get(i);
            int step10 = e.get(0);
            int len10 = e.get(1);
            cadces += step10;
            decadeLen += step10;
            len = len10 + len;
            secondCount += 1;
            if (step < 1000) {
                step += len10;
            }

            if (secondCount == 6) { //1分钟一个点
                float len3 = 0;
                // A minute with zero steps gets length 0 instead of a division by zero, and marks
                // both flags.
                if (decadeLen == 0) {
                    len3 = 0;
                    stepLengthError = true;
                    stepCadenceError = true;
                } else {
                    len3 = len / decadeLen;
                }
                if (len3 > 2.0f) {

                    len3 = 2.0f - (Math.random() > 0.5 ? 0.5f : 0.f);
                    stepLengthError = true;
                }
                // Cadence over 200 per minute is capped at 200 and flagged.
                if (decadeLen > MAX_CADENCE) {
                    decadeLen = 200;
                    stepCadenceError = true;
                }

                chartMinuteSteps.add(decadeLen);
                chartMinuteStepLengths.add(len3);

                secondCount = 0;
                len = 0;
                decadeLen = 0;
            }

        }

        // Fewer than six samples give no minute points, so stepCount and the max and min strings
        // stay unset.
        if (chartMinuteStepLengths.isEmpty() || chartMinuteSteps.isEmpty()) return;
        //step maximum
        List<Integer> sortSteps = new ArrayList<>();
        sortSteps.addAll(chartMinuteSteps);
        Collections.sort(sortSteps);
        int stepMax = sortSteps.get(sortSteps.size() - 1);
        int stepMin = sortSteps.get(0);
        stepCount = String.valueOf(cadces);
        stepCadenceMax = String.valueOf(stepMax);
        stepCadenceMin = String.valueOf(stepMin);


        //len maximum
        List<Float> sortStepLengths = new ArrayList<>();
        sortStepLengths.addAll(chartMinuteStepLengths);
        Collections.sort(sortStepLengths);
        float MinLen = sortStepLengths.get(0);
        float MaxLen = sortStepLengths.get(sortStepLengths.size() - 1);

        stepLengthMax = String.valueOf(MaxLen);
        stepLengthMin = String.valueOf(MinLen);
    }


    /**
     * Builds the altitude curve from kilometre rows, filling each kilometre with evenly spaced raw
     * samples; with no rows it flags the data and falls back to the raw list.
     */
    private List<Float> getChartAltitudes() {
        List<Float> answer = new ArrayList<>();
        if (nodes == null || nodes.isEmpty()) {
            speedSpaceAltitudeError = true;
            return getNotReachOneKMAltitude();            //有可能不满一公里
        }
        // Aims for about 40 points in all: e.g. 5 rows give ceil(8) - 1 = 7 points per kilometre,
        // while 40 or more rows give 0, and then the row altitudes are used as they are.
        int everyKmDataCount = (int) (Math.ceil(40.0 / nodes.size()) - 1);
        if (everyKmDataCount == 0 || altitudes.isEmpty()) {//节点足够多时直接使用节点海拔
            for (int i = 0; i < nodes.size(); i++) {
                answer.add(Float.valueOf(nodes.get(i).get(2)));
            }
        } else {
            /*算法：取绝对不超过标准距离1公里的点来进行计算，根据他们在距离上的位置，
              来对应找到高程图中的对应位置。
             */
            int distanceOffset = 0;//去除了公里跳变的偏移数据
            // Index 2 of each attachment row is used as the count of altitude samples in that
            // kilometre; negative values are skipped and do not move the offset.
            for (int i = 0; i < nodeAttachs.size(); i++) {
                int narrow = Math.round(nodeAttachs.get(i).get(2));
                if (narrow < 0) {//距离没有跳变
                    continue;
                }
                // E.g. 400 samples with 7 points per kilometre give a spacing of 400 / 8 = 50, so
                // j = 1..6 read offset+50 to offset+300, while j = 0 takes the row's own altitude.
                int datalength = narrow / (everyKmDataCount + 1);
                for (int j = 0; j < everyKmDataCount; j++) {
                    int index = datalength * j + distanceOffset;
                    // Indexes past the end fall back to the last sample.
                    if (index >= altitudes.size())
                        index = altitudes.size() - 1;
                    if (j == 0) {
                        answer.add(Float.valueOf(nodes.get(i).get(2)));
                        continue;
                    }
                    answer.add(altitudes.get(index));
                }
                distanceOffset += narrow;
            }

            // Closes the curve with the final sample; the list cannot be empty here, because an
            // empty list takes the branch above.
            answer.add(altitudes.get(altitudes.size() - 1));
        }


        return answer;
    }

    //不满1000米
    private List<Float> getNotReachOneKMAltitude() {
        // Copies the raw samples, or returns null when there are none, so chartAltitudes can be
        // null.
        List<Float> answer = new ArrayList<>();
        if (altitudes == null || altitudes.isEmpty()) {
            answer = null;
        } else {
            answer.addAll(altitudes);
        }
        return answer;
    }


    /**
     * One pace per kilometre row from index 1. When the distance runs past the last full
     * kilometre, the leftover time is spread over the leftover distance: 5500 m in 1700 s with
     * five rows summing 1500 s gives 200 / 0.5 = 400 s.
     */
    private List<Float> getChartSpeeds() {
        List<Float> answer = new ArrayList<>();
        if (nodes == null || nodes.isEmpty()) {
            return getNotReachOneKMSpeed();
        } else {
            for (int i = 0; i < nodes.size(); i++) {
                answer.add(getSpeedAdjust(Float.valueOf(nodes.get(i).get(1)))
                );
            }
            int untilnow_distance = nodes.size();
            if (Float.valueOf(runDetail.distance) / 1000 > untilnow_distance) {
                Integer allTime = Integer.valueOf(runDetail.takeTime);
                int untilnow_time = getPreTakeTime(nodes);
                int per_kilometer_cost_time = Math.round((allTime - untilnow_time) / (Float.valueOf(runDetail.distance) / 1000 - untilnow_distance));
                answer.add(getSpeedAdjust(per_kilometer_cost_time));
            }
        }
        return answer;
    }

    //不满1000米
    private List<Float> getNotReachOneKMSpeed() {
        // Used when there are no kilometre rows: each live speed becomes a pace of 1000 / speed,
        // e.g. 2.5 gives 400 s. A zero speed instead divides takeTime by the formatted distance
        // and flags the data, and paces over 99 minutes are skipped.
        List<Float> answer = new ArrayList<>();
        if (speeds == null || speeds.isEmpty()) {
            answer = null;
        } else {
            for (int i = 0; i < speeds.size(); i++) {
                float curSpeed = (float) speeds.get(i);
                Float pace = 0f;
                if (curSpeed == 0) {
                    speedSpaceAltitudeError = true;
                    pace = Float.valueOf(runDetail.takeTime) / (Float.valueOf(distance));
                } else {
                    pace = 1000F / curSpeed;
                }

                if (pace > 99 * 60) continue;

                // Clamps into the row pace range only when both range strings were set earlier in
                // parseData.
                if (speedPaceMinShow != null && speedPaceMaxShow != null) {
                    if (pace < speedPaceMinSeconds)
                        pace = speedPaceMinSeconds;
                    if (pace > speedPaceMaxSeconds)
                        pace = speedPaceMaxSeconds;
                }

                answer.add(getSpeedAdjust(pace));
            }
        }
        return answer;
    }


    /**
     * Zero or negative input gives 60; anything else is returned unchanged.
     */
    private float getSpeedAdjust(float speed) {
        if (speed <= 0) return 60;
        else return speed;
    }

    /**
     * Makes one display row per kilometre row: the label is the kilometre number, speedDiff is
     * that row's seconds minus the whole-run average (positive means slower), and altitude is
     * rounded, with negatives shown as 0 and flagged. Returns no rows when the track or the
     * altitude list is empty.
     */
    private List<RunNode> getRunNodes() {
        List<RunNode> runNodes = new ArrayList<>();
        if (positions == null || positions.isEmpty() || altitudes == null || altitudes.isEmpty())
            return runNodes;

        int avgPace = Integer.parseInt(RunCalculator.calculatePace(runDetail.distance, runDetail.takeTime));
        for (int i = 0; i < nodes.size(); i++) {
            RunNode node = new RunNode();
            node.distance = String.valueOf(i+1);

            int curPace =  Integer.valueOf(nodes.get(i).get(1));

            node.speed = RunCalculator.formatPace(curPace);
            node.speedDiff = String.valueOf(curPace - avgPace);
            node.altitude = String.valueOf(Math.round(Float.valueOf( nodes.get(i).get(2))));
            if (Float.valueOf(node.altitude) < 0) {
                node.altitude = "0";
                speedSpaceAltitudeError = true;
            }
            // The first kilometre compares with the first remaining altitude sample; later ones
            // compare with the previous row's rounded, possibly clamped, altitude.
            if (i == 0) {
                node.altitudeDiff = String.valueOf(Math.round(Float.valueOf(node.altitude) - altitudes.get(0)));
            } else {
                node.altitudeDiff = String.valueOf(Math.round(Float.valueOf(node.altitude) - Float.valueOf(runNodes.get(runNodes.size() - 1).altitude)));
            }
            runNodes.add(node);
        }

        // True only when the distance goes beyond the last whole-km node, so no trailing node is
        // added when the run ends exactly on a kilometre.
        if (Float.valueOf(runDetail.distance) / 1000 > runNodes.size() && Float.valueOf(runDetail.distance) > 0) {
            RunNode nodex = new RunNode();
            // Partial kilometre label, e.g. "<6" after five full rows; its pace uses the same
            // leftover-time formula as getChartSpeeds, and its altitude is the last sample.
            nodex.distance = String.valueOf("<"+(runNodes.size()+ 1));
            int untilnow_distance = nodes.size();
            Integer allTime = Integer.valueOf(runDetail.takeTime);
            int untilnow_time = getPreTakeTime(nodes);
            int per_kilometer_cost_time = Math.round((allTime - untilnow_time) / (Float.valueOf(runDetail.distance) / 1000 - untilnow_distance));
            nodex.speed = RunCalculator.formatPace(per_kilometer_cost_time);
            nodex.speedDiff = String.valueOf(per_kilometer_cost_time - avgPace);
            int estimateAltitude = Math.round(altitudes.get(altitudes.size() - 1));
            nodex.altitude = String.valueOf(estimateAltitude);
            if (Float.valueOf(nodex.altitude) < 0) {
                nodex.altitude = "0";
                speedSpaceAltitudeError = true;
            }
            if (nodes.isEmpty()) {
                nodex.altitudeDiff = String.valueOf(Math.round(estimateAltitude - altitudes.get(0)));
            } else {
                nodex.altitudeDiff = String.valueOf(Math.round(estimateAltitude - Float.valueOf(runNodes.get(runNodes.size() - 1).altitude)));
            }
            runNodes.add(nodex);
        }


        return runNodes;
    }


    /**
     * Sum of per-kilometre seconds, which is the time taken to reach the last full kilometre.
     */
    private Integer getPreTakeTime(List<List<String>> nodes) {
        int answer = 0;
        for (int i = 0; i < nodes.size(); i++) {
            answer += Integer.valueOf(nodes.get(i).get(1));
        }
        return answer;
    }

    /**
     * Rounds the top chart altitude up to a multiple of 3, e.g. 100.5 gives 102; gives 0 when
     * there are no chart points.
     */
    private float getMaxChartAltitude() {
        float altmax = 0;
        if (chartAltitudes == null || chartAltitudes.isEmpty()) {
            return altmax;
        }
        List<Float> alts = new ArrayList<>();
        alts.addAll(chartAltitudes);
        Collections.sort(alts);
        altmax = (int) (Math.ceil((alts.get(alts.size() - 1)) / 3.0) * 3.0);

        return altmax;
    }

    /**
     * Pace bounds with a 10% margin: paces from 300 to 400 s give 270 and 440. Returns {0, 0} when
     * there are no points.
     */
    private float[] getMinMaxChartSpeeds() {
        float[] answer = {0f, 0f};
        if (chartSpeeds == null || chartSpeeds.isEmpty()) {
            return answer;
        }
        List<Float> temp = new ArrayList<>();
        temp.addAll(chartSpeeds);
        Collections.sort(temp);
        answer[0] = temp.get(0) * 0.9f;
        answer[1] = temp.get(temp.size() - 1) * 1.1f;
        return answer;
    }


    /**
     * Converts seconds per kilometre to kilometres per hour: 300 s gives 12. A zero pace returns 0
     * rather than dividing.
     */
    private float getMaxSpeed(float paceMin) {
        if (paceMin == 0) return 0;
        return 60 * 60 / paceMin;
    }

    /**
     * 计算步频、步长（平均值）
     */
    private void calculateCadence() {
        // 优先使用接口下发的最大步频值且上限为200步/分钟
        float stepRateMax = 0.f;
        // The server maximum is used only when both maxSpeed and maxStepRate are present, capped
        // at 200; otherwise stepRateMax stays 0, which later turns stepCadenceAvg into null.
        if (!TextUtils.isEmpty(runDetail.maxSpeed) && !TextUtils.isEmpty(runDetail.maxStepRate)) {
            try {
                stepRateMax = Math.min(Float.valueOf(runDetail.maxStepRate), MAX_CADENCE);
            } catch (NumberFormatException e) {
                stepCadenceMaxMapShow = null;
            }
            stepCadenceMaxMapShow = String.valueOf(stepRateMax);
        } else {
            stepCadenceMaxMapShow = null;
            stepRateMax = 0.f;
        }

        // 步频信息无效
        if (steps == null || steps.size() == 0) {
            stepCadenceAvg = runDetail.avrStepRate;
            stepLengthAvg = runDetail.avrStepLen;
            return;
        }

        float avgStepRate = 0.f;
        int takeTime = 0;
        float totalDistance = 0.f;
        // A parse failure leaves the remaining values at 0, which the check below turns into null
        // results.
        try {
            avgStepRate = Float.valueOf(runDetail.avrStepRate);
            takeTime = Math.round(Float.valueOf(runDetail.takeTime));
            totalDistance = Float.valueOf(runDetail.distance);
        } catch (NumberFormatException e) {
            // 解析失败时保持为0
        }
        // 步频或者跑步时长或者跑步距离为0
        if (avgStepRate == 0 || takeTime == 0 || totalDistance == 0) {
            stepCadenceAvg = null;
            stepLengthAvg = null;
            return;
        }

        float calcDistance = 0;
        int calcTotalStepNumber = 0;
        // Keeps only samples with positive steps and distance whose cadence (steps in ten seconds
        // times 6) lies between 80 and 200; e.g. 15 steps give 90 and are kept, 10 steps give 60
        // and are dropped.
        for (List<Integer> cadence : steps) {
            if (cadence.size() < 2) continue;
            int stepNumber = cadence.get(0);
            int distanceMeter = cadence.get(1);
            int stepRate = stepNumber * 6;

            if (stepNumber <= 0 || distanceMeter <= 0) continue;
            if (stepRate < MIN_CADENCE || stepRate > MAX_CADENCE) continue;

            calcDistance += distanceMeter;
            calcTotalStepNumber += stepNumber;
        }
        // Scales the run time by the share of distance kept: 1800 s, 5000 m in total and 4000 m
        // kept give 1440 s. Cadence is then steps * 60 / seconds in integer arithmetic, e.g. 4000
        // steps give 166, not 166.67.
        int rawTakeTime = Math.round(takeTime * calcDistance / totalDistance);

        float calcSpeed = rawTakeTime > 0 ? (calcTotalStepNumber * 60 / rawTakeTime) : avgStepRate;

        if (calcSpeed < MIN_CADENCE) {
            // 低于最小步频视为无效
            stepCadenceAvg = null;
        } else {
            // The shown cadence never exceeds the server maximum, and a zero maximum yields null.
            float stepRateTmp = Math.min(calcSpeed, stepRateMax);
            if (stepRateTmp == 0) {
                stepCadenceAvg = null;
            } else {
                stepCadenceAvg = String.valueOf(stepRateTmp);
            }
        }

        // Kept distance divided by kept steps, capped at 1.8 m; e.g. 4000 m over 4000 steps gives
        // 1.0. With no kept steps, the server value is capped instead.
        if (calcTotalStepNumber > 0) {
            stepLengthAvg = String.valueOf(Math.min(calcDistance / calcTotalStepNumber, MAX_STEP_LEN));
        } else {
            try {
                stepLengthAvg = String.valueOf(Math.min(Float.valueOf(runDetail.avrStepLen), MAX_STEP_LEN));
            } catch (NumberFormatException e) {
                stepLengthAvg = null;
            }
        }
    }


    /**
     * 计算累计爬升、下降
     */
    private void calculateAltitudeChanges() {
        // 总的海拔点个数过小
        if (altitudes == null || altitudes.size() <= ALTITUDE_IGNORE_POINT_COUNT) {
            // More than 20 samples are needed; otherwise climb and descent text is null.
            altitudeUp = null;
            altitudeDown = null;
            return;
        }

        // The baseline is sample 19. Samples from index 20 on are averaged in blocks of 100, and
        // each block average is compared with the one before; e.g. 250 samples give blocks 20–119,
        // 120–219 and 220–249, the last holding 30 points.
        float lastAvg = altitudes.get(ALTITUDE_IGNORE_POINT_COUNT - 1);
        float curAvg = 0;
        float totalUp = 0;
        float totalDown = 0;
        int pointCount = 0;
        float curAltitude = 0;

        int i = ALTITUDE_IGNORE_POINT_COUNT;
        int maxAltitudeIndex = altitudes.size();
        while (i < maxAltitudeIndex) {
            pointCount = Math.min(ALTITUDE_SEGMENT_POINT_COUNT, maxAltitudeIndex - i);
            curAltitude = 0.f;
            for (int j = 0; j < pointCount; j++) {
                curAltitude += altitudes.get(i + j);
            }
            curAvg = curAltitude / pointCount;
            float diff = curAvg - lastAvg;
            // Changes under 1 m are ignored, yet the baseline still moves on, so a drift below 1 m
            // per block never counts.
            if (Math.abs(diff) >= ALTITUDE_CALCULATE_DIFF_MIN) {
                if (diff > 0) {
                    totalUp += diff;
                } else {
                    totalDown += (-diff);
                }
            }
            lastAvg = curAvg;
            i += ALTITUDE_SEGMENT_POINT_COUNT;
        }

        altitudeUp = String.valueOf(totalUp);
        altitudeDown = String.valueOf(totalDown);
    }

}
