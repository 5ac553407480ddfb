/*
 * Shows one user's profile page: a header with nickname, follower counts, signature, avatar and a
 * blurred background, above a pull-to-refresh list of that user's dynamics. onCreate reads the
 * user id, starts the profile request and the first page load, and the results come back through
 * onHttpResponse, keyed by request id. Each page of dynamics is paired two per row by
 * pairDynamics, and showDynamics either replaces or appends it. The fields loading, canLoadMore,
 * noMoreData, refreshLocked, pullRefreshing and pageIndex keep scrolling, pulling and paging from
 * overlapping. Follow and unfollow go through a second listener, and its callbacks keep
 * followState and the two follow buttons in step.
 */
package com.veldania.souyue.wrestle.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.ZSImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.veldania.souyue.R;
import com.veldania.souyue.GCTV.model.GCTVStarBean;
import com.veldania.souyue.activeshow.view.AttachTopUtils;
import com.veldania.souyue.activeshow.view.DragTopLayout;
import com.veldania.souyue.activity.LoginActivity;
import com.veldania.souyue.adapter.baselistadapter.ListDataAdapter;
import com.veldania.souyue.adapter.baselistadapter.ListManager;
import com.veldania.souyue.bases.BaseActivity;
import com.veldania.souyue.fragment.SRPFragment;
import com.veldania.souyue.im.util.PhotoUtils;
import com.veldania.souyue.im.util.UserIdEncoder;
import com.veldania.souyue.live.net.LiveHttpListener;
import com.veldania.souyue.module.JSClick;
import com.veldania.souyue.module.listmodule.BaseListData;
import com.veldania.souyue.net.JsonResponse;
import com.veldania.souyue.service.ZSAsyncTask;
import com.veldania.souyue.ui.LoadingHelper;
import com.veldania.souyue.ui.NoticeToast;
import com.veldania.souyue.ui.lib.DialogPlus;
import com.veldania.souyue.ui.pulltorefresh.PullToRefreshBase;
import com.veldania.souyue.ui.pulltorefresh.PullToRefreshListView;
import com.veldania.souyue.utils.AccountHelper;
import com.veldania.souyue.utils.BitmapUtils;
import com.veldania.souyue.utils.ProgressDialogUtils;
import com.veldania.souyue.utils.StringUtils;
import com.veldania.souyue.utils.UserManager;
import com.veldania.souyue.utils.UserStateUtils;
import com.veldania.souyue.wrestle.bean.NewPersonalCenterInfo;
import com.veldania.souyue.wrestle.bean.WrestleDynamicBean;
import com.veldania.souyue.wrestle.bean.WrestleShortPlayerBean;

import livenet.LiveRequestManager;

import http.HttpManager;
import http.HttpRequest;

import imageloader.ImageFetcher;
import imageloader.ImageOptions;

import listener.OnItemActionListener;

import account.LoginChecker;

import request.DynamicOperateRequest;
import request.StarInfoRequest;
import request.UserDynamicsRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个人主页
 */
public class WrestlePersonActivity extends BaseActivity implements View.OnClickListener,
		AbsListView.OnScrollListener, LiveHttpListener {

	/**
	 * allLoading covers the whole page and is shown until the profile request answers. listLoading
	 * covers only the dynamics list.
	 */
	private LoadingHelper allLoading;
	LoadingHelper listLoading;
	PullToRefreshListView pullToRefreshList;
	DragTopLayout dragTopLayout;
	private TextView gctvTitle;
	private TextView fansText;
	private TextView noticeText;
	private TextView descText;
	private TextView wrestleTitle;
	TextView circleNameText;
	ImageView backgroundImage;
	private ZSImageView headImage;
	private View footerView;
	private TextView moreButton;
	private RelativeLayout titleBar;
	private Button bottomFollowButton;
	ImageButton followButton;

	/**
	 * Filled only by getStarInfoSuccess, so it stays null until request 120001 has answered.
	 */
	private NewPersonalCenterInfo personalInfo;
	private String userId;
    private ListManager listManager;

	/**
	 * Set by the panel listener to 1 when the header is expanded and to 2 when it is collapsed.
	 */
	int panelState = 1;

	protected AccountHelper accountHelper = AccountHelper.getInstance();
	private ListDataAdapter adapter;
	
	/**
	 * Set only by saveRecomentCirclesSuccess. The follow buttons read followState, not this flag.
	 */
	private boolean followed = false;

	/**
	 * Page counter. It starts at 1, is reset to 1 before any reload from the top, and grows by one
	 * only when a page brings at least one row. showDynamics treats page 1 with no rows as an
	 * empty profile.
	 */
	int pageIndex = 1;
	/**
	 * Threshold in rows, not in dynamics. A page that yields fewer than 5 paired rows marks the
	 * end of the data.
	 */
	private int pageSize = 5;
	/**
	 * True from the moment loadMore sends a request until showDynamics or the 16005 error handler
	 * runs. It stops loadMore from sending a second request.
	 */
	private boolean loading = false;
	int lastVisibleIndex = 0;
	boolean noMoreData = false;
	/**
	 * One-shot gate for scroll-triggered paging. It is cleared before loadMore runs and set again
	 * only when a page or an error for request 16005 arrives.
	 */
	private boolean canLoadMore;
	boolean pullRefreshing = false;
	/**
	 * Blocks a second pull-to-refresh until the pending list response or its error clears the
	 * flag.
	 */
	boolean refreshLocked = false;
	/**
	 * "1" means the viewer follows this user. onClick chooses unfollow or follow from this value.
	 */
	String followState = "0";
	/**
	 * Holds System.currentTimeMillis() as a string from the last list response. onTimeRefresh
	 * formats it for the pull header.
	 */
	String lastRefreshTime;
    private String headImg;

    /**
     * Triggers paging only when all three hold: scrolling has stopped, lastVisibleIndex has
     * reached adapter.getCount(), and canLoadMore is open.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
      int itemsLastIndex =  adapter.getCount();//数据集最后一项的索引
       if ((itemsLastIndex >= 0) && (scrollState == SCROLL_STATE_IDLE) &&( lastVisibleIndex == itemsLastIndex)&& canLoadMore) {

		// Closed before loadMore so that repeated idle events do not fire the same load twice.
		canLoadMore = false;
    	loadMore();
       
      }
    }

    /**
     * Reports to topListener whether the list sits at its top, then works out the index that
     * onScrollStateChanged compares with the row count.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
      if (topListener != null){
        topListener.onAttachTop(AttachTopUtils.isAttachTop(view));}
 
      // Example: firstVisibleItem 0 and visibleItemCount 7 give 5, which matches an adapter with 5
      // rows. Once noMoreData is set, the extra 1 means one row fewer has to be visible for the
      // indices to match.
      lastVisibleIndex = (firstVisibleItem + visibleItemCount - 2);
      if (noMoreData)
        lastVisibleIndex += 1;
    }
    SRPFragment.OnAttachTopListener topListener;
    /**
     * Records whether footerView is detached, so that showDynamics adds it back only once.
     */
    boolean footerRemoved;

    public void setOnAttachTopListener(SRPFragment.OnAttachTopListener onAttachTopListener)
    {
      topListener = onAttachTopListener;
    }
	
    /**
     * Wiring comes first and loading last. userId is read from the Intent before requestStarInfo
     * and loadMore, because both of those send it.
     */
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		http = HttpManager.getInstance();
		setContentView(R.layout.wrestle_person_activity);
		allLoading = new LoadingHelper(this,
				findViewById(R.id.all_loading));
		listLoading = new LoadingHelper(this,
				findViewById(R.id.list_loading));
		dragTopLayout = findViewById(R.id.community_content);
		wrestleTitle = findViewById(R.id.tv_wrestle_index_title);
		circleNameText = findViewById(R.id.circle_index_circlename_tv);
		backgroundImage = findViewById(R.id.percenter_bg);
		headImage = findViewById(R.id.gctv_head_img);
		gctvTitle = findViewById(R.id.tv_gctv_index_title);
		noticeText = findViewById(R.id.tv_gctv_index_notice);
		fansText = findViewById(R.id.tv_gctv_index_fans);
		descText = findViewById(R.id.tv_gctv_index_desc);
		titleBar = findViewById(R.id.rl_circle_index_titlebar);
		
		followButton = findViewById(R.id.btn_detail_guanzhu);
		followButton.setVisibility(View.INVISIBLE);

		bottomFollowButton = findViewById(R.id.btn_gctv_index_follow);
		bottomFollowButton.setOnClickListener(this);

		circleNameText.setVisibility(View.GONE);

		// onScroll hands its "at top" flag through this listener to onEvent, which sets the drag
		// layout's touch mode.
		setOnAttachTopListener(this::onEvent);

		dragTopLayout.setRefreshRatio(1.3f);
		dragTopLayout
				.setListener(new DragTopLayout.PanelListener() {

					@Override
					public final void onPanelStateChanged(
							DragTopLayout.PanelState status) {
						// Expanded shows the transparent header with the big title. Collapsed
						// shows the small name in the title bar on a black background.
						if (status == DragTopLayout.PanelState.EXPANDED) {
							panelState = 1;
							circleNameText.setVisibility(View.GONE);
							followButton.setVisibility(View.GONE);
							findViewById(R.id.rl_title)
									.setBackgroundColor(
											Color.TRANSPARENT);
						} else if (status == DragTopLayout.PanelState.COLLAPSED) {
							panelState = 2;
							circleNameText.setVisibility(View.VISIBLE);
							followButton.setVisibility(View.INVISIBLE);
							findViewById(R.id.rl_title)
									.setBackgroundColor(
											Color.BLACK);
						}
					}

					@Override
					public final void onRefresh() {
						// Stops the header's own refresh spinner at once. This pull only shows a
						// notice when the device is offline and reloads nothing.
						dragTopLayout
								.setRefreshing(false);
						if (!HttpManager.isNetworkAvailable(WrestlePersonActivity.this)) {
							NoticeToast.makeText(
									WrestlePersonActivity.this,
									"",
									500);
							NoticeToast.show();
						}
					}
				});
		
		pullToRefreshList = findViewById(R.id.wrestle_post_list);
	    pullToRefreshList.setOnScrollListener(this);
	    pullToRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener()
	    {
	      public final void onItemClick(AdapterView<?> adapterView, View view, int postion, long id)
	      {
	      }
	    });
		
	    footerView = getLayoutInflater().inflate(
                R.layout.cricle_single_list_refresh_footer, null);
        moreButton = footerView.findViewById(R.id.get_more);
        moreButton.setFocusableInTouchMode(false);
        moreButton.setOnClickListener(this);
        adapter = new ListDataAdapter(this, null);
        listManager = new ListManager(this);
        // The list manager and adapter are bound before the footer and adapter are attached to the
        // ListView.
        listManager.bind(adapter, pullToRefreshList.getRefreshableView());
        listManager.setOnItemActionListener(new OnItemActionListener()
        {

          public final void onItemAction(final Object eventParams)
          {
            // Asks for confirmation first. Only the positive button stores the item's parameter
            // (an empty string when it is null), shows the list loader and sends
            // DynamicOperateRequest.
            new AlertDialog.Builder(WrestlePersonActivity.this).setMessage("").setCancelable(false).setPositiveButton("", new DialogInterface.OnClickListener()
            {
              public final void onClick(DialogInterface dialog, int id)
              {
                  operateParam =   (eventParams == null ? "" : String.valueOf(eventParams));
                dialog.dismiss();
                listLoading.showLoading();
                DynamicOperateRequest.send(WrestlePersonActivity.this, operateParam);
              }
            }).setNegativeButton("", new DialogInterface.OnClickListener()
            {
              public final void onClick(DialogInterface dialog, int id)
              {
                dialog.dismiss();
              }
            }).create().show();
          }
        });
        
        
        adapter.setListManager(listManager);
        pullToRefreshList.getRefreshableView().addFooterView(footerView);
        pullToRefreshList.setAdapter(adapter);
	    pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
	    {
	      public final void onRefresh(PullToRefreshBase<ListView> refreshView)
	      {
	        // Resets the paging state so that the response goes down the replace path
	        // (pullRefreshing) starting from page 1. refreshLocked stays set until that response
	        // or its error clears it.
	        if (!refreshLocked)
	        {
	          lastVisibleIndex = 0;
	          noMoreData = false;
	          pageIndex =1;
	          pullRefreshing = true;
	          refreshLocked = true;
	          loadDynamics("0");
	        }
	      }
	    });
	    pullToRefreshList.setOnTimeRefreshListener(new PullToRefreshBase.OnTimeRefreshListener()
	    {

	      public final void onTimeRefresh()
	      {
	        if (lastRefreshTime != null)
	        {
	          String time = StringUtils.formatRefreshTime(lastRefreshTime);
	          pullToRefreshList.setLastUpdatedLabel(time);
	        }
	      }
	    });
		// Retry after a whole-page error reloads both the profile and the first page of dynamics.
		allLoading.setRefreshListener(new LoadingHelper.RefreshListener() {
			@Override
			public void clickRefresh() {

				requestStarInfo();
				loadDynamics("0");
				
			}
		});

		listLoading.setRefreshListener(new LoadingHelper.RefreshListener() {
			@Override
			public void clickRefresh() {
				listLoading.showLoading();
                loadDynamics("0");
			}
		});

		followButton.setOnClickListener(this);
		
		userId = getIntent().getStringExtra("USERID");

		com.veldania.souyue.ydypt.utils.TitleStyleUtils.setTitleText(
				circleNameText);

		com.veldania.souyue.ydypt.utils.TitleStyleUtils.setTitleBar(titleBar);
		titleBar.setBackgroundColor(Color.TRANSPARENT);
		circleNameText.setTextColor(Color.WHITE);

        allLoading.showLoading();
		requestStarInfo();
		loadMore();
	}
	
	/**
	 * "0" stands for the first page and is sent as an empty sort key. Any other value, such as a
	 * createTime from getLastId, is passed on as the cursor for the next page.
	 */
	private void loadDynamics(String createTime) {
		  String  sortBy = "0".equals(createTime)? "" :createTime;

		 UserDynamicsRequest.send(this, "users" , sortBy, userId);
	}
	
	/**
	 * Does nothing when noMoreData is set or a load is in flight. When offline, an empty list gets
	 * the full-page network error; a non-empty list gets a toast and a visible "more" button. When
	 * online, it marks loading and requests either the first page or the page after getLastId().
	 */
	private void loadMore()
	  {
	    if (noMoreData)
	      canLoadMore = false;
	    else if (!loading)
	    {
	      if (!HttpManager.isNetworkAvailable(this)){
	        if (adapter.getCount() <= 0)
	        {
	          allLoading.showNetError();
	        }
	        else {
	    		com.veldania.souyue.circle.ui.ToastUtils.show(this, R.string.cricle_manage_networkerror);
	          if (moreButton.getVisibility() == View.GONE)
	          {
	            moreButton.setText(R.string.mores);
	            moreButton.setVisibility(View.VISIBLE);
	          }
	        }
	      }else{
	        if (moreButton.getVisibility() == View.VISIBLE){
	          moreButton.setVisibility(View.GONE);
	        }

	        loading = true;
	        if (adapter != null)
	        {
	          if (adapter.getCount() == 0) {
	        	  loadDynamics("0");
	            
	        } else
	          loadDynamics(getLastId());
	        }
	      }
	    }
	  }
	String operateParam;
	 /**
	  * Returns the cursor for the next page from the last paired row. It prefers the right
	  * dynamic's createTime when that is non-empty and otherwise uses the left one's. Example: the
	  * last row holds left createTime A and right createTime B, so B is returned; if the right
	  * slot is null, A is returned. An empty or null list gives "0".
	  */
	 public String getLastId()
	  {
		 String lastId = null;
	    if (this.adapter == null) {
	      lastId = "0";
	    } else {
	      List<BaseListData> datas = this.adapter.getDatas();
	      if (datas == null)
	        lastId = "0";
	      else if (datas.size() == 0)
	        lastId = "0";
	      else {
	    	
	        WrestleShortPlayerBean data = (WrestleShortPlayerBean) datas.get(datas.size() - 1);
	        WrestleDynamicBean bean = data.getLeftDynamic();
	        if (data.getRightDynamic() != null) {
	          lastId = data.getRightDynamic().getCreateTime();
	          if (lastId != null && lastId.length() > 0) {
	            return lastId;
	          }
	        }
	        lastId = bean.getCreateTime();
	      }
	    }
	    return lastId;
	  }

	 /**
	  * A pull refresh (pullRefreshing) completes the pull header and replaces the list (mode 0).
	  * Any other response appends (mode 1). Both paths clear refreshLocked first.
	  */
	 public void getNewEssencePostListDataTo(HttpRequest res,String data) {
		    refreshLocked = false;
		    if (pullRefreshing)
		    {
		      if (listLoading.loading)
		        listLoading.goneLoading();
		      this.pullToRefreshList.onRefreshComplete();
		      showDynamics(res,0);
		      pullRefreshing = false;
		    }else{
		      listLoading.goneLoading();
		      showDynamics(res,1);
		    }
		  }
	 // Groups the dynamics two per row; an odd last one gets a row of its own.
	 private static List<WrestleShortPlayerBean> pairDynamics(List<WrestleDynamicBean> list)
	  {
	    // Example: 5 dynamics give size 2 and remainder 1, so the rows are [0,1], [2,3] and
	    // [4,null]. An empty list builds no rows and never reaches list.get(0).
	    List<WrestleShortPlayerBean> newslist = new ArrayList<WrestleShortPlayerBean>();

	    int size = list.size() / 2;
	    int remainder = list.size() % 2;
	    int i = 0;
	    for (int j = 0; j < size; j++){
	      WrestleShortPlayerBean wrestleShortPlayerBean = new WrestleShortPlayerBean();
	      wrestleShortPlayerBean.setLeftDynamic(list.get(i * 2));
	      wrestleShortPlayerBean.setRightDynamic(list.get(i * 2 + 1));
	      wrestleShortPlayerBean.setType(1);
	      // Every row gets type 2 when the current user id equals the first dynamic's user id, and
	      // type 1 otherwise. All rows use view type 92.
	      if(UserManager.getInstance().getUserId().equals(list.get(0).getUserId())){
		    	 wrestleShortPlayerBean.setType(2);
		     }
	      wrestleShortPlayerBean.setViewType(92);
	      newslist.add(wrestleShortPlayerBean);
	      i++;
	    }
	    if (remainder == 1)
	    {
	      WrestleShortPlayerBean wrestleShortPlayerBean = new WrestleShortPlayerBean();
	      wrestleShortPlayerBean.setLeftDynamic(list.get(2 * size));
	      wrestleShortPlayerBean.setRightDynamic(null);
	      wrestleShortPlayerBean.setType(1);
	      if(UserManager.getInstance().getUserId().equals(list.get(0).getUserId())){
		    	 wrestleShortPlayerBean.setType(2);
		     }
	      wrestleShortPlayerBean.setViewType(92);
	      newslist.add(wrestleShortPlayerBean);
	    }

	    return newslist;
	  }
	 private void showDynamics(HttpRequest res, int m)
	  {
	    // Reads the total count and the "dynamic" array from the JSON body, pairs the array into
	    // rows, and releases the loading flag before deciding how to show them.
	    JsonResponse response = (JsonResponse) res.getResponse();
	    String num = response.getBody().get("userDynamicCount").getAsString();
	    wrestleTitle.setText(num);
	    wrestleTitle.setVisibility(View.VISIBLE);
	    List<WrestleShortPlayerBean> newslist  = pairDynamics(new Gson().fromJson(response.getBody().get("dynamic"),
	            new TypeToken<ArrayList<WrestleDynamicBean>>() {}.getType()));
	    loading = false;
		// An empty first page clears the adapter, shows the no-data view and detaches the footer.
		if ((pageIndex == 1) && (newslist.isEmpty()))
		{
			adapter.clear();
			listLoading.showNoData();
			pullToRefreshList.onRefreshComplete();
	        footerRemoved = true;
	        pullToRefreshList.getRefreshableView().removeFooterView(footerView);
		} else {
			if (!newslist.isEmpty()) {
				if (m == 0) {
					adapter.clear();
					adapter.setDatas(newslist);
					if (footerRemoved) {
						footerRemoved = false;
						pullToRefreshList.getRefreshableView().addFooterView(footerView);
					}
				}else{
					adapter.addDatas(newslist);
				}
			
				pageIndex = pageIndex + 1;
			}

			// Example: 8 dynamics make 4 rows, and 4 is less than pageSize 5, so noMoreData is
			// set. With rows on screen, the more button gets blank text and the footer is
			// detached.
			if ((newslist.isEmpty()) || (newslist.size() < pageSize)) {
				noMoreData = true;
				if (adapter.getCount() != 0) {
					moreButton.setVisibility(View.VISIBLE);
					moreButton.setText("");
					 pullToRefreshList.onRefreshComplete();
					 footerRemoved = true;
					 pullToRefreshList.getRefreshableView().removeFooterView(footerView);
				}
			}

			// Reopens scroll paging after every non-empty or later page.
			canLoadMore = true;
			adapter.notifyDataSetChanged();
		}
	  }
	public void searchResultSuccess(GCTVStarBean widgetList) {

	}

	/**
	 * Routes responses by request id. 16005 carries a page of dynamics, 120001 is the profile
	 * request built in requestStarInfo, and 10005 is a follow save result.
	 */
	public void onHttpResponse(HttpRequest response) {
		super.onHttpResponse(response);
		switch (response.getRequestId()) {
		case 16005:
			// Stamped before the list is shown, so the pull header's time label reflects this
			// response.
			lastRefreshTime = ""+ System.currentTimeMillis();
			getNewEssencePostListDataTo(
					response, "" + new Date().getTime());
			break;
		case 16006:
			allLoading.goneLoading();
			// This response body is a plain string. "1" triggers a reload from page 1 on the
			// replace path.
			String code =(String)response.getResponse();
			if("1".equals(code))
			{
				pullRefreshing = true;
				pageIndex = 1;
			loadDynamics("");
			}
			break;
		case 120001:
			allLoading.goneLoading();
			getStarInfoSuccess(response);
			break;
		case 10005:
			saveRecomentCirclesSuccess((JsonResponse) response
					.getResponse());
			break;
		default:
			break;
		}
	}

	/**
	 * On a 16005 error it clears every paging flag so the next scroll or pull can retry. On a
	 * 120001 error it ends any pull and detaches the footer.
	 */
	public void onHttpError(HttpRequest response) {
		allLoading.goneLoading();
		switch (response.getRequestId()) {
		case 16005:
			loading = refreshLocked = pullRefreshing = false;
			canLoadMore = true;
			pullToRefreshList.onRefreshComplete();
			break;
		case 120001:
		
			pullToRefreshList.onRefreshComplete();
			  pullToRefreshList.getRefreshableView().removeFooterView(footerView);
			break;
		}
	}
	
	
	public void onEvent(Boolean ready)
	  {
	    dragTopLayout.setTouchMode(ready);
	  }
	
	/**
	 * Fills the header from the profile. It hides the bottom follow button when the logged-in user
	 * is viewing their own page, and picks the icons from getIsFans, where "1" means followed.
	 */
	public void getStarInfoSuccess(HttpRequest response) {
		personalInfo = (NewPersonalCenterInfo) response
				.getResponse();

		fansText.setText("" + personalInfo.getFollowers());
		noticeText.setText("" + personalInfo.getFollowing());
		circleNameText.setText(personalInfo.getNickname());
		gctvTitle.setText(personalInfo.getNickname());
		String desc = personalInfo.getSignature();
		if (desc == null || desc.length() == 0)
			desc = "\u8be5\u7528\u6237\u5f88\u61d2\uff0c\u8fd8\u6ca1\u6709\u7559\u4e0b\u7b7e\u540d~";
		descText.setText(desc);
		followState = "" + personalInfo.getIsFans();
		if ("1".equals(followState)) {
			followButton
					.setImageResource(R.drawable.gctv_yiguanzhu_selector);
			bottomFollowButton
					.setBackgroundResource(R.drawable.gctv_bts_followed);
		} else {
			followButton
					.setImageResource(R.drawable.gctv_guanzhu_selector);
			bottomFollowButton
					.setBackgroundResource(R.drawable.gctv_bts_follow);
		}
		if (UserStateUtils.isLogin()
				&& UserManager
						.getInstance().getUserId()
						.equals(userId)) {
			bottomFollowButton.setVisibility(View.GONE);
		} else {
			bottomFollowButton.setVisibility(View.VISIBLE);
		}
		
		dragTopLayout.setRefreshing(false);
		 allLoading.goneLoading();
		ProgressDialogUtils.dismiss(this);
		headImg = personalInfo.getHead_img();
		// An empty avatar URL or one ending in ".gif" gets the default image. Any other URL is
		// displayed with memory and disk caching.
		if(StringUtils.isEmpty(headImg) || headImg.endsWith(".gif")){

            headImage.setImageResource(R.drawable.news_default_img_c);

		}else{
            ImageOptions options = new ImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new SimpleBitmapDisplayer()).build();
            ImageFetcher.getInstance().display(headImg, headImage, options);
		}
	    final String fileImgUrl = personalInfo.getHead_img();
        // Uses the static options field, not the local options from the branch above. If the disk
        // cache already has the file it is blurred right away; otherwise the bitmap is loaded in
        // the background, and a null result falls back to gctv_star_bg.
        ImageFetcher.getInstance().load(fileImgUrl, options, null);
        File file = PhotoUtils.getInstance().getDiskCache().get(fileImgUrl);
        if(file!= null){
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            Bitmap backImg = BitmapUtils.blur(bitmap, context);
            backgroundImage.setImageBitmap(backImg);
        }else{
            new ZSAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    return BitmapUtils.loadBitmap(fileImgUrl);
                }

                @Override
                protected void onPostExecute(Object o) {
                     Bitmap bitmap = (Bitmap) o;
                    if(bitmap == null)
                        backgroundImage.setImageResource(R.drawable.gctv_star_bg);
                    else{
                        Bitmap backImg = BitmapUtils.blur(bitmap, context);
                        backgroundImage.setImageBitmap(backImg);
                    }
                }
            }.execute();
        }


	}
	
	  
	/**
	 * Makes the header follow button clickable again. Only state 1 switches both buttons to the
	 * followed look.
	 */
	public void saveRecomentCirclesSuccess(JsonResponse res) {
		followButton.setClickable(true);
		if (res.getBody().get("state") .getAsInt() == 1) {
			Toast.makeText(this, "", 
					Toast.LENGTH_SHORT).show();
			followButton.setImageResource(R.drawable.gctv_yiguanzhu_selector);
			bottomFollowButton.setBackgroundResource(R.drawable.gctv_bts_followed);
			followed = true;
		}
	}
	/**
	 * The user id is sent both encoded and as a raw long. A parse failure is caught and printed,
	 * and doRequest runs either way.
	 */
	final void requestStarInfo() {

		StarInfoRequest request = new StarInfoRequest(
				120001, WrestlePersonActivity.this);
		try{request.setParams("", UserIdEncoder.encode(Long
				.parseLong(userId)), Long
				.parseLong(userId), 0, 0L);
		}catch (Exception e) {
			e.printStackTrace();
		}
		HttpManager.getInstance()
				.doRequest(request);
	}

	
	  /**
	   * Request id 2018 marks a follow; its answer arrives in the LiveBaseRequest overload of
	   * onHttpResponse.
	   */
	  public void doFollow(String guestId)
	  {
	    com.veldania.souyue.live.net.req.SubscribeUserReq subscribeUserReq = new com.veldania.souyue.live.net.req.SubscribeUserReq(2018, this);

	    subscribeUserReq.setParams(UserManager.getInstance().getUserId(), guestId, "add");
	    LiveRequestManager.getInstance().send(context, subscribeUserReq);
	  }
	  
	  /**
	   * Request id 2019 marks an unfollow, using the same parameters with "del".
	   */
	  public void doCancleFollow(String guestId)
	  {
	    com.veldania.souyue.live.net.req.SubscribeUserReq subscribeUserReq = new com.veldania.souyue.live.net.req.SubscribeUserReq(2019, this);
	    subscribeUserReq.setParams(UserManager.getInstance().getUserId(), guestId, "del");
	    LiveRequestManager.getInstance().send(context, subscribeUserReq);
	  }

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.circle_index_search_imgBtn:
			JSClick toJsClick = new JSClick();
			com.veldania.souyue.ui.lib.DialogPlusHelper.getInstance().showDialog(this,
					DialogPlus.ScreenType.HALF, toJsClick);
			 com.umeng.analytics.MobclickAgent.onEvent(this,
			 "circle_search_click");
			break;
		// Both follow buttons share this path. A viewer who is not logged in is sent to login;
		// otherwise followState decides whether to unfollow or follow.
		case R.id.btn_gctv_index_follow:
		case R.id.btn_detail_guanzhu:
			if (!LoginChecker.isLogin()) {
				goLogin(
						WrestlePersonActivity.this,
						true);
				break;
			}
			if ("1".equals(followState)) doCancleFollow(userId);
			else {
				doFollow(userId);
			}
			break;

		default:
			break;
		}
	}
	
	
	/**
	 * Opens LoginActivity with isCallBack passed as the "Only_Login" extra.
	 */
	public static void goLogin(Context context,
			boolean isCallBack) {
		Intent intent = new Intent(
				context, LoginActivity.class);
		intent.putExtra("Only_Login", isCallBack);
		context.startActivity(intent);
	}
	
	/**
	 * Runs on every resume, including the return from login, so a viewer who turns out to be the
	 * profile owner loses both follow buttons. TextUtils.equals also handles a null id.
	 */
	protected void onResume() {
		super.onResume();
		
		if (TextUtils.equals(
				UserManager.getInstance().getUserId(), userId)) {
			followButton.setVisibility(View.INVISIBLE);
			bottomFollowButton
					.setVisibility(View.GONE);
		}
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public void onBackPressed() {
		onBackPressClick(null);
	}

	/**
	 * The transition override is called right after finish so that the closing uses the
	 * right_in/right_out animations.
	 */
	public void onBackPressClick(View v) {
			this.finish();
			this.overridePendingTransition(
					R.anim.right_in,
					R.anim.right_out);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onHttpResponse(com.veldania.souyue.live.net.LiveBaseRequest baseRequst) {
		 switch (baseRequst.getRequestId())
		 {
		 case 2018:
			 followState = "1";
			 
			  Toast.makeText(this,"", Toast.LENGTH_SHORT).show();
			  
			  followButton.setImageResource(R.drawable.gctv_yiguanzhu_selector);
			  bottomFollowButton.setBackgroundResource(R.drawable.gctv_bts_followed);
			  
			 break;
		 case 2019:
			  followState = "0";
			  
			  Toast.makeText(this,"\u53d6\u6d88\u5173\u6ce8\u6210\u529f", Toast.LENGTH_SHORT).show();
			  followButton.setImageResource(R.drawable.gctv_guanzhu_selector);
			  bottomFollowButton.setBackgroundResource(R.drawable.gctv_bts_follow);
			 break;
		 }
	}

	@Override
	public void onHttpError(com.veldania.souyue.live.net.LiveBaseRequest baseRequst) {
		
	}



	/**
	 * Disk-only caching, used when the avatar is fetched for the blurred background.
	 */
	public static ImageOptions options = new ImageOptions.Builder()
    .cacheOnDisk(true).cacheInMemory(false).build();
}
