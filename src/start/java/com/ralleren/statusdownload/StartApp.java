package com.ralleren.statusdownload;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: runs the app in its host from its launcher activity and writes a picture of what
 * MainActivity shows to target/main-activity.png. With -Dstatuses=<folder>, that folder is served
 * as the WhatsApp ".Statuses" folder and picked in the document picker when the app asks for it.
 * Saved statuses go to the media store's folder, target/media-store.
 * Run: mvn test -Dtest=StartApp [-Dstatuses=<folder>]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String statuses = System.getProperty("statuses");
        AppHost.prepareDevice(new File(statuses == null ? "target/no-statuses" : statuses),
                new File("target/media-store"));
        Activity activity = AppHost.launch();
        if (statuses != null) {
            activity = AppHost.pickTree(activity, AppHost.STATUSES_TREE);
        }
        File png = new File("target/main-activity.png");
        AppHost.screenshot(activity, png);
        System.out.println("Started " + activity.getClass().getSimpleName() + "; picture: " + png);
    }
}
