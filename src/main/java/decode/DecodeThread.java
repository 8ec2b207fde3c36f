/*
 * Runs barcode decoding on its own Looper thread. The constructor fixes the reader hints, and run
 * builds the reader and a Handler on this thread. getHandler lets the screen post frames once that
 * Handler exists. Each decode message carries the frame bytes in obj and the width and height in
 * arg1 and arg2. The reply goes to the activity's handler: a success carrying the Result, or a
 * failure.
 */
package decode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.view.activity.CaptureActivity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The scanner's decoding thread: each preview frame it is sent (R.id.decode) is read for a code
 * inside the viewfinder's frame; the result goes back to the screen's handler as
 * R.id.decode_succeeded or R.id.decode_failed. R.id.quit ends the thread.
 */
public final class DecodeThread extends Thread {

    private final CaptureActivity activity;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats, String characterSet,
                        ViewfinderResultPointCallback pointCallback) {
        this.activity = activity;
        // With no formats given, only QR codes are looked for.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, pointCallback);
    }

    public Handler getHandler() {
        try {
            // run creates the handler on the new thread, so callers block here until it exists; an
            // interrupt restores the flag and may return null.
            handlerReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // The Looper must be prepared on this thread before a Handler can be bound to it.
        Looper.prepare();
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    Looper.myLooper().quit();
                }
            }
        };
        handlerReady.countDown();
        Looper.loop();
    }

    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        Result result = null;
        Rect frame = activity.getCameraManager() == null ? null : activity.getCameraManager().getFramingRect();
        if (data != null && width > 0 && height > 0) {
            // The viewfinder's rectangle is used only if it fits inside the frame; for example, a
            // rectangle reaching x=1400 on a 1280x720 frame falls back to the full 1280x720 area.
            Rect area = frame != null && frame.right <= width && frame.bottom <= height ? frame : new Rect(0, 0, width, height);
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    area.left, area.top, area.width(), area.height(), false);
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException notFound) {
                // no code in this frame
            } finally {
                // Clears the reader's kept state after each attempt, found or not, so one frame
                // doesn't carry into the next.
                reader.reset();
            }
        }
        // A reply goes out for every frame, including missing or zero-sized data, unless the
        // screen currently has no handler.
        Handler screen = activity.getHandler();
        if (screen != null) {
            if (result != null) {
                Message.obtain(screen, R.id.decode_succeeded, result).sendToTarget();
            } else {
                Message.obtain(screen, R.id.decode_failed).sendToTarget();
            }
        }
    }
}
