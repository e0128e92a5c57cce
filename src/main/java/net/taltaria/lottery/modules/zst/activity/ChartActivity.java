/*
 * Shows a lottery trend chart in a WebView, built from intent extras, with a star that toggles a
 * favourite and a period picker that reloads the page. onCreate reads the extras, finishing at
 * once if enname is missing, then initView wires the star, bug report, period menu and WebView
 * before loading getUrl(). getUrl either builds a tools chart URL that carries the chosen period
 * count in the shared field issue, or a page URL for lotids starting with "tgj_". Favourites live
 * in chartCollection and are saved to preferences as JSON after every star click.
 */
package net.taltaria.lottery.modules.zst.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.zst.model.ChartCollection;
import net.taltaria.lottery.modules.zst.model.ChartItem;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.popmenu.PopmenuView;

/**
 * 走势图
 */
public class ChartActivity extends LCBaseActivity {

	private WebView wv_chart;
	private ImageView iv_down;
	private ImageView itv_bug;
	private String enname;
	private String cnname;
	private String url;
	private String lotname;
	private String lotid;
	/**
	 * Part of the favourite match key, and for ssc and p5 lotids it also picks the position suffix
	 * in getUrl.
	 */
	private String groupname;
	private TextView tv_header_issue;//期数选择
	private PopmenuView issuePopmenuView;
	/**
	 * Index into the period list, 0 being "30期"; it is passed to show() when the menu opens.
	 */
	private int issueSelectedMenuItem = 0;
	/**
	 * Digits only, inserted as the limit= value of tools URLs; tgj URLs ignore it.
	 */
	private String issue = "30";//当前玩法显示的期数，默认30期
	private boolean collection = false;// 判断当前选号是否收藏 false:未收藏 true:已收藏
	/**
	 * May be null; the star then stays empty and gets no click listener.
	 */
	private ChartCollection chartCollection;

	private TextView tv_title;

	/**
	 * substring(1) drops the leading '?', so the rest can be joined with '&' or used in an
	 * endsWith check.
	 */
	private static final String TGJ_URL_SUFFIX = "?mobile=1&client=app";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart);
		MobclickAgent.onEvent(this, "zst_detail");
		
		Button bt_back = (Button) findViewById(R.id.bt_back);
		if (bt_back != null ) {
			bt_back.setOnClickListener(this);
		}
		
		
		Intent intent = getIntent();
		// Without enname no view is set up, since getUrl and the favourite key both depend on it.
		enname = intent.getStringExtra("enname");if(enname == null){finish();return;}
		cnname = intent.getStringExtra("cnname");
		lotname = intent.getStringExtra("lotname");
		url = intent.getStringExtra("url");
		groupname = intent.getStringExtra("groupname");
		chartCollection = (ChartCollection) intent.getSerializableExtra("chartCollection");
		lotid = intent.getStringExtra("lotid");
		// The fallback keeps the later lotid.startsWith and equals calls in getUrl and the
		// WebViewClient off null.
		if(StringUtils.isEmpty(lotid))lotid = "3d";
		// Assigned before initView because setIv_down uses it right away.
		iv_down = (ImageView) findViewById(R.id.iv_updown);
		initView();
		MobclickAgent.onEvent(this, "ks_tb_detail");
	}

	/**
	 * An item counts as this chart when en + groupname equals enname + groupname; a null groupname
	 * concatenates as "null", so it matches an item whose groupname is also null.
	 */
	private void setIv_down() {
		iv_down.setImageResource(R.drawable.icon_star_no);
		if(chartCollection == null) return;
		// Final so the click listener edits this same list object inside chartCollection.
		final List<ChartItem> chartList = chartCollection.getChartList();
		for(int i = 0 ; i< chartList.size();i++){
			ChartItem product = chartList.get(i);
			if((product.getEn() + product.getGroupname()).equals(enname + groupname)){
				iv_down.setImageResource(R.drawable.icon_star_yes);
				collection = true;
				break;
			}
		}
		
		iv_down.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int listSize = 0;
				// Only the first match is removed; the break right after remove keeps the loop
				// from reading past the shrunk list.
				if(collection){//-----------------取消收藏
					iv_down.setImageResource(R.drawable.icon_star_no);
					listSize = chartList.size();
					for(int i = 0 ; i< listSize;i++){
						ChartItem product = chartList.get(i);
						if((product.getEn() + product.getGroupname()).equals(enname + groupname)){
							chartList.remove(i);
							chartCollection.setChartList(chartList);
							break;
						}
					}
				}else{//----------------收藏选号
					// The new item takes the url extra as given, which may be null.
					ChartItem product = new ChartItem(enname, cnname);
					product.setUrl(url);
					product.setGroupname(groupname);
					chartList.add(product);
					chartCollection.setChartList(chartList);
					iv_down.setImageResource(R.drawable.icon_star_yes);
				}
				// The whole collection is stored under "PreferenceCharCollection_" plus the
				// collection's lotid; a failed save is only printed and the star state still
				// flips.
				try {//本地保存收藏
					if(chartCollection != null){
						PreferencesUtils.putString(ChartActivity.this, "PreferenceCharCollection_" + chartCollection.getLotid(), GsonUtils.objectToJson(chartCollection));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Flipped after the edit so the next click does the opposite action.
				collection = !collection;
				MobclickAgent.onEvent(ChartActivity.this, "zst_collect_detail");
			}
		});
	}

	private void initView() {
		setIv_down();
		itv_bug = (ImageView) findViewById(R.id.itv_bug);
		itv_bug.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                    // Report title joins the app name, lottery name, group (empty when null) and
                    // chart name.
                    String title = APPSUtil.getAppRealName(ChartActivity.this) + "安卓_走势图_" + lotname + (groupname != null ? groupname : "") + cnname;
                    ChartActivity.super.openBugSubmit(title, getUrl());
			}
		});
		
		tv_header_issue = (TextView) findViewById(R.id.tv_header_bangd);
		tv_header_issue.setText("30期");
		tv_header_issue.setOnClickListener(this);
		// Period selection is hidden for tgj_ pages because their URLs do not use issue.
		if(lotid != null) {
		    tv_header_issue.setVisibility(lotid.startsWith("tgj_") ? View.GONE : View.VISIBLE);
        }
		// Every label must end in one "期" character, since the menu listener strips the last
		// character and parses the rest.
		ArrayList<String> issueList = new ArrayList<String>();
		issueList.add("30期");
		issueList.add("60期");
		issueList.add("100期");
		issueList.add("200期");
		issueList.add("400期");
		// The listener below only acts on menu id 1.
		issuePopmenuView = new PopmenuView(this, tv_header_issue, issueList, popupmenuClickListener, issueSelectedMenuItem, 1, 1);
		wv_chart = (WebView) findViewById(R.id.wv_chart);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(lotname + cnname +"走势图");
		tv_title.setTextSize(14f);
		wv_chart.getSettings().setJavaScriptEnabled(true);
		wv_chart.getSettings().setSupportZoom(true);
		wv_chart.getSettings().setBuiltInZoomControls(true);
		//禁止file协议页面跨源访问资源
		try{
			if (Build.VERSION.SDK_INT >= 16) {
				Class<?> clazz = wv_chart.getSettings().getClass();
				Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
				if (method != null) {
					method.invoke(wv_chart.getSettings(), false);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Both file-URL access flags end up false whether or not the reflective call above
		// succeeded.
		wv_chart.getSettings().setAllowUniversalAccessFromFileURLs(false);
		wv_chart.getSettings().setAllowFileAccessFromFileURLs(false);
		//自适应大小
		wv_chart.getSettings().setUseWideViewPort(true);
		wv_chart.getSettings().setLoadWithOverviewMode(true);
		wv_chart.setWebViewClient(new WebViewClient(){
            // The progress started here is stopped in either onPageFinished or onReceivedError.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ChartActivity.super.startProgress(ChartActivity.this);
            }  
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				wv_chart.setVisibility(View.VISIBLE);
				ChartActivity.super.stopProgress();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
			    // In-page links on tgj_ charts get the mobile suffix unless already present:
			    // "/ssc/a.html" becomes "/ssc/a.html?mobile=1&client=app", and "x?p=2" becomes
			    // "x?p=2&mobile=1&client=app".
			    if (lotid.startsWith("tgj_") && !url.endsWith(ChartActivity.TGJ_URL_SUFFIX.substring(1))) {
			        url = url + (url.indexOf('?') == -1 ? ChartActivity.TGJ_URL_SUFFIX : "&" + ChartActivity.TGJ_URL_SUFFIX.substring(1));
			    }
				// Returning true after loading here keeps all navigation inside this WebView
				// through loadWebWiew.
				loadWebWiew(url);
				return true;
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				ChartActivity.super.stopProgress();
				Utils.Toast(ChartActivity.this, "网页加载失败，请检查您的网络");
				// Hidden until a later load reaches onPageFinished.
				wv_chart.setVisibility(View.GONE);
			}
		});
		loadWebWiew(getUrl());
	}

    /**
     * With no url extra the address is built from enname and lotid; otherwise the url extra is
     * adjusted in place.
     */
    private String getUrl() {
        String url = "";
        if (StringUtils.isEmpty(this.url)) {
            String tmpEnname = enname;
            if (tmpEnname != null && tmpEnname.endsWith(".html")) {
                // The cut is kept local, so favourite matching and saving keep the name as
                // passed in.
                tmpEnname = tmpEnname.substring(0, tmpEnname.indexOf(".html"));
            }
            String toolsLotid = lotid;

            // 修改走势图链接
            if (groupname != null && (lotid.endsWith("ssc") || lotid
                    .equals("p5"))) {// 时时彩
                // 位置修改
                if (groupname.startsWith("后三") || groupname.startsWith("三星")) {
                    toolsLotid = toolsLotid + "_hs";
                } else if (groupname.startsWith("中三")) {
                    toolsLotid = toolsLotid + "_zs";
                } else if (groupname.startsWith("前三")) {
                    toolsLotid = toolsLotid + "_qs";
                } else if (groupname.startsWith("后四")) {
                    toolsLotid = toolsLotid + "_h4";
                } else if (groupname.startsWith("前四") || groupname.startsWith("四星")) {
                    toolsLotid = toolsLotid + "_q4";
                } else if (groupname.startsWith("后二") || groupname.startsWith("二星")) {
                    toolsLotid = toolsLotid + "_h2";
                } else if (groupname.startsWith("前二")) {
                    toolsLotid = toolsLotid + "_q2";
                }
            }
            // Example with issue "60": base + "tb/" + mapped id + "/" + name +
            // "/t/out/?limit=60&from=android".
            url = ConstantsURL.getTools_Base_Url(this) + "tb/"
                    + CommonUtil.getToolsLotid(toolsLotid) + "/"
                    + tmpEnname + "/t/out/?limit=" + issue + "&from=android";
            // TGJ URL 支持
            if (lotid.equals("tgj_cqssc")) {
                url = ConstantsURL.getTuganjue_Base_Url(this)
                        + "ssc/" + tmpEnname + ".html" + ChartActivity.TGJ_URL_SUFFIX;
            } else if (lotid.equals("tgj_f3d")) {
                url = ConstantsURL.getTuganjue_Base_Url(this)
                        + "f3d/" + tmpEnname + ".html" + ChartActivity.TGJ_URL_SUFFIX;
            } else if (lotid.equals("tgj_dlt")) {
                url = ConstantsURL.getTuganjue_Base_Url(this)
                        + "cjdlt/" + tmpEnname + ".html" + ChartActivity.TGJ_URL_SUFFIX;
            } else if (lotid.startsWith("tgj_")) {
                url = ConstantsURL.getTuganjue_Base_Url(this)
                        + lotid.substring(4) + "/" + tmpEnname + ".html" + ChartActivity.TGJ_URL_SUFFIX;
            }
        } else {
            // The rewritten URL is stored back into this.url, so later calls see the suffix and
            // skip the rewrite.
            if (lotid.startsWith("tgj_")) {
                url = this.url;
                if (!url.endsWith(ChartActivity.TGJ_URL_SUFFIX)) {
                    // Each rewrite runs only when the target folder is absent, so "3d/" is never
                    // replaced inside an existing "/f3d/".
                    if (lotid.equals("tgj_cqssc") && url.indexOf("/ssc/") == -1) {
                        url = url.replace("cqssc/", "ssc/");
                    } else if (lotid.equals("tgj_f3d") && url.indexOf("/f3d/") == -1) {
                        url = url.replace("3d/", "f3d/");
                    } else if (lotid.equals("tgj_dlt") && url.indexOf("/cjdlt/") == -1) {
                        url = url.replace("dlt/", "cjdlt/");
                    }
                    url = url + ChartActivity.TGJ_URL_SUFFIX;
                    this.url = url;
                }
            } else {
                // 处理 html 结尾
                String tmpUrl = this.url;
                if (tmpUrl.endsWith(".html"))
                    this.url = tmpUrl.substring(0, tmpUrl.indexOf(".html"));
                url = this.url + "/t/out/?limit=" + issue + "&from=android";
            }
        }
        return url;
    }
	
	private PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {

		@Override
		public void onClickMenuItem(int id,int position, String item) {
			if (id == 1) {
				issuePopmenuView.dismiss();
				issueSelectedMenuItem = position;
				// "100期" becomes "100"; text that is not a number would make parseInt throw.
				String isse=item.substring(0, item.length()-1);//去除最后的“期”字符
				isse=""+Integer.parseInt(isse); //转换为整数格式
                issue = isse;
                tv_header_issue.setText(item);
                // Reloads with the new period count through getUrl.
                loadWebWiew(getUrl());
			}
		}

		@Override
		public void closeMenu(int id) {
		}
	};
	/**
	 * Both the first load and followed links pass through here.
	 */
	private void loadWebWiew(String url){
		if (lotid == null) return;
		wv_chart.loadUrl(url);
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_header_bangd) {
			if (issuePopmenuView.isShowing()) {
				issuePopmenuView.dismiss();
			} else {
				issuePopmenuView.show(issueSelectedMenuItem);
			}
		} else if (v.getId() == R.id.bt_back) {
			// Back returns RESULT_OK with an empty Intent.
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}

	
}
