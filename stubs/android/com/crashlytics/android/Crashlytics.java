// Stand-in for Crashlytics (not served): crash reporting is not rebuilt; the kit does nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
