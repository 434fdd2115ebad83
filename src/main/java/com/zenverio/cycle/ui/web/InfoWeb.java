/*
 * Displays a web page whose address arrives in the "url" extra. The "from" extra picks the header
 * title and decides whether the refresh button is shown. The WebView runs JavaScript and keeps
 * link navigation inside itself, and its client shows the progress bar while a page loads and
 * hides it when loading ends or fails. The page loads only if WebUtil reports a network
 * connection. Back steps through the page history first, and onDestroy releases the WebView.
 */
package com.zenverio.cycle.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenverio.cycle.Constant;
import com.zenverio.cycle.R;
import com.zenverio.cycle.util.WebUtil;

/**
*web浏览页
**/

public class InfoWeb extends Activity {
	private WebView webView;
	Context context; 
	private Button btnRefresh;
	private ProgressBar pBar;
	private String tag="InfoWeb";
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the WebView's resources when the activity goes away.
		if (webView != null)
			webView.destroy();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.h2_good_web);
		context=this;
		Intent i=this.getIntent(); 
		// Runs before webView is assigned; this is fine because the refresh listener reads webView
		// only when clicked.
		initHead(i);
		String url=i.getStringExtra("url");
		pBar  =(ProgressBar) findViewById(R.id.pb_web_loading);
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		
		
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every followed link loads in this same view rather than being handed to another
				// app; returning true marks it as handled.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				pBar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				pBar.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Hides the bar on failure as well, so it never spins forever on an error page.
				pBar.setVisibility(View.GONE);
				Toast.makeText(context, "加载失败! ", Toast.LENGTH_SHORT).show();
				Log.v(tag,"errorcode:-->:"+errorCode+"description:--->"+description);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			
		});

		// When offline nothing is loaded and only the bar is hidden, which leaves a blank page
		// with no message.
		if(WebUtil.checkNet(context)){
			webView.loadUrl(url);
		}else{
			pBar.setVisibility(View.GONE);
		}
		

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves through the page history while there is any; after that the default handling
		// finishes the activity.
		if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void initHead(Intent i) {
		// Defaults to 1, which matches neither HEALTH nor BEAUTY, so the app title shows and the
		// refresh button keeps its layout visibility.
		int fromFlag=i.getIntExtra("from", 1);
		int titleId=R.string.good_title_app;
		// 10001：健康，10002：美容
		if(fromFlag==Constant.FROM.HEALTH){
			titleId=R.string.good_title_health;
		}else if(fromFlag==Constant.FROM.BEAUTY){
			titleId=R.string.good_title_beauty;
		}
		((TextView)findViewById(R.id.head_notice_1)).setText(titleId);
		findViewById(R.id.home_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.home_setting).setVisibility(View.INVISIBLE);
		btnRefresh=(Button) findViewById(R.id.btn_head_refresh);
		// Shown only for these two sources; every other source keeps the button's layout
		// visibility, though the reload listener is attached either way.
		if(fromFlag==Constant.FROM.HEALTH||fromFlag==Constant.FROM.BEAUTY){
			btnRefresh.setVisibility(View.VISIBLE);
		}
		btnRefresh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				webView.reload();
			}
		});
	}
	
}
