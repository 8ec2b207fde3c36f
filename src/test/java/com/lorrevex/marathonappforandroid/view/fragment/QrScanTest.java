/*
 * Tests the scanner opened from the match centre by giving it a code in two ways: a camera preview
 * frame posted straight to the decode thread, and a PNG returned from a gallery pick. A login code
 * is a link whose s parameter is URL-safe Base64 of a JSON route, and scanning it leads to the
 * login confirmation screen. Each scanner() call logs in, sets the camera flag and permissions,
 * and opens a new scanner from the home screen. The @After hook clears the login, so tests do not
 * share it.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.view.activity.CaptureActivity;
import com.lorrevex.marathonappforandroid.view.activity.WebBridgeTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

/**
 * The match centre's QR scanner: a code shown to the camera, and a picture picked from the gallery (read
 * through start/ShadowMediaImages, as Android reads it).
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** A web login page's code: a link whose "s" holds the route to confirm the login of uuid. */
    private static BitMatrix loginCode(String uuid) throws Exception {
        // The uuid is pasted into the JSON without escaping, so it must not contain quotes or
        // backslashes.
        String route = "{\"jumpList\":[{\"pattern\":\"loginConfirm\",\"param\":{\"uuid\":\"" + uuid + "\"}}]}";
        // URL_SAFE swaps + and / for - and _ so the value can sit in a query string, and NO_WRAP
        // keeps it on a single line.
        String link = "https://qr-host.example/l?s=" + Base64.encodeToString(route.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        // The code is rendered as a 200x200 matrix in which each set bit is a dark pixel.
        return new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 200, 200);
    }

    /** The scanner, opened by a logged-in user from the match centre's scan icon, its camera on. */
    private static CaptureActivity scanner() {
        WebBridgeTest.logIn();
        // Set before the scan icon is clicked, so it is already stored when the scanner starts.
        SpUtil.getInstance().setBoolean("XIANG_JI", true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CaptureActivity scanner = (CaptureActivity) AppStart.run(MatchCentreTest.home(), "click:iv_scan");
        // The surface callback is called directly, so the camera and its decode handler are set up
        // before any frame is sent.
        scanner.surfaceCreated(((android.view.SurfaceView) scanner.findViewById(R.id.preview_view)).getHolder());
        return scanner;
    }

    @After
    public void loggedOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /** The camera's next preview frame (640x480 YUV) shows the code inside the viewfinder's frame. */
    private static void showToCamera(CaptureActivity scanner, BitMatrix code) {
        // A YUV 4:2:0 frame: a 640*480 = 307200-byte luma plane followed by half as much chroma,
        // 460800 bytes in all.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // Filling with 255 makes the luma plane white; the loop below then darkens luma bytes
        // only.
        java.util.Arrays.fill(frame, (byte) 255);
        // A dark bit at (x, y) goes to byte (top + y) * 640 + left + x. With top 100 and left 200,
        // bit (3, 2) lands at 102*640+203 = 65483. The framing rect must leave room for 200x200
        // inside 640x480.
        android.graphics.Rect box = scanner.getCameraManager().getFramingRect();
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) frame[(box.top + y) * 640 + box.left + x] = 0;
            }
        }
        // Posts the frame as the decode message, with width and height in arg1 and arg2, bypassing
        // the camera's own preview callback.
        scanner.captureHandler.decodeThread.getHandler().obtainMessage(R.id.decode, 640, 480, frame).sendToTarget();
        // Lets the decode thread finish and its result reach the main thread.
        AppStart.settle(2);
    }

    @Test
    public void aScannedWebLoginIsConfirmedOnce() throws Exception {
        CaptureActivity scanner = scanner();
        showToCamera(scanner, loginCode("web-login-0001"));
        // follow turns the recorded start intent into the running activity.
        Activity confirm = AppStart.follow(Shadows.shadowOf(scanner).getNextStartedActivity());
        assertEquals("LoginConfirmActivity", confirm.getClass().getSimpleName());
        AppStart.run(confirm, "click:tv_confirm;wait:1");
        assertTrue(confirm.isFinishing());
        assertTrue(scanner.isFinishing());

        // Scanning the same uuid again still opens the confirmation screen. Confirming it a second
        // time brings the expired-code toast, and the screen stays open.
        CaptureActivity again = scanner();
        showToCamera(again, loginCode("web-login-0001"));
        Activity second = AppStart.run(AppStart.follow(Shadows.shadowOf(again).getNextStartedActivity()), "click:tv_confirm;wait:1");
        assertEquals("二维码已失效，请刷新后重新扫码", ShadowToast.getTextOfLatestToast());
        assertTrue(!second.isFinishing());
    }

    @Test
    public void aForeignLinkIsNotSupportedAndAPictureWithoutACodeFindsNone() throws Exception {
        CaptureActivity scanner = scanner();
        showToCamera(scanner, new QRCodeWriter().encode("https://shop.other.example/x", BarcodeFormat.QR_CODE, 200, 200));
        // A link to another host decodes but is refused: the viewfinder shows a message and no
        // activity is started.
        assertEquals("不支持该二维码", scanner.getViewfinderView().message);
        assertEquals(null, Shadows.shadowOf(scanner).getNextStartedActivity());
        // Moves the main clock forward one second so that delayed work after the refusal runs
        // before the gallery pick.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // This picture holds no code, so the decode reports that none was found.
        pickFromGallery(scanner, WebBridgeTest.PNG);
        assertEquals("未找到二维码", scanner.getViewfinderView().message);
    }

    /** The user picks a gallery picture holding these PNG bytes. */
    private static void pickFromGallery(CaptureActivity scanner, byte[] png) {
        scanner.findViewById(R.id.tv_from_gallery).performClick();
        // The pick intent started by the click is captured so the result can be delivered against
        // it.
        Intent pick = Shadows.shadowOf(scanner).getNextStartedActivity();
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The bytes are registered on the content resolver, so opening the picked uri reads them
        // back.
        Shadows.shadowOf(scanner.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png));
        // Delivers the pick as if the gallery had returned the picture's uri.
        Shadows.shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        AppStart.settle(2);
    }

    @Test
    public void aLoginCodeInAGalleryPictureOpensItsConfirmation() throws Exception {
        BitMatrix code = loginCode("web-login-0002");
        // The matrix is drawn as black-on-white RGB, one pixel per bit, then encoded as PNG with
        // ImageIO.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(code.getWidth(), code.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        CaptureActivity scanner = scanner();
        pickFromGallery(scanner, png.toByteArray());
        // Only the started component is checked; the confirmation activity itself is not run here.
        assertTrue(Shadows.shadowOf(scanner).getNextStartedActivity().getComponent().getClassName().endsWith(".LoginConfirmActivity"));
    }
}
