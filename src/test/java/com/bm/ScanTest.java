/*
 * Robolectric tests for the product-scan flow: the capture screen reads a QR code, and
 * ScanDetailActivity then shows the product's name, description, 3D tab, videos, big images and
 * test answers. showCode feeds the capture screen's camera one synthetic preview frame containing
 * a QR code, and scan wraps it to return the detail intent. The 3D tests depend on shared state:
 * the detail screen writes tdName to the config preferences, and the tests poll prefs() for that
 * key before they tap the 3D tab.
 */
package com.bm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bm.activity.HomePageActivity;
import com.bm.activity.scanfragment.ThreeDimensionalFragment;
import com.bm.activity.scanning.BigImgsActivity;
import com.bm.activity.scanning.MipcaActivityCapture;
import com.bm.activity.scanning.ScanDetailActivity;
import com.bm.activity.scanning.TestActivity;
import com.bm.activity.scanning.VideoActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.JsonUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.soldetro.modelloader.ExtendActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

public class ScanTest extends AppTestCase {

    @Test
    public void theHomeScanButtonReadsAProductCodeAndOpensItsDetail() throws Exception {
        HomePageActivity home = start(HomePageActivity.class);
        View sao = home.findViewById(R.id.ll_home_sao);
        // The scan button's listener is attached later, so the test waits until one exists before
        // clicking.
        waitUntil(sao::hasOnClickListeners);
        sao.performClick();
        MipcaActivityCapture capture = start(MipcaActivityCapture.class, nextStarted(MipcaActivityCapture.class));

        // An unknown code gives a toast and leaves the capture screen open for another scan.
        showCode(capture, "BM-9999");
        waitForToast("产品不存在");
        assertTrue(!capture.isFinishing());

        // A known code closes the capture screen and passes the product JSON under the date extra.
        // Its deviceName is read back with JsonUtil.
        showCode(capture, "BM-1001");
        waitUntil(capture::isFinishing);
        Intent detail = nextStarted(ScanDetailActivity.class);
        assertEquals("齿轮减速器", JsonUtil.getString(detail.getStringExtra("date"), "deviceName"));

        ScanDetailActivity screen = start(ScanDetailActivity.class, detail);
        assertEquals("齿轮减速器", text(screen, R.id.tv_scan_name));
        assertEquals("博明", text(screen, R.id.tv_scan_band));
        TextView description = (TextView) screen.findViewById(R.id.tv_description);
        assertTrue(description.getText().toString().contains("两级圆柱齿轮减速器"));
        // The description starts collapsed at 2 lines, and tapping its row raises the limit to
        // 999.
        assertEquals(2, description.getMaxLines());
        click(screen, R.id.rl_description);
        assertEquals(999, description.getMaxLines());
    }

    @Test
    public void theThreeDTabDownloadsUnzipsAndOpensTheViewerOnThatModel() throws Exception {
        ScanDetailActivity screen = start(ScanDetailActivity.class, scan("BM-1001"));
        // The test waits until the detail screen has stored tdName, so the 3D tab sees the
        // product's 3D data.
        waitUntil(() -> prefs().contains("tdName"));
        click(screen, R.id.tv_scan_detail_3d);
        // Idling commits the fragment transaction that the tab click started.
        idle();
        Fragment tab = screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(tab instanceof ThreeDimensionalFragment);
        tab.getView().findViewById(R.id.img).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否加载3d模型", ((TextView) ask.findViewById(R.id.tv_dl_content)).getText().toString());
        ask.findViewById(R.id.tv_dl_ok).performClick();

        // After the confirmation the detail screen finishes and starts ExtendActivity.
        waitUntil(screen::isFinishing);
        ExtendActivity viewer = start(ExtendActivity.class, nextStarted(ExtendActivity.class));
        String shown = firstText(viewer);
        // The viewer's text must name the model, the bundle path inside the unzipped folder, and
        // bundle found. It is also passed as the failure message.
        assertTrue(shown, shown.startsWith("model: reducer") && shown.contains("reducer/reducer.unity3d")
                && shown.contains("bundle found"));
        viewer.quitActivity();
        waitUntil(viewer::isFinishing);
    }

    @Test
    public void aProductWithoutThreeDSaysSo() throws Exception {
        ScanDetailActivity screen = start(ScanDetailActivity.class, scan("BM-1002"));
        waitUntil(() -> prefs().contains("tdName"));
        click(screen, R.id.tv_scan_detail_3d);
        // A product without 3D gives a toast, and the content frame keeps ProductNameFragment.
        assertEquals("本产品暂无3d展示", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof
                com.bm.activity.scanfragment.ProductNameFragment);

        ScanDetailActivity bare = start(ScanDetailActivity.class, scan("BM-1003")); // no image list, no 3D keys
        // BM-1003 has no 3D keys, so the test waits until the tdName left by BM-1002 is gone.
        // Resetting the toasts makes the check below read a new toast.
        waitUntil(() -> !prefs().contains("tdName"));
        ShadowToast.reset();
        click(bare, R.id.tv_scan_detail_3d);
        assertEquals("本产品暂无3d展示", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMedicalProductListsItsVideosAndARowPlays() throws Exception {
        ScanDetailActivity screen = start(ScanDetailActivity.class, scan("BM-2001"));
        idle();
        ListView list = (ListView) screen.findViewById(R.id.lv_medical);
        // The product has three video entries, but only the two with a url become rows.
        assertEquals(2, list.getAdapter().getCount());                   // a third entry has no url
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("报警处理", ((TextView) row.findViewById(R.id.tv_item_text)).getText().toString());
        // Row 1 must start VideoActivity with its url, and that player must be playing it.
        list.performItemClick(row, 1, 0);
        Intent play = nextStarted(VideoActivity.class);
        assertEquals(server.url() + "/files/lesson2.mp4", play.getStringExtra("url"));
        VideoActivity player = start(VideoActivity.class, play);
        VideoView video = findVideo(player.getWindow().getDecorView());
        assertEquals(server.url() + "/files/lesson2.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }

    @Test
    public void bigImagesPageThroughAndTestAnswersShow() throws Exception {
        ArrayList<String> imgs = new ArrayList<>(Arrays.asList(server.url() + "/files/reducer.png",
                server.url() + "/files/reducer-side.png"));
        // The pager gets the two image urls through the imgs extra.
        BigImgsActivity big = start(BigImgsActivity.class, new Intent().putStringArrayListExtra("imgs", imgs));
        ViewPager pager = (ViewPager) big.findViewById(R.id.vp_detail);
        assertEquals(2, pager.getAdapter().getCount());
        // Idling lets the page change settle before the current item is read.
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, pager.getCurrentItem());

        // The remark HTML is loaded into the WebView unchanged.
        TestActivity test = start(TestActivity.class, new Intent().putExtra("remark", "<p>答案：B</p>"));
        assertEquals("试题答案", text(test, R.id.tv_center));
        assertEquals("<p>答案：B</p>", shadowOf((android.webkit.WebView) test.findViewById(R.id.web_test))
                .getLastLoadDataWithBaseURL().data);
    }

    /** Scans the code through the capture screen; the intent it opens ScanDetailActivity with. */
    private Intent scan(String code) throws Exception {
        MipcaActivityCapture capture = start(MipcaActivityCapture.class);
        showCode(capture, code);
        waitUntil(capture::isFinishing);
        // The detail intent is popped here, so callers start the detail screen from it.
        return nextStarted(ScanDetailActivity.class);
    }

    /** The camera shows a QR code of text: one NV21 preview frame. */
    private static void showCode(MipcaActivityCapture capture, String text) throws Exception {
        SurfaceView surface = (SurfaceView) capture.findViewById(R.id.preview_view);
        SurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Calling surfaceCreated on every registered callback makes the capture screen open its
        // camera, which the test then reads from the private camera field.
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(holder);
        Field f = MipcaActivityCapture.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(capture);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // side is the smaller preview edge, so the square code fits the frame. A 640 by 480
        // preview gets a 480 by 480 code in the top-left corner.
        int w = size.width, h = size.height, side = Math.min(w, h);
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // An NV21 frame is w times h luminance bytes followed by half as many chroma bytes, so 640
        // by 480 gives 460800 bytes.
        byte[] frame = new byte[w * h * 3 / 2];
        // Filling every byte with 255 makes the luminance plane white.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < side; y++)
            for (int x = 0; x < side; x++)
                if (qr.get(x, y)) frame[y * w + x] = 0;
        // The frame is delivered to the preview callback that the capture screen set on the
        // camera.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private static android.content.SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. The tests look for tdName in the config file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String firstText(android.app.Activity a) {
        // Expects the first child of the content view to be a TextView, which the viewer's
        // assertion then reads.
        return ((TextView) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /**
     * Searches depth first in child order and returns the first VideoView found, or null if the
     * tree has none.
     */
    private static VideoView findVideo(View v) {
        if (v instanceof VideoView) return (VideoView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                VideoView found = findVideo(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
