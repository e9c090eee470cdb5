package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers receivers on the application context, so that broadcasts sent on the app's context
 * reach them.
 */
public class LocalBroadcasts {

	private final Context context;

	private LocalBroadcasts(Context context) {
		this.context = context;
	}

	public static LocalBroadcasts getInstance(Context context) {
		return new LocalBroadcasts(context.getApplicationContext());
	}

	public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		context.registerReceiver(receiver, filter);
	}

	public void unregisterReceiver(BroadcastReceiver receiver) {
		context.unregisterReceiver(receiver);
	}
}
