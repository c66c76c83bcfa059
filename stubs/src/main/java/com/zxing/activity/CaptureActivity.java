/* Stand-in for the app's QR module (com.zxing), which no registry serves: the camera scan screen, which can't scan here and closes with no result. */
package com.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No camera to scan with: nothing is read, so the caller gets RESULT_CANCELED and no data.
        setResult(RESULT_CANCELED);
        finish();
    }
}
