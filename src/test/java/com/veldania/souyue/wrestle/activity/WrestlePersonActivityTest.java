/*
 * Robolectric tests that drive the person page against a local stub server fed from a JSON file.
 * They check header data, paged posts, deletion, following, drag gestures and offline behaviour.
 * Each test starts with a fresh server and a logged-out user. Helpers open the page, wait for
 * background HTTP work to finish, read views, and simulate scrolls and drags.
 */
package com.veldania.souyue.wrestle.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Color;
import android.graphics.drawable.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.veldania.souyue.R;
import com.veldania.souyue.activity.LoginActivity;
import com.veldania.souyue.adapter.baselistadapter.ListDataAdapter;
import com.veldania.souyue.ui.lib.DialogPlus;
import com.veldania.souyue.utils.UserManager;
import com.veldania.souyue.wrestle.bean.WrestleShortPlayerBean;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

import http.HttpManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WrestlePersonActivityTest {
	private StubServer stub;
	private WrestlePersonActivity page;

	@Before
	public void startServer() throws Exception {
		// The real port is read back from the server and written into HttpManager.host, so
		// requests reach this stub.
		stub = new StubServer(new File("stubs/data/data.json"), 0);
		HttpManager.host = "http://localhost:" + stub.server.getAddress().getPort() + "/";
		// Tests start logged out and log in by setting a user id.
		UserManager.getInstance().setUserId("");
	}

	@After
	public void stopServer() {
		stub.server.stop(0);
	}

	private static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// The loop runs at least once and stops when the AsyncTask pool is idle and the main
		// looper has no work, or after 500 rounds of 20 ms, about 10 seconds.
		for (int i = 0; i < 500 && (i == 0 || pool.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private void open(String userId) throws InterruptedException {
		// setup() takes the activity through create, start and resume; the extra chooses whose
		// page is shown.
		page = Robolectric.buildActivity(WrestlePersonActivity.class, new Intent().putExtra("USERID", userId)).setup().get();
		settle();
	}

	private String text(int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private int image(int id) {
		View view = page.findViewById(id);
		// Returns the resource id a drawable was made from: an ImageView's image, otherwise the
		// view's background.
		return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
	}

	private void click(int id) throws InterruptedException {
		page.findViewById(id).performClick();
		settle();
	}

	private ListDataAdapter adapter() {
		// The list wraps the adapter because of the pull header, so it is unwrapped here.
		return (ListDataAdapter) ((HeaderViewListAdapter) page.pullToRefreshList.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	private void scrollToEnd() throws InterruptedException {
		ListView list = page.pullToRefreshList.getRefreshableView();
		// Reports every row as visible and then the idle scroll state 0, as if the user had
		// stopped at the end.
		page.onScroll(list, 0, list.getCount(), list.getCount());
		page.onScrollStateChanged(list, 0);
		settle();
	}

	private static void drag(View view, float fromY, float toY) {
		// Sends a press at fromY, then a move and a release at toY, all at x 100.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? fromY : toY, 0));
	}

	@Test
	public void headerIsFilledFromTheServer() throws Exception {
		UserManager.getInstance().setUserId("3");
		open("1");
		// Viewer 3 sees person 1's name, two counts of 1 and the signature.
		assertEquals("Iron Mike 1 1 Never tap out", text(R.id.tv_gctv_index_title) + " " + text(R.id.tv_gctv_index_fans)
				+ " " + text(R.id.tv_gctv_index_notice) + " " + text(R.id.tv_gctv_index_desc));
		assertEquals(R.drawable.gctv_yiguanzhu_selector, image(R.id.btn_detail_guanzhu));
		ImageView background = page.findViewById(R.id.percenter_bg);
		assertEquals(Color.rgb(220, 30, 30), ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(0, 0));

		open("2");
		// For person 2, the description is expected to be this literal text and the background the
		// gctv_star_bg resource.
		assertEquals("\u8be5\u7528\u6237\u5f88\u61d2\uff0c\u8fd8\u6ca1\u6709\u7559\u4e0b\u7b7e\u540d~", text(R.id.tv_gctv_index_desc));
		assertEquals(R.drawable.gctv_star_bg, image(R.id.percenter_bg));
	}

	@Test
	public void postsComeTwoToARowPageByPageAndAPullReloads() throws Exception {
		open("1");
		// Eleven posts at two per row give five rows on the first page, and later a sixth row
		// holding one post.
		assertEquals("11", text(R.id.tv_wrestle_index_title));
		assertEquals(5, adapter().getCount());
		// With the server down, the load-more and pull attempts fail; startServer then brings up a
		// fresh stub and also logs out.
		stub.server.stop(0);
		scrollToEnd();
		drag(page.pullToRefreshList, 10, 400);
		settle();
		startServer();
		scrollToEnd();
		assertEquals(6, adapter().getCount());
		assertEquals(1, ((ViewGroup) adapter().getView(5, null, null)).getChildCount());
		// Another scroll to the end adds nothing once all posts are shown, and a pull reloads back
		// to the first page of five rows.
		scrollToEnd();
		assertEquals(6, adapter().getCount());
		drag(page.pullToRefreshList, 10, 400);
		settle();
		assertEquals(5, adapter().getCount());

		open("2");
		// For person 2, the list status is expected to read no_data.
		assertEquals(page.getString(R.string.no_data), text(R.id.list_loading));
	}

	@Test
	public void theOwnerDeletesAPost() throws Exception {
		// Viewer 1 owns page 1, so row 0 has a delete control; confirming the dialog drops the
		// count from 11 to 10, and the first post becomes id 10.
		UserManager.getInstance().setUserId("1");
		open("1");
		adapter().getView(0, null, null).findViewById(R.id.post_delete).performClick();
		settle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("10", text(R.id.tv_wrestle_index_title));
		assertEquals("10", ((WrestleShortPlayerBean) adapter().getItem(0)).getLeftDynamic().getId());

		open("3");
		// On another person's page, the delete control is hidden.
		assertEquals(View.GONE, adapter().getView(0, null, null).findViewById(R.id.post_delete).getVisibility());
	}

	@Test
	public void followNeedsLoginThenFollowsAndUnfollows() throws Exception {
		open("1");
		// While logged out, follow opens LoginActivity with Only_Login set instead of following.
		click(R.id.btn_gctv_index_follow);
		Intent login = shadowOf(page).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("Only_Login", false));

		UserManager.getInstance().setUserId("2");
		open("1");
		click(R.id.btn_gctv_index_follow);
		assertEquals(R.drawable.gctv_bts_followed, image(R.id.btn_gctv_index_follow));
		open("1");
		// Reopening shows the follower count the stub now holds: 2 after following and 1 after
		// unfollowing.
		assertEquals("2", text(R.id.tv_gctv_index_fans));
		click(R.id.btn_gctv_index_follow);
		assertEquals(R.drawable.gctv_bts_follow, image(R.id.btn_gctv_index_follow));
		open("1");
		assertEquals("1", text(R.id.tv_gctv_index_fans));
	}

	@Test
	public void theHeaderCollapsesAndExpandsByDrag() throws Exception {
		open("1");
		View dragTop = page.findViewById(R.id.community_content), titleBar = page.findViewById(R.id.rl_title);
		// Dragging up 130 px collapses the header and shows the name in a black title bar;
		// dragging down 380 px restores the transparent bar.
		drag(dragTop, 150, 20);
		assertTrue(page.findViewById(R.id.circle_index_circlename_tv).isShown());
		assertEquals("Iron Mike", text(R.id.circle_index_circlename_tv));
		assertEquals(Color.BLACK, ((ColorDrawable) titleBar.getBackground()).getColor());
		drag(dragTop, 20, 400);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) titleBar.getBackground()).getColor());

		// With the list scrolled to row 4, the same upward drag is expected to leave the bar
		// transparent.
		page.pullToRefreshList.getRefreshableView().setSelection(4);
		settle();
		drag(dragTop, 150, 20);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) titleBar.getBackground()).getColor());
	}

	@Test
	public void withoutNetworkTheErrorShowsAndATapRetries() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		ShadowConnectivityManager connectivity = shadowOf(manager);
		// A null active network makes HttpManager drop requests; the page is expected to show
		// net_error, and a tap on it retries once the network is back.
		connectivity.setActiveNetworkInfo(null);
		open("1");
		assertEquals(page.getString(R.string.net_error), text(R.id.all_loading));
		connectivity.setActiveNetworkInfo(network);
		click(R.id.all_loading);
		assertEquals("Iron Mike", text(R.id.tv_gctv_index_title));
		assertEquals(5, adapter().getCount());

		connectivity.setActiveNetworkInfo(null);
		scrollToEnd();
		// Loading more while offline is expected to raise a toast instead.
		assertEquals(page.getString(R.string.cricle_manage_networkerror), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unknownPersonSearchAndBack() throws Exception {
		open("99");
		// For the unknown person 99, the full-page status stays hidden; search opens a bottom
		// DialogPlus, and back finishes the activity.
		assertFalse(page.findViewById(R.id.all_loading).isShown());
		click(R.id.circle_index_search_imgBtn);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof DialogPlus && dialog.isShowing());
		assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
		click(R.id.btn_back);
		assertTrue(page.isFinishing());
	}
}
