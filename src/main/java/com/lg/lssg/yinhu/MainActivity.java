/*
 * Demo screen that wires a set of buttons to calls on the ZSwanCore singleton and passes the
 * activity's lifecycle overrides on to it. onCreate inflates the layout, registers this activity
 * as the click listener for each button, then calls init with a TgPlatFormListener whose callbacks
 * log results, treating code 1 as success. InitCallback copies an "isexit" flag into a field that
 * onClick reads before the logout button may call exitGame. The role and server details sent to
 * the SDK come from the fixed map built by sendinfo.
 */
package com.lg.lssg.yinhu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.mayisdk.means.OutilTool;
import com.mayisdk.msdk.ZSwanCore;
import com.mayisdk.msdk.api.listener.TgPlatFormListener;

import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener {

	View main;
	/**
	 * Stays false until a successful InitCallback copies the bundle's "isexit" value, so until
	 * then the logout button only prints.
	 */
	private boolean isexit = false;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getLayoutInflater();
		main = LayoutInflater.from(this).inflate(
				R.layout.zhongshang_sdk_main, null);
		setContentView(main);
		// This id is looked up by name at runtime, but onClick matches it against R.id.loginBtn,
		// so both must resolve to the same id for login to fire.
		View loginBtn = findViewById(OutilTool.getIdByName("loginBtn",
				"id", getPackageName(), this));
		loginBtn.setOnClickListener(this);
		View payBtn = findViewById(R.id.payBtn);
		payBtn.setOnClickListener(this);
		View button = findViewById(R.id.logoutBtn);
		button.setOnClickListener(this);
		button = findViewById(R.id.loginserver);
		button.setOnClickListener(this);
		button = findViewById(R.id.logincreate);
		button.setOnClickListener(this);
		button = findViewById(R.id.loginRoleLevel);
		button.setOnClickListener(this);

		button = findViewById(R.id.loginRoleInfo);
		button.setOnClickListener(this);

		button = findViewById(R.id.changeAccountBtn);
		button.setOnClickListener(this);

		button = findViewById(R.id.loginServerBefore);
		button.setOnClickListener(this);

		button = findViewById(R.id.entryGameView);
		button.setOnClickListener(this);

		button = findViewById(R.id.logoutaccount);
		button.setOnClickListener(this);
		
		
		// Init runs only after every listener is attached; the callbacks below may arrive later,
		// and each one only logs unless it takes its success branch.
		ZSwanCore.getInstance().init(this,"",new TgPlatFormListener() {
			
			@Override
			public void payCallback(int code, Bundle bundle) {
				if (code == 1) {
					System.out.println("支付成功-----tg");
				} else {
					System.out.println("支付失败-----tg");
				}
			}
			
			@Override
			public void LoginOutCallback(int code, Bundle bundle) {
				if (code == 1) {
					System.out.println("注销成功----tg");
				} else {
					System.out.println("注销失败----tg");
				}
			}
			
			@Override
			public void LoginCallback(int code, Bundle bundle) {
				if (code == 1) {
					System.out.println("登陆成功-----tg");
					// Login success and account-change success both call showFolatcent.
					ZSwanCore.getInstance().showFolatcent();
				} else {
					System.out.println("登陆失败-----tg");
				}
			}
			

			@Override
			public void ExitCallback(int code, Bundle bundle) {
				if (code == 1) {
					System.out.println("退出成功----tg");
					
				} else {
					System.out.println("退出失败----tg");
				}
			}
			
			@Override
			public void ChangeAccountCallback(int code, Bundle bundle) {
				if (code == 1) {
					ZSwanCore.getInstance().showFolatcent();
					System.out.println("切换账号成功-----tg");
					
				} else {
					System.out.println("切换账号失败-----tg");
				}
				
			}
			
			@Override
			public void InitCallback(int code, Bundle bundle) {
				if (code == 1) {
					System.out.println("初始化成功----tg");
					// This flag gates exitGame for the logout button only; the back key calls
					// exitGame without checking it.
					isexit = bundle.getBoolean("isexit");
				} else {
					System.out.println("初始化失败-----tg");
				}
			}
		});
	}
	
	
	/**
	 * Builds a fresh map on each call with fixed server and role values; the two time fields both
	 * hold 1477895887 turned into a string by concatenation. Four of the report buttons send this
	 * map.
	 */
	private HashMap<String, String> sendinfo() {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("serverId", "1");
		info.put("serverName", "风云再起");
		info.put("roleid", "3");
		info.put("rolename", "啦啦");
		info.put("roleLevel", "2");
		info.put("roleCTime", 1477895887 + "");
		info.put("roleLevelMTime", 1477895887 + "");
		info.put("vip", "1");
		return info;
	}
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Calls super first, then passes the same three arguments through unchanged.
		ZSwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginBtn:
			ZSwanCore.getInstance().login(this) ;
			break;
		case R.id.changeAccountBtn:
			ZSwanCore.getInstance().changeAccount(this) ;
			break;
		case R.id.payBtn:
			HashMap<String, String> info = new HashMap<String, String>();
			// The order id is the current time in milliseconds as text, so each tap normally gets
			// a new id; two taps in the same millisecond would share one.
			info.put("gameOrder", System.currentTimeMillis()+"");
			info.put("server", "1");
			info.put("money", "1");
			info.put("goodsId", "1");
			info.put("goodName", "钻石");
			info.put("gooddescribe", "钻石");
			info.put("goodsNum", "1");
			info.put("roleLevel", "1");
			info.put("rolename", "小李");
			info.put("roleid", "1");
			info.put("serverName", "1");
			info.put("pext", "");
			info.put("vipLevel", "1");
			ZSwanCore.getInstance().pay(this, info) ;
			break;
		case R.id.logoutaccount:
			 ZSwanCore.getInstance().zhuxiao(this) ;
			break;	
		case R.id.logoutBtn:
			System.out.println("logoutBtnlogoutBtn");
			// When isexit is false the tap only prints the line above.
			if (isexit)
				 ZSwanCore.getInstance().exitGame(this);
			break;
		case R.id.loginserver:
			 ZSwanCore.getInstance().sendInfoAboutGame("loginServer", sendinfo()) ;
			break;
		case R.id.logincreate:
			ZSwanCore.getInstance().sendInfoAboutGame("createRoleInfo", sendinfo()) ;
			break;
		case R.id.loginRoleLevel:
			ZSwanCore.getInstance().sendInfoAboutGame("postRoleLevel", sendinfo()) ;
			break;
		// Sends a map holding only serverId instead of the full sendinfo map; the braces keep
		// serverInfo local to this case.
		case R.id.loginServerBefore: {
			HashMap<String, String> serverInfo = new HashMap<String, String>();
			serverInfo.put("serverId", "1");
			ZSwanCore.getInstance().sendInfoAboutGame("loginServerBefore", serverInfo) ;
		}
			break;
		case R.id.entryGameView:
			ZSwanCore.getInstance().sendInfoAboutGame("enterGameView",sendinfo());
			break;
		default:
			break;
		}
	}


	/**
	 * Each lifecycle override from here down calls the superclass method first and then the
	 * ZSwanCore method of the same name.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ZSwanCore.getInstance().onConfigurationChanged(newConfig) ;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		ZSwanCore.getInstance().onDestroy() ;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the first back press triggers exitGame; key repeats, with a count above 0, and
		// every other key go to the default handling. Returning true consumes the back press, so
		// the Activity does not take its own back action here.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			 
			 ZSwanCore.getInstance().exitGame(this) ;
			handled = true;
		}else 
			handled = super.onKeyDown(keyCode, event);
		return handled;
	}


	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ZSwanCore.getInstance().onNewIntent(intent) ;
	}

	@Override
	public void onPause() {
		super.onPause();
		ZSwanCore.getInstance().onPause() ;
	}

	@Override
	public void onRestart() {
		super.onRestart();
		ZSwanCore.getInstance().onRestart() ;
	}


	@Override
	public void onResume() {
		super.onResume();
		ZSwanCore.getInstance().onResume() ;
	}

	@Override
	public void onStart() {
		super.onStart();
		ZSwanCore.getInstance().onStart() ;
	}


	@Override
	public void onStop() {
		super.onStop();
		ZSwanCore.getInstance().onStop() ;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ZSwanCore.getInstance().onWindowFocusChanged(hasFocus) ;
	}

}
