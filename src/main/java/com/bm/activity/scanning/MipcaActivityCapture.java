package com.bm.activity.scanning;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.net.HttpService;
import com.bm.volley.ServiceResponseCallback;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫一扫：相机预览，逐帧用zxing解码二维码；解出的文字是产品编号，查到产品后打开ScanDetailActivity
 */
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, ServiceResponseCallback {
    private SurfaceView preview_view;
    private Camera camera;
    private Camera.Size previewSize;
    private boolean hasSurface;
    /**
     * True while frames are decoded. It turns false at the first decoded text, and back to true
     * when the product lookup fails.
     */
    private boolean decoding = true;
    /** The last code that was looked up; a refused code is not asked for again at each frame. */
    private String lastCode;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_capture);
        preview_view = (SurfaceView) findViewById(R.id.preview_view);
        tv_center.setText("扫一扫");
        preview_view.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            toast("无法打开相机");
            finish();
            return;
        }
        // After a pause the surface is still there, so the preview starts at once.
        if (hasSurface) {
            startPreview(preview_view.getHolder());
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            toast("无法打开相机");
            return;
        }
        // The back camera is mounted landscape; turn the picture to the screen's rotation.
        int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
        camera.setDisplayOrientation((90 - degrees + 360) % 360);
        previewSize = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Decodes one NV21 frame: its first width*height bytes are the luminance plane.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!decoding || data == null || previewSize == null) {
            return;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width,
                previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
        String text;
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            text = result.getText();
        } catch (ReaderException e) {
            return; // no code in this frame
        } finally {
            reader.reset();
        }
        if (text.equals(lastCode)) {
            return;
        }
        lastCode = text;
        decoding = false;
        new HttpService().getProduct(this, 1, text);
    }

    /**
     * The product lookup answered: its object JSON is what ScanDetailActivity reads as "date".
     */
    @Override
    public void done(String msg, int what, String json) {
        switch (what) {
            case 1:
                Intent intent = new Intent(this, ScanDetailActivity.class);
                intent.putExtra("date", json);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void error(String msg) {
        toast(msg != null && !msg.equals("") ? msg : "未找到该产品");
        decoding = true;
    }
}
