/*
 * Shows the page at AppConstants.privacyPolicyLink, which MainActivity may have replaced from
 * server config, in a WebView with JavaScript enabled. http and https links load inside the view.
 * Any other scheme is handed to an outside app through ACTION_VIEW, and load errors appear as a
 * toast with the error description.
 */
package galmerix.couplephotopose;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import unnamed.AppConstants;
import unnamed.BaseActivity;

public class WebviewActivity extends BaseActivity{


	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean override = false;
				// Returning false lets the WebView load the page itself; true tells it the link
				// was handled here.
				if (url.startsWith("http:") || url.startsWith("https:")) {
					override = false;
				} else {
					override = true;
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try {
						startActivity(i);
					} catch (ActivityNotFoundException e) {
						// No app handles the scheme, so the page stays as it is.
					}
				}
				return override;
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Toast.makeText(WebviewActivity.this, description, Toast.LENGTH_SHORT).show();
			}
		});
		webView.loadUrl(AppConstants.privacyPolicyLink);
	}
	
	@Override
	public void onBackPressed() {
		// Back closes the screen directly and does not step back through the page history.
		finish();
	}
}
