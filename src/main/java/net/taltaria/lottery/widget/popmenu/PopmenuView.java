/*
 * Builds a popup menu that drops down below an anchor view, in one of three layouts chosen by the
 * type code: a list, a near full-screen grid, or a grid with section headers. The full constructor
 * checks its arguments, stores them and builds the window once, so the shorter constructors only
 * supply defaults (menuId 0, list style, no headers). The one-argument constructor builds no
 * window, so show, dismiss and isShowing apply only to instances made with the other constructors.
 * Item taps go to the PopupmenuClickListener as menuId, an index into menuTitles and that title.
 * MenusAdapter reads the outer type and selectedMenuItem to pick each row's layout and highlight.
 */
package net.taltaria.lottery.widget.popmenu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.widget.astickyheader.SimpleSectionedGridAdapter;
import net.taltaria.lottery.widget.astickyheader.SimpleSectionedGridAdapter.Section;

/**
 * Extends View only to use getResources() for the popup backgrounds; it draws nothing itself.
 */
public class PopmenuView extends View {
	public static final int MENU_STYLE_LIST = 1;
	public static final int MENU_STYLE_GRID = 2;
	public static final int MENU_STYLE_GROUP_GRID = 3;
	/**
	 * Uses the same list layout as MENU_STYLE_LIST, but the popup is half the screen width instead
	 * of the list's measured width.
	 */
	public static final int MENU_STYLE_LIST_BIG = 5;
	public static final int COLUMN_GROUP_GRID = 4;
	
	private Context context;
	private View fromView;
	private GridView gridView;
	private ListView lvPopupList;
	private GridView gridGroupView;
	private ArrayList<String> menuTitles = new ArrayList<String>();
	private MenusAdapter menusAdapter;
	/**
	 * Caps how many rows the list popup's height is sized for; longer menus scroll inside that
	 * height.
	 */
	private int NUM_OF_VISIBLE_LIST_ROWS = 10;
	private  String[] mHeaderNames = {};
	private  Integer[] mHeaderPositions =  {};
	private ArrayList<Section> sections = new ArrayList<Section>();
	private PopupWindow pwMyPopWindow;// popupWindow  
	/**
	 * Index of the highlighted item; -1 or any index outside menuTitles highlights nothing.
	 */
	private int selectedMenuItem;
	private PopupmenuClickListener popupmenuClickListener;
	/**
	 * Passed back in every callback so one listener can tell several menus apart.
	 */
	private int menuId = 0;
	private int type = MENU_STYLE_LIST;
	
	public PopmenuView(Context context) {
		super(context);
		this.context = context;
	}
	public PopmenuView(Context context,View fromView, ArrayList<String> menuTitles, PopupmenuClickListener popupmenuClickListener,
			int selectedMenuItem) {
		this(context,fromView,menuTitles,popupmenuClickListener,selectedMenuItem,0,MENU_STYLE_LIST);
	}
	public PopmenuView(Context context,View fromView, ArrayList<String> menuTitles, PopupmenuClickListener popupmenuClickListener,
			int selectedMenuItem,int menuId,int type) {
		this(context, fromView, menuTitles, popupmenuClickListener, selectedMenuItem,  menuId,type,null,null);
	}
	/**
	 * mHeaderNames and mHeaderPositions are read only by the group grid style and may be null;
	 * when mHeaderPositions is given, mHeaderNames must be at least as long.
	 */
	public PopmenuView(Context context, View fromView,
			ArrayList<String> menuTitles,
			PopupmenuClickListener popupmenuClickListener,
			int selectedMenuItem, int menuId, int type,String[] mHeaderNames,Integer[] mHeaderPositions) {
		super(context);
		if (context == null) {
			throw new IllegalArgumentException("The context can't empty");
		}
		
		if (fromView == null) {
			throw new IllegalArgumentException("The fromView can't empty");
		}
		
		if (popupmenuClickListener == null) {
			throw new IllegalArgumentException("The popupmenuClickListener can't empty");
		}
		
		if (menuTitles == null || menuTitles.size() == 0) {
			throw new IllegalArgumentException("The menuTitles can't empty");
		}
		this.context = context;
		this.fromView = fromView;
		this.menuTitles = menuTitles;
		this.popupmenuClickListener = popupmenuClickListener;
		this.selectedMenuItem = selectedMenuItem;
		this.menuId = menuId;
		this.type = type;
		this.mHeaderNames = mHeaderNames;
		this.mHeaderPositions = mHeaderPositions;
		// Runs last because it reads type, menuTitles, menuId and the header arrays set above;
		// type must be one of the four MENU_STYLE constants, since any other value leaves
		// pwMyPopWindow unset.
		iniPopupWindow();
	}
	public MenusAdapter getMenusAdapter() {
		return menusAdapter;
	}
	//隐藏
	public void dismiss(){
		pwMyPopWindow.dismiss();
	}
	//是否显示
	public boolean isShowing() {
		return pwMyPopWindow.isShowing();
	}
	//显示
	public void show() {
		pwMyPopWindow.showAsDropDown(fromView);
	}
	//显示
	public void show(int selectedMenuItem) {
		pwMyPopWindow.showAsDropDown(fromView);
		this.selectedMenuItem = selectedMenuItem;
		if (selectedMenuItem > -1 && this.type == MENU_STYLE_LIST) {		
			menusAdapter.notifyDataSetChanged();
		} else if (selectedMenuItem > -1) {
			
		}
	}
	private void iniPopupWindow(){
	    if (type == MENU_STYLE_LIST || type == MENU_STYLE_LIST_BIG ) {
	    	View popupView = LayoutInflater.from(context).inflate(R.layout.view_popupmenu_list, null,false);
	  
			lvPopupList = (ListView) popupView.findViewById(R.id.lv_popup_list);
			// 创建PopupWindow实例
			pwMyPopWindow = new PopupWindow(popupView);
			pwMyPopWindow.setFocusable(true);
			menusAdapter = new MenusAdapter(context);
			lvPopupList.setAdapter(menusAdapter);
			menusAdapter.setData(menuTitles, true);
			
			lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					popupmenuClickListener.onClickMenuItem(menuId,position, menuTitles.get(position));
				}
			});	
			// ListView measured with unspecified height reports roughly one row's height, so the
			// height below multiplies it by the row count.
			lvPopupList.measure(0, 0);
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
			int width = wm.getDefaultDisplay().getWidth();  
			// For example, on a 1080-pixel-wide display MENU_STYLE_LIST_BIG gives 540; the plain
			// list gives its measured width plus 12.
			pwMyPopWindow.setWidth(type ==MENU_STYLE_LIST_BIG?width/2:lvPopupList.getMeasuredWidth() + 12);
			int numbers = NUM_OF_VISIBLE_LIST_ROWS;
			if(menuTitles.size()<NUM_OF_VISIBLE_LIST_ROWS){
				numbers = menuTitles.size();
			}
			// With a 40-pixel row: 3 titles give 52*3+40 = 196; 2 titles give 52*2+60 = 164; 15
			// titles are capped at 10 rows, giving 52*10+40 = 560.
			pwMyPopWindow.setHeight((lvPopupList.getMeasuredHeight() + 12) * numbers + (numbers<3?60:40));
			pwMyPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupmenu));
	    }else if (type == MENU_STYLE_GRID) {
			// 获取自定义布局文件
	    	View popupView = LayoutInflater.from(context).inflate(R.layout.view_popupmenu_grid, null,false);
			// A tap on the popup's background, outside any grid cell, closes the menu.
			popupView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pwMyPopWindow.dismiss();
				}
			});
			gridView = (GridView) popupView.findViewById(R.id.gv_popupmenu);
			// 创建PopupWindow实例
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
			int width = wm.getDefaultDisplay().getWidth();  
			int height = wm.getDefaultDisplay().getHeight()-100;
			pwMyPopWindow = new PopupWindow(popupView,width,height);
			pwMyPopWindow.setFocusable(true);
			menusAdapter = new MenusAdapter(context);
			gridView.setAdapter(menusAdapter);
			menusAdapter.setData(menuTitles, true);
			// Reports closeMenu on every dismissal, whether from a background tap, an outside
			// touch or dismiss(); the list style sets no such listener, so it never calls
			// closeMenu.
			pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
					popupmenuClickListener.closeMenu(menuId);
				}
			});
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					popupmenuClickListener.onClickMenuItem(menuId,position, menuTitles.get(position));
				}
			});	
			
			pwMyPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupmenu_grid));
		}else if (type == MENU_STYLE_GROUP_GRID) {
			// 获取自定义布局文件
			View popupView = LayoutInflater.from(context).inflate(R.layout.view_popupmenu_group_grid, null,false);
			popupView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					pwMyPopWindow.dismiss();
				}
			});
			gridGroupView = (GridView) popupView.findViewById(R.id.gv_group_popupmenu);
			// 创建PopupWindow实例
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
			int width = wm.getDefaultDisplay().getWidth();  
			int height = wm.getDefaultDisplay().getHeight()-200;
			pwMyPopWindow = new PopupWindow(popupView,width,height);
			pwMyPopWindow.setFocusable(true);
			menusAdapter = new MenusAdapter(context);
	
			// Pairs each header position with the name at the same index; this runs once per
			// instance, so sections gets no duplicates.
			if (mHeaderPositions != null) {
				for (int i = 0; i < mHeaderPositions.length; i++) {
					sections.add(new Section(mHeaderPositions[i], mHeaderNames[i]));
				}
			}
		    // Wraps menusAdapter so header cells are placed among the items; grid positions then
		    // no longer equal menuTitles indexes.
		    final SimpleSectionedGridAdapter simpleSectionedGridAdapter = new SimpleSectionedGridAdapter(context, menusAdapter,
		            R.layout.view_popupmenu_header, R.id.header_layout, R.id.header);
		    simpleSectionedGridAdapter.setGridView(gridGroupView);
		    simpleSectionedGridAdapter.setSections(sections.toArray(new Section[0]));
		    gridGroupView.setAdapter(simpleSectionedGridAdapter);
			
			menusAdapter.setData(menuTitles, true);
			pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
					popupmenuClickListener.closeMenu(menuId);
				}
			});
			gridGroupView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					 // Maps the clicked grid position back to the item's index in menuTitles, so
					 // the listener gets the same indexes as in the other styles.
					 int savedPosition = simpleSectionedGridAdapter.sectionedPositionToPosition(position);   
					 popupmenuClickListener.onClickMenuItem(menuId, savedPosition, menuTitles.get(savedPosition));
				}
			});	
			
			pwMyPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupmenu_grid));
		}
	    
		// 点击其他地方消失
		pwMyPopWindow.setOutsideTouchable(true);
	}

	/**
	 * Inner class so getView can read the outer type and selectedMenuItem; calling
	 * notifyDataSetChanged redraws the highlight after selectedMenuItem changes.
	 */
	public class MenusAdapter extends LCBaseAdapter<String> {
		private final Context context;
		private static final String TAG = "MenusAdapter";
		public MenusAdapter(Context context) {		
			this.context = context;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String item = getData(position);
			// A new row view is inflated on every call; convertView is not reused
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate((type == MENU_STYLE_LIST || type == MENU_STYLE_LIST_BIG)?R.layout.item_popupmenu_list:R.layout.item_popupmenu_grid, parent, false);
			ViewHolder holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			
			holder.titleTextView.setText(item);
			// List rows mark the selection with a background color, grid cells with a drawable;
			// all other rows get the normal background so no highlight is left over.
			if (type == MENU_STYLE_LIST || type == MENU_STYLE_LIST_BIG ) {
				if (position == selectedMenuItem){
					convertView.setBackgroundColor(context.getResources().getColor(R.color.lc_red));
				}else {
					convertView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
				}
			}
			else {

				if (position == selectedMenuItem){
					convertView.setBackgroundResource(R.drawable.bt_lottype_selected);
				}else {
					convertView.setBackgroundResource(R.drawable.bt_lottype_normal);
				}
			}

			return convertView;
		}
		
		/**
		 * Holds the row's title view; it is attached as the tag but built afresh on every getView
		 * call.
		 */
		class ViewHolder {
			View rootView;
			public TextView titleTextView;
			public ViewHolder(View rootView){
				this.rootView = rootView;
				this.titleTextView = (TextView)this.findView(R.id.tv_title);
			}
			public View findView(int id){
				return rootView.findViewById(id);
			}
		}
		void log(String msg){
			Log.d(TAG,""+msg);
		}
	}
	
	/**
	 * For the group grid style, position is already converted to an index into menuTitles.
	 * closeMenu comes only from the two grid styles.
	 */
	public interface PopupmenuClickListener{
		public void onClickMenuItem(int menuId,int position,String titleString);
		public void closeMenu(int menuId);
	}
}
