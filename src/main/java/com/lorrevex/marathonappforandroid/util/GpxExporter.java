package com.lorrevex.marathonappforandroid.util;

import android.content.Context;

import com.lorrevex.marathonappforandroid.event.GpxExportEvent;
import com.lorrevex.marathonappforandroid.model.Position;
import com.lorrevex.marathonappforandroid.model.RunDetailShowModel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

/**
 * The run detail's files: a run's track written as GPX (files/gpx/<run id>.gpx, the result posted
 * as GpxExportEvent) and the share pictures' paths (files/share/<name>.png).
 */
public final class GpxExporter {

    private static GpxExporter instance;

    private final Context context;

    private GpxExporter(Context context) {
        this.context = context;
    }

    public static synchronized GpxExporter getInstance(Context context) {
        if (instance == null) {
            instance = new GpxExporter(context.getApplicationContext());
        }
        return instance;
    }

    /** A new share picture's name. */
    public static String createImagePath() {
        return "run_" + System.currentTimeMillis();
    }

    /** Where the share picture of that name is kept. */
    public static String toImagePath(String name) {
        return new File(new File(instance.context.getFilesDir(), "share"), name + ".png").getPath();
    }

    /** Writes the run's track on an io thread and posts the result. */
    public void export(RunDetailShowModel showModel) {
        rx.Observable.fromCallable(() -> write(showModel))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(path -> EventBus.getInstance().post(new GpxExportEvent(true, path)),
                        e -> EventBus.getInstance().post(new GpxExportEvent(false, null)));
    }

    private String write(RunDetailShowModel showModel) throws IOException {
        File file = new File(new File(context.getFilesDir(), "gpx"), showModel.runDetail.id + ".gpx");
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" creator=\"marathon\">\n<trk><name>"
                    + showModel.runDetail.ranStartTime + "</name><trkseg>\n");
            for (Position p : showModel.positions) {
                out.write(String.format(Locale.US, "<trkpt lat=\"%.6f\" lon=\"%.6f\"/>\n", p.getLat(), p.getLon()));
            }
            out.write("</trkseg></trk>\n</gpx>\n");
        }
        return file.getPath();
    }
}
