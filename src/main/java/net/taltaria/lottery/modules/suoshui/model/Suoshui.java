/*
 * Holds one Suoshui setup for a lottery id. It keeps per-position digit selections in numberList1,
 * 2, 3, 14 and 15, one SSBase per condition title in zbList with a matching title list in
 * numberList4, two tolerance ints, and display and persistence strings. The lotId constructor
 * fills the digit lists and builds every condition's rows from SSConstant tables, but only for ids
 * outside "ssq", "ssq-blue", "dlt", "dlt-blue", "3d-zuxuan" and the isP5SuoShui set; for those ids
 * the lists start empty until setNumberAllValues builds them. setNumberAllValues,
 * setNumberReverseValues and setNumberRandomValues share the same lottery-specific list sizes, so
 * the indexes the last two touch only fit lists that setNumberAllValues built for the same lotId.
 * The json* strings are only carried through, and copy shares list references instead of
 * duplicating them.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.taltaria.lottery.modules.LCBaseModel;
import net.taltaria.lottery.modules.suoshui.SSConstant;
import net.taltaria.lottery.modules.suoshui.SuoshuiUtils;

/**
 * 缩水历史
 */
public class Suoshui extends LCBaseModel {
	private static final long serialVersionUID = 1L;

	private Long id;// 主键
	// 号码区
	private String jsonnumberList1;// 以json方式保存的numberList1
	/**
	 * Like jsonnumberList1 and the other json* strings, this is only stored and returned; no
	 * method here parses it into the typed lists or writes the lists back, so callers must keep
	 * the text and the list in step themselves.
	 */
	private String jsonnumberList2;// 以json方式保存的numberList2
	private String jsonnumberList3;// 以json方式保存的numberList3
	private String jsonnumberList4;// 以json方式保存的numberList4
	private String jsonnumberList14;// 以json方式保存的numberList14
	private String jsonnumberList15;// 以json方式保存的numberList15
	// 以json方式保存的zbList
	private String jsonzbList;
	// 预置号码区
	protected List<SSItem> numberList1 = new ArrayList<SSItem>();
	/**
	 * Digit lists: the lotId constructor, and setNumberAllValues for ids other than the two-digit
	 * ones, give each list ten separate items "0" to "9". For "ssq", "ssq-blue" and "dlt" only
	 * numberList1 is filled, with two-digit labels; for "dlt-blue" only numberList1 and
	 * numberList2 are filled.
	 */
	protected List<SSItem> numberList2 = new ArrayList<SSItem>();
	protected List<SSItem> numberList3 = new ArrayList<SSItem>();
	/**
	 * Filled only by the lotId constructor, with one unselected item per SSConstant.TITLES entry
	 * in the same order as zbList. setNumberAllValues does not clear or rebuild it, so it survives
	 * every reset of the digit lists.
	 */
	protected List<SSItem> numberList4 = new ArrayList<SSItem>();// 缩水条件标题
	/**
	 * numberList14 and numberList15 are the fourth and fifth bands of ten in the isP5SuoShui
	 * branch of setNumberRandomValues; the other random branches never select anything in them.
	 */
	protected List<SSItem> numberList14 = new ArrayList<SSItem>();
	protected List<SSItem> numberList15 = new ArrayList<SSItem>();
	/**
	 * Filled only by the lotId constructor, one SSBase per title. Each SSBase gets its title's
	 * position as its index, so that index equals the element's position in zbList until someone
	 * reorders or replaces the list.
	 */
	protected List<SSBase> zbList = new ArrayList<SSBase>();// 缩水条件列表
	/**
	 * Compared with equals against literal ids throughout, so a value must match exactly, with no
	 * trimming or case folding.
	 */
	private String lotId;// 彩种id
	private String lotName;// 彩种名称
	// 缩水标题及时间
	private String title;// 缩水类型
	private String subTitle;// 缩水子类型
	private String date;// 缩水时间
	/**
	 * rongcuo1 and rongcuo2 are only stored, copied and exposed through accessors; nothing in this
	 * class reads them.
	 */
	private int rongcuo1;// 容错
	private int rongcuo2;// 容错

	/**
	 * Base group number for the four top-level rows of the paired-digit conditions: cj 0 to 3
	 * gives 17500 to 17503, numbers kept apart from the 0 to 2 used for the per-group rows added
	 * in the same loops.
	 */
	public static final int TOP_GROUP_KEY = 17500;

	/**
	 * Leaves lotId null and every list empty; the state must then come from setters, copy or
	 * setNumberAllValues.
	 */
	public Suoshui() {
	};

	/**
	 * Builds the default editing state in one pass: digit lists with every digit selected, then
	 * one SSBase per SSConstant.TITLES entry whose rows depend on its title. SSConstant.TOOLTIP
	 * and SSConstant.KEYS are read at the same index num, so each must be at least as long as
	 * TITLES or the loop throws ArrayIndexOutOfBoundsException.
	 */
	public Suoshui(String lotId) {
		this.lotId = lotId;
		zbList.clear();
		// The excluded ids get no default content: all digit lists, zbList and numberList4 stay
		// empty. For example, new Suoshui("dlt") leaves numberList1 empty until
		// setNumberAllValues("dlt", b) adds its 35 items.
		if (!"ssq-blue".equals(lotId) && !"ssq".equals(lotId)
				&& !"dlt".equals(lotId) && !"dlt-blue".equals(lotId)
				&& !SuoshuiUtils.isP5SuoShui(lotId)
				&& !lotId.equals("3d-zuxuan")) {
			// 初始化号码区
			for (int i = 0; i < 10; i++) {
				// Each list gets its own new SSItem per digit, so toggling a digit in one position
				// leaves the same digit in the other positions untouched.
				numberList1.add(new SSItem("" + i, true));
				numberList2.add(new SSItem("" + i, true));
				numberList3.add(new SSItem("" + i, true));
				numberList14.add(new SSItem("" + i, true));
				numberList15.add(new SSItem("" + i, true));
			}
			// 初始化缩水条件
			for (int num = 0; num < SSConstant.TITLES.length; num++) {
				// Each condition starts as an SSBase tagged with the lottery id, tooltip, index
				// and key. The else-if chain below then picks the row layout by comparing the
				// title text. A TITLES entry that matches no branch still reaches zbList, only
				// without any rows added.
				SSBase ssBase = new SSBase(SSConstant.TITLES[num]);
				ssBase.setLotid(lotId);
				ssBase.setTooltip(SSConstant.TOOLTIP[num]);
				ssBase.setIndex(num);
				String key = SSConstant.KEYS[num];
				ssBase.setKey(key);
				String title = SSConstant.TITLES[num];
				// Three groups, cj 0 to 2, each receiving the same eight rows keyed
				// DINGWEI_KEYS[0] to [7]. The calls run group by group, so the order is group 0's
				// eight rows, then group 1's, then group 2's, 24 in all. Rows 0 and 7 offer
				// TEN_NUMBERS; rows 1 to 6 offer the HEZHI_* value sets.
				if (title.equals("定位")) {
					for (int cj = 0; cj < 3; cj++) {
						// Each SSRowBase carries the row title and key plus the group title and
						// key, and the same cj is handed to addSsrowBase as the group number, so
						// all rows of one group agree on both.
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[0],
								SSConstant.DINGWEI_KEYS[0],
								SSConstant.DINGWEI_GROUP_TITLES[cj],
								SSConstant.DINGWEI_GROUP_KEYS[cj]),
								SSConstant.TEN_NUMBERS, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[1],
								SSConstant.DINGWEI_KEYS[1],
								SSConstant.DINGWEI_GROUP_TITLES[cj],
								SSConstant.DINGWEI_GROUP_KEYS[cj]),
								SSConstant.HEZHI_DX, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[2],
								SSConstant.DINGWEI_KEYS[2],
								SSConstant.DINGWEI_GROUP_TITLES[cj],
								SSConstant.DINGWEI_GROUP_KEYS[cj]),
								SSConstant.HEZHI_JO, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[3],
								SSConstant.DINGWEI_KEYS[3],
								SSConstant.DINGWEI_GROUP_TITLES[cj],
								SSConstant.DINGWEI_GROUP_KEYS[cj]),
								SSConstant.HEZHI_ZH, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[4],
								SSConstant.DINGWEI_KEYS[4],
								SSConstant.DINGWEI_GROUP_TITLES[cj],
								SSConstant.DINGWEI_GROUP_KEYS[cj]),
								SSConstant.HEZHI_DZX, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[5],
								SSConstant.DINGWEI_KEYS[5],
								SSConstant.DINGWEI_GROUP_TITLES[cj],
								SSConstant.DINGWEI_GROUP_KEYS[cj]),
								SSConstant.HEZHI_012, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[6],
								SSConstant.DINGWEI_KEYS[6],
								SSConstant.DINGWEI_GROUP_TITLES[cj],
								SSConstant.DINGWEI_GROUP_KEYS[cj]),
								SSConstant.HEZHI_SPJ, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[7],
								SSConstant.DINGWEI_KEYS[7],
								SSConstant.DINGWEI_GROUP_TITLES[cj],
								SSConstant.DINGWEI_GROUP_KEYS[cj]),
								SSConstant.TEN_NUMBERS, cj);
					}
				} else if (title.equals("和值")) {
					// Eight rows with no group number. The first passes TWEENSEVEN_NUMBERS twice
					// through the four-argument overload, rows 1 to 6 pass one HEZHI_* set, and
					// the last passes HEZHI_GONG together with HEZHI_GONG_KEY.
					ssBase.addSsrowBase(SSConstant.HEZHI_TITLES[0],
							SSConstant.HEZHI_KEYS[0],
							SSConstant.TWEENSEVEN_NUMBERS,
							SSConstant.TWEENSEVEN_NUMBERS);
					ssBase.addSsrowBase(SSConstant.HEZHI_TITLES[1],
							SSConstant.HEZHI_KEYS[1], SSConstant.HEZHI_DX);
					ssBase.addSsrowBase(SSConstant.HEZHI_TITLES[2],
							SSConstant.HEZHI_KEYS[2], SSConstant.HEZHI_JO);
					ssBase.addSsrowBase(SSConstant.HEZHI_TITLES[3],
							SSConstant.HEZHI_KEYS[3], SSConstant.HEZHI_ZH);
					ssBase.addSsrowBase(SSConstant.HEZHI_TITLES[4],
							SSConstant.HEZHI_KEYS[4], SSConstant.HEZHI_DZX);
					ssBase.addSsrowBase(SSConstant.HEZHI_TITLES[5],
							SSConstant.HEZHI_KEYS[5], SSConstant.HEZHI_012);
					ssBase.addSsrowBase(SSConstant.HEZHI_TITLES[6],
							SSConstant.HEZHI_KEYS[6], SSConstant.HEZHI_SPJ);
					ssBase.addSsrowBase(SSConstant.HEZHI_TITLES[7],
							SSConstant.HEZHI_KEYS[7], SSConstant.HEZHI_GONG,
							SSConstant.HEZHI_GONG_KEY);
				} else if (title.equals("合值")) {
					// Eight single-array rows keyed HZW_KEYS[0] to [7] in key order, with no group
					// numbers.
					ssBase.addSsrowBase(SSConstant.HZW_TITLES[0],
							SSConstant.HZW_KEYS[0], SSConstant.HZW);
					ssBase.addSsrowBase(SSConstant.HZW_TITLES[1],
							SSConstant.HZW_KEYS[1], SSConstant.HZW_DX);
					ssBase.addSsrowBase(SSConstant.HZW_TITLES[2],
							SSConstant.HZW_KEYS[2], SSConstant.HZW_JO);
					ssBase.addSsrowBase(SSConstant.HZW_TITLES[3],
							SSConstant.HZW_KEYS[3], SSConstant.HZW_ZH);
					ssBase.addSsrowBase(SSConstant.HZW_TITLES[4],
							SSConstant.HZW_KEYS[4], SSConstant.HEZHI_DZX);
					ssBase.addSsrowBase(SSConstant.HZW_TITLES[5],
							SSConstant.HZW_KEYS[5], SSConstant.HZW_012);
					ssBase.addSsrowBase(SSConstant.HZW_TITLES[6],
							SSConstant.HZW_KEYS[6], SSConstant.HZW_SPJ);
					ssBase.addSsrowBase(SSConstant.HZW_TITLES[7],
							SSConstant.HZW_KEYS[7], SSConstant.HZW_ZF);
				} else if (title.equals("跨度")) {
					// Eight single-array rows, KUADU_KEYS[0] to [7], each paired with its KUADU
					// value set.
					ssBase.addSsrowBase(SSConstant.KUADU_TITLES[0],
							SSConstant.KUADU_KEYS[0], SSConstant.KUADU);
					ssBase.addSsrowBase(SSConstant.KUADU_TITLES[1],
							SSConstant.KUADU_KEYS[1], SSConstant.KUADU_DX);
					ssBase.addSsrowBase(SSConstant.KUADU_TITLES[2],
							SSConstant.KUADU_KEYS[2], SSConstant.KUADU_JO);
					ssBase.addSsrowBase(SSConstant.KUADU_TITLES[3],
							SSConstant.KUADU_KEYS[3], SSConstant.KUADU_ZH);
					ssBase.addSsrowBase(SSConstant.KUADU_TITLES[4],
							SSConstant.KUADU_KEYS[4], SSConstant.KUADU_DZX);
					ssBase.addSsrowBase(SSConstant.KUADU_TITLES[5],
							SSConstant.KUADU_KEYS[5], SSConstant.KUADU_012);
					ssBase.addSsrowBase(SSConstant.KUADU_TITLES[6],
							SSConstant.KUADU_KEYS[6], SSConstant.KUADU_SPJ);
					ssBase.addSsrowBase(SSConstant.KUADU_TITLES[7],
							SSConstant.KUADU_KEYS[7], SSConstant.KUADU_ZF);
				} else if (title.equals("大小")) {
					// Seven rows: five single-array rows, then two four-argument rows where
					// DXZX_XT_VALUES and DXDX_XT_VALUES go alongside their option arrays.
					ssBase.addSsrowBase(SSConstant.DX_TITLES[0],
							SSConstant.DX_KEYS[0], SSConstant.BW_DX);
					ssBase.addSsrowBase(SSConstant.DX_TITLES[1],
							SSConstant.DX_KEYS[1], SSConstant.SW_DX);
					ssBase.addSsrowBase(SSConstant.DX_TITLES[2],
							SSConstant.DX_KEYS[2], SSConstant.GW_DX);
					ssBase.addSsrowBase(SSConstant.DX_TITLES[3],
							SSConstant.DX_KEYS[3], SSConstant.DS_GS_DX);
					ssBase.addSsrowBase(SSConstant.DX_TITLES[4],
							SSConstant.DX_KEYS[4], SSConstant.SS_GS);
					ssBase.addSsrowBase(SSConstant.DX_TITLES[5],
							SSConstant.DX_KEYS[5], SSConstant.DXZX_XT,
							SSConstant.DXZX_XT_VALUES);
					ssBase.addSsrowBase(SSConstant.DX_TITLES[6],
							SSConstant.DX_KEYS[6], SSConstant.DXDX_XT,
							SSConstant.DXDX_XT_VALUES);
				} else if (title.equals("奇偶")) {
					// Eight rows; only rows 5 and 6 carry a second *_VALUES array, and the rest
					// pass a single value set.
					ssBase.addSsrowBase(SSConstant.JO_TITLES[0],
							SSConstant.JO_KEYS[0], SSConstant.BW_JO);
					ssBase.addSsrowBase(SSConstant.JO_TITLES[1],
							SSConstant.JO_KEYS[1], SSConstant.SW_JO);
					ssBase.addSsrowBase(SSConstant.JO_TITLES[2],
							SSConstant.JO_KEYS[2], SSConstant.GW_JO);
					ssBase.addSsrowBase(SSConstant.JO_TITLES[3],
							SSConstant.JO_KEYS[3], SSConstant.JS_GS);
					ssBase.addSsrowBase(SSConstant.JO_TITLES[4],
							SSConstant.JO_KEYS[4], SSConstant.OS_GS_JO);
					ssBase.addSsrowBase(SSConstant.JO_TITLES[5],
							SSConstant.JO_KEYS[5], SSConstant.JOZX_XT,
							SSConstant.JOZX_XT_VALUES);
					ssBase.addSsrowBase(SSConstant.JO_TITLES[6],
							SSConstant.JO_KEYS[6], SSConstant.JODX_XT,
							SSConstant.JODX_XT_VALUES);
					ssBase.addSsrowBase(SSConstant.JO_TITLES[7],
							SSConstant.JO_KEYS[7], SSConstant.JOL);
				} else if (title.equals("连号")) {
					// A single row whose option titles and keys arrive as two parallel arrays, so
					// LIANHAO_LIANHAO_TITLES and LIANHAO_LIANHAO_KEYS must line up entry by entry.
					ssBase.addSsrowBase(SSConstant.LIANHAO_TITLES[0],
							SSConstant.LIANHAO_KEYS[0],
							SSConstant.LIANHAO_LIANHAO_TITLES,
							SSConstant.LIANHAO_LIANHAO_KEYS);
				} else if (title.equals("质合")) {
					// Seven rows in the same shape as the 大小 branch: five single-array rows, then
					// two rows with a second *_VALUES array.
					ssBase.addSsrowBase(SSConstant.ZH_TITLES[0],
							SSConstant.ZH_KEYS[0], SSConstant.BW_ZH);
					ssBase.addSsrowBase(SSConstant.ZH_TITLES[1],
							SSConstant.ZH_KEYS[1], SSConstant.SW_ZH);
					ssBase.addSsrowBase(SSConstant.ZH_TITLES[2],
							SSConstant.ZH_KEYS[2], SSConstant.GW_ZH);
					ssBase.addSsrowBase(SSConstant.ZH_TITLES[3],
							SSConstant.ZH_KEYS[3], SSConstant.ZS_GS);
					ssBase.addSsrowBase(SSConstant.ZH_TITLES[4],
							SSConstant.ZH_KEYS[4], SSConstant.HS_GS);
					ssBase.addSsrowBase(SSConstant.ZH_TITLES[5],
							SSConstant.ZH_KEYS[5], SSConstant.ZHZX_XT,
							SSConstant.ZHZX_XT_VALUES);
					ssBase.addSsrowBase(SSConstant.ZH_TITLES[6],
							SSConstant.ZH_KEYS[6], SSConstant.ZHDX_XT,
							SSConstant.ZHDX_XT_VALUES);
				} else if (title.equals("五行")) {
					// Eight single-array rows with no second arrays and no group numbers.
					ssBase.addSsrowBase(SSConstant.WX_TITLES[0],
							SSConstant.WX_KEYS[0], SSConstant.BW_WX);
					ssBase.addSsrowBase(SSConstant.WX_TITLES[1],
							SSConstant.WX_KEYS[1], SSConstant.SW_WX);
					ssBase.addSsrowBase(SSConstant.WX_TITLES[2],
							SSConstant.WX_KEYS[2], SSConstant.GW_WX);
					ssBase.addSsrowBase(SSConstant.WX_TITLES[3],
							SSConstant.WX_KEYS[3], SSConstant.JM_GS);
					ssBase.addSsrowBase(SSConstant.WX_TITLES[4],
							SSConstant.WX_KEYS[4], SSConstant.MM_GS);
					ssBase.addSsrowBase(SSConstant.WX_TITLES[5],
							SSConstant.WX_KEYS[5], SSConstant.SM_GS);
					ssBase.addSsrowBase(SSConstant.WX_TITLES[6],
							SSConstant.WX_KEYS[6], SSConstant.HM_GS);
					ssBase.addSsrowBase(SSConstant.WX_TITLES[7],
							SSConstant.WX_KEYS[7], SSConstant.TM_GS);
				} else if (title.equals("阴阳")) {
					// Seven rows, the last two with YYZX_XT_VALUES and YYDX_XT_VALUES as second
					// arrays.
					ssBase.addSsrowBase(SSConstant.YY_TITLES[0],
							SSConstant.YY_KEYS[0], SSConstant.BW_YY);
					ssBase.addSsrowBase(SSConstant.YY_TITLES[1],
							SSConstant.YY_KEYS[1], SSConstant.SW_YY);
					ssBase.addSsrowBase(SSConstant.YY_TITLES[2],
							SSConstant.YY_KEYS[2], SSConstant.GW_YY);
					ssBase.addSsrowBase(SSConstant.YY_TITLES[3],
							SSConstant.YY_KEYS[3], SSConstant.YINGS_GS);
					ssBase.addSsrowBase(SSConstant.YY_TITLES[4],
							SSConstant.YY_KEYS[4], SSConstant.YANGS_GS);
					ssBase.addSsrowBase(SSConstant.YY_TITLES[5],
							SSConstant.YY_KEYS[5], SSConstant.YYZX_XT,
							SSConstant.YYZX_XT_VALUES);
					ssBase.addSsrowBase(SSConstant.YY_TITLES[6],
							SSConstant.YY_KEYS[6], SSConstant.YYDX_XT,
							SSConstant.YYDX_XT_VALUES);
				} else if (title.equals("均值")) {
					// Eight single-array rows; JZ_DX to JZ_ZF are also reused by the 和值振幅 branch
					// below for its rows 1 to 7.
					ssBase.addSsrowBase(SSConstant.JZ_TITLES[0],
							SSConstant.JZ_KEYS[0], SSConstant.JZ);
					ssBase.addSsrowBase(SSConstant.JZ_TITLES[1],
							SSConstant.JZ_KEYS[1], SSConstant.JZ_DX);
					ssBase.addSsrowBase(SSConstant.JZ_TITLES[2],
							SSConstant.JZ_KEYS[2], SSConstant.JZ_JO);
					ssBase.addSsrowBase(SSConstant.JZ_TITLES[3],
							SSConstant.JZ_KEYS[3], SSConstant.JZ_ZH);
					ssBase.addSsrowBase(SSConstant.JZ_TITLES[4],
							SSConstant.JZ_KEYS[4], SSConstant.JZ_DZX);
					ssBase.addSsrowBase(SSConstant.JZ_TITLES[5],
							SSConstant.JZ_KEYS[5], SSConstant.JZ_012);
					ssBase.addSsrowBase(SSConstant.JZ_TITLES[6],
							SSConstant.JZ_KEYS[6], SSConstant.JZ_SPJ);
					ssBase.addSsrowBase(SSConstant.JZ_TITLES[7],
							SSConstant.JZ_KEYS[7], SSConstant.JZ_ZF);
				} else if (title.equals("断组")) {
					// Three rows, each over the ten digits.
					ssBase.addSsrowBase(SSConstant.DUANZU_TITLES[0],
							SSConstant.DUANZU_KEYS[0], SSConstant.TEN_NUMBERS);
					ssBase.addSsrowBase(SSConstant.DUANZU_TITLES[1],
							SSConstant.DUANZU_KEYS[1], SSConstant.TEN_NUMBERS);
					ssBase.addSsrowBase(SSConstant.DUANZU_TITLES[2],
							SSConstant.DUANZU_KEYS[2], SSConstant.TEN_NUMBERS);
				} else if (title.equals("012路")) {
					// Nine rows: six single-array rows, two rows with a second *_VALUES array, and
					// a final HEZHI_GONG row with HEZHI_GONG_KEY, the same closing row the 和值
					// branch uses.
					ssBase.addSsrowBase(SSConstant.L012_TITLES[0],
							SSConstant.L012_KEYS[0], SSConstant.BW_012);
					ssBase.addSsrowBase(SSConstant.L012_TITLES[1],
							SSConstant.L012_KEYS[1], SSConstant.SW_012);
					ssBase.addSsrowBase(SSConstant.L012_TITLES[2],
							SSConstant.L012_KEYS[2], SSConstant.GW_012);
					ssBase.addSsrowBase(SSConstant.L012_TITLES[3],
							SSConstant.L012_KEYS[3], SSConstant.LU0_GS);
					ssBase.addSsrowBase(SSConstant.L012_TITLES[4],
							SSConstant.L012_KEYS[4], SSConstant.LU1_GS);
					ssBase.addSsrowBase(SSConstant.L012_TITLES[5],
							SSConstant.L012_KEYS[5], SSConstant.LU2_GS);
					ssBase.addSsrowBase(SSConstant.L012_TITLES[6],
							SSConstant.L012_KEYS[6], SSConstant.LU012_ZXPL,
							SSConstant.LU012_ZXPL_VALUES);
					ssBase.addSsrowBase(SSConstant.L012_TITLES[7],
							SSConstant.L012_KEYS[7], SSConstant.LU012_ZX,
							SSConstant.LU012_ZX_VALUES);
					ssBase.addSsrowBase(SSConstant.L012_TITLES[8],
							SSConstant.L012_KEYS[8], SSConstant.HEZHI_GONG,
							SSConstant.HEZHI_GONG_KEY);
				} else if (title.equals("大中小")) {
					// Nine rows in the same shape as 012路: six single-array rows, two paired rows,
					// then the HEZHI_GONG row.
					ssBase.addSsrowBase(SSConstant.DZX_TITLES[0],
							SSConstant.DZX_KEYS[0], SSConstant.BW_DZX);
					ssBase.addSsrowBase(SSConstant.DZX_TITLES[1],
							SSConstant.DZX_KEYS[1], SSConstant.SW_DZX);
					ssBase.addSsrowBase(SSConstant.DZX_TITLES[2],
							SSConstant.DZX_KEYS[2], SSConstant.GW_DZX);
					ssBase.addSsrowBase(SSConstant.DZX_TITLES[3],
							SSConstant.DZX_KEYS[3], SSConstant.DS_GS);
					ssBase.addSsrowBase(SSConstant.DZX_TITLES[4],
							SSConstant.DZX_KEYS[4], SSConstant.ZS_GS_DZX);
					ssBase.addSsrowBase(SSConstant.DZX_TITLES[5],
							SSConstant.DZX_KEYS[5], SSConstant.XS_GS);
					ssBase.addSsrowBase(SSConstant.DZX_TITLES[6],
							SSConstant.DZX_KEYS[6], SSConstant.DZXZX_XT,
							SSConstant.DZXZX_XT_VALUES);
					ssBase.addSsrowBase(SSConstant.DZX_TITLES[7],
							SSConstant.DZX_KEYS[7], SSConstant.DZXDX_PL,
							SSConstant.DZXDX_PL_VALUES);
					ssBase.addSsrowBase(SSConstant.DZX_TITLES[8],
							SSConstant.DZX_KEYS[8], SSConstant.HEZHI_GONG,
							SSConstant.HEZHI_GONG_KEY);
				} else if (title.equals("两码和")) {
					// Four top-level rows at group numbers 17500 to 17503 over NINETEEN_NUMBERS,
					// interleaved with three eight-row blocks. The resulting order is top row 0,
					// block 0, top row 1, block 1, top row 2, block 2, top row 3: 28 rows in all.
					for (int cj = 0; cj < 4; cj++) {
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.LMH_GROUP2_TITLES[cj],
								SSConstant.LMH_GROUP2_KEYS[cj],
								SSConstant.LMH_GROUP2_TITLES[cj],
								SSConstant.LMH_GROUP2_KEYS[cj]),
								SSConstant.NINETEEN_NUMBERS, TOP_GROUP_KEY
										+ cj);
						// Only cj 0 to 2 get a block, so the fourth top row stands alone, and
						// LMH_GROUP_TITLES and LMH_GROUP_KEYS are read only at indexes 0 to 2.
						if (cj < 3) {
							// The first and last block rows offer NINETEEN_NUMBERS here where 定位
							// used TEN_NUMBERS; rows 1 to 6 keep the HEZHI_* sets.
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[0],
									SSConstant.DINGWEI_KEYS[0],
									SSConstant.LMH_GROUP_TITLES[cj],
									SSConstant.LMH_GROUP_KEYS[cj]),
									SSConstant.NINETEEN_NUMBERS, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[1],
									SSConstant.DINGWEI_KEYS[1],
									SSConstant.LMH_GROUP_TITLES[cj],
									SSConstant.LMH_GROUP_KEYS[cj]),
									SSConstant.HEZHI_DX, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[2],
									SSConstant.DINGWEI_KEYS[2],
									SSConstant.LMH_GROUP_TITLES[cj],
									SSConstant.LMH_GROUP_KEYS[cj]),
									SSConstant.HEZHI_JO, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[3],
									SSConstant.DINGWEI_KEYS[3],
									SSConstant.LMH_GROUP_TITLES[cj],
									SSConstant.LMH_GROUP_KEYS[cj]),
									SSConstant.HEZHI_ZH, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[4],
									SSConstant.DINGWEI_KEYS[4],
									SSConstant.LMH_GROUP_TITLES[cj],
									SSConstant.LMH_GROUP_KEYS[cj]),
									SSConstant.HEZHI_DZX, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[5],
									SSConstant.DINGWEI_KEYS[5],
									SSConstant.LMH_GROUP_TITLES[cj],
									SSConstant.LMH_GROUP_KEYS[cj]),
									SSConstant.HEZHI_012, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[6],
									SSConstant.DINGWEI_KEYS[6],
									SSConstant.LMH_GROUP_TITLES[cj],
									SSConstant.LMH_GROUP_KEYS[cj]),
									SSConstant.HEZHI_SPJ, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[7],
									SSConstant.DINGWEI_KEYS[7],
									SSConstant.LMH_GROUP_TITLES[cj],
									SSConstant.LMH_GROUP_KEYS[cj]),
									SSConstant.NINETEEN_NUMBERS, cj);
						}
					}
				} else if (title.equals("两码合")) {
					// Same 28-row layout as 两码和, but the top rows and the first and last block
					// rows offer TEN_NUMBERS, and group titles and keys come from LMHZW_GROUP_*.
					for (int cj = 0; cj < 4; cj++) {
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.LMH_GROUP2_TITLES[cj],
								SSConstant.LMH_GROUP2_KEYS[cj],
								SSConstant.LMH_GROUP2_TITLES[cj],
								SSConstant.LMH_GROUP2_KEYS[cj]),
								SSConstant.TEN_NUMBERS, TOP_GROUP_KEY + cj);
						if (cj < 3) {
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[0],
									SSConstant.DINGWEI_KEYS[0],
									SSConstant.LMHZW_GROUP_TITLES[cj],
									SSConstant.LMHZW_GROUP_KEYS[cj]),
									SSConstant.TEN_NUMBERS, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[1],
									SSConstant.DINGWEI_KEYS[1],
									SSConstant.LMHZW_GROUP_TITLES[cj],
									SSConstant.LMHZW_GROUP_KEYS[cj]),
									SSConstant.HEZHI_DX, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[2],
									SSConstant.DINGWEI_KEYS[2],
									SSConstant.LMHZW_GROUP_TITLES[cj],
									SSConstant.LMHZW_GROUP_KEYS[cj]),
									SSConstant.HEZHI_JO, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[3],
									SSConstant.DINGWEI_KEYS[3],
									SSConstant.LMHZW_GROUP_TITLES[cj],
									SSConstant.LMHZW_GROUP_KEYS[cj]),
									SSConstant.HEZHI_ZH, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[4],
									SSConstant.DINGWEI_KEYS[4],
									SSConstant.LMHZW_GROUP_TITLES[cj],
									SSConstant.LMHZW_GROUP_KEYS[cj]),
									SSConstant.HEZHI_DZX, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[5],
									SSConstant.DINGWEI_KEYS[5],
									SSConstant.LMHZW_GROUP_TITLES[cj],
									SSConstant.LMHZW_GROUP_KEYS[cj]),
									SSConstant.HEZHI_012, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[6],
									SSConstant.DINGWEI_KEYS[6],
									SSConstant.LMHZW_GROUP_TITLES[cj],
									SSConstant.LMHZW_GROUP_KEYS[cj]),
									SSConstant.HEZHI_SPJ, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[7],
									SSConstant.DINGWEI_KEYS[7],
									SSConstant.LMHZW_GROUP_TITLES[cj],
									SSConstant.LMHZW_GROUP_KEYS[cj]),
									SSConstant.TEN_NUMBERS, cj);
						}
					}
				} else if (title.equals("两码差")) {
					// Same 28-row layout with TEN_NUMBERS, grouped under LMC_GROUP_TITLES and
					// LMC_GROUP_KEYS.
					for (int cj = 0; cj < 4; cj++) {
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.LMH_GROUP2_TITLES[cj],
								SSConstant.LMH_GROUP2_KEYS[cj],
								SSConstant.LMH_GROUP2_TITLES[cj],
								SSConstant.LMH_GROUP2_KEYS[cj]),
								SSConstant.TEN_NUMBERS, TOP_GROUP_KEY + cj);
						if (cj < 3) {
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[0],
									SSConstant.DINGWEI_KEYS[0],
									SSConstant.LMC_GROUP_TITLES[cj],
									SSConstant.LMC_GROUP_KEYS[cj]),
									SSConstant.TEN_NUMBERS, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[1],
									SSConstant.DINGWEI_KEYS[1],
									SSConstant.LMC_GROUP_TITLES[cj],
									SSConstant.LMC_GROUP_KEYS[cj]),
									SSConstant.HEZHI_DX, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[2],
									SSConstant.DINGWEI_KEYS[2],
									SSConstant.LMC_GROUP_TITLES[cj],
									SSConstant.LMC_GROUP_KEYS[cj]),
									SSConstant.HEZHI_JO, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[3],
									SSConstant.DINGWEI_KEYS[3],
									SSConstant.LMC_GROUP_TITLES[cj],
									SSConstant.LMC_GROUP_KEYS[cj]),
									SSConstant.HEZHI_ZH, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[4],
									SSConstant.DINGWEI_KEYS[4],
									SSConstant.LMC_GROUP_TITLES[cj],
									SSConstant.LMC_GROUP_KEYS[cj]),
									SSConstant.HEZHI_DZX, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[5],
									SSConstant.DINGWEI_KEYS[5],
									SSConstant.LMC_GROUP_TITLES[cj],
									SSConstant.LMC_GROUP_KEYS[cj]),
									SSConstant.HEZHI_012, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[6],
									SSConstant.DINGWEI_KEYS[6],
									SSConstant.LMC_GROUP_TITLES[cj],
									SSConstant.LMC_GROUP_KEYS[cj]),
									SSConstant.HEZHI_SPJ, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[7],
									SSConstant.DINGWEI_KEYS[7],
									SSConstant.LMC_GROUP_TITLES[cj],
									SSConstant.LMC_GROUP_KEYS[cj]),
									SSConstant.TEN_NUMBERS, cj);
						}
					}
				} else if (title.equals("邻期和")) {
					// Same 28-row layout as 两码和, including NINETEEN_NUMBERS for top rows and the
					// first and last block rows, grouped under LQH_GROUP_*.
					for (int cj = 0; cj < 4; cj++) {
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.LMH_GROUP2_TITLES[cj],
								SSConstant.LMH_GROUP2_KEYS[cj],
								SSConstant.LMH_GROUP2_TITLES[cj],
								SSConstant.LMH_GROUP2_KEYS[cj]),
								SSConstant.NINETEEN_NUMBERS, TOP_GROUP_KEY
										+ cj);
						if (cj < 3) {
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[0],
									SSConstant.DINGWEI_KEYS[0],
									SSConstant.LQH_GROUP_TITLES[cj],
									SSConstant.LQH_GROUP_KEYS[cj]),
									SSConstant.NINETEEN_NUMBERS, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[1],
									SSConstant.DINGWEI_KEYS[1],
									SSConstant.LQH_GROUP_TITLES[cj],
									SSConstant.LQH_GROUP_KEYS[cj]),
									SSConstant.HEZHI_DX, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[2],
									SSConstant.DINGWEI_KEYS[2],
									SSConstant.LQH_GROUP_TITLES[cj],
									SSConstant.LQH_GROUP_KEYS[cj]),
									SSConstant.HEZHI_JO, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[3],
									SSConstant.DINGWEI_KEYS[3],
									SSConstant.LQH_GROUP_TITLES[cj],
									SSConstant.LQH_GROUP_KEYS[cj]),
									SSConstant.HEZHI_ZH, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[4],
									SSConstant.DINGWEI_KEYS[4],
									SSConstant.LQH_GROUP_TITLES[cj],
									SSConstant.LQH_GROUP_KEYS[cj]),
									SSConstant.HEZHI_DZX, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[5],
									SSConstant.DINGWEI_KEYS[5],
									SSConstant.LQH_GROUP_TITLES[cj],
									SSConstant.LQH_GROUP_KEYS[cj]),
									SSConstant.HEZHI_012, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[6],
									SSConstant.DINGWEI_KEYS[6],
									SSConstant.LQH_GROUP_TITLES[cj],
									SSConstant.LQH_GROUP_KEYS[cj]),
									SSConstant.HEZHI_SPJ, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[7],
									SSConstant.DINGWEI_KEYS[7],
									SSConstant.LQH_GROUP_TITLES[cj],
									SSConstant.LQH_GROUP_KEYS[cj]),
									SSConstant.NINETEEN_NUMBERS, cj);
						}
					}
				} else if (title.equals("邻期合")) {
					// Same 28-row layout with TEN_NUMBERS, grouped under LQHZW_GROUP_*.
					for (int cj = 0; cj < 4; cj++) {
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.LMH_GROUP2_TITLES[cj],
								SSConstant.LMH_GROUP2_KEYS[cj],
								SSConstant.LMH_GROUP2_TITLES[cj],
								SSConstant.LMH_GROUP2_KEYS[cj]),
								SSConstant.TEN_NUMBERS, TOP_GROUP_KEY + cj);
						if (cj < 3) {
							// Unlike the sibling branches, this first block row goes through the
							// overload taking two arrays, with TEN_NUMBERS passed for both.
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[0],
									SSConstant.DINGWEI_KEYS[0],
									SSConstant.LQHZW_GROUP_TITLES[cj],
									SSConstant.LQHZW_GROUP_KEYS[cj]),
									SSConstant.TEN_NUMBERS,
									SSConstant.TEN_NUMBERS, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[1],
									SSConstant.DINGWEI_KEYS[1],
									SSConstant.LQHZW_GROUP_TITLES[cj],
									SSConstant.LQHZW_GROUP_KEYS[cj]),
									SSConstant.HEZHI_DX, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[2],
									SSConstant.DINGWEI_KEYS[2],
									SSConstant.LQHZW_GROUP_TITLES[cj],
									SSConstant.LQHZW_GROUP_KEYS[cj]),
									SSConstant.HEZHI_JO, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[3],
									SSConstant.DINGWEI_KEYS[3],
									SSConstant.LQHZW_GROUP_TITLES[cj],
									SSConstant.LQHZW_GROUP_KEYS[cj]),
									SSConstant.HEZHI_ZH, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[4],
									SSConstant.DINGWEI_KEYS[4],
									SSConstant.LQHZW_GROUP_TITLES[cj],
									SSConstant.LQHZW_GROUP_KEYS[cj]),
									SSConstant.HEZHI_DZX, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[5],
									SSConstant.DINGWEI_KEYS[5],
									SSConstant.LQHZW_GROUP_TITLES[cj],
									SSConstant.LQHZW_GROUP_KEYS[cj]),
									SSConstant.HEZHI_012, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[6],
									SSConstant.DINGWEI_KEYS[6],
									SSConstant.LQHZW_GROUP_TITLES[cj],
									SSConstant.LQHZW_GROUP_KEYS[cj]),
									SSConstant.HEZHI_SPJ, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[7],
									SSConstant.DINGWEI_KEYS[7],
									SSConstant.LQHZW_GROUP_TITLES[cj],
									SSConstant.LQHZW_GROUP_KEYS[cj]),
									SSConstant.TEN_NUMBERS, cj);
						}
					}
				} else if (title.equals("邻期差")) {
					// Same 28-row layout with TEN_NUMBERS, grouped under LQC_GROUP_*.
					for (int cj = 0; cj < 4; cj++) {
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.LMH_GROUP2_TITLES[cj],
								SSConstant.LMH_GROUP2_KEYS[cj],
								SSConstant.LMH_GROUP2_TITLES[cj],
								SSConstant.LMH_GROUP2_KEYS[cj]),
								SSConstant.TEN_NUMBERS, TOP_GROUP_KEY + cj);
						if (cj < 3) {
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[0],
									SSConstant.DINGWEI_KEYS[0],
									SSConstant.LQC_GROUP_TITLES[cj],
									SSConstant.LQC_GROUP_KEYS[cj]),
									SSConstant.TEN_NUMBERS, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[1],
									SSConstant.DINGWEI_KEYS[1],
									SSConstant.LQC_GROUP_TITLES[cj],
									SSConstant.LQC_GROUP_KEYS[cj]),
									SSConstant.HEZHI_DX, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[2],
									SSConstant.DINGWEI_KEYS[2],
									SSConstant.LQC_GROUP_TITLES[cj],
									SSConstant.LQC_GROUP_KEYS[cj]),
									SSConstant.HEZHI_JO, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[3],
									SSConstant.DINGWEI_KEYS[3],
									SSConstant.LQC_GROUP_TITLES[cj],
									SSConstant.LQC_GROUP_KEYS[cj]),
									SSConstant.HEZHI_ZH, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[4],
									SSConstant.DINGWEI_KEYS[4],
									SSConstant.LQC_GROUP_TITLES[cj],
									SSConstant.LQC_GROUP_KEYS[cj]),
									SSConstant.HEZHI_DZX, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[5],
									SSConstant.DINGWEI_KEYS[5],
									SSConstant.LQC_GROUP_TITLES[cj],
									SSConstant.LQC_GROUP_KEYS[cj]),
									SSConstant.HEZHI_012, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[6],
									SSConstant.DINGWEI_KEYS[6],
									SSConstant.LQC_GROUP_TITLES[cj],
									SSConstant.LQC_GROUP_KEYS[cj]),
									SSConstant.HEZHI_SPJ, cj);
							ssBase.addSsrowBase(new SSRowBase(
									SSConstant.DINGWEI_TITLES[7],
									SSConstant.DINGWEI_KEYS[7],
									SSConstant.LQC_GROUP_TITLES[cj],
									SSConstant.LQC_GROUP_KEYS[cj]),
									SSConstant.TEN_NUMBERS, cj);
						}
					}

				} else if (title.equals("升平降")) {
					// Nine rows: three position rows with their *_VALUES arrays, three
					// single-array count rows, two more paired rows, then the shared HEZHI_GONG
					// row.
					ssBase.addSsrowBase(SSConstant.SPJ_TITLES[0],
							SSConstant.SPJ_KEYS[0], SSConstant.BW_SPJ,
							SSConstant.BW_SPJ_VALUES);
					ssBase.addSsrowBase(SSConstant.SPJ_TITLES[1],
							SSConstant.SPJ_KEYS[1], SSConstant.SW_SPJ,
							SSConstant.SW_SPJ_VALUES);
					ssBase.addSsrowBase(SSConstant.SPJ_TITLES[2],
							SSConstant.SPJ_KEYS[2], SSConstant.GW_SPJ,
							SSConstant.GW_SPJ_VALUES);
					ssBase.addSsrowBase(SSConstant.SPJ_TITLES[3],
							SSConstant.SPJ_KEYS[3], SSConstant.SM_GS_1);
					ssBase.addSsrowBase(SSConstant.SPJ_TITLES[4],
							SSConstant.SPJ_KEYS[4], SSConstant.PM_GS);
					ssBase.addSsrowBase(SSConstant.SPJ_TITLES[5],
							SSConstant.SPJ_KEYS[5], SSConstant.JM_GS_1);
					ssBase.addSsrowBase(SSConstant.SPJ_TITLES[6],
							SSConstant.SPJ_KEYS[6], SSConstant.SPJ_ZUX,
							SSConstant.SPJ_ZUX_VALUES);
					ssBase.addSsrowBase(SSConstant.SPJ_TITLES[7],
							SSConstant.SPJ_KEYS[7], SSConstant.SPJ_DANX,
							SSConstant.SPJ_DANX_VALUES);
					ssBase.addSsrowBase(SSConstant.SPJ_TITLES[8],
							SSConstant.SPJ_KEYS[8], SSConstant.HEZHI_GONG,
							SSConstant.HEZHI_GONG_KEY);
				} else if (title.equals("邻孤传")) {
					// Nine rows in the same shape as 升平降, using the LGC constants.
					ssBase.addSsrowBase(SSConstant.LGC_TITLES[0],
							SSConstant.LGC_KEYS[0], SSConstant.BW_LGC, SSConstant.BW_LGC_VALUES);
					ssBase.addSsrowBase(SSConstant.LGC_TITLES[1],
							SSConstant.LGC_KEYS[1], SSConstant.SW_LGC, SSConstant.SW_LGC_VALUES);
					ssBase.addSsrowBase(SSConstant.LGC_TITLES[2],
							SSConstant.LGC_KEYS[2], SSConstant.GW_LGC, SSConstant.GW_LGC_VALUES);
					ssBase.addSsrowBase(SSConstant.LGC_TITLES[3],
							SSConstant.LGC_KEYS[3], SSConstant.LM_GS_1);
					ssBase.addSsrowBase(SSConstant.LGC_TITLES[4],
							SSConstant.LGC_KEYS[4], SSConstant.GM_GS);
					ssBase.addSsrowBase(SSConstant.LGC_TITLES[5],
							SSConstant.LGC_KEYS[5], SSConstant.CM_GS);
					ssBase.addSsrowBase(SSConstant.LGC_TITLES[6],
							SSConstant.LGC_KEYS[6], SSConstant.LGC_ZUX,
							SSConstant.LGC_ZUX_VALUES);
					ssBase.addSsrowBase(SSConstant.LGC_TITLES[7],
							SSConstant.LGC_KEYS[7], SSConstant.LGC_DANX,
							SSConstant.LGC_DANX_VALUES);
					ssBase.addSsrowBase(SSConstant.LGC_TITLES[8],
							SSConstant.LGC_KEYS[8], SSConstant.HEZHI_GONG,
							SSConstant.HEZHI_GONG_KEY);
				} else if (title.equals("复隔中")) {
					// Nine rows in the same shape as 升平降, using the FGZ constants.
					ssBase.addSsrowBase(SSConstant.FGZ_TITLES[0],
							SSConstant.FGZ_KEYS[0], SSConstant.BW_FGZ, SSConstant.BW_FGZ_VALUES);
					ssBase.addSsrowBase(SSConstant.FGZ_TITLES[1],
							SSConstant.FGZ_KEYS[1], SSConstant.SW_FGZ, SSConstant.SW_FGZ_VALUES);
					ssBase.addSsrowBase(SSConstant.FGZ_TITLES[2],
							SSConstant.FGZ_KEYS[2], SSConstant.GW_FGZ, SSConstant.GW_FGZ_VALUES);
					ssBase.addSsrowBase(SSConstant.FGZ_TITLES[3],
							SSConstant.FGZ_KEYS[3], SSConstant.FM_GS);
					ssBase.addSsrowBase(SSConstant.FGZ_TITLES[4],
							SSConstant.FGZ_KEYS[4], SSConstant.GM_GS_1);
					ssBase.addSsrowBase(SSConstant.FGZ_TITLES[5],
							SSConstant.FGZ_KEYS[5], SSConstant.ZM_GS);
					ssBase.addSsrowBase(SSConstant.FGZ_TITLES[6],
							SSConstant.FGZ_KEYS[6], SSConstant.FGZ_ZUX,
							SSConstant.FGZ_ZUX_VALUES);
					ssBase.addSsrowBase(SSConstant.FGZ_TITLES[7],
							SSConstant.FGZ_KEYS[7], SSConstant.FGZ_DANX,
							SSConstant.FGZ_DANX_VALUES);
					ssBase.addSsrowBase(SSConstant.FGZ_TITLES[8],
							SSConstant.FGZ_KEYS[8], SSConstant.HEZHI_GONG,
							SSConstant.HEZHI_GONG_KEY);
				} else if (title.equals("重斜跳")) {
					// Nine rows in the same shape as 升平降, using the CXT constants.
					ssBase.addSsrowBase(SSConstant.CXT_TITLES[0],
							SSConstant.CXT_KEYS[0], SSConstant.BW_CXT, SSConstant.BW_CXT_VALUES);
					ssBase.addSsrowBase(SSConstant.CXT_TITLES[1],
							SSConstant.CXT_KEYS[1], SSConstant.SW_CXT, SSConstant.SW_CXT_VALUES);
					ssBase.addSsrowBase(SSConstant.CXT_TITLES[2],
							SSConstant.CXT_KEYS[2], SSConstant.GW_CXT, SSConstant.GW_CXT_VALUES);
					ssBase.addSsrowBase(SSConstant.CXT_TITLES[3],
							SSConstant.CXT_KEYS[3], SSConstant.CM_GS_1);
					ssBase.addSsrowBase(SSConstant.CXT_TITLES[4],
							SSConstant.CXT_KEYS[4], SSConstant.XM_GS);
					ssBase.addSsrowBase(SSConstant.CXT_TITLES[5],
							SSConstant.CXT_KEYS[5], SSConstant.TM_GS_1);
					ssBase.addSsrowBase(SSConstant.CXT_TITLES[6],
							SSConstant.CXT_KEYS[6], SSConstant.CXT_ZUX,
							SSConstant.CXT_ZUX_VALUES);
					ssBase.addSsrowBase(SSConstant.CXT_TITLES[7],
							SSConstant.CXT_KEYS[7], SSConstant.CXT_DANX,
							SSConstant.CXT_DANX_VALUES);
					ssBase.addSsrowBase(SSConstant.CXT_TITLES[8],
							SSConstant.CXT_KEYS[8], SSConstant.HEZHI_GONG,
							SSConstant.HEZHI_GONG_KEY);
				} else if (title.equals("热温冷")) {
					// Nine rows in the same shape as 升平降, using the RWL constants.
					ssBase.addSsrowBase(SSConstant.RWL_TITLES[0],
							SSConstant.RWL_KEYS[0], SSConstant.BW_RWL, SSConstant.BW_RWL_VALUES);
					ssBase.addSsrowBase(SSConstant.RWL_TITLES[1],
							SSConstant.RWL_KEYS[1], SSConstant.SW_RWL, SSConstant.SW_RWL_VALUES);
					ssBase.addSsrowBase(SSConstant.RWL_TITLES[2],
							SSConstant.RWL_KEYS[2], SSConstant.GW_RWL, SSConstant.GW_RWL_VALUES);
					ssBase.addSsrowBase(SSConstant.RWL_TITLES[3],
							SSConstant.RWL_KEYS[3], SSConstant.RM_GS);
					ssBase.addSsrowBase(SSConstant.RWL_TITLES[4],
							SSConstant.RWL_KEYS[4], SSConstant.WM_GS);
					ssBase.addSsrowBase(SSConstant.RWL_TITLES[5],
							SSConstant.RWL_KEYS[5], SSConstant.LM_GS);
					ssBase.addSsrowBase(SSConstant.RWL_TITLES[6],
							SSConstant.RWL_KEYS[6], SSConstant.RWL_ZUX,
							SSConstant.RWL_ZUX_VALUES);
					ssBase.addSsrowBase(SSConstant.RWL_TITLES[7],
							SSConstant.RWL_KEYS[7], SSConstant.RWL_DANX,
							SSConstant.RWL_DANX_VALUES);
					ssBase.addSsrowBase(SSConstant.RWL_TITLES[8],
							SSConstant.RWL_KEYS[8], SSConstant.HEZHI_GONG,
							SSConstant.HEZHI_GONG_KEY);
				} else if (title.equals("四分区")) {
					// Seven rows: three over FQ4, then four over FOUR_NUMBERS.
					ssBase.addSsrowBase(SSConstant.FQ4_TITLES[0],
							SSConstant.FQ4_KEYS[0], SSConstant.FQ4);
					ssBase.addSsrowBase(SSConstant.FQ4_TITLES[1],
							SSConstant.FQ4_KEYS[1], SSConstant.FQ4);
					ssBase.addSsrowBase(SSConstant.FQ4_TITLES[2],
							SSConstant.FQ4_KEYS[2], SSConstant.FQ4);
					ssBase.addSsrowBase(SSConstant.FQ4_TITLES[3],
							SSConstant.FQ4_KEYS[3], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.FQ4_TITLES[4],
							SSConstant.FQ4_KEYS[4], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.FQ4_TITLES[5],
							SSConstant.FQ4_KEYS[5], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.FQ4_TITLES[6],
							SSConstant.FQ4_KEYS[6], SSConstant.FOUR_NUMBERS);
				} else if (title.equals("五分区")) {
					// Eight rows: three over FQ5, then five over FQ5_3.
					ssBase.addSsrowBase(SSConstant.FQ5_TITLES[0],
							SSConstant.FQ5_KEYS[0], SSConstant.FQ5);
					ssBase.addSsrowBase(SSConstant.FQ5_TITLES[1],
							SSConstant.FQ5_KEYS[1], SSConstant.FQ5);
					ssBase.addSsrowBase(SSConstant.FQ5_TITLES[2],
							SSConstant.FQ5_KEYS[2], SSConstant.FQ5);
					ssBase.addSsrowBase(SSConstant.FQ5_TITLES[3],
							SSConstant.FQ5_KEYS[3], SSConstant.FQ5_3);
					ssBase.addSsrowBase(SSConstant.FQ5_TITLES[4],
							SSConstant.FQ5_KEYS[4], SSConstant.FQ5_3);
					ssBase.addSsrowBase(SSConstant.FQ5_TITLES[5],
							SSConstant.FQ5_KEYS[5], SSConstant.FQ5_3);
					ssBase.addSsrowBase(SSConstant.FQ5_TITLES[6],
							SSConstant.FQ5_KEYS[6], SSConstant.FQ5_3);
					ssBase.addSsrowBase(SSConstant.FQ5_TITLES[7],
							SSConstant.FQ5_KEYS[7], SSConstant.FQ5_3);
				} else if (title.equals("分解式")) {
					// Two rows, both over the ten digits.
					ssBase.addSsrowBase(SSConstant.FJS_TITLES[0],
							SSConstant.FJS_KEYS[0], SSConstant.TEN_NUMBERS);
					ssBase.addSsrowBase(SSConstant.FJS_TITLES[1],
							SSConstant.FJS_KEYS[1], SSConstant.TEN_NUMBERS);
				} else if (title.equals("和值振幅")) {
					// Eight rows: the first over DSH_TMH1, the same set that opens 大小数和; the rest
					// reuse the JZ_* sets of 均值.
					ssBase.addSsrowBase(SSConstant.HZ_TITLES[0],
							SSConstant.HZ_KEYS[0], SSConstant.DSH_TMH1);
					ssBase.addSsrowBase(SSConstant.HZ_TITLES[1],
							SSConstant.HZ_KEYS[1], SSConstant.JZ_DX);
					ssBase.addSsrowBase(SSConstant.HZ_TITLES[2],
							SSConstant.HZ_KEYS[2], SSConstant.JZ_JO);
					ssBase.addSsrowBase(SSConstant.HZ_TITLES[3],
							SSConstant.HZ_KEYS[3], SSConstant.JZ_ZH);
					ssBase.addSsrowBase(SSConstant.HZ_TITLES[4],
							SSConstant.HZ_KEYS[4], SSConstant.JZ_DZX);
					ssBase.addSsrowBase(SSConstant.HZ_TITLES[5],
							SSConstant.HZ_KEYS[5], SSConstant.JZ_012);
					ssBase.addSsrowBase(SSConstant.HZ_TITLES[6],
							SSConstant.HZ_KEYS[6], SSConstant.JZ_SPJ);
					ssBase.addSsrowBase(SSConstant.HZ_TITLES[7],
							SSConstant.HZ_KEYS[7], SSConstant.JZ_ZF);
				} else if (title.equals("组36分类")) {
					// Four single-array rows: Z6LM_1 and Z6LM_2 first, then Z3LM_1 and Z3LM_2,
					// keyed Z3Z6LM_KEYS[0] to [3].
					ssBase.addSsrowBase(SSConstant.Z3Z6LM_TITLES[0],
							SSConstant.Z3Z6LM_KEYS[0], SSConstant.Z6LM_1);
					ssBase.addSsrowBase(SSConstant.Z3Z6LM_TITLES[1],
							SSConstant.Z3Z6LM_KEYS[1], SSConstant.Z6LM_2);
					ssBase.addSsrowBase(SSConstant.Z3Z6LM_TITLES[2],
							SSConstant.Z3Z6LM_KEYS[2], SSConstant.Z3LM_1);
					ssBase.addSsrowBase(SSConstant.Z3Z6LM_TITLES[3],
							SSConstant.Z3Z6LM_KEYS[3], SSConstant.Z3LM_2);
				} else if (title.equals("号码胆组")) {
					// Six groups, k 0 to 5, two rows each, 12 in all. The first row's title is
					// DANMA_TITLES[0] with k + 1 appended as text, giving suffixes "1" to "6".
					// Both rows pass false as the fifth SSRowBase argument.
					for (int k = 0; k < 6; k++) {
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DANMA_TITLES[0] + (k + 1),
								SSConstant.DANMA_KEYS[0],
								SSConstant.DANMA_GROUP_TITLES[k],
								SSConstant.DANMA_GROUP_KEYS[k], false),
								SSConstant.TEN_NUMBERS, k);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DANMA_TITLES[1],
								SSConstant.DANMA_KEYS[1],
								SSConstant.DANMA_GROUP_TITLES[k],
								SSConstant.DANMA_GROUP_KEYS[k], false),
								SSConstant.FOUR_NUMBERS, k);
					}
				} else if (title.equals("组选间距")) {
					// Six rows: the first over ZXJJ_ZXJJ, the other five over the ten digits.
					ssBase.addSsrowBase(SSConstant.ZXJJ_TITLES[0],
							SSConstant.ZXJJ_KEYS[0], SSConstant.ZXJJ_ZXJJ);
					ssBase.addSsrowBase(SSConstant.ZXJJ_TITLES[1],
							SSConstant.ZXJJ_KEYS[1], SSConstant.TEN_NUMBERS);
					ssBase.addSsrowBase(SSConstant.ZXJJ_TITLES[2],
							SSConstant.ZXJJ_KEYS[2], SSConstant.TEN_NUMBERS);
					ssBase.addSsrowBase(SSConstant.ZXJJ_TITLES[3],
							SSConstant.ZXJJ_KEYS[3], SSConstant.TEN_NUMBERS);
					ssBase.addSsrowBase(SSConstant.ZXJJ_TITLES[4],
							SSConstant.ZXJJ_KEYS[4], SSConstant.TEN_NUMBERS);
					ssBase.addSsrowBase(SSConstant.ZXJJ_TITLES[5],
							SSConstant.ZXJJ_KEYS[5], SSConstant.TEN_NUMBERS);
				} else if (title.equals("组选两码")) {
					// setSsrowBase with the full ZUXLM set and this condition's own key comes
					// first. Then four grouped rows follow with an empty row title, reusing that
					// same key and offering ZUXLM again.
					ssBase.setSsrowBase(SSConstant.ZUXLM, key);
					for (int cj = 0; cj < 4; cj++) {
						ssBase.addSsrowBase(new SSRowBase("", key,
								SSConstant.ZUXLM_GROUP_TITLES[cj],
								SSConstant.ZUXLM_GROUP_KEYS[cj]),
								SSConstant.ZUXLM, cj);
					}
				} else if (title.equals("直选两码")) {
					// Builds all 100 two-character labels in numeric order, zero-padding below
					// ten: i1 = 7 gives "07", i1 = 42 gives "42".
					String[] tempBase = new String[100];
					for (int i1 = 0; i1 < 100; i1++) {
						tempBase[i1] = (i1 < 10) ? ("0" + i1) : ("" + i1);
					}
					// Four grouped rows with the same group titles and keys as 組选两码 but offering
					// the 100 ordered labels. The same tempBase array object is passed to all
					// four, and no setSsrowBase call precedes them.
					for (int cj = 0; cj < 4; cj++) {
						ssBase.addSsrowBase(new SSRowBase("", key,
								SSConstant.ZUXLM_GROUP_TITLES[cj],
								SSConstant.ZUXLM_GROUP_KEYS[cj]), tempBase, cj);
					}
				} else if (title.equals("除四余数")) {
					// Seven rows, each over FOUR_NUMBERS.
					ssBase.addSsrowBase(SSConstant.C4YS_TITLES[0],
							SSConstant.C4YS_KEYS[0], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C4YS_TITLES[1],
							SSConstant.C4YS_KEYS[1], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C4YS_TITLES[2],
							SSConstant.C4YS_KEYS[2], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C4YS_TITLES[3],
							SSConstant.C4YS_KEYS[3], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C4YS_TITLES[4],
							SSConstant.C4YS_KEYS[4], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C4YS_TITLES[5],
							SSConstant.C4YS_KEYS[5], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C4YS_TITLES[6],
							SSConstant.C4YS_KEYS[6], SSConstant.FOUR_NUMBERS);
				} else if (title.equals("除五余数")) {
					// Eight rows: three over FIVE_NUMBERS, then five over FOUR_NUMBERS.
					ssBase.addSsrowBase(SSConstant.C5YS_TITLES[0],
							SSConstant.C5YS_KEYS[0], SSConstant.FIVE_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C5YS_TITLES[1],
							SSConstant.C5YS_KEYS[1], SSConstant.FIVE_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C5YS_TITLES[2],
							SSConstant.C5YS_KEYS[2], SSConstant.FIVE_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C5YS_TITLES[3],
							SSConstant.C5YS_KEYS[3], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C5YS_TITLES[4],
							SSConstant.C5YS_KEYS[4], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C5YS_TITLES[5],
							SSConstant.C5YS_KEYS[5], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C5YS_TITLES[6],
							SSConstant.C5YS_KEYS[6], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.C5YS_TITLES[7],
							SSConstant.C5YS_KEYS[7], SSConstant.FOUR_NUMBERS);
				} else if (title.equals("类型形态")) {
					// Three rows: LEIXING on its own, then two rows that each carry a second
					// *_VALUES array.
					ssBase.addSsrowBase(SSConstant.LEIXING_TITLES[0],
							SSConstant.LEIXING_KEYS[0], SSConstant.LEIXING);
					ssBase.addSsrowBase(SSConstant.LEIXING_TITLES[1],
							SSConstant.LEIXING_KEYS[1],
							SSConstant.XINGTAI_LEIXING,
							SSConstant.XINGTAI_LEIXING_VALUES);
					ssBase.addSsrowBase(SSConstant.LEIXING_TITLES[2],
							SSConstant.LEIXING_KEYS[2],
							SSConstant.LIANHAO_LEIXING,
							SSConstant.LIANHAO_LEIXING_VALUES);
				} else if (title.equals("顺序排列")) {
					// Same 3 × 8 layout as 定位, grouped under SHUNXU_GROUP_TITLES and
					// SHUNXU_GROUP_KEYS.
					for (int cj = 0; cj < 3; cj++) {
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[0],
								SSConstant.DINGWEI_KEYS[0],
								SSConstant.SHUNXU_GROUP_TITLES[cj],
								SSConstant.SHUNXU_GROUP_KEYS[cj]),
								SSConstant.TEN_NUMBERS, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[1],
								SSConstant.DINGWEI_KEYS[1],
								SSConstant.SHUNXU_GROUP_TITLES[cj],
								SSConstant.SHUNXU_GROUP_KEYS[cj]),
								SSConstant.HEZHI_DX, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[2],
								SSConstant.DINGWEI_KEYS[2],
								SSConstant.SHUNXU_GROUP_TITLES[cj],
								SSConstant.SHUNXU_GROUP_KEYS[cj]),
								SSConstant.HEZHI_JO, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[3],
								SSConstant.DINGWEI_KEYS[3],
								SSConstant.SHUNXU_GROUP_TITLES[cj],
								SSConstant.SHUNXU_GROUP_KEYS[cj]),
								SSConstant.HEZHI_ZH, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[4],
								SSConstant.DINGWEI_KEYS[4],
								SSConstant.SHUNXU_GROUP_TITLES[cj],
								SSConstant.SHUNXU_GROUP_KEYS[cj]),
								SSConstant.HEZHI_DZX, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[5],
								SSConstant.DINGWEI_KEYS[5],
								SSConstant.SHUNXU_GROUP_TITLES[cj],
								SSConstant.SHUNXU_GROUP_KEYS[cj]),
								SSConstant.HEZHI_012, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[6],
								SSConstant.DINGWEI_KEYS[6],
								SSConstant.SHUNXU_GROUP_TITLES[cj],
								SSConstant.SHUNXU_GROUP_KEYS[cj]),
								SSConstant.HEZHI_SPJ, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[7],
								SSConstant.DINGWEI_KEYS[7],
								SSConstant.SHUNXU_GROUP_TITLES[cj],
								SSConstant.SHUNXU_GROUP_KEYS[cj]),
								SSConstant.TEN_NUMBERS, cj);
					}
				} else if (title.equals("定位遗漏")) {
					// The 定位 layout over four groups instead of three, 32 rows, grouped under
					// ZHIXYL_GROUP_*.
					for (int cj = 0; cj < 4; cj++) {
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[0],
								SSConstant.DINGWEI_KEYS[0],
								SSConstant.ZHIXYL_GROUP_TITLES[cj],
								SSConstant.ZHIXYL_GROUP_KEYS[cj]),
								SSConstant.TEN_NUMBERS, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[1],
								SSConstant.DINGWEI_KEYS[1],
								SSConstant.ZHIXYL_GROUP_TITLES[cj],
								SSConstant.ZHIXYL_GROUP_KEYS[cj]),
								SSConstant.HEZHI_DX, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[2],
								SSConstant.DINGWEI_KEYS[2],
								SSConstant.ZHIXYL_GROUP_TITLES[cj],
								SSConstant.ZHIXYL_GROUP_KEYS[cj]),
								SSConstant.HEZHI_JO, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[3],
								SSConstant.DINGWEI_KEYS[3],
								SSConstant.ZHIXYL_GROUP_TITLES[cj],
								SSConstant.ZHIXYL_GROUP_KEYS[cj]),
								SSConstant.HEZHI_ZH, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[4],
								SSConstant.DINGWEI_KEYS[4],
								SSConstant.ZHIXYL_GROUP_TITLES[cj],
								SSConstant.ZHIXYL_GROUP_KEYS[cj]),
								SSConstant.HEZHI_DZX, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[5],
								SSConstant.DINGWEI_KEYS[5],
								SSConstant.ZHIXYL_GROUP_TITLES[cj],
								SSConstant.ZHIXYL_GROUP_KEYS[cj]),
								SSConstant.HEZHI_012, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[6],
								SSConstant.DINGWEI_KEYS[6],
								SSConstant.ZHIXYL_GROUP_TITLES[cj],
								SSConstant.ZHIXYL_GROUP_KEYS[cj]),
								SSConstant.HEZHI_SPJ, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[7],
								SSConstant.DINGWEI_KEYS[7],
								SSConstant.ZHIXYL_GROUP_TITLES[cj],
								SSConstant.ZHIXYL_GROUP_KEYS[cj]),
								SSConstant.TEN_NUMBERS, cj);
					}

				} else if (title.equals("组选遗漏")) {
					// Four groups of eight, 32 rows, grouped under ZUXYL_GROUP_*.
					for (int cj = 0; cj < 4; cj++) {
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[0],
								SSConstant.DINGWEI_KEYS[0],
								SSConstant.ZUXYL_GROUP_TITLES[cj],
								SSConstant.ZUXYL_GROUP_KEYS[cj]),
								SSConstant.TEN_NUMBERS, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[1],
								SSConstant.DINGWEI_KEYS[1],
								SSConstant.ZUXYL_GROUP_TITLES[cj],
								SSConstant.ZUXYL_GROUP_KEYS[cj]),
								SSConstant.HEZHI_DX, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[2],
								SSConstant.DINGWEI_KEYS[2],
								SSConstant.ZUXYL_GROUP_TITLES[cj],
								SSConstant.ZUXYL_GROUP_KEYS[cj]),
								SSConstant.HEZHI_JO, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[3],
								SSConstant.DINGWEI_KEYS[3],
								SSConstant.ZUXYL_GROUP_TITLES[cj],
								SSConstant.ZUXYL_GROUP_KEYS[cj]),
								SSConstant.HEZHI_ZH, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[4],
								SSConstant.DINGWEI_KEYS[4],
								SSConstant.ZUXYL_GROUP_TITLES[cj],
								SSConstant.ZUXYL_GROUP_KEYS[cj]),
								SSConstant.HEZHI_DZX, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[5],
								SSConstant.DINGWEI_KEYS[5],
								SSConstant.ZUXYL_GROUP_TITLES[cj],
								SSConstant.ZUXYL_GROUP_KEYS[cj]),
								SSConstant.HEZHI_012, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[6],
								SSConstant.DINGWEI_KEYS[6],
								SSConstant.ZUXYL_GROUP_TITLES[cj],
								SSConstant.ZUXYL_GROUP_KEYS[cj]),
								SSConstant.HEZHI_SPJ, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[7],
								SSConstant.DINGWEI_KEYS[7],
								SSConstant.ZUXYL_GROUP_TITLES[cj],
								SSConstant.ZUXYL_GROUP_KEYS[cj]),
								SSConstant.TEN_NUMBERS, cj);
					}

				} else if (title.equals("码合三码")) {
					// Only setSsrowBase with one value set and the condition key; no per-row calls
					// are made for this title or the next.
					ssBase.setSsrowBase(SSConstant.LMHZW3M, key);
				} else if (title.equals("码差三码")) {
					ssBase.setSsrowBase(SSConstant.LMCZH3M, key);
				} else if (title.equals("最数码合") || title.equals("最数码和")
						|| title.equals("最数码差")) {
					// Three titles share one layout, three groups of eight under ZSLMC_GROUP_*.
					// Only 最数码和 swaps TEN_NUMBERS for NINETEEN_NUMBERS on the first and last row
					// of each group.
					for (int cj = 0; cj < 3; cj++) {
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[0],
								SSConstant.DINGWEI_KEYS[0],
								SSConstant.ZSLMC_GROUP_TITLES[cj],
								SSConstant.ZSLMC_GROUP_KEYS[cj]),
								title.equals("最数码和") ? SSConstant.NINETEEN_NUMBERS
										: SSConstant.TEN_NUMBERS, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[1],
								SSConstant.DINGWEI_KEYS[1],
								SSConstant.ZSLMC_GROUP_TITLES[cj],
								SSConstant.ZSLMC_GROUP_KEYS[cj]),
								SSConstant.HEZHI_DX, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[2],
								SSConstant.DINGWEI_KEYS[2],
								SSConstant.ZSLMC_GROUP_TITLES[cj],
								SSConstant.ZSLMC_GROUP_KEYS[cj]),
								SSConstant.HEZHI_JO, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[3],
								SSConstant.DINGWEI_KEYS[3],
								SSConstant.ZSLMC_GROUP_TITLES[cj],
								SSConstant.ZSLMC_GROUP_KEYS[cj]),
								SSConstant.HEZHI_ZH, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[4],
								SSConstant.DINGWEI_KEYS[4],
								SSConstant.ZSLMC_GROUP_TITLES[cj],
								SSConstant.ZSLMC_GROUP_KEYS[cj]),
								SSConstant.HEZHI_DZX, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[5],
								SSConstant.DINGWEI_KEYS[5],
								SSConstant.ZSLMC_GROUP_TITLES[cj],
								SSConstant.ZSLMC_GROUP_KEYS[cj]),
								SSConstant.HEZHI_012, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[6],
								SSConstant.DINGWEI_KEYS[6],
								SSConstant.ZSLMC_GROUP_TITLES[cj],
								SSConstant.ZSLMC_GROUP_KEYS[cj]),
								SSConstant.HEZHI_SPJ, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.DINGWEI_TITLES[7],
								SSConstant.DINGWEI_KEYS[7],
								SSConstant.ZSLMC_GROUP_TITLES[cj],
								SSConstant.ZSLMC_GROUP_KEYS[cj]),
								title.equals("最数码和") ? SSConstant.NINETEEN_NUMBERS
										: SSConstant.TEN_NUMBERS, cj);
					}
				} else if (title.equals("万能四码")) {
					// 万能四码 to 万能七码 each make a single setSsrowBase call with their WN*M set and
					// the condition key, with no grouped rows.
					ssBase.setSsrowBase(SSConstant.WN4M, key);
				} else if (title.equals("万能五码")) {
					ssBase.setSsrowBase(SSConstant.WN5M, key);
				} else if (title.equals("万能六码")) {
					ssBase.setSsrowBase(SSConstant.WN6M, key);
				} else if (title.equals("万能七码")) {
					ssBase.setSsrowBase(SSConstant.WN7M, key);
				} else if (title.equals("两码合差")) {
					// Four groups of two rows, eight in all, both built with false as the fifth
					// SSRowBase argument. The second row offers SEVEN_NUMBERS for cj 0 and
					// THREE_NUMBERS for cj 1 to 3.
					for (int cj = 0; cj < 4; cj++) {
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.LMHC_TITLES[0],
								SSConstant.LMHC_KEYS[0],
								SSConstant.LMHC_GROUP_TITLES[cj],
								SSConstant.LMHC_GROUP_KEYS[cj], false),
								SSConstant.TEN_NUMBERS, cj);
						ssBase.addSsrowBase(new SSRowBase(
								SSConstant.LMHC_TITLES[1],
								SSConstant.LMHC_KEYS[1],
								SSConstant.LMHC_GROUP_TITLES[cj],
								SSConstant.LMHC_GROUP_KEYS[cj], false),
								cj == 0 ? SSConstant.SEVEN_NUMBERS
										: SSConstant.THREE_NUMBERS, cj);
					}
				} else if (title.equals("大小数和")) {
					// Two rows, DSH_TMH1 then XSH_TMH1.
					ssBase.addSsrowBase(SSConstant.DXSH_TITLES[0],
							SSConstant.DXSH_KEYS[0], SSConstant.DSH_TMH1);
					ssBase.addSsrowBase(SSConstant.DXSH_TITLES[1],
							SSConstant.DXSH_KEYS[1], SSConstant.XSH_TMH1);
				} else if (title.equals("奇偶数和")) {
					// This and the 质合数和 and 阴阳数和 branches below follow the same two-row pattern,
					// each with its own *_TMH1 pair.
					ssBase.addSsrowBase(SSConstant.JOSH_TITLES[0],
							SSConstant.JOSH_KEYS[0], SSConstant.JSH_TMH1);
					ssBase.addSsrowBase(SSConstant.JOSH_TITLES[1],
							SSConstant.JOSH_KEYS[1], SSConstant.OSH_TMH1);
				} else if (title.equals("质合数和")) {
					ssBase.addSsrowBase(SSConstant.ZHSH_TITLES[0],
							SSConstant.ZHSH_KEYS[0], SSConstant.ZSH_TMH1);
					ssBase.addSsrowBase(SSConstant.ZHSH_TITLES[1],
							SSConstant.ZHSH_KEYS[1], SSConstant.HSH_TMH1);
				} else if (title.equals("阴阳数和")) {
					ssBase.addSsrowBase(SSConstant.YYSH_TITLES[0],
							SSConstant.YYSH_KEYS[0], SSConstant.YINSH_TMH1);
					ssBase.addSsrowBase(SSConstant.YYSH_TITLES[1],
							SSConstant.YYSH_KEYS[1], SSConstant.YANGSH_TMH1);
				} else if (title.equals("大中小数和")) {
					// Three rows over the *_TMH2 sets; 012路数和 below has the same three-row shape.
					ssBase.addSsrowBase(SSConstant.DZXSH_TITLES[0],
							SSConstant.DZXSH_KEYS[0], SSConstant.DSH_TMH2);
					ssBase.addSsrowBase(SSConstant.DZXSH_TITLES[1],
							SSConstant.DZXSH_KEYS[1], SSConstant.ZSH_TMH2);
					ssBase.addSsrowBase(SSConstant.DZXSH_TITLES[2],
							SSConstant.DZXSH_KEYS[2], SSConstant.XSH_TMH2);
				} else if (title.equals("012路数和")) {
					ssBase.addSsrowBase(SSConstant.LU012SH_TITLES[0],
							SSConstant.LU012SH_KEYS[0], SSConstant.LU0SH_TMH2);
					ssBase.addSsrowBase(SSConstant.LU012SH_TITLES[1],
							SSConstant.LU012SH_KEYS[1], SSConstant.LU1SH_TMH2);
					ssBase.addSsrowBase(SSConstant.LU012SH_TITLES[2],
							SSConstant.LU012SH_KEYS[2], SSConstant.LU2SH_TMH2);
				} else if (title.equals("大小奇偶")) {
					// Seven rows: three over DXJO_VALUES, then four over FOUR_NUMBERS. 大小质合 and
					// 大小阴阳 below repeat this shape with their own *_VALUES.
					ssBase.addSsrowBase(SSConstant.DXJO_TITLES[0],
							SSConstant.DXJO_KEYS[0], SSConstant.DXJO_VALUES);
					ssBase.addSsrowBase(SSConstant.DXJO_TITLES[1],
							SSConstant.DXJO_KEYS[1], SSConstant.DXJO_VALUES);
					ssBase.addSsrowBase(SSConstant.DXJO_TITLES[2],
							SSConstant.DXJO_KEYS[2], SSConstant.DXJO_VALUES);
					ssBase.addSsrowBase(SSConstant.DXJO_TITLES[3],
							SSConstant.DXJO_KEYS[3], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.DXJO_TITLES[4],
							SSConstant.DXJO_KEYS[4], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.DXJO_TITLES[5],
							SSConstant.DXJO_KEYS[5], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.DXJO_TITLES[6],
							SSConstant.DXJO_KEYS[6], SSConstant.FOUR_NUMBERS);
				} else if (title.equals("大小质合")) {
					ssBase.addSsrowBase(SSConstant.DXZH_TITLES[0],
							SSConstant.DXZH_KEYS[0], SSConstant.DXZH_VALUES);
					ssBase.addSsrowBase(SSConstant.DXZH_TITLES[1],
							SSConstant.DXZH_KEYS[1], SSConstant.DXZH_VALUES);
					ssBase.addSsrowBase(SSConstant.DXZH_TITLES[2],
							SSConstant.DXZH_KEYS[2], SSConstant.DXZH_VALUES);
					ssBase.addSsrowBase(SSConstant.DXZH_TITLES[3],
							SSConstant.DXZH_KEYS[3], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.DXZH_TITLES[4],
							SSConstant.DXZH_KEYS[4], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.DXZH_TITLES[5],
							SSConstant.DXZH_KEYS[5], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.DXZH_TITLES[6],
							SSConstant.DXZH_KEYS[6], SSConstant.FOUR_NUMBERS);
				} else if (title.equals("大小阴阳")) {
					ssBase.addSsrowBase(SSConstant.DXYY_TITLES[0],
							SSConstant.DXYY_KEYS[0], SSConstant.DXYY_VALUES);
					ssBase.addSsrowBase(SSConstant.DXYY_TITLES[1],
							SSConstant.DXYY_KEYS[1], SSConstant.DXYY_VALUES);
					ssBase.addSsrowBase(SSConstant.DXYY_TITLES[2],
							SSConstant.DXYY_KEYS[2], SSConstant.DXYY_VALUES);
					ssBase.addSsrowBase(SSConstant.DXYY_TITLES[3],
							SSConstant.DXYY_KEYS[3], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.DXYY_TITLES[4],
							SSConstant.DXYY_KEYS[4], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.DXYY_TITLES[5],
							SSConstant.DXYY_KEYS[5], SSConstant.FOUR_NUMBERS);
					ssBase.addSsrowBase(SSConstant.DXYY_TITLES[6],
							SSConstant.DXYY_KEYS[6], SSConstant.FOUR_NUMBERS);
				}
				// Added whether or not a branch matched, so zbList ends with exactly
				// SSConstant.TITLES.length entries in TITLES order.
				zbList.add(ssBase);
				// The title fills both text arguments and the item starts unselected; appending in
				// the same iteration keeps numberList4 index i paired with zbList index i.
				numberList4.add(new SSItem(SSConstant.TITLES[num],
						SSConstant.TITLES[num], false));
			}
		}
	}

	/**
	 * 按彩种重建号码区，全选或全不选
	 */
	public void setNumberAllValues(String lotId, boolean b) {
		// Rebuilds rather than updates: the five digit lists are emptied and refilled with new
		// SSItems all set to b, so items fetched earlier are no longer in them. numberList4 and
		// zbList are untouched, and the lotId parameter, not the field, chooses the layout. lotId
		// must not be null, because the first equals call dereferences it.
		numberList1.clear();
		numberList2.clear();
		numberList3.clear();
		numberList14.clear();
		numberList15.clear();
		if ((lotId.equals("ssq") || lotId.equals("ssq-blue"))
				|| lotId.equals("dlt")) {
			// max is one past the highest number. "ssq" gives 34 and "ssq-blue" 17, and the next
			// line overrides "dlt" to 36. So numberList1 gets "01" to "33", "01" to "16" or "01"
			// to "35", and the other four lists stay empty.
			int max = lotId.equals("ssq") ? 34 : 17;
			max = lotId.equals("dlt") ? 36 : max;
			for (int i = 1; i < max; i++) {
				// Numbers below ten get a leading zero so every label has two characters: 7
				// becomes "07", 12 stays "12".
				if (i < 10) {
					numberList1.add(new SSItem("0" + i, b));
				} else {
					numberList1.add(new SSItem("" + i, b));
				}
			}
		} else if (lotId.equals("dlt-blue")) {
			// numberList1 gets "01" to "11" and numberList2 "02" to "12", eleven items each.
			// Because numberList2 starts at 2, its index i holds number i + 2; lists 3, 14 and 15
			// stay empty.
			for (int i = 1; i < 12; i++) {
				if (i < 10) {
					numberList1.add(new SSItem("0" + i, b));
				} else {
					numberList1.add(new SSItem("" + i, b));
				}
			}
			for (int i = 2; i < 13; i++) {
				if (i < 10) {
					numberList2.add(new SSItem("0" + i, b));
				} else {
					numberList2.add(new SSItem("" + i, b));
				}
			}
		} else { // 其他彩种
			// Ten unpadded digits in all five lists, the same labels the lotId constructor uses;
			// P5 ids and "3d-zuxuan" land here too.
			for (int i = 0; i < 10; i++) {
				// 基本定位
				numberList1.add(new SSItem("" + i, b));
				numberList2.add(new SSItem("" + i, b));
				numberList3.add(new SSItem("" + i, b));
				// 拓展定位
				numberList14.add(new SSItem("" + i, b));
				numberList15.add(new SSItem("" + i, b));
			}
		}
	}

	/**
	 * 当前值取反
	 */
	public void setNumberReverseValues(String lotId) {
		// Flips the selected flag of existing items in place and never adds or removes items. The
		// lists should already have the layout setNumberAllValues builds for the same lotId; the
		// lotId argument, not the field, picks the branch.
		if ((lotId.equals("ssq") || lotId.equals("ssq-blue"))
				|| lotId.equals("dlt")) {
			// max equals the item count setNumberAllValues creates for these ids: 33 for "ssq", 16
			// for "ssq-blue", and 35 for "dlt" after the override on the next line.
			int max = lotId.equals("ssq") ? 33 : 16;
			max = (lotId.equals("dlt") || lotId.equals("dlt")) ? 35 : max;
			if (lotId.equals("dlt-blue")) {
				max = 11;
				for (int i = 0; i < 11; i++) {
					if (numberList1.size() > i) {
						SSItem ssItem = numberList2.get(i);
						ssItem.setSelected(!ssItem.isSelected());
					}
				}
			}
			// 双色球、大乐透号码翻转
			for (int i = 0; i < max; i++) {
				// The size check lets a shorter or empty numberList1 be flipped up to its length
				// without an exception.
				if (numberList1.size() > i) {
					SSItem ssItem = numberList1.get(i);
					ssItem.setSelected(!ssItem.isSelected());
				}
			}
		} else if (lotId.equals("dlt-blue")) {
			// Indexes 0 to 11 are tried in both lists. After setNumberAllValues("dlt-blue", ...)
			// each list has eleven items, so index 11 fails the size checks and all 22 items flip
			// exactly once.
			for (int i = 0; i < 12; i++) {
				if (numberList1.size() > i) {
					SSItem ssItem = numberList1.get(i);
					ssItem.setSelected(!ssItem.isSelected());
				}
				if (numberList2.size() > i) {
					SSItem ssItem = numberList2.get(i);
					ssItem.setSelected(!ssItem.isSelected());
				}
			}
		} else {
			// numberList1 is read without a size check, so it must hold at least ten items here;
			// lists 2, 3, 14 and 15 are guarded and may be shorter or empty. After
			// setNumberAllValues on a P5 id, for example, all five lists have ten items and all 50
			// flip.
			for (int i = 0; i < 10; i++) {
				SSItem ssItem = numberList1.get(i);
				ssItem.setSelected(!ssItem.isSelected());
				if (numberList2.size() > i) {
					ssItem = numberList2.get(i);
					ssItem.setSelected(!ssItem.isSelected());
				}
				if (numberList3.size() > i) {
					ssItem = numberList3.get(i);
					ssItem.setSelected(!ssItem.isSelected());
				}
				if (numberList14.size() > i) {
					ssItem = numberList14.get(i);
					ssItem.setSelected(!ssItem.isSelected());
				}
				if (numberList15.size() > i) {
					ssItem = numberList15.get(i);
					ssItem.setSelected(!ssItem.isSelected());
				}
			}
		}
	}

	/**
	 * 随机选择
	 * 
	 * @param lotId
	 */
	public void setNumberRandomValues(String lotId) {
		// 全部不选
		setNumberAllValues(lotId, false);
		// The call just above rebuilds every digit list unselected for this lotId, so earlier
		// selections are discarded and the slot indexes below land on fresh items. max is the
		// number of slots the chosen branch maps onto, and bigNum the fewest to pick. "ssq" has 33
		// slots for its 33 items, "dlt-blue" 22 for two eleven-item lists, and P5 ids 50 for five
		// ten-item lists.
		int max = 0;
		int bigNum = 4;
		if (lotId.equals("ssq")) {
			max = 33;
			bigNum = 15;
		} else if (lotId.equals("ssq-blue")) {
			max = 16;
			bigNum = 6;
		} else if (lotId.equals("dlt")) {
			max = 35;
			bigNum = 15;
		} else if (lotId.equals("dlt-blue")) {
			// bigNum keeps its default of 4 for "dlt-blue".
			max = 22;
		} else if (SuoshuiUtils.isP5SuoShui(lotId)) {
			max = 50;
			bigNum = 20;
		} else if (lotId.endsWith("-zuxuan")) {
			max = 10;
		} else {
			max = 30;
			bigNum = 12;
		}
		// randomNum is bigNum plus 0 to 5, so 15 to 20 for "ssq" and 4 to 9 for "-zuxuan" ids. In
		// every row of the table above, bigNum + 5 ≤ max (the tightest is 9 of 10), so the redraw
		// loops below always find an unused slot and terminate.
		int randomNum = bigNum + ((int) (Math.random() * 6));
		Random rand = new Random();
		// bool marks slots already drawn. Each do-while redraws until it hits an unmarked slot, so
		// randomNum distinct slots are chosen and no item is selected twice by the loop.
		boolean[] bool = new boolean[max];
		int num;
		// 双色球前区
		if (lotId.equals("ssq")) {
			// Slot i is numberList1 item i, so slot 0 is "01" and slot 32 is "33".
			int randNum = 0;
			for (int i = 0; i < randomNum; i++) {
				do {
					randNum = rand.nextInt(max);
				} while (bool[randNum]);
				bool[randNum] = true;
				numberList1.get(randNum).setSelected(true);
			}
		} else if (lotId.equals("ssq-blue") || lotId.equals("dlt")
				|| lotId.equals("3d-zuxuan")) {
			// Same one-list mapping as "ssq", with max bounding the slots by this lotId's table
			// row.
			int randNum = 0;
			for (int i = 0; i < randomNum; i++) {
				do {
					randNum = rand.nextInt(max);
				} while (bool[randNum]);
				bool[randNum] = true;
				numberList1.get(randNum).setSelected(true);
			}
		} else if (lotId.equals("dlt-blue")) {
			for (int i = 0; i < randomNum; i++) {
				do {
					num = rand.nextInt(max);
				} while (bool[num]);
				bool[num] = true;
				// Slots 0 to 10 map to numberList1, and 11 to 21 to numberList2 at num - 11. For
				// example, num 15 selects numberList2 item 4, labelled "06" because that list
				// starts at "02". num - 11 is at most 10, so with eleven items the size check
				// passes.
				if (num < 11) {
					numberList1.get(num).setSelected(true);
				} else if (numberList2.size() > num - 11) {
					numberList2.get(num - 11).setSelected(true);
				}
			}
		} else if (SuoshuiUtils.isP5SuoShui(lotId)) { // 排5缩水
			for (int i = 0; i < randomNum; i++) {
				do {
					num = rand.nextInt(max);
				} while (bool[num]);
				bool[num] = true;
				// Five bands of ten: the tens digit of num picks the list (numberList1, 2, 3, 14,
				// 15) and the units digit the item. num 37, for example, selects numberList14 item
				// 7, labelled "7". There are no size checks, so all five lists must hold ten
				// items, as setNumberAllValues builds them.
				if (num < 10) {
					numberList1.get(num).setSelected(true);
				} else if (num < 20) {
					numberList2.get(num - 10).setSelected(true);
				} else if (num < 30) {
					numberList3.get(num - 20).setSelected(true);
				} else if (num < 40) {
					numberList14.get(num - 30).setSelected(true);
				} else if (num < 50) {
					numberList15.get(num - 40).setSelected(true);
				}
			}
		} else { // 其他排列 随机
			for (int i = 0; i < randomNum; i++) {
				do {
					num = rand.nextInt(max);
				} while (bool[num]);
				bool[num] = true;
				// Three bands of ten over numberList1, 2 and 3 only; num 23, for example, selects
				// numberList3 item 3. numberList14 and numberList15 stay unselected, and for a
				// "-zuxuan" id max is 10, so only numberList1 can be hit.
				if (num < 10) {
					numberList1.get(num).setSelected(true);
				} else if (num < 20) {
					numberList2.get(num - 10).setSelected(true);
				} else if (num < 30) {
					numberList3.get(num - 20).setSelected(true);
				}
			}
		}
	}

	// === getter & setter
	public List<SSItem> getNumberList1() {
		// Returns the live list, not a copy, so flips by setNumberReverseValues show through
		// references the caller already holds, while setNumberAllValues empties this same list and
		// refills it.
		return numberList1;
	}

	public void setNumberList1(List<SSItem> numberList1) {
		// Replaces the list reference. A list supplied here must match the layout the select
		// methods expect for their lotId, or setNumberReverseValues and setNumberRandomValues can
		// index past its end.
		this.numberList1 = numberList1;
	}

	public List<SSItem> getNumberList2() {
		return numberList2;
	}

	public void setNumberList2(List<SSItem> numberList2) {
		this.numberList2 = numberList2;
	}

	public List<SSItem> getNumberList3() {
		return numberList3;
	}

	public void setNumberList3(List<SSItem> numberList3) {
		this.numberList3 = numberList3;
	}

	public List<SSItem> getNumberList14() {
		return numberList14;
	}

	public void setNumberList14(List<SSItem> numberList14) {
		this.numberList14 = numberList14;
	}

	public List<SSItem> getNumberList15() {
		return numberList15;
	}

	public void setNumberList15(List<SSItem> numberList15) {
		this.numberList15 = numberList15;
	}

	public List<SSItem> getNumberList4() {
		// The title list built alongside zbList by the lotId constructor; index i here pairs with
		// zbList index i.
		return numberList4;
	}

	public void setNumberList4(List<SSItem> numberList4) {
		// Nothing here keeps a replaced numberList4 aligned with zbList, so a caller swapping one
		// should swap the other to keep the indexes paired.
		this.numberList4 = numberList4;
	}

	public int getRongcuo1() {
		return rongcuo1;
	}

	public void setRongcuo1(int rongcuo1) {
		this.rongcuo1 = rongcuo1;
	}

	public int getRongcuo2() {
		return rongcuo2;
	}

	public void setRongcuo2(int rongcuo2) {
		this.rongcuo2 = rongcuo2;
	}

	public List<SSBase> getZbList() {
		// Returns the live list; changes made through it affect this object directly.
		return zbList;
	}

	public void setZbList(List<SSBase> zbList) {
		// Replaces the condition list without touching numberList4, which the constructor built to
		// match the old one.
		this.zbList = zbList;
	}

	public String getLotId() {
		return lotId;
	}

	/**
	 * Changes only the field. The lists are not rebuilt, and the three select methods take their
	 * own lotId argument, so a caller must still pass a matching id to them.
	 */
	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	/**
	 * Stored and returned as plain text with no format check.
	 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public Long getId() {
		// Null after the no-argument and lotId constructors; only setId, the wide constructor and
		// copy assign it.
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Restores a saved record: id, tolerances, lottery names, the json* strings, title, subTitle
	 * and date are taken as given. The typed lists keep their empty initial values and no
	 * condition rows are built, because none of the lotId logic runs here and the json text is not
	 * parsed.
	 */
	public Suoshui(Long id, int rongcuo1, int rongcuo2, String lotId,
			String lotName, String jsonnumberList1, String jsonnumberList2,
			String jsonnumberList3, String jsonnumberList4,
			String jsonnumberList14, String jsonnumberList15,
			String jsonzbList, String title, String subTitle, String date) {
		super();
		this.id = id;
		this.rongcuo1 = rongcuo1;
		this.rongcuo2 = rongcuo2;
		this.lotId = lotId;
		this.lotName = lotName;
		this.jsonnumberList1 = jsonnumberList1;
		this.jsonnumberList2 = jsonnumberList2;
		this.jsonnumberList3 = jsonnumberList3;
		this.jsonnumberList4 = jsonnumberList4;
		this.jsonnumberList14 = jsonnumberList14;
		this.jsonnumberList15 = jsonnumberList15;
		this.jsonzbList = jsonzbList;
		this.title = title;
		this.subTitle = subTitle;
		this.date = date;
	}

	/**
	 * Returns the stored text unchanged; it is not regenerated from numberList1, so it can lag
	 * behind edits made through the typed list.
	 */
	public String getJsonnumberList1() {
		return jsonnumberList1;
	}

	/**
	 * Stores the text only; numberList1 is not updated from it.
	 */
	public void setJsonnumberList1(String jsonnumberList1) {
		this.jsonnumberList1 = jsonnumberList1;
	}

	public String getJsonnumberList2() {
		return jsonnumberList2;
	}

	public void setJsonnumberList2(String jsonnumberList2) {
		this.jsonnumberList2 = jsonnumberList2;
	}

	public String getJsonnumberList3() {
		return jsonnumberList3;
	}

	public void setJsonnumberList3(String jsonnumberList3) {
		this.jsonnumberList3 = jsonnumberList3;
	}

	public String getJsonnumberList4() {
		return jsonnumberList4;
	}

	public void setJsonnumberList4(String jsonnumberList4) {
		this.jsonnumberList4 = jsonnumberList4;
	}

	public String getJsonnumberList14() {
		return jsonnumberList14;
	}

	public void setJsonnumberList14(String jsonnumberList14) {
		this.jsonnumberList14 = jsonnumberList14;
	}

	public String getJsonnumberList15() {
		return jsonnumberList15;
	}

	public void setJsonnumberList15(String jsonnumberList15) {
		this.jsonnumberList15 = jsonnumberList15;
	}

	/**
	 * Same relation to zbList as the other json* strings to their lists: stored text only, never
	 * derived from or applied to zbList here.
	 */
	public String getJsonzbList() {
		return jsonzbList;
	}

	public void setJsonzbList(String jsonzbList) {
		this.jsonzbList = jsonzbList;
	}

	/**
	 * Adds no copying of its own on top of the superclass clone, so this class's lists get nothing
	 * beyond what the superclass clone does.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Assigned only through this setter and the wide constructor; copy does not transfer it.
	 */
	public String getLotName() {
		return lotName;
	}

	public void setLotName(String lotName) {
		this.lotName = lotName;
	}

	/**
	 * 拷贝对象
	 */
	public void copy(Suoshui suoshui) {
		// Copies field by field from suoshui, but the lists are assigned by reference, so
		// afterwards both objects share the same list and SSItem objects and a flip through either
		// shows in both. lotName, subTitle and the json* strings are not copied and keep this
		// object's own values.
		this.lotId = suoshui.lotId;
		this.id = suoshui.id;
		this.numberList1 = suoshui.numberList1;
		this.numberList2 = suoshui.numberList2;
		this.numberList3 = suoshui.numberList3;
		this.numberList4 = suoshui.numberList4;
		this.numberList14 = suoshui.numberList14;
		this.numberList15 = suoshui.numberList15;
		this.zbList = suoshui.zbList;
		this.rongcuo1 = suoshui.rongcuo1;
		this.rongcuo2 = suoshui.rongcuo2;
		this.title = suoshui.title;
		this.date = suoshui.date;
	}
}
