/* Stand-in for the run engine's native library libNortaRixEngine: a run tracker (status, distance, pace, laps, altitude, steps, heart rate, the run as JSON) behind a licence check that holds no key, so it verifies no licence and the tracker stays locked. */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/time.h>

#define OK 0
#define FAIL (-1)
/* maraGetTrackerStatus */
#define ST_IDLE 0
#define ST_RUNNING 1
#define ST_AUTO_PAUSE 2
#define ST_PAUSE 3
#define ST_FINISHED 4
/* maraGetAuthenticationResult */
#define AUTH_ONLINE_FAIL 1
#define AUTH_OFFLINE_FAIL 3
/* maraSetConfig options (run.config.NativeRunConfigManager) */
#define CFG_STEP_LENGTH 1
#define CFG_MAX_SPEED 2
#define CFG_BMR 3

#define LAP_METERS 1000.0
#define AUTO_PAUSE_SPEED 0.5 /* m/s */

typedef struct { double lat, lng, alt, speed; int status; } Point;
typedef struct { double distance, duration; } Lap;
typedef struct { int bpm; long long ts; } Beat;

static int authenticated; /* set by a verified licence only: never, as no key is held */
static int initialised, status, autoPause, environment = 1, denoise, selectMode, debugMode;
static double distance, duration, halt, ascend, descend, altitude, speed, lapAscend, lapDescend;
static double stepLength = 1.0, maxSpeed = 10.0, bmr;
static long long startTime, endTime, lastTick, lastUpdate;
static long steps;
static int haveFix;
static double lastLat, lastLng, lastAlt;
static double lapStartDistance, lapStartDuration;
static Point *points; static int nPoints, capPoints;
static Lap *laps; static int nLaps, capLaps;
static Beat *beats; static int nBeats, capBeats;

static long long nowMs(void) {
    struct timeval tv;
    gettimeofday(&tv, NULL);
    return (long long) tv.tv_sec * 1000 + tv.tv_usec / 1000;
}

static void *grow(void *array, int *cap, int need, size_t size) {
    if (need <= *cap) return array;
    *cap = *cap ? *cap * 2 : 64;
    if (*cap < need) *cap = need;
    return realloc(array, (size_t) *cap * size);
}

static void reset(void) {
    status = ST_IDLE;
    distance = duration = halt = ascend = descend = altitude = speed = lapAscend = lapDescend = 0;
    startTime = endTime = lastTick = lastUpdate = 0;
    steps = 0; haveFix = 0;
    lapStartDistance = lapStartDuration = 0;
    nPoints = nLaps = nBeats = 0;
}

static double haversine(double lat1, double lng1, double lat2, double lng2) {
    const double r = 6371000.0, d = M_PI / 180.0;
    double dLat = (lat2 - lat1) * d, dLng = (lng2 - lng1) * d;
    double a = sin(dLat / 2) * sin(dLat / 2) + cos(lat1 * d) * cos(lat2 * d) * sin(dLng / 2) * sin(dLng / 2);
    return 2 * r * atan2(sqrt(a), sqrt(1 - a));
}

static int tracking(void) { return initialised && (status == ST_RUNNING || status == ST_AUTO_PAUSE); }

/* Time passes once a second of wall clock: running time while running, halt time while paused. */
static double tick(void) {
    long long now = nowMs();
    double dt = lastTick ? (now - lastTick) / 1000.0 : 0;
    lastTick = now;
    lastUpdate = now;
    if (status == ST_RUNNING) duration += dt; else halt += dt;
    return dt;
}

/* Closes each finished kilometre as a lap. */
static void closeLaps(void) {
    while (distance - lapStartDistance >= LAP_METERS) {
        laps = grow(laps, &capLaps, nLaps + 1, sizeof(Lap));
        double lapDuration = duration - lapStartDuration;
        laps[nLaps].distance = LAP_METERS;
        laps[nLaps].duration = lapDuration;
        nLaps++;
        lapStartDistance += LAP_METERS;
        lapStartDuration = duration;
        lapAscend = lapDescend = 0;
    }
}

static double paceOf(double meters, double seconds) { return meters > 0 ? seconds * 1000.0 / meters : 0; }

/* kcal: the basal rate over the run plus about 1 kcal per kg and km, for 60 kg. */
static double calorie(void) { return bmr * duration / 86400.0 + 60.0 * distance / 1000.0; }

#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_nortarix_runservice_engine_NortaRixEngine_##name

static void appendEncoded(char *out, size_t cap, const char *in) {
    size_t n = strlen(out);
    for (; in && *in && n + 4 < cap; in++) {
        unsigned char c = (unsigned char) *in;
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || strchr("-_.~", c)) {
            out[n++] = (char) c;
        } else {
            n += (size_t) snprintf(out + n, cap - n, "%%%02X", c);
        }
    }
    out[n] = 0;
}

/* The licence address on the backend that the setting mara.server.url names. */
FN(jstring, maraGetAuthenticationURI)(JNIEnv *env, jobject self, jstring pkg, jstring appId, jstring userId) {
    (void) self;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring base = (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, "mara.server.url"), (*env)->NewStringUTF(env, "https://api.example/"));
    const char *b = (*env)->GetStringUTFChars(env, base, NULL);
    const char *p = pkg ? (*env)->GetStringUTFChars(env, pkg, NULL) : NULL;
    const char *a = appId ? (*env)->GetStringUTFChars(env, appId, NULL) : NULL;
    const char *u = userId ? (*env)->GetStringUTFChars(env, userId, NULL) : NULL;
    char url[2048];
    snprintf(url, sizeof url, "%s%sv1/maratrack/authentication?package=", b, b[strlen(b) - 1] == '/' ? "" : "/");
    appendEncoded(url, sizeof url, p);
    strncat(url, "&key=", sizeof url - strlen(url) - 1);
    appendEncoded(url, sizeof url, a);
    strncat(url, "&device=", sizeof url - strlen(url) - 1);
    appendEncoded(url, sizeof url, u);
    (*env)->ReleaseStringUTFChars(env, base, b);
    if (p) (*env)->ReleaseStringUTFChars(env, pkg, p);
    if (a) (*env)->ReleaseStringUTFChars(env, appId, a);
    if (u) (*env)->ReleaseStringUTFChars(env, userId, u);
    return (*env)->NewStringUTF(env, url);
}

/* Without the vendor's key no server answer can be verified (online fail), and no licence was ever
   stored for the offline check (offline fail). */
FN(jint, maraGetAuthenticationResult)(JNIEnv *env, jobject self, jstring answer, jstring cacheDir) {
    (void) env; (void) self; (void) cacheDir;
    authenticated = 0;
    return answer != NULL ? AUTH_ONLINE_FAIL : AUTH_OFFLINE_FAIL;
}

FN(jint, maraInitRunnerTracker)(JNIEnv *env, jobject self, jstring dir, jlong session, jlong tickTime, jstring info) {
    (void) env; (void) self; (void) dir; (void) session; (void) tickTime; (void) info;
    if (!authenticated) return FAIL;
    reset();
    initialised = 1;
    return OK;
}

FN(jint, maraCloseRunnerTracker)(JNIEnv *env, jobject self, jint mode) {
    (void) env; (void) self; (void) mode;
    if (!initialised) return FAIL;
    reset();
    initialised = 0;
    return OK;
}

FN(jint, maraLoadTrackerInfo)(JNIEnv *env, jobject self, jstring info) { (void) env; (void) self; (void) info; return initialised ? OK : FAIL; }
FN(jint, maraSetDebugMode)(JNIEnv *env, jobject self, jint v) { (void) env; (void) self; debugMode = v; return OK; }
FN(jint, maraSetDenoiseMode)(JNIEnv *env, jobject self, jint v) { (void) env; (void) self; denoise = v; return OK; }
FN(jint, maraSetSelectMode)(JNIEnv *env, jobject self, jint v) { (void) env; (void) self; selectMode = v; return OK; }
FN(jint, maraGetSampleingInterval)(JNIEnv *env, jobject self) { (void) env; (void) self; return 1000; }
FN(jint, maraSetCalMode)(JNIEnv *env, jobject self, jint v) { (void) env; (void) self; (void) v; return OK; }
FN(jint, maraSetAutoPause)(JNIEnv *env, jobject self, jint v) { (void) env; (void) self; autoPause = v; return OK; }
FN(jint, maraGetTrackerStatus)(JNIEnv *env, jobject self) { (void) env; (void) self; return initialised ? status : FAIL; }
FN(jint, maraGetRunningMode)(JNIEnv *env, jobject self) { (void) env; (void) self; return selectMode; }
FN(jint, maraGetEnvironment)(JNIEnv *env, jobject self) { (void) env; (void) self; return environment; }

FN(jint, maraSetEnvironment)(JNIEnv *env, jobject self, jint v) {
    (void) env; (void) self;
    if (v < 1 || v > 4) return FAIL;
    environment = v;
    return OK;
}

FN(jint, maraSetConfig)(JNIEnv *env, jobject self, jint option, jdouble value) {
    (void) env; (void) self;
    switch (option) {
        case CFG_STEP_LENGTH: stepLength = value; return OK;
        case CFG_MAX_SPEED: maxSpeed = value; return OK;
        case CFG_BMR: bmr = value; return OK;
        default: return FAIL;
    }
}

FN(jint, maraStartRunning)(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    if (!initialised || status != ST_IDLE) return FAIL;
    status = ST_RUNNING;
    startTime = lastTick = lastUpdate = nowMs();
    return OK;
}

FN(jint, maraAttemptPause)(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    if (!tracking()) return FAIL;
    tick();
    status = ST_PAUSE;
    return OK;
}

FN(jint, maraResumeTracker)(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    if (!initialised || (status != ST_PAUSE && status != ST_AUTO_PAUSE)) return FAIL;
    tick();
    status = ST_RUNNING;
    return OK;
}

FN(jint, maraStopRunning)(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    if (!initialised || status == ST_IDLE || status == ST_FINISHED) return FAIL;
    if (status == ST_RUNNING) tick();
    status = ST_FINISHED;
    endTime = nowMs();
    return OK;
}

FN(jint, maraUpdateTrackerTime)(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    if (!tracking()) return FAIL;
    tick();
    return OK;
}

/* Indoors (or without a fix) distance comes from the steps. */
FN(jint, maraRunnerTimeUpdate)(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    if (!tracking()) return FAIL;
    tick();
    closeLaps();
    return OK;
}

FN(jint, maraRunnerStepUpdate)(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    if (!tracking()) return FAIL;
    steps++;
    if (environment == 2 || !haveFix) {
        distance += stepLength;
        closeLaps();
    }
    return OK;
}

/* Called as (longitude, latitude, altitude), the order every caller passes. */
FN(jint, maraRunnerLocUpdate)(JNIEnv *env, jobject self, jdouble lng, jdouble lat, jdouble alt) {
    (void) env; (void) self;
    if (!tracking()) return FAIL;
    double dt = tick();
    if (haveFix) {
        double d = haversine(lastLat, lastLng, lat, lng);
        speed = dt > 0 ? d / dt : 0;
        if (speed > maxSpeed) return FAIL; /* a jump no runner makes */
        if (autoPause && status == ST_RUNNING && speed < AUTO_PAUSE_SPEED && dt > 0) {
            status = ST_AUTO_PAUSE;
        } else if (status == ST_AUTO_PAUSE && speed >= AUTO_PAUSE_SPEED) {
            status = ST_RUNNING;
        }
        if (status == ST_RUNNING) {
            distance += d;
            double climb = alt - lastAlt;
            if (climb > 0) { ascend += climb; lapAscend += climb; } else { descend -= climb; lapDescend -= climb; }
        }
    }
    haveFix = 1;
    lastLat = lat; lastLng = lng; lastAlt = alt; altitude = alt;
    points = grow(points, &capPoints, nPoints + 1, sizeof(Point));
    points[nPoints++] = (Point) {lat, lng, alt, speed, status};
    closeLaps();
    return OK;
}

FN(jint, maraRunnerHBUpdate)(JNIEnv *env, jobject self, jint bpm) {
    (void) env; (void) self;
    if (!tracking() || bpm <= 0) return FAIL;
    beats = grow(beats, &capBeats, nBeats + 1, sizeof(Beat));
    beats[nBeats++] = (Beat) {bpm, nowMs()};
    return OK;
}

FN(jdouble, maraGetCurrentDistance)(JNIEnv *env, jobject self) { (void) env; (void) self; return distance; }
FN(jdouble, maraGetCurrentDuration)(JNIEnv *env, jobject self) { (void) env; (void) self; return duration; }
FN(jdouble, maraGetHaltDuration)(JNIEnv *env, jobject self) { (void) env; (void) self; return halt; }
FN(jdouble, maraGetCurrentSpeed)(JNIEnv *env, jobject self) { (void) env; (void) self; return speed; }
FN(jdouble, maraGetAvrPace)(JNIEnv *env, jobject self) { (void) env; (void) self; return paceOf(distance, duration); }
FN(jdouble, maraGetCurrentAltitudeUp)(JNIEnv *env, jobject self) { (void) env; (void) self; return ascend; }
FN(jdouble, maraGetCurrentAltitudeDown)(JNIEnv *env, jobject self) { (void) env; (void) self; return descend; }
FN(jdouble, maraGetCurrentAltitude)(JNIEnv *env, jobject self) { (void) env; (void) self; return altitude; }
FN(jint, maraGetCurLapNum)(JNIEnv *env, jobject self) { (void) env; (void) self; return nLaps + 1; }
FN(jdouble, maraGetCurLapDistance)(JNIEnv *env, jobject self) { (void) env; (void) self; return distance - lapStartDistance; }
FN(jdouble, maraGetCurLapDuration)(JNIEnv *env, jobject self) { (void) env; (void) self; return duration - lapStartDuration; }
FN(jdouble, maraGetCurLapAltitudeUp)(JNIEnv *env, jobject self) { (void) env; (void) self; return lapAscend; }
FN(jdouble, maraGetCurLapAltitudeDown)(JNIEnv *env, jobject self) { (void) env; (void) self; return lapDescend; }
FN(jlong, maraGetLastUpdateTime)(JNIEnv *env, jobject self) { (void) env; (void) self; return lastUpdate; }
FN(jint, maraDelTrackerLogFile)(JNIEnv *env, jobject self, jstring dir, jlong session) { (void) env; (void) self; (void) dir; (void) session; return OK; }

FN(jdouble, maraGetCurLapPace)(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    return paceOf(distance - lapStartDistance, duration - lapStartDuration);
}

FN(jdouble, maraGetAvrStepFrenq)(JNIEnv *env, jobject self) { (void) env; (void) self; return duration > 0 ? steps / duration : 0; }
FN(jdouble, maraGetAvrStepDistance)(JNIEnv *env, jobject self) { (void) env; (void) self; return steps > 0 ? distance / steps : 0; }

FN(jdouble, maraGetCalorie)(JNIEnv *env, jobject self) { (void) env; (void) self; return calorie(); }

FN(jstring, maraGetErrorMsg)(JNIEnv *env, jobject self) {
    (void) self;
    return (*env)->NewStringUTF(env, authenticated ? "" : "licence not verified");
}

/* The whole run as JSON, in the shape of bean.run.RunRecordBean. */
FN(jstring, maraGetTrackerInfo)(JNIEnv *env, jobject self) {
    (void) self;
    size_t cap = 1024 + (size_t) nPoints * 128 + (size_t) nLaps * 96 + (size_t) nBeats * 48;
    char *json = malloc(cap);
    size_t n = 0;
    double minPace = 0, maxPace = 0;
    n += (size_t) snprintf(json + n, cap - n, "{\"trackpoints\":[");
    for (int i = 0; i < nPoints; i++) {
        n += (size_t) snprintf(json + n, cap - n, "%s{\"latitude\":%.7f,\"longitude\":%.7f,\"altitude\":%.1f,\"speed\":%.2f,\"status\":%d}",
                i ? "," : "", points[i].lat, points[i].lng, points[i].alt, points[i].speed, points[i].status);
    }
    n += (size_t) snprintf(json + n, cap - n, "],\"lapinfo\":{\"lap_num\":%d,\"lap_detail\":[", nLaps);
    double accumulated = 0;
    for (int i = 0; i < nLaps; i++) {
        double pace = paceOf(laps[i].distance, laps[i].duration);
        accumulated += laps[i].duration;
        if (i == 0 || pace < minPace) minPace = pace;
        if (pace > maxPace) maxPace = pace;
        n += (size_t) snprintf(json + n, cap - n, "%s{\"lap_no\":%d,\"distance\":%.1f,\"duration\":%.1f,\"pace\":%.1f,\"accumulatedTime\":%d}",
                i ? "," : "", i + 1, laps[i].distance, laps[i].duration, pace, (int) accumulated);
    }
    n += (size_t) snprintf(json + n, cap - n, "]},\"hbInfo\":[");
    for (int i = 0; i < nBeats; i++) {
        n += (size_t) snprintf(json + n, cap - n, "%s{\"bpm\":%d,\"timestamp\":%lld}", i ? "," : "", beats[i].bpm, beats[i].ts);
    }
    double avrStepFreq = duration > 0 ? steps / duration : 0;
    n += (size_t) snprintf(json + n, cap - n,
            "],\"stepInfo\":[],\"distance\":%.1f,\"duration\":%.1f,\"startTime\":%lld,\"endTime\":%lld,"
            "\"avrPace\":%.1f,\"maxPace\":%.1f,\"minPace\":%.1f,\"altitudeUp\":%.1f,\"altitudeDown\":%.1f,"
            "\"totalStepNum\":%ld,\"avrStepFreq\":%.3f,\"avrStepLength\":%.3f,\"calorie\":%.1f,\"equipments\":[],"
            "\"cheatFlag\":0,\"faintDuration\":%.1f,\"environment\":%d,\"dataCompleted\":%s}",
            distance, duration, startTime, endTime, paceOf(distance, duration), maxPace, minPace, ascend, descend,
            steps, avrStepFreq, steps > 0 ? distance / steps : 0,
            calorie(), halt, environment,
            status == ST_FINISHED ? "true" : "false");
    jstring out = (*env)->NewStringUTF(env, json);
    free(json);
    return out;
}
