package app.trips;

import app.core.Navigator;
import app.functions.Action0;
import app.lang.Unit;
import app.media.ScanMode;
import app.requests.ScanRequest;
import app.scan.ScanOptions;
import com.ixvelor.plants.core.scan.PortraitCaptureActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Variant 0 opens the barcode scanner with fixed options; 1 and any other value both navigate with
 * a scan request in ScanMode.INSTANCE and behave the same.
 */
public final class ScanLaunchAction implements Action0 {
    public final int variant;

    public final Navigator navigator;

    public ScanLaunchAction(Navigator navigator, int i) {
        this.variant = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ScanOptions scanOptions = new ScanOptions();
                // Only these formats are listed for the scanner; codes in other formats are not
                // among the requested ones.
                scanOptions.barcodeFormats = (List) Arrays.asList(new String[]{"QR_CODE", "CODE_128", "CODE_39", "CODE_93", "EAN_13", "ITF", "DATA_MATRIX"});
                HashMap map = scanOptions.hints;
                // Prompt shown over the camera; it asks the user to point the camera at the QR
                // code or barcode of the waybill.
                map.put("PROMPT_MESSAGE", "Наведите камеру на QR-код или штрихкод накладной");
                Boolean bool = Boolean.FALSE;
                // The same FALSE is used for both hints, so beeping is off and orientation is not
                // locked.
                map.put("BEEP_ENABLED", bool);
                map.put("SCAN_ORIENTATION_LOCKED", bool);
                scanOptions.captureActivity = PortraitCaptureActivity.class;
                this.navigator.navigate(scanOptions);
                return Unit.INSTANCE;
            case 1:
                ScanMode scanMode = ScanMode.INSTANCE;
                ScanRequest scanRequest = new ScanRequest();
                scanRequest.mode = scanMode;
                this.navigator.navigate(scanRequest);
                return Unit.INSTANCE;
            default:
                ScanMode scanMode2 = ScanMode.INSTANCE;
                ScanRequest scanRequest2 = new ScanRequest();
                scanRequest2.mode = scanMode2;
                this.navigator.navigate(scanRequest2);
                return Unit.INSTANCE;
        }
    }
}
