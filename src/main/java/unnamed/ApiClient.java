package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP request to the apps server, on the caller's thread.
 */
public class ApiClient {

	public interface ResponseCallback {
		void onSuccess(int statusCode, String response);

		void onFailure(int statusCode, String errorResponse);
	}

	/**
	 * Requests AppConstants.serverUrl + path: a GET, or a POST of params as a form body. A 2xx
	 * answer goes to onSuccess; any other answer, or an I/O error (code 0), to onFailure.
	 */
	public static void request(String params, String path, boolean post,
			ResponseCallback callback) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(AppConstants.serverUrl + path)
					.openConnection();
			if (post) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(params.getBytes("UTF-8"));
				out.close();
			}
			int code = connection.getResponseCode();
			boolean ok = code >= 200 && code < 300;
			String body = read(ok ? connection.getInputStream() : connection.getErrorStream());
			if (ok) {
				callback.onSuccess(code, body);
			} else {
				callback.onFailure(code, body);
			}
		} catch (IOException e) {
			callback.onFailure(0, e.toString());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static String read(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
