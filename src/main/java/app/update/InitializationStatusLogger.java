package app.update;

import android.util.Log;

import app.databinding.MainLayoutBinding;

import com.ralleren.statusdownload.activities.MainActivity;

import d.c.b.a.a.f_2;
import d.c.b.a.a.y.b_2;
import d.c.b.a.a.y.c_2;
import e.h.b.e_2;

import java.util.Arrays;
import java.util.Map;

/**
 * Logs the initialization status of each ad adapter, then loads an ad request
 * into the main layout's ad view.
 */
public final class InitializationStatusLogger implements c_2 {

    public static final InitializationStatusLogger instance = new InitializationStatusLogger();

    @Override
    public final void a(b_2 status) {
        MainLayoutBinding binding = MainActivity.binding;
        Map<String, d.c.b.a.a.y.a> map = status.a();
        // One log line per adapter entry. An empty map logs nothing but still loads the ad below.
        for (String adapterName : map.keySet()) {
            d.c.b.a.a.y.a adapterStatus = map.get(adapterName);
            Object[] args = new Object[3];
            args[0] = adapterName;
            e_2.c(adapterStatus);
            args[1] = adapterStatus.a();
            args[2] = adapterStatus.b();
            // %d requires b() to return an integral type, or String.format throws
            // IllegalFormatConversionException.
            String message = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(args, 3));
            e_2.d(message, "java.lang.String.format(format, *args)");
            Log.d("MyApp", message);
        }
        f_2.a builder = new f_2.a();
        f_2 request = new f_2(builder);
        // The binding is read again here. If it is null, the method throws only after all adapters
        // are logged.
        MainLayoutBinding currentBinding = MainActivity.binding;
        if (currentBinding != null) {
            currentBinding.adView.a(request);
            return;
        }
        e_2.j("binding");
        throw null;
    }
}
