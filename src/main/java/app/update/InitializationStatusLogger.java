/*
 * Completion callback for ad SDK initialization. It logs one debug line per adapter in the status
 * map, then builds a default ad request and loads it into the adView of MainActivity's static
 * binding. Initialization must complete after that binding is set, or the uninitialized-property
 * error is thrown.
 */
package app.update;

import android.util.Log;

import app.databinding.MainLayoutBinding;

import com.ralleren.statusdownload.activities.MainActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Map;

/**
 * Logs the initialization status of each ad adapter, then loads an ad request
 * into the main layout's ad view.
 */
public final class InitializationStatusLogger implements OnInitializationCompleteListener {

    public static final InitializationStatusLogger instance = new InitializationStatusLogger();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        MainLayoutBinding binding = MainActivity.binding;
        Map<String, AdapterStatus> map = status.getAdapterStatusMap();
        for (String adapterName : map.keySet()) {
            AdapterStatus adapterStatus = map.get(adapterName);
            Object[] args = new Object[3];
            args[0] = adapterName;
            // Keys come from the same map, so each status should be present; this check throws if
            // a key maps to null.
            Intrinsics.checkNotNull(adapterStatus);
            args[1] = adapterStatus.getDescription();
            args[2] = adapterStatus.getLatency();
            // Example output: "Adapter name: a, Description: d, Latency: 120"; getLatency returns
            // an int, which matches %d.
            String message = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(args, 3));
            Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
            Log.d("MyApp", message);
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        MainLayoutBinding currentBinding = MainActivity.binding;
        if (currentBinding != null) {
            currentBinding.adView.loadAd(request);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
