/*
 * Drives MainActivity under Robolectric against the stub platform SDK and checks what each button,
 * key and lifecycle step prints to System.out and does to the view tree. start swaps System.out
 * for an in-memory buffer before building the activity, and restore puts the real stream back. tap
 * clears that buffer, clicks one view and returns only what the click printed. contentViews counts
 * the views stacked in the activity's content frame.
 */
package com.lg.lssg.yinhu;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.mayisdk.msdk.ZSwanCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// Autoflush makes each println reach the buffer at once. The swap must come before setup,
		// or the init line printed while the activity is created would go to the real console.
		System.setOut(new PrintStream(out, true, UTF_8));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	private String tap(int id) {
		// The buffer is reset first, so earlier output, including the init line, is not part of
		// the result.
		out.reset();
		activity.findViewById(id).performClick();
		return printed();
	}

	private String printed() {
		return out.toString(UTF_8);
	}

	private int contentViews() {
		// 1 means only the activity's own layout; 2 means one more view, such as the SDK's
		// floating label, was added on top of it.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
	}

	@Test
	public void startShowsButtonsAndInits() {
		assertTrue(printed().contains("初始化成功----tg"));
		// The buttons are found as the siblings of loginBtn. The cast to Button fails if any of
		// the 11 children is another kind of view.
		ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.loginBtn).getParent();
		assertEquals(11, buttons.getChildCount());
		for (int i = 0; i < 11; i++)
			assertFalse(((Button) buttons.getChildAt(i)).getText().toString().isEmpty());
	}

	@Test
	public void loginShowsFloatingView() {
		assertEquals("登陆成功-----tg\n", tap(R.id.loginBtn));
		assertEquals(2, contentViews());
	}

	@Test
	public void changeAccountShowsFloatingView() {
		assertEquals("切换账号成功-----tg\n", tap(R.id.changeAccountBtn));
		assertEquals(2, contentViews());
	}

	@Test
	public void payIsUnpaidUnlessTestSwitchesIt() {
		assertEquals("支付失败-----tg\n", tap(R.id.payBtn));
		// ZSwanCore is a static singleton, so the flag is reset in finally; otherwise a later test
		// in the same run could still see paid.
		ZSwanCore.getInstance().setPaid(true);
		try {
			assertEquals("支付成功-----tg\n", tap(R.id.payBtn));
		} finally {
			ZSwanCore.getInstance().setPaid(false);
		}
	}

	@Test
	public void logoutNeedsSignedInAccount() {
		assertEquals("注销失败----tg\n", tap(R.id.logoutaccount));
		// Logging in marks the session signed in and adds the floating view. The successful logout
		// then removes that view, which brings the count back to 1.
		tap(R.id.loginBtn);
		assertEquals("注销成功----tg\n", tap(R.id.logoutaccount));
		assertEquals(1, contentViews());
	}

	@Test
	public void exitButtonExitsWhenInitAllows() {
		// This relies on the stub's init passing isexit true. The activity finishing comes from
		// the stub's exitGame.
		assertEquals("logoutBtnlogoutBtn\n退出成功----tg\n", tap(R.id.logoutBtn));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyExitsOnFirstPressOnly() {
		// A repeat count of 1 marks an auto-repeat of a held key, and the activity must not exit
		// on it.
		activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
		assertFalse(activity.isFinishing());
		out.reset();
		// This constructor gives a repeat count of 0, a fresh press, which does exit.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("退出成功----tg\n", printed());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void reportsSendTheirTypeAndMap() {
		// The expected text is the type, a space and the map's toString, so it also fixes the
		// order in which each map iterates its keys; the four role reports share one map content.
		assertEquals("loginServerBefore {serverId=1}\n", tap(R.id.loginServerBefore));
		String role = "{roleLevelMTime=1477895887, roleCTime=1477895887, roleid=3, rolename=啦啦, serverName=风云再起, roleLevel=2, vip=1, serverId=1}\n";
		assertEquals("loginServer " + role, tap(R.id.loginserver));
		assertEquals("createRoleInfo " + role, tap(R.id.logincreate));
		assertEquals("postRoleLevel " + role, tap(R.id.loginRoleLevel));
		assertEquals("enterGameView " + role, tap(R.id.entryGameView));
	}

	@Test
	public void lifecycleReachesSdk() {
		controller.windowFocusChanged(true);
		// configurationChange recreates the activity unless it declares that it handles the change
		// itself. assertSame checks the activity was kept, which is why onConfigurationChanged is
		// printed rather than a second init line.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertSame(activity, controller.get());
		controller.newIntent(new Intent());
		activity.onActivityResult(1, 0, null);
		// restart delivers onRestart and then onStart. destroy follows at once, so no second pause
		// or stop appears in the expected text.
		controller.pause().stop().restart().destroy();
		// The buffer was never reset in this test, so it begins with the init line and the onStart
		// and onResume from setup.
		assertEquals("初始化成功----tg\nonStart\nonResume\nonWindowFocusChanged\nonConfigurationChanged\nonNewIntent\n"
				+ "onActivityResult\nonPause\nonStop\nonRestart\nonStart\nonDestroy\n", printed());
	}
}
