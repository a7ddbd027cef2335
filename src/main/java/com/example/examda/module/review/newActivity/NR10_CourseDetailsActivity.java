/*
 * Shows a course page with a video player above a four-page pager (intro, catalog, evaluation,
 * answering) and a circular action menu. onCreate reads the intent extras, sizes the player and
 * sends request 1 through networkManager with networkCallback. applyCourseDetail then either sends
 * the request again when data is still null, or sets the free mode, builds the buttons and menu,
 * picks a URL, starts playback and calls setupTabs, which rebuilds the pager and opens the catalog
 * page. getPlayInfo is the shared lookup that turns a URL into the fifteen fields the tabs pass as
 * extras, and it also records currentDetail. Results from other screens reset the ids and clear
 * url before sending the request again.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.manager.UserSession;
import com.example.examda.module.newVideo.player.VideoController;
import com.example.examda.module.review.activity.R07_CourseEvaluationActivity;
import com.example.examda.module.review.activity.R08_CurriculumAnsweringActivity;
import com.example.examda.module.review.entitys.CourseDetail;
import com.example.examda.module.review.entitys.GetBzList;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.manager.ActivityStack;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.screen.ScreenUtils;
import com.bravoza.library.view.custom.PinnedHeaderExpandableListView;
import com.bravoza.library.view.menu.CircularMenu;

import java.util.ArrayList;

import org.videolan.libvlc.init.VLCInstance;

@SuppressLint({ "HandlerLeak", "NewApi" })
//课程详情
public class NR10_CourseDetailsActivity extends BaseActivityGroup {
	
	// Mode read from the intent extra "free" and possibly rewritten by applyCourseDetail: 1 means
	// data is a GetBzList tree; any other value means data is a CourseDetail and free becomes 0
	// when getIsBuy() is 1, else 3.
	int free=0;
	
	// The "0" defaults are replaced in onCreate by intent extras, which are null when an extra is
	// absent; getPlayInfo treats a myClassId of "0" as no explicit class.
	String courseId="0",myClassId="0",teacherId="0";
	
	//课程数据，GetBzList或CourseDetail
	Object data;
	
	LoadingDialog screenController;
	
	// Created in onCreate over the video_container frame; playback, lifecycle hooks and back
	// handling all go through it.
	VideoController videoController;
	
	// Four FrameLayouts, one per pager page in the order intro, catalog, evaluation, answering;
	// setupTabs recreates them on each load.
	ArrayList<ViewGroup> pageViews;
	
	ViewPager viewPager;
	
	ExpandableListView expandableList;
	
	ReviewExpandableAdapter expandableAdapter;
	
	// catalogList and catalogAdapter are set to null in setupTabs, so showCatalogTab rebuilds the
	// catalog once per data load and reuses it on later tab switches.
	PinnedHeaderExpandableListView catalogList;
	
	PinnedReviewAdapter catalogAdapter;
	
	//视频地址
	String url;
	
	int playType;//播放类型，0：流畅，1：试听，2：超清

	// The download edit screen starts on the tab of the current play type.
	public int getTabIndex() {
		return playType;
	}
	
	// Lets the intent's "url" and "dCourseId" extras pick the video only on the first
	// applyCourseDetail; later loads fall back to getPlayInfo("").
	private boolean firstLoad=true;//每次进入页面第一次加载才有值
	
	//指定播放的课程id
	String dCourseId="";
	
	// Set by getPlayInfo whenever it returns a match from the CourseDetail tree; the GetBzList
	// branch leaves it unchanged.
	CourseDetail currentDetail = null;
	
	// Returns 15 strings: [0] group id, [1] item myClassId, [2] teacherId, [3] URL for the current
	// playType, [4] class id, [5..8] name, explain, cover and study URL, [9] item name, [10]
	// dCourseId, [11..13] the three quality URLs, [14] play time. An empty url picks an item by
	// playType; a non-empty one finds the item that owns that URL.
	public String[] getPlayInfo(String url)
	{
		// Fourteen empty strings plus "0", so callers can index any slot even when nothing
		// matches; getPlayInfo(url)[10] then gives "".
		String[] info=new String[]{"","","","","","","","","","","","","","","0"};
		if(data==null||url==null)
			return info;
		// Walks groups, then their items, in order and returns on the first match.
		if(data instanceof GetBzList)
		{
			for(GetBzList sub: ((GetBzList)data).getChildren())
				for(GetBzList detail: sub.getChildren())
				{
					boolean ret=false;
					// With playType 1, as set in onCreate, an empty url selects the first item
					// whose free-listen URL is non-empty.
					if(url.equals(""))
					{
						switch (playType) {
						case 0:
							ret=!detail.getLiuchangUrl().equals("");
							break;
						case 1:
							ret=!detail.getFreelistenUrl().equals("");
							break;
						case 2:
							ret=!detail.getChaoqingUrl().equals("");
							break;
						default:
							break;
						}
					}
					else
					{
						//其他情况下寻找指定播放的视频
						ret|=detail.getLiuchangUrl().equals(url);
						ret|=detail.getFreelistenUrl().equals(url);
						ret|=detail.getChaoqingUrl().equals(url);
					}
					// A match on any of the three quality URLs counts, but info[3] comes from the
					// current playType: passing an item's smooth URL while playType is 1 yields
					// that item's free-listen URL.
					if(ret)
					{
						info[0]=sub.getMyClassId();
						info[1]=detail.getMyClassId();
						info[2]=detail.getTeacherId();
						switch (playType) {
						case 0:
							info[3]=detail.getLiuchangUrl();
							break;
						case 1:
							info[3]=detail.getFreelistenUrl();
							break;
						case 2:
							info[3]=detail.getChaoqingUrl();
							break;
						default:
							break;
						}
						// A myClassId other than "0" from the intent overrides the group's own id
						// in slot 4.
						if(!myClassId.equals("0"))
						{
							info[4]=myClassId;
						}
						else
						{
							info[4]=sub.getMyClassId();
						}
						info[5]=sub.getMyClassName();
						info[6]=sub.getExplain();
						info[7]=sub.getCoverpic();
						info[8]=sub.getStudyUrl();
						info[9]=detail.getMyClassName();
						info[10]=detail.getdCourseId();
						info[11]=detail.getLiuchangUrl();
						info[12]=detail.getFreelistenUrl();
						info[13]=detail.getChaoqingUrl();
						// GetBzList items give no play time here, so slot 14 stays "0".
						info[14]="0";
						return info;
					}
				}
		}
		else
		{
			// The CourseDetail branch tries up to three passes. If no playable item has
			// getIsLast() equal to 1, control falls through to the next pass, which takes the
			// first item with a URL for playType.
			if(url.equals(""))
			{
				//第一次拿取默认最后一集准备播放
				for(CourseDetail sub: ((CourseDetail)data).getData())
					for(CourseDetail detail: sub.getData())
					{
						boolean ret=false;
						switch (playType) {
						case 0:
							ret=!detail.getLiuchangUrl().equals("");
							break;
						case 1:
							ret=!detail.getFreelistenUrl().equals("");
							break;
						case 2:
							ret=!detail.getChaoqingUrl().equals("");
							break;
						default:
							break;
						}
						if(ret&&detail.getIsLast()==1)
						{
							info[0]=sub.getId();
							info[1]=detail.getMyClassId();
							info[2]=detail.getTeacherId();
							switch (playType) {
							case 0:
								info[3]=detail.getLiuchangUrl();
								break;
							case 1:
								info[3]=detail.getFreelistenUrl();
								break;
							case 2:
								info[3]=detail.getChaoqingUrl();
								break;
							default:
								break;
							}
							// When free is 3 (not bought), slot 4 carries the intent's courseId
							// instead of the tree's myClassId.
							if(free==3)
							{
								info[4]=courseId;
							}
							else
							{
								info[4]=((CourseDetail)data).getMyClassId();
							}
							info[5]=((CourseDetail)data).getMyClassName();
							info[6]=((CourseDetail)data).getExplain();
							info[7]=((CourseDetail)data).getCoverpic();
							info[8]=((CourseDetail)data).getStudyUrl();
							info[9]=detail.getName();
							info[10]=detail.getdCourseId();
							info[11]=detail.getLiuchangUrl();
							info[12]=detail.getFreelistenUrl();
							info[13]=detail.getChaoqingUrl();
							info[14]=detail.getPlayTime()+"";
							currentDetail = detail;
							return info;
						}
					}
			}
			
			// Second pass: with an empty url it repeats the playType test without the isLast
			// condition; with a non-empty url it finds the item that owns that URL in any quality.
			for(CourseDetail sub: ((CourseDetail)data).getData())
				for(CourseDetail detail: sub.getData())
				{
					boolean ret=false;
					if(url.equals(""))
					{
						switch (playType) {
						case 0:
							ret=!detail.getLiuchangUrl().equals("");
							break;
						case 1:
							ret=!detail.getFreelistenUrl().equals("");
							break;
						case 2:
							ret=!detail.getChaoqingUrl().equals("");
							break;
						default:
							break;
						}
					}
					else
					{
						//其他情况下寻找指定播放的视频
						ret|=detail.getLiuchangUrl().equals(url);
						ret|=detail.getFreelistenUrl().equals(url);
						ret|=detail.getChaoqingUrl().equals(url);
					}
					if(ret)
					{
						info[0]=sub.getId();
						info[1]=detail.getMyClassId();
						info[2]=detail.getTeacherId();
						switch (playType) {
						case 0:
							info[3]=detail.getLiuchangUrl();
							break;
						case 1:
							info[3]=detail.getFreelistenUrl();
							break;
						case 2:
							info[3]=detail.getChaoqingUrl();
							break;
						default:
							break;
						}
						if(free==3)
						{
							info[4]=courseId;
						}
						else
						{
							info[4]=((CourseDetail)data).getMyClassId();
						}
						info[5]=((CourseDetail)data).getMyClassName();
						info[6]=((CourseDetail)data).getExplain();
						info[7]=((CourseDetail)data).getCoverpic();
						info[8]=((CourseDetail)data).getStudyUrl();
						info[9]=detail.getName();
						info[10]=detail.getdCourseId();
						info[11]=detail.getLiuchangUrl();
						info[12]=detail.getFreelistenUrl();
						info[13]=detail.getChaoqingUrl();
						info[14]=detail.getPlayTime()+"";
						currentDetail = detail;
						return info;
					}
				}
			
			// Reached only when neither pass matched, for example a non-empty url that no item
			// owns. It selects the item whose dCourseId equals the field; dCourseId+"" turns a
			// null field into "null" instead of throwing.
			for(CourseDetail sub: ((CourseDetail)data).getData())
				for(CourseDetail detail: sub.getData())
				{
					if(detail.getdCourseId().equals(dCourseId+""))
					{
						info[0]=sub.getId();
						info[1]=detail.getMyClassId();
						info[2]=detail.getTeacherId();
						switch (playType) {
						case 0:
							info[3]=detail.getLiuchangUrl();
							break;
						case 1:
							info[3]=detail.getFreelistenUrl();
							break;
						case 2:
							info[3]=detail.getChaoqingUrl();
							break;
						default:
							break;
						}
						if(free==3)
						{
							info[4]=courseId;
						}
						else
						{
							info[4]=((CourseDetail)data).getMyClassId();
						}
						info[5]=((CourseDetail)data).getMyClassName();
						info[6]=((CourseDetail)data).getExplain();
						info[7]=((CourseDetail)data).getCoverpic();
						info[8]=((CourseDetail)data).getStudyUrl();
						info[9]=detail.getName();
						info[10]=detail.getdCourseId();
						info[11]=detail.getLiuchangUrl();
						info[12]=detail.getFreelistenUrl();
						info[13]=detail.getChaoqingUrl();
						info[14]=detail.getPlayTime()+"";
						currentDetail = detail;
						return info;
					}
				}
		}
		// With no match, callers get empty ids and "0" in slot 14.
		return info;
	}
	
	// Each call uses a new HttpRequest and hands this activity to CouponLoadTask; this method
	// returns nothing itself.
	final void loadCourseData()
	{
		HttpRequest http=new HttpRequest();
		// Both loaders run on the bravoza HttpRequest with request code 1.
		http.execute(1, new CouponLoadTask(this));
	}
	
	// Passes pluginid to PaymentOrderTask on a new HttpRequest; any result comes back through that
	// task, not through this method.
	final void requestUrl(String pluginid)
	{
		HttpRequest http=new HttpRequest();
		http.execute(1, new PaymentOrderTask(this, pluginid));
	}
	
	//在返回为空时，默认去读普通课程数据
	final void applyCourseDetail()
	{
		
		// A null result clears url and sends the same request again through networkCallback.
		if(data==null)
		{
			url="";
			networkManager.execute(1, networkCallback);
		}
		else
		{
			// Mode 1 keeps data as a GetBzList and skips the purchase check. Any other mode casts
			// data to CourseDetail and recomputes free on every load, so a 0 or 3 taken from the
			// intent is replaced.
			if(free!=1)
			{
				if(((CourseDetail)data).getIsBuy()==1)
				{
					free=0;
				}
				else
				{
					free=3;
				}
			}
			// Bought courses hide download, player and buy views and label the catalog tab with
			// ncdetail_tab1; other modes show those views and wire the buy, share and play
			// listeners.
			if(free==0)
			{
				findViewById(R.id.iv_ncdetail_download).setVisibility(View.GONE);
				findViewById(R.id.iv_ncdetail_player).setVisibility(View.GONE);
				findViewById(R.id.ll_ncdetail_buy).setVisibility(View.GONE);
				
				((RadioButton)findViewById(R.id.rb_ncdetail_catalog)).setText(R.string.ncdetail_tab1);
			}
			else
			{
				findViewById(R.id.iv_ncdetail_download).setVisibility(View.VISIBLE);
				findViewById(R.id.iv_ncdetail_player).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_ncdetail_buy).setVisibility(View.VISIBLE);
				
				((RadioButton)findViewById(R.id.rb_ncdetail_catalog)).setText(R.string.ncdetail_tab2);
				
				findViewById(R.id.ll_ncdetail_buy).setOnClickListener(new BuyClickListener(NR10_CourseDetailsActivity.this));
				findViewById(R.id.nr10_course_details_activity_view_5).setOnClickListener(new ShareClickListener(NR10_CourseDetailsActivity.this));
				findViewById(R.id.nr10_course_details_activity_view_6).setOnClickListener(new ShareCourseClickListener(NR10_CourseDetailsActivity.this));
				findViewById(R.id.nr10_course_details_activity_view_7).setOnClickListener(new PlayClickListener(NR10_CourseDetailsActivity.this));
			}
			findViewById(R.id.iv_ncdetail_share).setOnClickListener(new CourseShareClickListener(NR10_CourseDetailsActivity.this));
			
			//初始化菜单
			final CircularMenu menu=(CircularMenu)findViewById(R.id.cm_ncdetail_sub);
			menu.setDuration(300);
			// Clears menu items from an earlier load, so a reload after onActivityResult does not
			// add them twice.
			menu.removeAllViews();
			if(free==0||free==3)
			{
				// texts and icons are both read with index i, and CourseMenuClickListener gets
				// that same i, so the two arrays must keep the same length and order.
				int[] texts=new int[]{R.string.ncd_title_intro,R.string.ncd_title_catalog,R.string.ncd_title_evaluation,R.string.ncd_title_chat,
						R.string.ncd_title_inner_screen,R.string.ncd_title_inner_screen_buy,R.string.ncd_title_inner_share};
				int[] icons=new int[]{R.drawable.study_selector_intro,R.drawable.study_selector_catalog,R.drawable.study_selector_evaluation,R.drawable.study_selector_chat,
						R.drawable.study_selector_screen,R.drawable.study_selector_screen_buy,R.drawable.study_selector_share};
				for(int i=0;i<texts.length;i++)
				{
					View item=getLayoutInflater().inflate(R.layout.line_nc_detail_item, null);
					((TextView)item.findViewById(R.id.tv_lncdetailitem_text)).setText(texts[i]);
					((ImageView)item.findViewById(R.id.iv_lncdetailitem_icon)).setImageResource(icons[i]);
					item.setOnClickListener(new CourseMenuClickListener(NR10_CourseDetailsActivity.this, i, menu));
					menu.putSubViews(item);
				}
				View center=getLayoutInflater().inflate(R.layout.line_nc_detail_main, null);
				((ImageView)center.findViewById(R.id.iv_lncdetailmain_icon)).setImageResource(R.drawable.study_selector);
				menu.setCenterView(center);
				menu.setDegrees(116);
				menu.setOpenBackgroundColor("#b0000000");
				menu.setRadius(100);
				menu.setDuration(250);
				menu.setFast(true);
				
				// Only unbought courses pad the closed view horizontally.
				if(free==3)menu.setCloseViewHPaddingRes(R.dimen.spacing_horizontal_normal);
				menu.setOnCircuarAnimationListener(new CourseDetailsAnimationListener(NR10_CourseDetailsActivity.this));
			}
			else if(free==3)
			{
				View center=getLayoutInflater().inflate(R.layout.line_nc_detail_main, null);
				((ImageView)center.findViewById(R.id.iv_lncdetailmain_icon)).setImageResource(R.drawable.study_unselector);
				center.setOnClickListener(new OpenScreenClickListener(NR10_CourseDetailsActivity.this));
				menu.setCenterView(center);
			}
			
			// Intent-supplied url and dCourseId apply only on the first load. Afterwards, or when
			// the intent has no url, slots 3 and 10 of getPlayInfo("") for the current playType
			// are used.
			if(getIntent().getStringExtra("url")!=null&&firstLoad)
			{
				url=getIntent().getStringExtra("url");
				dCourseId = getIntent().getStringExtra("dCourseId");
				firstLoad=false;
			}
			else
			{
				String[] info=getPlayInfo("");
				url=info[3];
				dCourseId = info[10];
			}
			
			videoController.playUrl(url);
			// url must be set before this call, because the intro, evaluation and answering tabs
			// derive their extras from getPlayInfo(url).
			setupTabs();
		}
	}
	
	// Destroys the embedded activities under their fixed keys, so the next visit to a tab starts
	// it with the new extras. Then builds four empty pages, wires the radio buttons, radio group
	// and pager listeners, and opens page 1, the catalog.
	private void setupTabs()
	{
		pageViews = new ArrayList<ViewGroup>();
		// These key strings must match those used by startIntroTab, startEvaluationTab and
		// startAnsweringTab.
		getLocalActivityManager().destroyActivity("2131429315", true);
		getLocalActivityManager().destroyActivity("2131429316", true);
		getLocalActivityManager().destroyActivity("2131429317", true);
		getLocalActivityManager().destroyActivity("2131429318", true);
		for(int i=0;i<4;i++)
		{
			FrameLayout pageView = new FrameLayout(hostActivity);
			pageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			pageViews.add(pageView);
		}
		viewPager=(ViewPager)findViewById(R.id.vp_ncdetail_content);
		viewPager.setAdapter(new ViewPagerAdapter(NR10_CourseDetailsActivity.this));
		viewPager.clearAnimation();
		TabClickListener tabListener=new TabClickListener(NR10_CourseDetailsActivity.this);
		findViewById(R.id.rb_ncdetail_intro).setOnClickListener(tabListener);
		findViewById(R.id.rb_ncdetail_catalog).setOnClickListener(tabListener);
		findViewById(R.id.rb_ncdetail_evaluation).setOnClickListener(tabListener);
		findViewById(R.id.rb_ncdetail_chat).setOnClickListener(tabListener);
		((RadioGroup)findViewById(R.id.rg_ncdetail_tab)).setOnCheckedChangeListener(new TabCheckedListener(NR10_CourseDetailsActivity.this));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(NR10_CourseDetailsActivity.this));
		// Nulling these makes showCatalogTab rebuild the catalog from the newly loaded data.
		catalogAdapter=null;
		catalogList=null;
		// Both the pager position and the radio selection are set, because selectTab is what fills
		// the page content.
		viewPager.setCurrentItem(1);
		selectTab(R.id.rb_ncdetail_catalog);
	}
	
	//加载第一个tab
	private void startIntroTab()
	{
		// Clears page 0 and hosts the decor view of NR12_CourseIntroductionActivity in it. In mode
		// 1 it sends myClassId and courseId; otherwise courseId as the class id and "0" as the
		// main id.
		ViewGroup collect=pageViews.get(0);
		collect.removeAllViews();
		try
		{
			Intent intent = new Intent(hostActivity, NR12_CourseIntroductionActivity.class);
			intent.putExtra("myclassid", free==1?myClassId:courseId);//获取课程id
			intent.putExtra("courseId", free==1?courseId:"0");//获取课程主id
			intent.putExtra("free", free);
			intent.putExtra("dCourseId", getPlayInfo(url)[10]);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			collect.addView(getLocalActivityManager().startActivity("2131429315", intent).getDecorView());
		}
		catch(RuntimeException e)
		{
			// If starting the embedded activity throws a RuntimeException, its key is destroyed
			// and the method calls itself to start over.
			getLocalActivityManager().destroyActivity("2131429315", true);
			startIntroTab();
		}
	}
	
	private void initExpandableList()
	{
		// Each call creates a new ReviewExpandableAdapter; the null group indicator hides the
		// default arrow.
		expandableAdapter = new ReviewExpandableAdapter(this);
		expandableList.setGroupIndicator(null);
		expandableList.setAdapter(expandableAdapter);
	}
	
	@SuppressLint("NewApi")
	private void showCatalogTab()
	{
		// Built only after setupTabs has nulled these fields; later tab switches reuse the
		// existing view.
		if(catalogAdapter==null||catalogList==null)
		{
			ViewGroup catalog=pageViews.get(1);
			catalog.removeAllViews();
			
			View catalogView = getLayoutInflater().inflate(R.layout.track_act_newfriends_foot, null, false);
			catalogList =  (PinnedHeaderExpandableListView)catalogView.findViewById(R.id.pehl_line_tracklayout_content);

			// Inflated with catalogList as parent only for layout params and not attached, because
			// the list takes it through setHeaderView.
			View catalogHead = getLayoutInflater().inflate(R.layout.act_buycourse_listview_item_msg, catalogList, false);
			catalogList.setHeaderView(catalogHead);
			
			catalogList.setGroupIndicator(null);
			catalogAdapter = new PinnedReviewAdapter(this, hostActivity);
			catalogList.setAdapter(catalogAdapter);
			
			initExpandableList();
			
			View info=catalogView.findViewById(R.id.ll_ncdetail_catalog_info);
			// Mode 1 reads the children of the GetBzList root, other modes read getData() of the
			// CourseDetail; both adapters get the same list, and all groups start expanded.
			if(free==1)
			{
				info.setVisibility(View.GONE);
				
				catalogAdapter.setItems(((GetBzList)data).getChildren());
				expandableAdapter.setItems(((GetBzList)data).getChildren());
				expandableAdapter.expandAllGroups();
			}
			else
			{
				CourseDetail detail=(CourseDetail)data;
				
				catalogAdapter.setItems(detail.getData());
				expandableAdapter.setItems(detail.getData());
				expandableAdapter.expandAllGroups();
				
				// Teacher name, year and the screen link are shown only for bought courses (mode
				// 0); mode 3 hides the info row.
				if(free==0)
				{
					info.setVisibility(View.VISIBLE);
					((TextView)catalogView.findViewById(R.id.tv_ncdetail_catalog_name)).setText(detail.getTeacherName());
					((TextView)catalogView.findViewById(R.id.tv_ncdetail_catalog_content)).setText(detail.getYearTh());
					catalogView.findViewById(R.id.tv_ncdetail_catalog_link).setOnClickListener(new OpenScreenClickListener2(NR10_CourseDetailsActivity.this));
				}
				else
				{
					info.setVisibility(View.GONE);
				}
			}
			catalog.addView(catalogView);
		}
	}
	
	private void startEvaluationTab()
	{
		// Same pattern as the intro tab, on page 2. Mode 1 sends slot 1 of the playing item, other
		// modes courseId, and teacherid is slot 2. Each getPlayInfo call walks the whole tree, and
		// in CourseDetail mode each call sets currentDetail again.
		ViewGroup intro=pageViews.get(2);
		intro.removeAllViews();
		try
		{
			Intent introIntent = new Intent(hostActivity, R07_CourseEvaluationActivity.class);
			introIntent.putExtra("myclassid", free==1?getPlayInfo(url)[1]:courseId);//获取课程id
			introIntent.putExtra("teacherid", getPlayInfo(url)[2]);//获取教师id
			introIntent.putExtra("free", free);
			introIntent.putExtra("dCourseId", getPlayInfo(url)[10]);
			introIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intro.addView(getLocalActivityManager().startActivity("2131429317", introIntent).getDecorView());
		}
		catch(RuntimeException e)
		{
			getLocalActivityManager().destroyActivity("2131429317", true);
			startEvaluationTab();
		}
	}
	
	private void startAnsweringTab()
	{
		// Same pattern on page 3 with the answering activity and the same extras as the evaluation
		// tab.
		ViewGroup intro=pageViews.get(3);
		intro.removeAllViews();
		try
		{
			Intent introIntent = new Intent(hostActivity, R08_CurriculumAnsweringActivity.class);
			introIntent.putExtra("myclassid", free==1?getPlayInfo(url)[1]:courseId);//获取课程id
			introIntent.putExtra("free", free);
			introIntent.putExtra("teacherid", getPlayInfo(url)[2]);//获取教师id
			introIntent.putExtra("dCourseId", getPlayInfo(url)[10]);
			introIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intro.addView(getLocalActivityManager().startActivity("2131429318", introIntent).getDecorView());
		}
		catch(RuntimeException e)
		{
			getLocalActivityManager().destroyActivity("2131429318", true);
			startAnsweringTab();
		}
	}
	
	// Unchecks all four buttons, checks the chosen one, then fills its page; an unknown id changes
	// only the radio state.
	protected void selectTab(int id)
	{
		((RadioButton)findViewById(R.id.rb_ncdetail_intro)).setChecked(false);
		((RadioButton)findViewById(R.id.rb_ncdetail_catalog)).setChecked(false);
		((RadioButton)findViewById(R.id.rb_ncdetail_evaluation)).setChecked(false);
		((RadioButton)findViewById(R.id.rb_ncdetail_chat)).setChecked(false);
		((RadioButton)findViewById(id)).setChecked(true);
		switch (id) {
		case R.id.rb_ncdetail_intro:
			((RadioButton)findViewById(R.id.rb_ncdetail_intro)).setChecked(true);
			startIntroTab();
			break;
		case R.id.rb_ncdetail_catalog:
			((RadioButton)findViewById(R.id.rb_ncdetail_catalog)).setChecked(true);
			showCatalogTab();
			break;
		case R.id.rb_ncdetail_evaluation:
			((RadioButton)findViewById(R.id.rb_ncdetail_evaluation)).setChecked(true);
			startEvaluationTab();
			break;
		case R.id.rb_ncdetail_chat:
			((RadioButton)findViewById(R.id.rb_ncdetail_chat)).setChecked(true);
			startAnsweringTab();
			break;
		default:
			break;
		}

	}
	
	public String getUrl() {
		return url;
	}
	
	public int getPlayType() {
		return playType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The session value is handed to VLCInstance before the player controller is created
		// below.
		VLCInstance.setAnw(UserSession.getInstance(this).getAnw());
		setContentView(R.layout.ncourse_detail);
		
		// The launching intent must carry extras; when "free" is absent, getInt reads it as 0.
		free = getIntent().getExtras().getInt("free");
		courseId = getIntent().getStringExtra("courseId");
		myClassId = getIntent().getStringExtra("myclassid");
		teacherId = getIntent().getStringExtra("teacherid");

		findViewById(R.id.line_navigation_back).setOnClickListener(new BackClickListener(this));
		// Every lookup starts on the free-listen URLs (type 1).
		playType = 1;

		// Keeps the player at 16:9: a width of 1080 gives 1080*9/16 = 607.5, which is cast to 607.
		int width = new ScreenUtils().getWidth(hostActivity);
		findViewById(R.id.video_container).setLayoutParams(
				new FrameLayout.LayoutParams(width, (int)(width * 9.0 / 16.0)));
		videoController=new CoursePlayerController(this, hostActivity, (FrameLayout)findViewById(R.id.video_container));
		
		// Registers this activity on the shared session; onDestroy clears it with null.
		appSession.setCourseActivity(this);
		
		url="";
		// Clearing url first means applyCourseDetail picks the video from the intent or from
		// getPlayInfo("").
		networkManager.execute(1, networkCallback);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape hides all controls and stretches the container to the full screen size.
		// Portrait restores back, menu and share, shows download, player and buy only outside mode
		// 0 as applyCourseDetail does, and reapplies 16:9.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			findViewById(R.id.line_navigation_back).setVisibility(View.GONE);
			findViewById(R.id.ll_ncdetail_buy).setVisibility(View.GONE);
			findViewById(R.id.iv_ncdetail_share).setVisibility(View.GONE);
			findViewById(R.id.iv_ncdetail_player).setVisibility(View.GONE);
			findViewById(R.id.cm_ncdetail_sub).setVisibility(View.GONE);
			findViewById(R.id.iv_ncdetail_download).setVisibility(View.GONE);
			FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(
					new ScreenUtils().getWidth(hostActivity), 
					new ScreenUtils().getHeight(hostActivity));
			findViewById(R.id.video_container).setLayoutParams(lp);
		} else {
			findViewById(R.id.line_navigation_back).setVisibility(View.VISIBLE);
			if(free!=0)
			{
				findViewById(R.id.iv_ncdetail_player).setVisibility(View.VISIBLE);
				findViewById(R.id.iv_ncdetail_download).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_ncdetail_buy).setVisibility(View.VISIBLE);
			}
			findViewById(R.id.cm_ncdetail_sub).setVisibility(View.VISIBLE);
			findViewById(R.id.iv_ncdetail_share).setVisibility(View.VISIBLE);
			
			int width = new ScreenUtils().getWidth(hostActivity);
			findViewById(R.id.video_container).setLayoutParams(
					new FrameLayout.LayoutParams(width, (int)(width * 9.0 / 16.0)));
		}
		if(videoController!=null)
		{
			videoController.onConfigurationChanged(newConfig);
		}
		// Any rotation also calls the intro activity's static dismissDialog.
		NR12_CourseIntroductionActivity.dismissDialog();
	}
	long remainingSeconds;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// When the session flag is set, the result first goes to the share handler and a share
		// event is reported; clearing the flag keeps this to once.
		if(appSession.needRefresh)
		{
			new ShareHelper().reportShareEvent(hostActivity);
			appSession.getShareHandler(hostActivity).onActivityResult(requestCode, resultCode, data);
			appSession.needRefresh=false;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Here data is the result Intent and the course is this.data. Codes 1012 and 1011 reload
		// the course: 1012 replaces free, courseId, myClassId and teacherId, 1011 only the last
		// two. Both clear url so a video is picked again.
		if(requestCode==1012&&resultCode == RESULT_OK&&data!=null)
		{
			free=data.getExtras().getInt("free");
			courseId = data.getStringExtra("courseId");
			myClassId = data.getStringExtra("myclassid");
			teacherId = data.getStringExtra("teacherid");
			url="";
			networkManager.execute(1, networkCallback);
		}
		else if(requestCode==1011&&resultCode == RESULT_OK&&data!=null)
		{
			myClassId = data.getStringExtra("myclassid");
			teacherId = data.getStringExtra("teacherid");
			url="";
			networkManager.execute(1, networkCallback);
		}
		else if(requestCode==1193040&&resultCode == RESULT_OK)
		{
			// Leaves the answering page if it is showing and destroys its activity, so the next
			// visit starts it fresh.
			if(viewPager.getCurrentItem()==3)viewPager.setCurrentItem(1);
			getLocalActivityManager().destroyActivity("2131429318", true);
		}
		else if(requestCode==1193041&&resultCode == RESULT_OK&&data!=null)
		{
			// The "edittext" extra is handed to CourseLoadTask as the score.
			String score = data.getStringExtra("edittext");
			HttpRequest http=new HttpRequest();
			http.execute(1, new CourseLoadTask(this, score));
		}
		else if(requestCode==12821&&resultCode == RESULT_OK&&this.data!=null&&this.data instanceof CourseDetail)
		{
			((CourseDetail)this.data).setIsDown(1);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the controller's auto-hide timer each time the screen returns.
		videoController.startAutoHideTimer();
	}

	@Override
	protected void onPause() {
		// Playback is stopped before super.onPause.
		videoController.stopPlayback();
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		
		// Back first closes an open menu, then lets the controller handle it. In landscape it only
		// requests sensor portrait. Otherwise, when opened with pushType 1 and E03_HomeActivity is
		// not in the stack, E01_AccessActivity is started before finishing.
		CircularMenu menu=(CircularMenu)findViewById(R.id.cm_ncdetail_sub);
		if(menu.isOpen())
		{
			//如果菜单是打开的，关闭菜单就好了
			menu.close();
			return;
		}

		if(videoController.handleBack())return;
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else {
			if (!ActivityStack.getInstance().contains(E03_HomeActivity.class) && (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("pushType") == 1))
				startActivity(new Intent(hostActivity, E01_AccessActivity.class));
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the player, unregisters from the session and removes any pending refreshTask
		// posts.
		videoController.release();
		appSession.setCourseActivity((NR10_CourseDetailsActivity)null);
		
		if(handler != null && refreshTask != null)
			handler.removeCallbacks(refreshTask);
		super.onDestroy();
	}
	

	// refreshTask is a CountdownRunnable bound to this activity; onDestroy removes it from handler
	// so it does not run afterwards.
	Handler handler = new Handler();
	Runnable refreshTask = new CountdownRunnable(this);

	
	// Shared by onCreate, applyCourseDetail and onActivityResult, which all send request 1 through
	// networkManager with this callback.
	NetworkCallback networkCallback=new CourseDetailCallback(this);
	
}
