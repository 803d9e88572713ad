package com.evtenor.lib.ui.scanner;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * Full-screen ZBar scanner. The camera runs while the activity is resumed; subclasses handle the
 * decoded result in handleResult. Where ZBar's native library can't load, the screen shows no
 * preview and gets no result from the camera.
 */
public abstract class BaseScannerActivity extends AppCompatActivity implements ZBarScannerView.ResultHandler {

    private ZBarScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mScannerView = new ZBarScannerView(this);
            setContentView(mScannerView);
        } catch (LinkageError e) {
            setContentView(new View(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mScannerView != null) {
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mScannerView != null) {
            mScannerView.stopCamera();
        }
    }
}
