package app.ads;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.List;

import app.download.ipc.DefaultWallApi;
import app.download.ipc.ErrorReporter;
import app.download.ipc.R;
import app.download.ipc.AppWallHost;
import app.download.ipc.StringCrypto;
import app.download.ipc.WallCallback;
import app.download.ipc.WallData;
import app.download.ipc.WallJsBridge;
import app.download.ipc.WallLoader;
import app.download.ipc.WallStore;

public class AppWallActivity extends AppCompatActivity
		implements WallCallback {

	private WebView webView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_wall);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
			uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			getWindow().getDecorView().setSystemUiVisibility(uiOptions);
		}

		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(null);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.toolbar_custom_view_container);
		DefaultWallApi.getInstance().showWall(this, frameLayout);

		webView = (WebView) findViewById(R.id.web_view);
		initTracker();
		initUpdater();
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

		});

		webView.getSettings().setTextZoom(100);
		webView.getSettings().setJavaScriptEnabled(true);
		if (AppWallHost.listener != null) {
			AppWallHost.listener.bindWebView(webView);
		}
	}

	private void initTracker() {
		ErrorReporter reporter =
				ErrorReporter.getInstance();
		reporter.report(StringCrypto.decryptString(""),
				StringCrypto.decryptString(""));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return false;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void initUpdater() {
		WallLoader.addCallback(this);
		if (!WallLoader.isReady()) {
			WallLoader.loadCached(getApplicationContext());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WallLoader.removeCallback(this);
	}

	@Override
	public void onWallLoaded(WallData wallData) {
		if (wallData == null) {
			return;
		}
		WallJsBridge jsBridge = new WallJsBridge(this);
		jsBridge.setWallData(WallStore.getInstance().getWallJson());
		webView.addJavascriptInterface(jsBridge, StringCrypto.decryptString(""));
		webView.loadUrl(StringCrypto.decryptString(""));
		if (getSupportActionBar()!= null) {
			List<WallData.Item> items = wallData.getGbmx_family_others();
			if(items != null && items.size()>0){
				getSupportActionBar().setTitle(items.get(0).getTitle());
			}
		}

	}
}
