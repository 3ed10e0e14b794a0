/*
 * Stand-in for the com.mayisdk game-platform SDK, which can't be had: a local session with no
 * dialogs and no server. Every callback is made at once, on the calling thread. Billing answers
 * unpaid unless a test itself calls setPaid(true).
 */
package com.mayisdk.msdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mayisdk.msdk.api.listener.TgPlatFormListener;

import java.util.HashMap;

public class ZSwanCore {

	private static final ZSwanCore instance = new ZSwanCore();

	private Activity activity;
	private TgPlatFormListener listener;
	private boolean signedIn;
	private boolean paid;
	private TextView floatView;

	public static ZSwanCore getInstance() {
		return instance;
	}

	/** For a test's own call only. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void init(Activity activity, String params, TgPlatFormListener listener) {
		this.activity = activity;
		this.listener = listener;
		signedIn = false;
		floatView = null;
		Bundle bundle = new Bundle();
		bundle.putBoolean("isexit", true);
		listener.InitCallback(1, bundle);
	}

	public void login(Activity activity) {
		signedIn = true;
		listener.LoginCallback(1, new Bundle());
	}

	public void changeAccount(Activity activity) {
		signedIn = true;
		listener.ChangeAccountCallback(1, new Bundle());
	}

	public void zhuxiao(Activity activity) {
		if (!signedIn) {
			listener.LoginOutCallback(0, new Bundle());
			return;
		}
		signedIn = false;
		if (floatView != null) {
			((ViewGroup) floatView.getParent()).removeView(floatView);
			floatView = null;
		}
		listener.LoginOutCallback(1, new Bundle());
	}

	public void pay(Activity activity, HashMap<String, String> order) {
		listener.payCallback(paid ? 1 : 0, new Bundle());
	}

	public void exitGame(Activity activity) {
		listener.ExitCallback(1, new Bundle());
		activity.finish();
	}

	public void showFolatcent() {
		if (floatView != null)
			return;
		floatView = new TextView(activity);
		floatView.setText("SDK");
		floatView.setTextColor(Color.WHITE);
		floatView.setBackgroundColor(0xFFE65100);
		floatView.setPadding(16, 16, 16, 16);
		activity.addContentView(floatView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void sendInfoAboutGame(String type, HashMap<String, String> info) {
		System.out.println(type + " " + info);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("onActivityResult");
	}

	public void onConfigurationChanged(Configuration newConfig) {
		System.out.println("onConfigurationChanged");
	}

	public void onNewIntent(Intent intent) {
		System.out.println("onNewIntent");
	}

	public void onStart() {
		System.out.println("onStart");
	}

	public void onRestart() {
		System.out.println("onRestart");
	}

	public void onResume() {
		System.out.println("onResume");
	}

	public void onPause() {
		System.out.println("onPause");
	}

	public void onStop() {
		System.out.println("onStop");
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		System.out.println("onWindowFocusChanged");
	}

	public void onDestroy() {
		System.out.println("onDestroy");
		activity = null;
		listener = null;
		floatView = null;
	}
}
