package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Posts the app's package name to the apps server path given to execute, off the main thread.
 */
public class SendDataTask extends AsyncTask<String, Void, Void> {

	private final String packageName;

	public SendDataTask(Context context) {
		packageName = context.getPackageName();
	}

	@Override
	protected Void doInBackground(String... paths) {
		ApiClient.request("package_name=" + packageName, paths[0], true,
				new ApiClient.ResponseCallback() {
					@Override
					public void onSuccess(int statusCode, String response) {
					}

					@Override
					public void onFailure(int statusCode, String errorResponse) {
					}
				});
		return null;
	}
}
