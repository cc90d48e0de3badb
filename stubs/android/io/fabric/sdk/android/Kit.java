// Stand-in for Fabric (not served): a crash-reporting service is not rebuilt; a kit only records
// that it was started.
package io.fabric.sdk.android;

public abstract class Kit {
}
