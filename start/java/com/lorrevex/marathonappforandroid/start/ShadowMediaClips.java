package com.lorrevex.marathonappforandroid.start;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * MediaPlayer as Android plays a sound clip given by its file descriptor (an app asset's, from openFd): it knows the
 * clip's length from the clip itself, a WAV's header or a constant-rate MP3's first frame. Robolectric's own plays
 * only what a test told it the length of, which stays the answer for anything else.
 * Named in src/test/resources/robolectric.properties.
 */
@Implements(MediaPlayer.class)
public class ShadowMediaClips extends ShadowMediaPlayer {

    /** An MP3 frame's bit rates in kbit/s, by its bit rate index: MPEG-1 layer III, then MPEG-2 and 2.5 layer III. */
    private static final int[][] KBITS = {{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};

    @Implementation
    @Override
    protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        DataSource source = DataSource.toDataSource(fd, offset, length);
        if (getMediaInfo(source) == null) {
            // not closed: the descriptor is the caller's
            ByteBuffer head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            new FileInputStream(fd).getChannel().read(head, offset);
            long millis = millis(head, length);
            if (millis > 0) {
                addMediaInfo(source, new MediaInfo((int) millis, 0));
            }
        }
        super.setDataSource(fd, offset, length);
    }

    /** The clip's length in ms from its first bytes, or 0 for what is neither a WAV nor a layer III MP3 frame. */
    private static long millis(ByteBuffer head, long length) {
        if (head.position() == 44 && head.getInt(0) == 0x46464952 && head.getInt(8) == 0x45564157) {
            return (length - 44) * 1000 / Math.max(1, head.getInt(28));
        }
        int b1 = head.get(1) & 0xff, b2 = head.get(2) & 0xff;
        if (head.position() < 4 || (head.get(0) & 0xff) != 0xff || (b1 & 0xe6) != 0xe2 || b2 >> 4 == 0 || b2 >> 4 == 15) {
            return 0;
        }
        return length * 8 / KBITS[(b1 & 0x08) != 0 ? 0 : 1][b2 >> 4];
    }
}
