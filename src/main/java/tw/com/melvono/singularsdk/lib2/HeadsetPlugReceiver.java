package tw.com.melvono.singularsdk.lib2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the SDK's listener when a headset (the reader) is plugged in or out.
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {

	/**
	 * cmdCall is read on every broadcast, so a listener set after registration still gets the
	 * events.
	 */
	private final SingularLib lib;

	public HeadsetPlugReceiver(SingularLib lib) {
		this.lib = lib;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Nothing is reported while the listener is unset, and other actions are ignored.
		if (lib.cmdCall == null || !Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
			return;
		}
		// State 1 means plugged in. A missing extra defaults to 0 and is reported as an unplug.
		if (intent.getIntExtra("state", 0) == 1) {
			lib.cmdCall.onHeadsetPlugged();
		} else {
			lib.cmdCall.onHeadsetUnplug();
		}
	}
}
