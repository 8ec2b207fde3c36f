package com.lorrevex.marathonappforandroid.start;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * MediaMetadataRetriever as Android reads an MP4 file at a path: the length from the movie header, the video track's width,
 * height and rotation from its track header, and its first frame when that is a picture BitmapFactory decodes (JPEG, PNG).
 * Robolectric's own answers only what a test registered for the path, which stays the answer for a file that holds no movie.
 * Named in src/test/resources/robolectric.properties.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowMediaRetriever extends ShadowMediaMetadataRetriever {

    private final Map<Integer, String> read = new HashMap<>();
    private ByteBuffer file;
    /** The track being read: its header's width, height and rotation, its first frame's offset and size; and its handler. */
    private final int[] track = new int[5];
    private String handler;
    private int[] frame;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        read.clear();
        frame = null;
        try {
            file = ByteBuffer.wrap(Files.readAllBytes(Paths.get(path)));
            boxes(file.duplicate());
        } catch (IOException | RuntimeException notAnMp4) {
            read.clear();
            frame = null;
        }
    }

    @Implementation
    @Override
    protected String extractMetadata(int key) {
        return read.containsKey(key) ? read.get(key) : super.extractMetadata(key);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        Bitmap picture = frame == null ? null : BitmapFactory.decodeByteArray(file.array(), frame[0], frame[1]);
        return picture != null ? picture : super.getFrameAtTime(timeUs, option);
    }

    /** Reads the boxes in this buffer, going into the movie, its tracks, their media and sample tables. */
    private void boxes(ByteBuffer in) {
        while (in.remaining() >= 8) {
            int start = in.position(), size = in.getInt();
            String type = new String(new byte[]{in.get(), in.get(), in.get(), in.get()}, StandardCharsets.US_ASCII);
            ByteBuffer body = in.slice();
            body.limit(size == 0 ? body.limit() : size - 8);
            in.position(start + 8 + body.limit());
            boolean wide = body.hasRemaining() && body.get(0) == 1;
            switch (type) {
                case "moov":
                case "mdia":
                case "minf":
                case "stbl":
                    boxes(body);
                    break;
                case "trak":
                    handler = null;
                    boxes(body);
                    if ("vide".equals(handler)) {
                        read.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(track[0]));
                        read.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(track[1]));
                        read.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(track[2]));
                        frame = track[4] > 0 ? new int[]{track[3], track[4]} : null;
                    }
                    break;
                case "mvhd":
                    long scale = body.getInt(wide ? 20 : 12);
                    long length = wide ? body.getLong(24) : body.getInt(16) & 0xffffffffL;
                    read.put(MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length * 1000 / scale));
                    break;
                case "tkhd":
                    int matrix = wide ? 52 : 40;
                    track[0] = body.getInt(matrix + 36) >>> 16;
                    track[1] = body.getInt(matrix + 40) >>> 16;
                    track[2] = (int) (Math.round(Math.toDegrees(Math.atan2(body.getInt(matrix + 4), body.getInt(matrix)))) + 360) % 360;
                    track[4] = 0;
                    break;
                case "hdlr":
                    handler = new String(new byte[]{body.get(8), body.get(9), body.get(10), body.get(11)}, StandardCharsets.US_ASCII);
                    break;
                case "stco":
                    track[3] = body.getInt(4) > 0 ? body.getInt(8) : 0;
                    break;
                case "stsz":
                    track[4] = body.getInt(4) != 0 || body.getInt(8) == 0 ? body.getInt(4) : body.getInt(12);
                    break;
                default:
                    break;
            }
        }
    }
}
