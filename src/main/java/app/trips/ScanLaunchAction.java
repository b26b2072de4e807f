package app.trips;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Arrays;

/**
 * Variant 0 opens the barcode scanner with fixed options (the extras of its SCAN intent); 1 and any
 * other value both open the photo picker for images only and behave the same.
 */
public final class ScanLaunchAction implements Function0<Object> {
    public final int variant;

    public final ActivityResultLauncher navigator;

    public ScanLaunchAction(ActivityResultLauncher navigator, int i) {
        this.variant = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Intent scanOptions = new Intent("com.google.zxing.client.android.SCAN");
                // Only these formats are listed for the scanner; codes in other formats are not
                // among the requested ones.
                scanOptions.putExtra("SCAN_FORMATS", String.join(",", Arrays.asList(new String[]{"QR_CODE", "CODE_128", "CODE_39", "CODE_93", "EAN_13", "ITF", "DATA_MATRIX"})));
                Intent map = scanOptions;
                // Prompt shown over the camera; it asks the user to point the camera at the QR
                // code or barcode of the waybill.
                map.putExtra("PROMPT_MESSAGE", "Наведите камеру на QR-код или штрихкод накладной");
                boolean bool = false;
                // The same false is used for both extras, so beeping is off and orientation is not
                // locked.
                map.putExtra("BEEP_ENABLED", bool);
                map.putExtra("SCAN_ORIENTATION_LOCKED", bool);
                this.navigator.launch(scanOptions);
                return Unit.INSTANCE;
            case 1:
                PickVisualMedia.ImageOnly scanMode = PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest scanRequest = PickVisualMediaRequestKt.PickVisualMediaRequest(scanMode);
                this.navigator.launch(scanRequest);
                return Unit.INSTANCE;
            default:
                PickVisualMedia.ImageOnly scanMode2 = PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest scanRequest2 = PickVisualMediaRequestKt.PickVisualMediaRequest(scanMode2);
                this.navigator.launch(scanRequest2);
                return Unit.INSTANCE;
        }
    }
}
