// Stand-in for Fabric (not served): crash reporting is not rebuilt; with() keeps the kits started.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static volatile List<Kit> kits = Collections.emptyList();

    public static void with(Context context, Kit... started) {
        kits = Arrays.asList(started);
    }

    public static List<Kit> getKits() {
        return kits;
    }
}
