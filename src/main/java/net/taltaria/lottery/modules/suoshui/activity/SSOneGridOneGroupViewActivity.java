package net.taltaria.lottery.modules.suoshui.activity;

/**
 * Editor of 定位遗漏 (ssq, P5): the fixed block kept under Suoshui.TOP_GROUP_KEY on top, the
 * position groups as tabs below; SSOneGroupViewActivity lays out exactly that.
 */
public class SSOneGridOneGroupViewActivity extends SSOneGroupViewActivity {
}
