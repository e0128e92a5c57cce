/*
 * Shared constants for the lottery app: build flags, page size, key strings, preference keys, a
 * recharge path, ad slot ids, and paired arrays of machine keys and display labels for lottery
 * types, KPI tabs and menus. Each key array pairs with a names array by index, so the two must
 * keep the same length and order. Several keys are built from smaller pieces: TOP_MENUS entries
 * join a lottery id, an ARCTYPE value and a PAYTYPE value, and HISTORY_MENUS entries join a
 * lottery id and an ARCTYPE value.
 */
package net.taltaria.lottery;

/**
 * Every field in an interface is implicitly public, static and final, so callers read these as
 * Constant.NAME or by implementing the interface.
 */
public interface Constant {

	/**
	 * These are compile-time constant booleans, so each class that reads one takes in its value
	 * when it is compiled; after changing a flag, the classes that test it have to be rebuilt too.
	 */
	boolean DEV = false;    // 发布项目的时候，要记得改为false
	boolean AD = false;    // 发布项目的时候，要记得改为false
	boolean STAGE = false;    // 发布项目的时候，要记得改为false

	/* 每页条数 */
	int PAGE_NUMBER = 20;

	String EXTRA_ABOUTUS = "extra_aboutus";
	String EXTRA_AGREEMENT = "extra_agreement";
	String EXTRA_OTHERPAY = "extra_otherpay";
	String EXTRA_NEARBY_SHOP = "extra_nearby_shop";
	String EXTRA_CQSSC_INTRODUCE = "extra_cqssc_introduce";

	// 处理充值类其他支付页面
	String RECHARGE_OTHER = "/recharge/paylist.html";

	/* 彩图彩经收藏 */
	String PREFERENCE_CHART_COLLECTION = "PreferenceCharCollection_";

	/*原创widget临时数据及是否刷新*/
	String PREFERENCE_YUANCHUANG_WIDGET_DATA = "PreferenceYuanChuangWidgetData";
	String PREFERENCE_YUANCHUANG_WIDGET_REFRESH = "PreferenceYuanChuangWidgetRefresh";

	// 首页菜单
	String PREFERENCE_HOME_MENS = "PreferenceHomeMenus_6";

	// 上次开奖时间彩种id
	String PREFERENCE_LASTTIME_LOTID = "PreferenceLastTimeLotid_";

	// 彩种id及名称
	String[] LOTIDS = new String[]{"3d", "sjh", "pl3", "ssq", "dlt"};
	/**
	 * Matched to LOTIDS by index: LOTIDS[3] "ssq" is shown as LOTNAMES[3] "双色球".
	 */
	String[] LOTNAMES = new String[]{"3D试前", "3D试后", "排列三", "双色球", "大乐透"};

	/**
	 * Holds two of the LOTIDS values, "3d" and "pl3", and OTHERNAMES gives their labels in the
	 * same order.
	 */
	String[] OTHERIDS = new String[]{"3d", "pl3"};
	String[] OTHERNAMES = new String[]{"3D试前", "排列三"};

	/**
	 * Thirteen keys, matched index by index with the thirteen labels in SD_KPIS_NAME.
	 */
	String[] SD_KPIS = new String[]{"hot", "dudan", "shuangdan", "sandan", "shayima", "shaliangma", "shasanma", "wuma",
		"liuma", "dingwei", "hezhi", "kuadu", "zuxuan"};

	String[] SD_KPIS_NAME = new String[]{"热点", "独胆", "双胆", "三胆", "杀一码", "杀二码", "杀三码", "五码", "六码", "定位"
		, "和值", "跨度", "组选"};

	/**
	 * Eighteen keys for SSQ. The DLT list below has seventeen because it has no "ldudan", so the
	 * two lists cannot share indexes.
	 */
	String[] SSQ_KPIS = new String[]{"hot", "h24", "h18", "h12", "h8", "longtou", "fengwei", "hdudan", "hshuangdan",
		"hsandan", "hshasanma", "hshaliuma", "ldudan", "lshuangdan", "lsandan", "lliudan", "lshasanma", "lshaliuma"};

	String[] SSQ_KPIS_NAME = new String[]{"热点", "24红", "18红", "12红", "8红", "龙头", "凤尾", "红独胆", "红2胆",
		"红3胆", "杀3红", "杀6红", "一蓝", "二蓝", "三蓝", "六蓝", "杀3蓝", "杀6蓝"};

	String[] DLT_KPIS = new String[]{"hot", "h24", "h18", "h12", "h8", "longtou", "fengwei", "hdudan", "hshuangdan",
		"hsandan", "hshasanma", "hshaliuma", "lshuangdan", "lsandan", "lliudan", "lshasanma", "lshaliuma"};

	String[] DLT_KPIS_NAME = new String[]{"热点", "24前", "18前", "12前", "8前", "龙头", "凤尾", "前独胆", "前2胆",
		"前3胆", "杀3前", "杀6前", "后2胆", "后4胆", "后6胆", "杀3后", "杀6后"};

	/**
	 * Each FREE list is its full list above without the leading "hot" entry, which gives 12 SD, 17
	 * SSQ and 16 DLT keys, each matched to a names array of the same size.
	 */
	String[] SD_FREE_KPIS = new String[]{"dudan", "shuangdan", "sandan", "shayima", "shaliangma", "shasanma", "wuma",
		"liuma", "dingwei", "hezhi", "kuadu", "zuxuan"};

	String[] SD_FREE_KPIS_NAME = new String[]{"独胆", "双胆", "三胆", "杀一码", "杀二码", "杀三码", "五码", "六码", "定位"
		, "和值", "跨度", "组选"};

	String[] SSQ_FREE_KPIS = new String[]{"h24", "h18", "h12", "h8", "longtou", "fengwei", "hdudan", "hshuangdan",
		"hsandan", "hshasanma", "hshaliuma", "ldudan", "lshuangdan", "lsandan", "lliudan", "lshasanma", "lshaliuma"};

	String[] SSQ_FREE_KPIS_NAME = new String[]{"24红", "18红", "12红", "8红", "龙头", "凤尾", "红独胆", "红2胆",
		"红3胆", "杀3红", "杀6红", "一蓝", "二蓝", "三蓝", "六蓝", "杀3蓝", "杀6蓝"};

	/**
	 * The TT lists are smaller subsets: 13 keys for SSQ and 11 for DLT. For example, DLT_TT_KPIS
	 * drops "hshuangdan", "hshasanma" and "lshasanma", so an index from a FREE list does not carry
	 * over to a TT list.
	 */
	String[] SSQ_TT_KPIS = new String[]{"h24", "h18", "h12", "h8", "hdudan", "hshuangdan",
		"hsandan", "hshasanma", "hshaliuma", "lshuangdan", "lsandan", "lliudan", "lshaliuma"};

	String[] SSQ_TT_KPIS_NAME = new String[]{"24红", "18红", "12红", "8红", "红独胆", "红2胆",
		"红3胆", "杀3红", "杀6红", "二蓝", "三蓝", "六蓝", "杀6蓝"};

	String[] DLT_FREE_KPIS = new String[]{"h24", "h18", "h12", "h8", "longtou", "fengwei", "hdudan", "hshuangdan",
		"hsandan", "hshasanma", "hshaliuma", "lshuangdan", "lsandan", "lliudan", "lshasanma", "lshaliuma"};

	String[] DLT_FREE_KPIS_NAME = new String[]{"24前", "18前", "12前", "8前", "龙头", "凤尾", "前独胆", "前2胆",
		"前3胆", "杀3前", "杀6前", "后2胆", "后4胆", "后6胆", "杀3后", "杀6后"};

	String[] DLT_TT_KPIS = new String[]{"h24", "h18", "h12", "h8", "hdudan", "hsandan", "hshaliuma", "lshuangdan",
		"lsandan", "lliudan", "lshaliuma"};

	String[] DLT_TT_KPIS_NAME = new String[]{"24前", "18前", "12前", "8前", "前独胆", "前3胆", "杀6前", "后2胆",
		"后4胆", "后6胆", "杀6后"};

	/**
	 * The _NEW lists place "hot", "clicks" and "scores" before the free keys, which gives 15 SD,
	 * 20 SSQ and 19 DLT entries. The label for "hot" here is "热门", not the "热点" used in the older
	 * lists.
	 */
	String[] SD_KPIS_NEW = new String[]{"hot", "clicks", "scores", "dudan", "shuangdan", "sandan", "shayima", "shaliangma", "shasanma", "wuma",
		"liuma", "dingwei", "hezhi", "kuadu", "zuxuan"};

	String[] SD_KPIS_NAME_NEW = new String[]{"热门", "查阅", "积分", "独胆", "双胆", "三胆", "杀一码", "杀二码", "杀三码", "五码",
		"六码", "定位", "和值", "跨度", "组选"};

	String[] SSQ_KPIS_NEW = new String[]{"hot", "clicks", "scores", "h24", "h18", "h12", "h8", "longtou", "fengwei", "hdudan",
		"hshuangdan", "hsandan", "hshasanma", "hshaliuma", "ldudan", "lshuangdan", "lsandan", "lliudan", "lshasanma", "lshaliuma"};

	String[] SSQ_KPIS_NAME_NEW = new String[]{"热门", "查阅", "积分", "24红", "18红", "12红", "8红", "龙头", "凤尾", "红独胆", "红2胆",
		"红3胆", "杀3红", "杀6红", "一蓝", "二蓝", "三蓝", "六蓝", "杀3蓝", "杀6蓝"};

	String[] DLT_KPIS_NEW = new String[]{"hot", "clicks", "scores", "h24", "h18", "h12", "h8", "longtou", "fengwei", "hdudan", "hshuangdan",
		"hsandan", "hshasanma", "hshaliuma", "lshuangdan", "lsandan", "lliudan", "lshasanma", "lshaliuma"};

	String[] DLT_KPIS_NAME_NEW = new String[]{"热门", "查阅", "积分", "24前", "18前", "12前", "8前", "龙头", "凤尾", "前独胆", "前2胆",
		"前3胆", "杀3前", "杀6前", "后2胆", "后4胆", "后6胆", "杀3后", "杀6后"};

	/**
	 * The FREE _NEW lists add only "scores" in front of the free keys, which gives 13, 18 and 17
	 * entries.
	 */
	String[] SD_FREE_KPIS_NEW = new String[]{"scores", "dudan", "shuangdan", "sandan", "shayima", "shaliangma", "shasanma", "wuma",
		"liuma", "dingwei", "hezhi", "kuadu", "zuxuan"};

	String[] SD_FREE_KPIS_NAME_NEW = new String[]{"积分", "独胆", "双胆", "三胆", "杀一码", "杀二码", "杀三码", "五码", "六码", "定位"
		, "和值", "跨度", "组选"};

	String[] SSQ_FREE_KPIS_NEW = new String[]{"scores", "h24", "h18", "h12", "h8", "longtou", "fengwei", "hdudan", "hshuangdan",
		"hsandan", "hshasanma", "hshaliuma", "ldudan", "lshuangdan", "lsandan", "lliudan", "lshasanma", "lshaliuma"};

	String[] SSQ_FREE_KPIS_NAME_NEW = new String[]{"积分", "24红", "18红", "12红", "8红", "龙头", "凤尾", "红独胆", "红2胆",
		"红3胆", "杀3红", "杀6红", "一蓝", "二蓝", "三蓝", "六蓝", "杀3蓝", "杀6蓝"};

	String[] DLT_FREE_KPIS_NEW = new String[]{"scores", "h24", "h18", "h12", "h8", "longtou", "fengwei", "hdudan", "hshuangdan",
		"hsandan", "hshasanma", "hshaliuma", "lshuangdan", "lsandan", "lliudan", "lshasanma", "lshaliuma"};

	String[] DLT_FREE_KPIS_NAME_NEW = new String[]{"积分", "24前", "18前", "12前", "8前", "龙头", "凤尾", "前独胆", "前2胆",
		"前3胆", "杀3前", "杀6前", "后2胆", "后4胆", "后6胆", "杀3后", "杀6后"};


	/** Top Menu **/
	// TT收费
	String PAYTYPE_TT = "tt";
	/**
	 * The PAYTYPE values are the last segment of each TOP_MENUS key.
	 */
	String PAYTYPE_TOLL = "toll";
	/**
	 * 36 keys in four blocks of nine, ordered toll, free, tt, lh, each shaped
	 * "<lottery>_<ARCTYPE>_<PAYTYPE>". For example, index 24 is "pl3_dans_tt": the tt block starts
	 * at 18, and pl3_dans is seventh in each block.
	 */
	String[] TOP_MENUS = new String[]{"3d_arcs_toll", "sjh_arcs_toll", "3d_schs_toll", "3d_dans_toll", "pl3_arcs_toll",
		"pl3_schs_toll", "pl3_dans_toll", "ssq_arcs_toll", "dlt_arcs_toll",
		"3d_arcs_free", "sjh_arcs_free", "3d_schs_free", "3d_dans_free", "pl3_arcs_free", "pl3_schs_free",
		"pl3_dans_free", "ssq_arcs_free", "dlt_arcs_free",
		"3d_arcs_tt", "sjh_arcs_tt", "3d_schs_tt", "3d_dans_tt", "pl3_arcs_tt", "pl3_schs_tt",
		"pl3_dans_tt", "ssq_arcs_tt", "dlt_arcs_tt",
		"3d_arcs_lh", "sjh_arcs_lh", "3d_schs_lh", "3d_dans_lh", "pl3_arcs_lh", "pl3_schs_lh",
		"pl3_dans_lh", "ssq_arcs_lh", "dlt_arcs_lh"
	};

	/**
	 * The same nine labels repeat in all four blocks, so a label alone does not give the pay type.
	 * Index 24 maps to "排列三胆杀", matching "pl3_dans_tt".
	 */
	String[] TOP_MENUS_NAME = new String[]{"3D试前", "3D试后", "3D方案", "3D胆杀", "排列三", "排列三方案", "排列三胆杀",
		"双色球", "大乐透",
		"3D试前", "3D试后", "3D方案", "3D胆杀", "排列三", "排列三方案", "排列三胆杀",
		"双色球", "大乐透",
		"3D试前", "3D试后", "3D方案", "3D胆杀", "排列三", "排列三方案", "排列三胆杀",
		"双色球", "大乐透",
		"3D试前", "3D试后", "3D方案", "3D胆杀", "排列三", "排列三方案", "排列三胆杀",
		"双色球", "大乐透"
	};

	String PAYTYPE_FREE = "free";

	String PAYTYPE_LH = "lh";
	/* 彩种方案 文章 命人 */
	String ARCTYPE_ARTICLE = "arcs";
	/**
	 * "arcs", "schs" and "dans" are the middle segments of TOP_MENUS and HISTORY_MENUS keys.
	 * "stararc" appears in none of the arrays in this interface.
	 */
	String ARCTYPE_SCHEME = "schs";
	String ARCTYPE_DANSHA = "dans";
	String ARCTYPE_MINGREN = "stararc";


	/* 百度广告位 */
	// 开机画面
	String BAIDUAD_SPLASH = "2580010";
	// 图表
	String BAIDUAD_CHARLIST = "2580380";
	// 太湖
	String BAIDUAD_TAIHU = "2580382";
	// 原创
	String BAIDUAD_YUANCHUANG = "2580379";

	String BAIDUAD_LOTTERYNUMBER_HISTORY = "2580022";

	/*首页 tops*/
	String[] TOP_MENUS_TONGJI = new String[]{"3d", "sjh", "ssq", "pl3", "dlt"};
	/**
	 * This list orders ssq before pl3, unlike LOTIDS, so it has to be read with its own names
	 * array rather than LOTNAMES.
	 */
	String[] TOP_MENUS_TONGJI_NAME = new String[]{"3D试前", "3D试后", "双色球", "排列三", "大乐透"};

	/**
	 * Each key is "<kpi>_<days>", and the day count matches its label: "shuangdan_2" is "双胆2天".
	 */
	String[] SCH_KPIS = new String[]{"dudan_5", "dudan_4", "dudan_3", "shuangdan_3", "shuangdan_2", "liuma_5", "liuma_4", "liuma_3"};

	String[] SCH_KPIS_NAME = new String[]{"独胆5天", "独胆4天", "独胆3天", "双胆3天", "双胆2天", "六码5天", "六码4天", "六码3天"};

	/**
	 * 24 keys in three position groups, b, s and g, each with d1 to d5 followed by s1 to s3. The
	 * labels in DANSHA_KPIS_NAME follow the same order.
	 */
	String[] DANSHA_KPIS = new String[]{"b_d1", "b_d2", "b_d3", "b_d4", "b_d5", "b_s1", "b_s2", "b_s3",
		"s_d1", "s_d2", "s_d3", "s_d4", "s_d5", "s_s1", "s_s2", "s_s3",
		"g_d1", "g_d2", "g_d3", "g_d4", "g_d5", "g_s1", "g_s2", "g_s3"};

	String[] DANSHA_KPIS_NAME = new String[]{"百1胆", "百2胆", "百3胆", "百4胆", "百5胆", "百杀1码", "百杀2码", "百杀3码",
		"十1胆", "十2胆", "十3胆", "十4胆", "十5胆", "十杀1码", "十杀2码", "十杀3码",
		"个1胆", "个2胆", "个3胆", "个4胆", "个5胆", "个杀1码", "个杀2码", "个杀3码"};

	// 首页历史开奖
	String[] HISTORY_MENUS = new String[]{"3d_arcs", "sjh_arcs", "pl3_arcs", "ssq_arcs", "dlt_arcs",
		"3d_schs", "pl3_schs", "3d_dans", "pl3_dans"};

	/**
	 * Nine "<lottery>_<ARCTYPE>" keys with no pay-type suffix, matched by index, for example
	 * "3d_dans" at index 7 is "3D胆杀".
	 */
	String[] HISTORY_MENUS_NAME = new String[]{"3D试前", "3D试后", "排列三", "双色球", "大乐透", "3D方案", "排列三方案", "3D胆杀", "排列三胆杀"};
}
