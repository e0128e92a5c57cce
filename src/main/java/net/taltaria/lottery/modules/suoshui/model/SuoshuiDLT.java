/*
 * Builds, inside one constructor, the option data for the DLT play: a list of 35 two-digit number
 * labels and, for each entry of SSConstant.TITLES_DLT, an SSBase that holds rows of selectable
 * values. The constructor walks TITLES_DLT by index and pairs each title with the KEYS_DLT and
 * TOOLTIP_DLT entries at the same index. It then picks a row layout by testing the title in a long
 * if-else chain, and the first branch that matches wins. Row titles, keys and option arrays come
 * almost entirely from SSConstant; a few ranges are built on the spot as decimal strings. Every
 * SSBase, whether or not it received rows, is appended to the inherited zbList, and its title goes
 * to numberList4, so both lists follow TITLES_DLT order.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.util.Arrays;

import net.taltaria.lottery.modules.suoshui.SSConstant;

/*
 * Builds the number list and, for every DLT play title, the rows of number
 * and attribute options.
 */
public class SuoshuiDLT extends Suoshui {

    /**
     * Tooltip text for each play title. The array is sized from SSConstant.TITLES_DLT so that slot
     * i belongs to title i. The constructor only reads it. Because it is static, every SuoshuiDLT
     * instance shares the same array, and an instance's SSBase objects receive whatever the slots
     * hold at the moment that instance is constructed.
     */
    public static final String[] TOOLTIP_DLT = new String[SSConstant.TITLES_DLT.length];

    /**
     * All the work happens here. Java requires the super call to come first. After it, the
     * constructor appends to numberList1, zbList and numberList4, which this class uses without
     * declaring, so they belong to Suoshui. The lotid goes to super and is also stored on every
     * SSBase built below.
     */
    public SuoshuiDLT(String lotid) {
        super(lotid);

        // Builds 35 entries, one for each i from 1 to 35, in ascending order. The upper bound 36
        // is exclusive, so changing it changes how many numbers are offered.
        for(int i=1; i<36; i++) {
            if(i<10) {
                // Single-digit values get a leading zero, so every label has two characters: i = 7
                // gives "07" and i = 12 gives "12". The 定位 and 号码胆组 branches further down pad the
                // same way, so their labels match these items.
                numberList1.add(new SSItem("0"+i, true));
            } else {
                numberList1.add(new SSItem(""+i, true));
            }
        }

        // One pass per play title. The index i ties together TITLES_DLT, KEYS_DLT, TOOLTIP_DLT and
        // the index stored on the SSBase. KEYS_DLT and TOOLTIP_DLT therefore need at least as many
        // entries as TITLES_DLT; otherwise the lookup throws ArrayIndexOutOfBoundsException
        // partway through construction.
        for(int i=0; i<SSConstant.TITLES_DLT.length; i++) {
            String title = SSConstant.TITLES_DLT[i];
            // The title is renamed before the branch chain runs. "和值和尾" is therefore handled by
            // the branch that tests for "合值", and the new name is what the SSBase and the
            // numberList4 item carry. The key from KEYS_DLT[i] is not renamed, so for this entry
            // the shown title and the key come from different spellings.
            if(title.equals("和值和尾")) {
                title = "合值";
            }
            // The same kind of renaming for "单选遗漏". After this step the entry is matched by the
            // "定位遗漏" branch near the end of the chain and carries that name in both lists. Its key
            // stays KEYS_DLT[i].
            if(title.equals("单选遗漏")) {
                title = "定位遗漏";
            }
            // The SSBase takes the possibly renamed title together with the original key at index
            // i. Both the rows added below and the final list entries refer to this one object.
            SSBase base = new SSBase(title, SSConstant.KEYS_DLT[i]);
            // The tooltip is read by the same index i. TOOLTIP_DLT must stay aligned with
            // TITLES_DLT whenever titles are added, removed or moved, or bases will receive the
            // wrong tooltip text.
            base.setTooltip(TOOLTIP_DLT[i]);
            // Each base gets the same lotid that was handed to super.
            base.setLotid(lotid);
            // setIndex records the position i in TITLES_DLT. Each pass appends exactly one SSBase
            // to zbList, so consecutive bases in zbList carry consecutive indexes.
            base.setIndex(i);
            // Every branch compares the whole title with equals, except the 振幅 branch, which uses
            // endsWith. The first branch that matches adds the rows and the remaining tests are
            // skipped. A title that matches no branch still produces an SSBase, just with no rows,
            // and it is still added to both lists at the end of the pass.
            if(title.equals("倍数")) {
                // The 倍数 rows follow a layout that repeats in many branches below. Title and key
                // indexes 0 to 4 take one option array (here FIVE_PRIME_DOWN_NUMBERS), index 5 is
                // never read, and indexes 6 onward take count arrays such as SIX_NUMBERS. Rows are
                // added in call order, so reordering these calls reorders the rows.
                base.addSsrowBase(SSConstant.SSQ_BS_TITLES[0], SSConstant.SSQ_BS_KEYS[0], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_BS_TITLES[1], SSConstant.SSQ_BS_KEYS[1], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_BS_TITLES[2], SSConstant.SSQ_BS_KEYS[2], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_BS_TITLES[3], SSConstant.SSQ_BS_KEYS[3], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_BS_TITLES[4], SSConstant.SSQ_BS_KEYS[4], SSConstant.FIVE_PRIME_DOWN_NUMBERS);
                // From index 6 on, the option array switches to SIX_NUMBERS. Because index 5 is
                // skipped and indexes run up to 10, SSQ_BS_TITLES and SSQ_BS_KEYS need at least 11
                // entries for these calls to succeed.
                base.addSsrowBase(SSConstant.SSQ_BS_TITLES[6], SSConstant.SSQ_BS_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_BS_TITLES[7], SSConstant.SSQ_BS_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_BS_TITLES[8], SSConstant.SSQ_BS_KEYS[8], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_BS_TITLES[9], SSConstant.SSQ_BS_KEYS[9], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_BS_TITLES[10], SSConstant.SSQ_BS_KEYS[10], SSConstant.SIX_NUMBERS);
                // These two rows use literal titles and keys instead of SSConstant entries, and
                // each gets its own option array: FIVE_FROM_1_NUMBERS for "yichu" and FIVE_NUMBERS
                // for "weichu". Both follow the SIX_NUMBERS rows in the row order.
                base.addSsrowBase("倍数已出个数", "yichu", SSConstant.FIVE_FROM_1_NUMBERS);
                base.addSsrowBase("倍数未出个数", "weichu", SSConstant.FIVE_NUMBERS);
            } else if(title.equals("字头")) {
                // 字头 uses FOUR_NUMBERS for indexes 0 to 4, skips 5, and uses SIX_NUMBERS for 6 to
                // 9. It then uses FOUR_FROM_1_NUMBERS and FOUR_NUMBERS for 10 and 11, so
                // SSQ_ZT_TITLES and SSQ_ZT_KEYS need 12 entries.
                base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[0], SSConstant.SSQ_ZT_KEYS[0], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[1], SSConstant.SSQ_ZT_KEYS[1], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[2], SSConstant.SSQ_ZT_KEYS[2], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[3], SSConstant.SSQ_ZT_KEYS[3], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[4], SSConstant.SSQ_ZT_KEYS[4], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[6], SSConstant.SSQ_ZT_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[7], SSConstant.SSQ_ZT_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[8], SSConstant.SSQ_ZT_KEYS[8], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[9], SSConstant.SSQ_ZT_KEYS[9], SSConstant.SIX_NUMBERS);
                // Unlike the count rows above, this row takes FOUR_FROM_1_NUMBERS. The FROM_1
                // arrays appear throughout this constructor next to their plain counterparts and
                // are chosen row by row.
                base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[10], SSConstant.SSQ_ZT_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[11], SSConstant.SSQ_ZT_KEYS[11], SSConstant.FOUR_NUMBERS);
            } else if(title.equals("波色")) {
                // 波色 follows the 0-4 / 6-8 layout: the SSQ_BSE option array on the first five rows
                // and SIX_NUMBERS on the last three.
                base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[0], SSConstant.SSQ_BSE_KEYS[0], SSConstant.SSQ_BSE);
                base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[1], SSConstant.SSQ_BSE_KEYS[1], SSConstant.SSQ_BSE);
                base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[2], SSConstant.SSQ_BSE_KEYS[2], SSConstant.SSQ_BSE);
                base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[3], SSConstant.SSQ_BSE_KEYS[3], SSConstant.SSQ_BSE);
                base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[4], SSConstant.SSQ_BSE_KEYS[4], SSConstant.SSQ_BSE);
                base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[6], SSConstant.SSQ_BSE_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[7], SSConstant.SSQ_BSE_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[8], SSConstant.SSQ_BSE_KEYS[8], SSConstant.SIX_NUMBERS);
            } else if(title.equals("大小")) {
                // 大小 uses only indexes 0 to 4 and 6 to 7, so it has two SIX_NUMBERS rows instead
                // of three. 奇偶 and 质合 below share this shorter shape.
                base.addSsrowBase(SSConstant.SSQ_DX_TITLES[0], SSConstant.SSQ_DX_KEYS[0], SSConstant.SSQ_DX);
                base.addSsrowBase(SSConstant.SSQ_DX_TITLES[1], SSConstant.SSQ_DX_KEYS[1], SSConstant.SSQ_DX);
                base.addSsrowBase(SSConstant.SSQ_DX_TITLES[2], SSConstant.SSQ_DX_KEYS[2], SSConstant.SSQ_DX);
                base.addSsrowBase(SSConstant.SSQ_DX_TITLES[3], SSConstant.SSQ_DX_KEYS[3], SSConstant.SSQ_DX);
                base.addSsrowBase(SSConstant.SSQ_DX_TITLES[4], SSConstant.SSQ_DX_KEYS[4], SSConstant.SSQ_DX);
                base.addSsrowBase(SSConstant.SSQ_DX_TITLES[6], SSConstant.SSQ_DX_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_DX_TITLES[7], SSConstant.SSQ_DX_KEYS[7], SSConstant.SIX_NUMBERS);
            } else if(title.equals("奇偶")) {
                // Same shape as 大小, using the SSQ_JO arrays for titles, keys and options.
                base.addSsrowBase(SSConstant.SSQ_JO_TITLES[0], SSConstant.SSQ_JO_KEYS[0], SSConstant.SSQ_JO);
                base.addSsrowBase(SSConstant.SSQ_JO_TITLES[1], SSConstant.SSQ_JO_KEYS[1], SSConstant.SSQ_JO);
                base.addSsrowBase(SSConstant.SSQ_JO_TITLES[2], SSConstant.SSQ_JO_KEYS[2], SSConstant.SSQ_JO);
                base.addSsrowBase(SSConstant.SSQ_JO_TITLES[3], SSConstant.SSQ_JO_KEYS[3], SSConstant.SSQ_JO);
                base.addSsrowBase(SSConstant.SSQ_JO_TITLES[4], SSConstant.SSQ_JO_KEYS[4], SSConstant.SSQ_JO);
                base.addSsrowBase(SSConstant.SSQ_JO_TITLES[6], SSConstant.SSQ_JO_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_JO_TITLES[7], SSConstant.SSQ_JO_KEYS[7], SSConstant.SIX_NUMBERS);
            } else if(title.equals("质合")) {
                // Same shape as 大小, using the SSQ_ZH arrays.
                base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[0], SSConstant.SSQ_ZH_KEYS[0], SSConstant.SSQ_ZH);
                base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[1], SSConstant.SSQ_ZH_KEYS[1], SSConstant.SSQ_ZH);
                base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[2], SSConstant.SSQ_ZH_KEYS[2], SSConstant.SSQ_ZH);
                base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[3], SSConstant.SSQ_ZH_KEYS[3], SSConstant.SSQ_ZH);
                base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[4], SSConstant.SSQ_ZH_KEYS[4], SSConstant.SSQ_ZH);
                base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[6], SSConstant.SSQ_ZH_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[7], SSConstant.SSQ_ZH_KEYS[7], SSConstant.SIX_NUMBERS);
            } else if(title.equals("012路")) {
                // 012路 returns to the shape with three count rows (indexes 6 to 8), like 波色.
                base.addSsrowBase(SSConstant.SSQ_012_TITLES[0], SSConstant.SSQ_012_KEYS[0], SSConstant.SSQ_012);
                base.addSsrowBase(SSConstant.SSQ_012_TITLES[1], SSConstant.SSQ_012_KEYS[1], SSConstant.SSQ_012);
                base.addSsrowBase(SSConstant.SSQ_012_TITLES[2], SSConstant.SSQ_012_KEYS[2], SSConstant.SSQ_012);
                base.addSsrowBase(SSConstant.SSQ_012_TITLES[3], SSConstant.SSQ_012_KEYS[3], SSConstant.SSQ_012);
                base.addSsrowBase(SSConstant.SSQ_012_TITLES[4], SSConstant.SSQ_012_KEYS[4], SSConstant.SSQ_012);
                base.addSsrowBase(SSConstant.SSQ_012_TITLES[6], SSConstant.SSQ_012_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_012_TITLES[7], SSConstant.SSQ_012_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_012_TITLES[8], SSConstant.SSQ_012_KEYS[8], SSConstant.SIX_NUMBERS);
            } else if(title.equals("大中小")) {
                // 大中小 uses SSQ_DZX for indexes 0 to 4 and SIX_NUMBERS for 6 to 8.
                base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[0], SSConstant.SSQ_DZX_KEYS[0], SSConstant.SSQ_DZX);
                base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[1], SSConstant.SSQ_DZX_KEYS[1], SSConstant.SSQ_DZX);
                base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[2], SSConstant.SSQ_DZX_KEYS[2], SSConstant.SSQ_DZX);
                base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[3], SSConstant.SSQ_DZX_KEYS[3], SSConstant.SSQ_DZX);
                base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[4], SSConstant.SSQ_DZX_KEYS[4], SSConstant.SSQ_DZX);
                base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[6], SSConstant.SSQ_DZX_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[7], SSConstant.SSQ_DZX_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[8], SSConstant.SSQ_DZX_KEYS[8], SSConstant.SIX_NUMBERS);
            } else if(title.equals("升平降")) {
                // 升平降 uses the SSQ_SPJ arrays in the same 0-4 / 6-8 shape.
                base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[0], SSConstant.SSQ_SPJ_KEYS[0], SSConstant.SSQ_SPJ);
                base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[1], SSConstant.SSQ_SPJ_KEYS[1], SSConstant.SSQ_SPJ);
                base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[2], SSConstant.SSQ_SPJ_KEYS[2], SSConstant.SSQ_SPJ);
                base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[3], SSConstant.SSQ_SPJ_KEYS[3], SSConstant.SSQ_SPJ);
                base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[4], SSConstant.SSQ_SPJ_KEYS[4], SSConstant.SSQ_SPJ);
                base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[6], SSConstant.SSQ_SPJ_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[7], SSConstant.SSQ_SPJ_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[8], SSConstant.SSQ_SPJ_KEYS[8], SSConstant.SIX_NUMBERS);
            } else if(title.equals("邻孤传")) {
                // This branch tests the title "邻孤传". A later branch tests "孤邻传", which is a
                // different string with the same three characters in another order, so only an
                // entry spelled exactly like this one reaches these rows.
                base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[0], SSConstant.SSQ_LGC_KEYS[0], SSConstant.SSQ_LGC);
                base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[1], SSConstant.SSQ_LGC_KEYS[1], SSConstant.SSQ_LGC);
                base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[2], SSConstant.SSQ_LGC_KEYS[2], SSConstant.SSQ_LGC);
                base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[3], SSConstant.SSQ_LGC_KEYS[3], SSConstant.SSQ_LGC);
                base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[4], SSConstant.SSQ_LGC_KEYS[4], SSConstant.SSQ_LGC);
                base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[6], SSConstant.SSQ_LGC_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[7], SSConstant.SSQ_LGC_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[8], SSConstant.SSQ_LGC_KEYS[8], SSConstant.SIX_NUMBERS);
            } else if(title.equals("复隔中")) {
                // 复隔中 uses the SSQ_FGZ arrays in the same shape.
                base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[0], SSConstant.SSQ_FGZ_KEYS[0], SSConstant.SSQ_FGZ);
                base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[1], SSConstant.SSQ_FGZ_KEYS[1], SSConstant.SSQ_FGZ);
                base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[2], SSConstant.SSQ_FGZ_KEYS[2], SSConstant.SSQ_FGZ);
                base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[3], SSConstant.SSQ_FGZ_KEYS[3], SSConstant.SSQ_FGZ);
                base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[4], SSConstant.SSQ_FGZ_KEYS[4], SSConstant.SSQ_FGZ);
                base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[6], SSConstant.SSQ_FGZ_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[7], SSConstant.SSQ_FGZ_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[8], SSConstant.SSQ_FGZ_KEYS[8], SSConstant.SIX_NUMBERS);
            } else if(title.equals("重斜跳")) {
                // 重斜跳 uses the SSQ_CXT arrays in the same shape.
                base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[0], SSConstant.SSQ_CXT_KEYS[0], SSConstant.SSQ_CXT);
                base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[1], SSConstant.SSQ_CXT_KEYS[1], SSConstant.SSQ_CXT);
                base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[2], SSConstant.SSQ_CXT_KEYS[2], SSConstant.SSQ_CXT);
                base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[3], SSConstant.SSQ_CXT_KEYS[3], SSConstant.SSQ_CXT);
                base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[4], SSConstant.SSQ_CXT_KEYS[4], SSConstant.SSQ_CXT);
                base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[6], SSConstant.SSQ_CXT_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[7], SSConstant.SSQ_CXT_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[8], SSConstant.SSQ_CXT_KEYS[8], SSConstant.SIX_NUMBERS);
            } else if(title.equals("热温冷")) {
                // 热温冷 uses the SSQ_RWL arrays in the same shape.
                base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[0], SSConstant.SSQ_RWL_KEYS[0], SSConstant.SSQ_RWL);
                base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[1], SSConstant.SSQ_RWL_KEYS[1], SSConstant.SSQ_RWL);
                base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[2], SSConstant.SSQ_RWL_KEYS[2], SSConstant.SSQ_RWL);
                base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[3], SSConstant.SSQ_RWL_KEYS[3], SSConstant.SSQ_RWL);
                base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[4], SSConstant.SSQ_RWL_KEYS[4], SSConstant.SSQ_RWL);
                base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[6], SSConstant.SSQ_RWL_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[7], SSConstant.SSQ_RWL_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[8], SSConstant.SSQ_RWL_KEYS[8], SSConstant.SIX_NUMBERS);
            } else if(title.equals("号码差数个数")) {
                // 号码差数个数 has no single option array: each of its 12 rows picks its own count
                // array. Index 5 is used here, unlike in the attribute branches above, so titles
                // and keys run contiguously from 0 to 11.
                base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[0], SSConstant.SSQ_HMCSGS_KEYS[0], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[1], SSConstant.SSQ_HMCSGS_KEYS[1], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[2], SSConstant.SSQ_HMCSGS_KEYS[2], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[3], SSConstant.SSQ_HMCSGS_KEYS[3], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[4], SSConstant.SSQ_HMCSGS_KEYS[4], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[5], SSConstant.SSQ_HMCSGS_KEYS[5], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[6], SSConstant.SSQ_HMCSGS_KEYS[6], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[7], SSConstant.SSQ_HMCSGS_KEYS[7], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[8], SSConstant.SSQ_HMCSGS_KEYS[8], SSConstant.THREE_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[9], SSConstant.SSQ_HMCSGS_KEYS[9], SSConstant.TWO_NUMBERS);
                // Arrays.copyOfRange(a, 4, 9) returns a new array of 9 - 4 = 5 elements copied
                // from positions 4 to 8. If the source had fewer than 9 elements, the tail would
                // be padded with null, and a start index beyond the length throws. The same rule
                // applies to every copyOfRange call in this constructor.
                base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[10], SSConstant.SSQ_HMCSGS_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 4, 9));
                base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[11], SSConstant.SSQ_HMCSGS_KEYS[11], SSConstant.FIVE_FROM_1_NUMBERS);
            } else if(title.equals("九宫合数个数")) {
                // 九宫合数个数 has eight FIVE_NUMBERS rows and one FOUR_NUMBERS row, then two slices of
                // TEN_FROM_1_NUMBERS at positions 3 to 6 and 1 to 4, four elements each.
                base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[0], SSConstant.SSQ_JGHSGS_KEYS[0], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[1], SSConstant.SSQ_JGHSGS_KEYS[1], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[2], SSConstant.SSQ_JGHSGS_KEYS[2], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[3], SSConstant.SSQ_JGHSGS_KEYS[3], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[4], SSConstant.SSQ_JGHSGS_KEYS[4], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[5], SSConstant.SSQ_JGHSGS_KEYS[5], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[6], SSConstant.SSQ_JGHSGS_KEYS[6], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[7], SSConstant.SSQ_JGHSGS_KEYS[7], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[8], SSConstant.SSQ_JGHSGS_KEYS[8], SSConstant.FOUR_NUMBERS);
                // The two slices differ only in start position, so both rows offer four values
                // taken from different parts of the same source array.
                base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[9], SSConstant.SSQ_JGHSGS_KEYS[9], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 3, 7));
                base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[10], SSConstant.SSQ_JGHSGS_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 5));
            } else if(title.equals("AC值")) {
                // From here on, some branches prefix the row title with the play title (title +
                // ...), so the same SSQ_AC_TITLES entry gives a different row title for each play.
                // Branches without the prefix use the constant as it stands. This first row passes
                // positions 0 to 6 of NINETEEN_NUMBERS twice; each copyOfRange call makes its own
                // array, so the two arguments are separate arrays with equal contents.
                base.addSsrowBase(title+SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0], Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 7), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 7));
                base.addSsrowBase(title+SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1], SSConstant.HEZHI_DX);
                base.addSsrowBase(title+SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2], SSConstant.HEZHI_JO);
                base.addSsrowBase(title+SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3], SSConstant.HEZHI_ZH);
                base.addSsrowBase(title+SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4], SSConstant.HEZHI_DZX);
                base.addSsrowBase(title+SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5], SSConstant.HEZHI_012);
                base.addSsrowBase(title+SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6], SSConstant.HEZHI_SPJ);
                // The last AC row repeats the seven-element slice of the first row. The rows
                // between them take the HEZHI attribute arrays in the order DX, JO, ZH, DZX, 012,
                // SPJ.
                base.addSsrowBase(title+SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7], Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 7), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 7));
            } else if(title.equals("和值和尾") || title.equals("合值") || title.equals("和值尾数")
                    || title.equals("尾数合值") || title.equals("尾数跨度") || title.equals("尾数最小数") || title.equals("尾数最大数")) {
                // Seven titles share this layout, including "合值", which the rename at the top of
                // the loop produces. Each row title is the play title plus an SSQ_SWH_TITLES
                // entry, so the rows stay distinct per play. The first and last rows pass the
                // TEN_NUMBERS constant itself, twice, rather than a copy.
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[0], SSConstant.SSQ_SWH_KEYS[0], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[1], SSConstant.SSQ_SWH_KEYS[1], SSConstant.HEZHI_DX);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[2], SSConstant.SSQ_SWH_KEYS[2], SSConstant.HEZHI_JO);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[3], SSConstant.SSQ_SWH_KEYS[3], SSConstant.HEZHI_ZH);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[4], SSConstant.SSQ_SWH_KEYS[4], SSConstant.HEZHI_DZX);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[5], SSConstant.SSQ_SWH_KEYS[5], SSConstant.HEZHI_SPJ);
                // Rows 6 to 8 take THREE, FOUR and FIVE_NUMBERS, and rows 9 to 11 take the
                // matching FROM_1 arrays. Unlike AC, this list has no 012 attribute row.
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[6], SSConstant.SSQ_SWH_KEYS[6], SSConstant.THREE_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[7], SSConstant.SSQ_SWH_KEYS[7], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[8], SSConstant.SSQ_SWH_KEYS[8], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[9], SSConstant.SSQ_SWH_KEYS[9], SSConstant.THREE_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[10], SSConstant.SSQ_SWH_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[11], SSConstant.SSQ_SWH_KEYS[11], SSConstant.FIVE_FROM_1_NUMBERS);
                // Row 12 closes the list with TEN_NUMBERS passed twice, mirroring row 0, so
                // SSQ_SWH_TITLES and SSQ_SWH_KEYS need 13 entries.
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[12], SSConstant.SSQ_SWH_KEYS[12], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
            } else if(title.equals("和值")){
                // The 和值 value row lists "15" through "165". ii runs from 15 to 165 and lands at
                // slot ii - 15, so ii = 15 fills slot 0 and ii = 165 fills slot 150, which uses
                // all 151 slots exactly. Moving either bound without resizing the array leaves
                // null slots or throws.
                String[] array = new String[151];
                for(int ii=15; ii<166; ii++){
                    array[ii-15] = ii+"";
                }
                // A second range, "0" to "150", also 151 strings, used by the last 和值 row. It
                // starts at zero, whereas the first range starts at 15.
                String[] array2 = new String[151];
                for(int ii=0; ii<151; ii++){
                    array2[ii] = ii+"";
                }
                // The same array object is passed for both option arguments of the first row, and
                // array2 is passed the same way on the last row.
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[0], SSConstant.SSQ_HZ_KEYS[0], array, array);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[1], SSConstant.SSQ_HZ_KEYS[1], SSConstant.HEZHI_DX);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[2], SSConstant.SSQ_HZ_KEYS[2], SSConstant.HEZHI_JO);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[3], SSConstant.SSQ_HZ_KEYS[3], SSConstant.HEZHI_ZH);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[4], SSConstant.SSQ_HZ_KEYS[4], SSConstant.HEZHI_DZX);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[5], SSConstant.SSQ_HZ_KEYS[5], SSConstant.HEZHI_SPJ);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[6], SSConstant.SSQ_HZ_KEYS[6], SSConstant.THREE_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[7], SSConstant.SSQ_HZ_KEYS[7], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[8], SSConstant.SSQ_HZ_KEYS[8], SSConstant.FIVE_NUMBERS);
                // Rows 9 to 11 use growing prefixes of TEN_NUMBERS, 6, 7 and 8 elements long. Rows
                // 15 to 19 do the same with TEN_FROM_1_NUMBERS, from 6 up to 10 elements, so
                // together with row 20 this layout needs 21 SSQ_HZ entries.
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[9], SSConstant.SSQ_HZ_KEYS[9], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[10], SSConstant.SSQ_HZ_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[11], SSConstant.SSQ_HZ_KEYS[11], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[12], SSConstant.SSQ_HZ_KEYS[12], SSConstant.THREE_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[13], SSConstant.SSQ_HZ_KEYS[13], SSConstant.FOUR_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[14], SSConstant.SSQ_HZ_KEYS[14], SSConstant.FIVE_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[15], SSConstant.SSQ_HZ_KEYS[15], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[16], SSConstant.SSQ_HZ_KEYS[16], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[17], SSConstant.SSQ_HZ_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[18], SSConstant.SSQ_HZ_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[19], SSConstant.SSQ_HZ_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 10));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[20], SSConstant.SSQ_HZ_KEYS[20], array2, array2);
            } else if(title.equals("字头和值") || title.equals("尾数和值")){
                // The default range for the two titles is "2" to "43", 42 strings: slot ii - 2
                // maps 2 to slot 0 and 43 to slot 41. array2 is "0" to "41", also 42 strings.
                String[] array = new String[42];
                for(int ii=2; ii<44; ii++){
                    array[ii-2] = ii+"";
                }
                String[] array2 = new String[42];
                for(int ii=0; ii<42; ii++){
                    array2[ii] = ii+"";
                }
                // 字头和值 replaces both arrays with new 16-slot arrays, each holding "0" to "15", so
                // its first and last rows offer the same values. 尾数和值 keeps the 2..43 and 0..41
                // ranges built above.
                if(title.equals("字头和值")) {
                    array = new String[16];
                    array2 = new String[16];
                    for(int ii=0; ii<16; ii++){
                        array[ii] = ii+"";
                    }
                    for(int ii=0; ii<16; ii++){
                        array2[ii] = ii+"";
                    }
                }
                // SSQ_ZTHZ index 4 is never read here. Rows use indexes 0 to 3 and then 5 to 20,
                // so row titles and keys skip that slot while the option arrays keep their own
                // order.
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[0], SSConstant.SSQ_ZTHZ_KEYS[0], array, array);
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[1], SSConstant.SSQ_ZTHZ_KEYS[1], SSConstant.HEZHI_DX);
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[2], SSConstant.SSQ_ZTHZ_KEYS[2], SSConstant.HEZHI_JO);
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[3], SSConstant.SSQ_ZTHZ_KEYS[3], SSConstant.HEZHI_ZH);
                // After the skipped index, the DZX and SPJ attribute rows follow, then four
                // TEN_NUMBERS prefixes of 6 to 9 elements, then the FROM_1 rows and three
                // TEN_FROM_1_NUMBERS prefixes of 6 to 8 elements.
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[5], SSConstant.SSQ_ZTHZ_KEYS[5], SSConstant.HEZHI_DZX);
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[6], SSConstant.SSQ_ZTHZ_KEYS[6], SSConstant.HEZHI_SPJ);
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[7], SSConstant.SSQ_ZTHZ_KEYS[7], SSConstant.THREE_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[8], SSConstant.SSQ_ZTHZ_KEYS[8], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[9], SSConstant.SSQ_ZTHZ_KEYS[9], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[10], SSConstant.SSQ_ZTHZ_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[11], SSConstant.SSQ_ZTHZ_KEYS[11], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[12], SSConstant.SSQ_ZTHZ_KEYS[12], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[13], SSConstant.SSQ_ZTHZ_KEYS[13], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[14], SSConstant.SSQ_ZTHZ_KEYS[14], SSConstant.THREE_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[15], SSConstant.SSQ_ZTHZ_KEYS[15], SSConstant.FOUR_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[16], SSConstant.SSQ_ZTHZ_KEYS[16], SSConstant.FIVE_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[17], SSConstant.SSQ_ZTHZ_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[18], SSConstant.SSQ_ZTHZ_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[19], SSConstant.SSQ_ZTHZ_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
                base.addSsrowBase(title+SSConstant.SSQ_ZTHZ_TITLES[20], SSConstant.SSQ_ZTHZ_KEYS[20], array2, array2);
            } else if(title.equals("前N期重复")) {
                // 前N期重复 has ten rows, indexes 0 to 9, all using SIX_NUMBERS. Only the title and
                // key arrays change from row to row.
                base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[0], SSConstant.SSQ_QNQCF_KEYS[0], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[1], SSConstant.SSQ_QNQCF_KEYS[1], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[2], SSConstant.SSQ_QNQCF_KEYS[2], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[3], SSConstant.SSQ_QNQCF_KEYS[3], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[4], SSConstant.SSQ_QNQCF_KEYS[4], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[5], SSConstant.SSQ_QNQCF_KEYS[5], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[6], SSConstant.SSQ_QNQCF_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[7], SSConstant.SSQ_QNQCF_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[8], SSConstant.SSQ_QNQCF_KEYS[8], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[9], SSConstant.SSQ_QNQCF_KEYS[9], SSConstant.SIX_NUMBERS);
            } else if(title.equals("前第N期重复")) {
                // 前第N期重复 has the same ten-row shape as 前N期重复, built from the SSQ_QDNQCF title and
                // key arrays.
                base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[0], SSConstant.SSQ_QDNQCF_KEYS[0], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[1], SSConstant.SSQ_QDNQCF_KEYS[1], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[2], SSConstant.SSQ_QDNQCF_KEYS[2], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[3], SSConstant.SSQ_QDNQCF_KEYS[3], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[4], SSConstant.SSQ_QDNQCF_KEYS[4], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[5], SSConstant.SSQ_QDNQCF_KEYS[5], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[6], SSConstant.SSQ_QDNQCF_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[7], SSConstant.SSQ_QDNQCF_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[8], SSConstant.SSQ_QDNQCF_KEYS[8], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[9], SSConstant.SSQ_QDNQCF_KEYS[9], SSConstant.SIX_NUMBERS);
            } else if(title.equals("重斜跳") || title.equals("升平降") || title.equals("孤邻传") || title.equals("复隔中") || title.equals("热温冷")) {
                // The three arrays start as the CXT set and are swapped for the FGZ, SPJ, LGC or
                // RWL set depending on the title, so one block of calls below serves five titles.
                // array holds row titles, array2 row keys and array3 the attribute options.
                String[] array = SSConstant.SSQ_CXT_TITLES;
                String[] array2 = SSConstant.SSQ_CXT_KEYS;
                String[] array3 = SSConstant.SSQ_CXT;
                if(title.equals("复隔中")) {
                    array = SSConstant.SSQ_FGZ_TITLES;
                    array2 = SSConstant.SSQ_FGZ_KEYS;
                    array3 = SSConstant.SSQ_FGZ;
                } else if(title.equals("升平降")) {
                    array = SSConstant.SSQ_SPJ_TITLES;
                    array2 = SSConstant.SSQ_SPJ_KEYS;
                    array3 = SSConstant.SSQ_SPJ;
                } else if(title.equals("孤邻传")) {
                    array = SSConstant.SSQ_LGC_TITLES;
                    array2 = SSConstant.SSQ_LGC_KEYS;
                    array3 = SSConstant.SSQ_LGC;
                } else if(title.equals("热温冷")) {
                    array = SSConstant.SSQ_RWL_TITLES;
                    array2 = SSConstant.SSQ_RWL_KEYS;
                    array3 = SSConstant.SSQ_RWL;
                }
                // Rows 0 to 4 take the chosen attribute options and rows 6 to 8 take SIX_NUMBERS,
                // with index 5 unused. This is the same shape as the dedicated branches above.
                base.addSsrowBase(array[0], array2[0], array3);
                base.addSsrowBase(array[1], array2[1], array3);
                base.addSsrowBase(array[2], array2[2], array3);
                base.addSsrowBase(array[3], array2[3], array3);
                base.addSsrowBase(array[4], array2[4], array3);
                base.addSsrowBase(array[6], array2[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(array[7], array2[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(array[8], array2[8], SSConstant.SIX_NUMBERS);
            } else if(title.equals("余数")) {
                // array4 is declared outside the loop, so a value set in one pass carries into the
                // next. It starts as SIX_NUMBERS and is switched to FIVE_NUMBERS for passes 5 and
                // 6.
                String[] array4 = SSConstant.SIX_NUMBERS;
                // Seven passes, one for each divisor set C3 to C9 chosen below. ii is also the
                // group index given to every row, and it selects the group title and key from
                // SSQ_YUSHU_TITLES and SSQ_YUSHU_KEYS, which therefore need seven entries.
                for(int ii=0; ii<7; ii++){
                    String[] array;
                    String[] array2;
                    String[] array3;
                    // Each pass picks, from the matching SSQ_C* constants, the row titles (array),
                    // the row keys (array2) and the value options for the first five rows
                    // (array3).
                    if(ii == 0){
                        array = SSConstant.SSQ_C3_TITLES;
                        array2 = SSConstant.SSQ_C3_KEYS;
                        array3 = SSConstant.SSQ_C3;
                    } else if(ii == 1){
                        array = SSConstant.SSQ_C4_TITLES;
                        array2 = SSConstant.SSQ_C4_KEYS;
                        array3 = SSConstant.SSQ_C4;
                    } else if(ii == 2){
                        array = SSConstant.SSQ_C5_TITLES;
                        array2 = SSConstant.SSQ_C5_KEYS;
                        array3 = SSConstant.SSQ_C5;
                    } else if(ii == 3){
                        array = SSConstant.SSQ_C6_TITLES;
                        array2 = SSConstant.SSQ_C6_KEYS;
                        array3 = SSConstant.SSQ_C6;
                    } else if(ii == 4){
                        array = SSConstant.SSQ_C7_TITLES;
                        array2 = SSConstant.SSQ_C7_KEYS;
                        array3 = SSConstant.SSQ_C7;
                    } else if(ii == 5){
                        array = SSConstant.SSQ_C8_TITLES;
                        array2 = SSConstant.SSQ_C8_KEYS;
                        array3 = SSConstant.SSQ_C8;
                        array4 = SSConstant.FIVE_NUMBERS;
                    } else {
                        array = SSConstant.SSQ_C9_TITLES;
                        array2 = SSConstant.SSQ_C9_KEYS;
                        array3 = SSConstant.SSQ_C9;
                        array4 = SSConstant.FIVE_NUMBERS;
                    }

                    // Each row is built as an SSRowBase that carries the row title and key plus
                    // the group title and key, with false as the first argument. It is added with
                    // array3 and the group index ii.
                    base.addSsrowBase(new SSRowBase(false, array[0], array2[0], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), array3, ii);
                    base.addSsrowBase(new SSRowBase(false, array[1], array2[1], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), array3, ii);
                    base.addSsrowBase(new SSRowBase(false, array[2], array2[2], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), array3, ii);
                    base.addSsrowBase(new SSRowBase(false, array[3], array2[3], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), array3, ii);
                    base.addSsrowBase(new SSRowBase(false, array[4], array2[4], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), array3, ii);
                    if(ii == 6){
                        // From title slot 6 on, the key index is one lower than the title index
                        // (array[6] with array2[5], array[7] with array2[6], and so on). The title
                        // arrays therefore need one more entry than the key arrays for the same
                        // row. Pass 6 (C9) takes FOUR_NUMBERS on this row instead of array4.
                        base.addSsrowBase(new SSRowBase(false, array[6], array2[5], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), SSConstant.FOUR_NUMBERS, ii);
                    } else {
                        base.addSsrowBase(new SSRowBase(false, array[6], array2[5], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), array4, ii);
                    }
                    if(ii == 5){
                        array4 = SSConstant.SIX_NUMBERS;
                    }
                    // These two rows use array4, which is SIX_NUMBERS in passes 0 to 5 at this
                    // point and FIVE_NUMBERS in pass 6.
                    base.addSsrowBase(new SSRowBase(false, array[7], array2[6], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), array4, ii);
                    base.addSsrowBase(new SSRowBase(false, array[8], array2[7], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), array4, ii);
                    // Pass 0 (C3) takes THREE_FROM_1_NUMBERS here; every other pass takes array4.
                    base.addSsrowBase(new SSRowBase(false, array[9], array2[8], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), ii==0?SSConstant.THREE_FROM_1_NUMBERS:array4, ii);
                    if(ii == 5){
                        // Resets array4 to FIVE_NUMBERS for the rest of pass 5. Pass 6 sets it to
                        // FIVE_NUMBERS again on its own, so the carried value makes no difference
                        // there.
                        array4 = SSConstant.FIVE_NUMBERS;
                    }
                    // The option array depends on the pass: 0 gives THREE_NUMBERS, 1 gives
                    // FOUR_FROM_1_NUMBERS, and the others get array4. From here on, each later row
                    // exists only for passes past a threshold, so C3 ends with 10 rows and each
                    // later set has one more, up to 16 for C9.
                    base.addSsrowBase(new SSRowBase(false, array[10], array2[9], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), ii==0?SSConstant.THREE_NUMBERS:ii==1?SSConstant.FOUR_FROM_1_NUMBERS:array4, ii);
                    if(ii > 0) {
                        // Added from pass 1 on. Pass 1 takes FOUR_NUMBERS, pass 2 takes
                        // FIVE_FROM_1_NUMBERS, and later passes take array4.
                        base.addSsrowBase(new SSRowBase(false, array[11], array2[10], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), ii==1?SSConstant.FOUR_NUMBERS:ii==2?SSConstant.FIVE_FROM_1_NUMBERS:array4, ii);
                    }
                    if(ii > 1) {
                        // Added from pass 2 on. Pass 2 takes FIVE_NUMBERS, pass 3 takes
                        // FIVE_FROM_1_NUMBERS, and the rest take array4.
                        base.addSsrowBase(new SSRowBase(false, array[12], array2[11], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), ii==2?SSConstant.FIVE_NUMBERS:ii==3?SSConstant.FIVE_FROM_1_NUMBERS:array4, ii);
                    }
                    if(ii > 2){
                        // Added from pass 3 on. Passes 3 and 4 both take positions 1 to 5 of
                        // TEN_NUMBERS (five elements); passes 5 and 6 take array4.
                        base.addSsrowBase(new SSRowBase(false, array[13], array2[12], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), ii==3?Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6):ii==4?Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6):array4, ii);
                    }
                    if(ii > 3){
                        // Added from pass 4 on. Pass 4 takes TEN_FROM_1_NUMBERS positions 1 to 5,
                        // pass 5 takes TEN_NUMBERS positions 1 to 5, and pass 6 takes array4.
                        base.addSsrowBase(new SSRowBase(false, array[14], array2[13], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), ii==4?Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6):ii==5?Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6):array4, ii);
                    }
                    if(ii > 4){
                        // Added from pass 5 on. Pass 5 takes TEN_NUMBERS positions 3 to 7, and
                        // pass 6 takes TEN_FROM_1_NUMBERS positions 1 to 4, so the last rows of
                        // each set get a narrow window instead of a full count array.
                        base.addSsrowBase(new SSRowBase(false, array[15], array2[14], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), ii==5?Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 3, 8):ii==6?Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 5):array4, ii);
                    }
                    if(ii > 5){
                        // Only pass 6 (C9) reaches this row. It gets TEN_FROM_1_NUMBERS positions
                        // 3 to 6, four elements, as its 16th row, at title index 16 and key index
                        // 15.
                        base.addSsrowBase(new SSRowBase(false, array[16], array2[15], SSConstant.SSQ_YUSHU_TITLES[ii], SSConstant.SSQ_YUSHU_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 3, 7), ii);
                    }
                }
            } else if(title.equals("分区")) {
                // Eight passes, one per partition set. ii picks the set and is also the group
                // index into DLT_FQ_GROUP_TITLES and DLT_FQ_GROUP_KEYS, which therefore need eight
                // entries.
                for(int ii=0; ii<8; ii++){
                    // Unlike in the 余数 loop, array4 is declared inside this loop, so each pass
                    // starts from SIX_NUMBERS and nothing carries over between passes.
                    String[] array4 = SSConstant.SIX_NUMBERS;
                    String[] array;
                    String[] array2;
                    String[] array3;
                    if(ii == 0){
                        array = SSConstant.SSQ_FQ3_TITLES;
                        array2 = SSConstant.SSQ_FQ3_KEYS;
                        array3 = SSConstant.THREE_FROM_1_NUMBERS;
                    } else if(ii == 1){
                        array = SSConstant.SSQ_FQ4_TITLES;
                        array2 = SSConstant.SSQ_FQ4_KEYS;
                        array3 = SSConstant.FOUR_FROM_1_NUMBERS;
                    } else if(ii == 2){
                        array = SSConstant.SSQ_FQ5_TITLES;
                        array2 = SSConstant.SSQ_FQ5_KEYS;
                        array3 = SSConstant.FIVE_FROM_1_NUMBERS;
                    } else if(ii == 3){
                        array = SSConstant.SSQ_FQ6_TITLES;
                        array2 = SSConstant.SSQ_FQ6_KEYS;
                        // Passes 3 to 5 take growing prefixes of TEN_FROM_1_NUMBERS as the part
                        // options: 6, 7 and 9 elements. Sets 3 to 5 take fixed constants instead.
                        array3 = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6);
                    } else if(ii == 4){
                        array = SSConstant.SSQ_FQ7_TITLES;
                        array2 = SSConstant.SSQ_FQ7_KEYS;
                        array3 = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7);
                    } else if(ii == 5){
                        array = SSConstant.SSQ_FQ9_TITLES;
                        array2 = SSConstant.SSQ_FQ9_KEYS;
                        array3 = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9);
                        array4 = SSConstant.FIVE_NUMBERS;
                    } else if(ii == 6){
                        array = SSConstant.DLT_FQ12_TITLES;
                        array2 = SSConstant.DLT_FQ12_KEYS;
                        // The two DLT-specific sets take NINETEEN_NUMBERS starting at position 1:
                        // 12 elements (positions 1 to 12) for DLT_FQ12 and 18 elements (positions
                        // 1 to 18) for DLT_FQ18. For these passes array4 is lowered to
                        // FOUR_NUMBERS and THREE_NUMBERS.
                        array3 = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 13);
                        array4 = SSConstant.FOUR_NUMBERS;
                    } else if(ii == 7){
                        array = SSConstant.DLT_FQ18_TITLES;
                        array2 = SSConstant.DLT_FQ18_KEYS;
                        array3 = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 19);
                        array4 = SSConstant.THREE_NUMBERS;
                    } else {
                        array = SSConstant.SSQ_FQ3_TITLES;
                        array2 = SSConstant.SSQ_FQ3_KEYS;
                        array3 = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 11);
                    }
                    // The first five rows of each pass take array3 and the next three take array4.
                    // As in the 余数 loop, the key index trails the title index by one from title
                    // slot 6 on.
                    base.addSsrowBase(new SSRowBase(false, array[0], array2[0], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array3, ii);
                    base.addSsrowBase(new SSRowBase(false, array[1], array2[1], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array3, ii);
                    base.addSsrowBase(new SSRowBase(false, array[2], array2[2], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array3, ii);
                    base.addSsrowBase(new SSRowBase(false, array[3], array2[3], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array3, ii);
                    base.addSsrowBase(new SSRowBase(false, array[4], array2[4], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array3, ii);
                    // These three rows use array4: SIX_NUMBERS for passes 0 to 4, FIVE_NUMBERS for
                    // pass 5, FOUR_NUMBERS for pass 6 and THREE_NUMBERS for pass 7.
                    base.addSsrowBase(new SSRowBase(false, array[6], array2[5], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                    base.addSsrowBase(new SSRowBase(false, array[7], array2[6], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                    base.addSsrowBase(new SSRowBase(false, array[8], array2[7], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                    if(ii == 0){
                        base.addSsrowBase(new SSRowBase(false, array[9], array2[8], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), SSConstant.THREE_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(false, array[10], array2[9], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), SSConstant.THREE_NUMBERS, ii);
                        // Pass 0 ends with three rows. The last one takes DLT_FQ3_FQB_TITLES as
                        // its option values, so that constant supplies the choices shown on the
                        // row.
                        base.addSsrowBase(new SSRowBase(false, array[11], array2[10], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), SSConstant.DLT_FQ3_FQB_TITLES, ii);
                    } else if(ii == 1){
                        // Each pass then adds its own tail rows: three for passes 0 and 1, four
                        // for pass 2, five for pass 3, six for pass 4, eight for pass 5, eleven
                        // for pass 6 and seventeen for pass 7. The title and key arrays of each
                        // set must reach that far.
                        base.addSsrowBase(new SSRowBase(false, array[9], array2[8], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[10], array2[9], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), SSConstant.FOUR_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(false, array[11], array2[10], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), SSConstant.FOUR_NUMBERS, ii);
                    } else if(ii == 2){
                        base.addSsrowBase(new SSRowBase(false, array[9], array2[8], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[10], array2[9], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[11], array2[10], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), SSConstant.FIVE_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(false, array[12], array2[11], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), SSConstant.FIVE_NUMBERS, ii);
                    } else if(ii == 3){
                        base.addSsrowBase(new SSRowBase(false, array[9], array2[8], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[10], array2[9], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[11], array2[10], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        // Pass 3 ends with two rows that both take positions 1 to 5 of
                        // TEN_NUMBERS, five elements each.
                        base.addSsrowBase(new SSRowBase(false, array[12], array2[11], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), ii);
                        base.addSsrowBase(new SSRowBase(false, array[13], array2[12], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), ii);
                    } else if(ii == 4){
                        base.addSsrowBase(new SSRowBase(false, array[9], array2[8], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[10], array2[9], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[11], array2[10], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[12], array2[11], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[13], array2[12], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), ii);
                        // Pass 4's last row shifts the window to TEN_NUMBERS positions 2 to 6.
                        base.addSsrowBase(new SSRowBase(false, array[14], array2[13], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), ii);
                    } else if(ii == 5){
                        base.addSsrowBase(new SSRowBase(false, array[9], array2[8], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[10], array2[9], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[11], array2[10], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[12], array2[11], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[13], array2[12], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[14], array2[13], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), SSConstant.FOUR_NUMBERS, ii);
                        // Pass 5 ends with FOUR_NUMBERS and two four-element windows, TEN_NUMBERS
                        // positions 2 to 5 and 4 to 7.
                        base.addSsrowBase(new SSRowBase(false, array[15], array2[14], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 6), ii);
                        base.addSsrowBase(new SSRowBase(false, array[16], array2[15], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 4, 8), ii);
                    } else if(ii == 6){
                        base.addSsrowBase(new SSRowBase(false, array[9], array2[8], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[10], array2[9], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[11], array2[10], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[12], array2[11], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[13], array2[12], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[14], array2[13], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[15], array2[14], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[16], array2[15], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[17], array2[16], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), SSConstant.THREE_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(false, array[18], array2[17], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 6), ii);
                        // Pass 6's last row takes NINETEEN_NUMBERS positions 7 to 10, four
                        // elements, and its highest title index is 19, with key index 18.
                        base.addSsrowBase(new SSRowBase(false, array[19], array2[18], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 7, 11), ii);
                    } else if(ii == 7){
                        base.addSsrowBase(new SSRowBase(false, array[9], array2[8], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[10], array2[9], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[11], array2[10], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[12], array2[11], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[13], array2[12], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[14], array2[13], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[15], array2[14], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[16], array2[15], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[17], array2[16], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[18], array2[17], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[19], array2[18], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[20], array2[19], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[21], array2[20], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        base.addSsrowBase(new SSRowBase(false, array[22], array2[21], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), array4, ii);
                        // Pass 7 ends with TWO_NUMBERS, then TEN_NUMBERS positions 3 to 5 and
                        // NINETEEN_NUMBERS positions 13 to 15, three elements each. Its highest
                        // title index is 25 and its highest key index is 24.
                        base.addSsrowBase(new SSRowBase(false, array[23], array2[22], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), SSConstant.TWO_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(false, array[24], array2[23], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 3, 6), ii);
                        base.addSsrowBase(new SSRowBase(false, array[25], array2[24], SSConstant.DLT_FQ_GROUP_TITLES[ii], SSConstant.DLT_FQ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 13, 16), ii);
                    }
                }
            } else if(title.equals("定位")) {
                // Five position groups. Each group gets a freshly built 31-value array and seven
                // rows.
                for(int ii=0; ii<5; ii++){
                    // the numbers ii+1 .. ii+31, zero-padded to two digits
                    String[] array = new String[31];
                    // jj runs from ii+1 to ii+31 and lands at slot jj - ii - 1, so group 0 covers
                    // "01" to "31" and group 4 covers "05" to "35". The zero padding matches the
                    // numberList1 labels.
                    for(int jj=ii+1; jj<ii+32; jj++){
                        if(jj<10){
                            array[jj-ii-1] = "0"+jj;
                        } else {
                            array[jj-ii-1] = ""+jj;
                        }
                    }
                    // This SSRowBase form takes four arguments, without the leading false used in
                    // the 余数 and 分区 loops. The value row passes the same array twice.
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[0], SSConstant.SSQ_DINGWEI_KEYS[0], SSConstant.SSQ_DINGWEI_GROUP_TITLES[ii], SSConstant.SSQ_DINGWEI_GROUP_KEYS[ii]), array, array, ii);
                    // The six attribute rows follow in the order DX, JO, ZH, 012, DZX, SPJ, each
                    // with the group's title and key.
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[1], SSConstant.SSQ_DINGWEI_KEYS[1], SSConstant.SSQ_DINGWEI_GROUP_TITLES[ii], SSConstant.SSQ_DINGWEI_GROUP_KEYS[ii]), SSConstant.HEZHI_DX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[2], SSConstant.SSQ_DINGWEI_KEYS[2], SSConstant.SSQ_DINGWEI_GROUP_TITLES[ii], SSConstant.SSQ_DINGWEI_GROUP_KEYS[ii]), SSConstant.HEZHI_JO, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[3], SSConstant.SSQ_DINGWEI_KEYS[3], SSConstant.SSQ_DINGWEI_GROUP_TITLES[ii], SSConstant.SSQ_DINGWEI_GROUP_KEYS[ii]), SSConstant.HEZHI_ZH, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[4], SSConstant.SSQ_DINGWEI_KEYS[4], SSConstant.SSQ_DINGWEI_GROUP_TITLES[ii], SSConstant.SSQ_DINGWEI_GROUP_KEYS[ii]), SSConstant.HEZHI_012, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[5], SSConstant.SSQ_DINGWEI_KEYS[5], SSConstant.SSQ_DINGWEI_GROUP_TITLES[ii], SSConstant.SSQ_DINGWEI_GROUP_KEYS[ii]), SSConstant.HEZHI_DZX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[6], SSConstant.SSQ_DINGWEI_KEYS[6], SSConstant.SSQ_DINGWEI_GROUP_TITLES[ii], SSConstant.SSQ_DINGWEI_GROUP_KEYS[ii]), SSConstant.HEZHI_SPJ, ii);
                }
            } else if(title.endsWith("振幅")) {
                // These are the defaults for every title ending in 振幅: TEN_NUMBERS as values and
                // SSQ_ZF_GROUP_KEYS as group keys. Only the four titles checked below replace the
                // values.
                String[] array = SSConstant.TEN_NUMBERS;
                String[] array2 = SSConstant.SSQ_ZF_GROUP_KEYS;
                // "振幅" and "邻期差振幅" get "0" to "30" (31 values), "邻期和振幅" gets "0" to "60" (61
                // values), and "九宫合数振幅" gets NINE_NUMBERS. Any other title with this ending keeps
                // TEN_NUMBERS.
                if(title.equals("振幅")){
                    array = new String[31];
                    for(int jj1=0; jj1<31; jj1++){
                        array[jj1] = jj1+"";
                    }
                } else if(title.equals("九宫合数振幅")){
                    array = SSConstant.NINE_NUMBERS;
                } else if(title.equals("邻期和振幅")){
                    array = new String[61];
                    for(int jj1=0; jj1<61; jj1++){
                        array[jj1] = jj1+"";
                    }
                } else if(title.equals("邻期差振幅")){
                    array = new String[31];
                    for(int jj1=0; jj1<31; jj1++){
                        array[jj1] = jj1+"";
                    }
                }
                // Five groups with seven rows each. The value row passes the chosen array twice,
                // and the remaining rows take the HEZHI attribute arrays.
                for(int jj1=0; jj1<5; jj1++){
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[0], SSConstant.SSQ_ZF_KEYS[0], SSConstant.SSQ_ZF_GROUP_TITLES[jj1], array2[jj1]), array, array, jj1);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[1], SSConstant.SSQ_ZF_KEYS[1], SSConstant.SSQ_ZF_GROUP_TITLES[jj1], array2[jj1]), SSConstant.HEZHI_DX, jj1);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[2], SSConstant.SSQ_ZF_KEYS[2], SSConstant.SSQ_ZF_GROUP_TITLES[jj1], array2[jj1]), SSConstant.HEZHI_JO, jj1);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[3], SSConstant.SSQ_ZF_KEYS[3], SSConstant.SSQ_ZF_GROUP_TITLES[jj1], array2[jj1]), SSConstant.HEZHI_ZH, jj1);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[4], SSConstant.SSQ_ZF_KEYS[4], SSConstant.SSQ_ZF_GROUP_TITLES[jj1], array2[jj1]), SSConstant.HEZHI_012, jj1);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[5], SSConstant.SSQ_ZF_KEYS[5], SSConstant.SSQ_ZF_GROUP_TITLES[jj1], array2[jj1]), SSConstant.HEZHI_DZX, jj1);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[6], SSConstant.SSQ_ZF_KEYS[6], SSConstant.SSQ_ZF_GROUP_TITLES[jj1], array2[jj1]), SSConstant.HEZHI_SPJ, jj1);
                }
            } else if(title.equals("邻期合") || title.equals("号码差数") || title.equals("九宫合数")) {
                // One layout for three titles. Only 九宫合数 changes the value options, to
                // NINETEEN_NUMBERS positions 1 to 9 (nine elements). The title "邻期合" here differs
                // by one character from "邻期和", which has its own branch further down.
                String[] array = SSConstant.SSQ_LQH_KEYS;
                String[] array2 = SSConstant.SSQ_LQH_GROUP_KEYS;
                String[] array3 = SSConstant.TEN_NUMBERS;
                if(title.equals("九宫合数")) {
                    array3 = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 10);
                }
                // Five groups of twelve rows each: a value row, five HEZHI attribute rows, then
                // THREE, FOUR and FIVE_NUMBERS and their FROM_1 forms.
                for(int ii=0; ii<5; ii++){
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[0], array[0], SSConstant.SSQ_LQH_GROUP_TITLES[ii], array2[ii]), array3, array3, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[1], array[1], SSConstant.SSQ_LQH_GROUP_TITLES[ii], array2[ii]), SSConstant.HEZHI_DX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[2], array[2], SSConstant.SSQ_LQH_GROUP_TITLES[ii], array2[ii]), SSConstant.HEZHI_JO, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[3], array[3], SSConstant.SSQ_LQH_GROUP_TITLES[ii], array2[ii]), SSConstant.HEZHI_ZH, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[4], array[4], SSConstant.SSQ_LQH_GROUP_TITLES[ii], array2[ii]), SSConstant.HEZHI_DZX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[5], array[5], SSConstant.SSQ_LQH_GROUP_TITLES[ii], array2[ii]), SSConstant.HEZHI_SPJ, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[6], array[6], SSConstant.SSQ_LQH_GROUP_TITLES[ii], array2[ii]), SSConstant.THREE_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[7], array[7], SSConstant.SSQ_LQH_GROUP_TITLES[ii], array2[ii]), SSConstant.FOUR_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[8], array[8], SSConstant.SSQ_LQH_GROUP_TITLES[ii], array2[ii]), SSConstant.FIVE_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[9], array[9], SSConstant.SSQ_LQH_GROUP_TITLES[ii], array2[ii]), SSConstant.THREE_FROM_1_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[10], array[10], SSConstant.SSQ_LQH_GROUP_TITLES[ii], array2[ii]), SSConstant.FOUR_FROM_1_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[11], array[11], SSConstant.SSQ_LQH_GROUP_TITLES[ii], array2[ii]), SSConstant.FIVE_FROM_1_NUMBERS, ii);
                }
            } else if(title.equals("位合")) {
                // ii runs from 0 to 13, but the filter keeps only 0 to 6, 8, 9 and 11, ten groups
                // in all. The kept ii is passed unchanged as the group index, so the group indexes
                // have gaps at 7 and 10.
                for(int ii=0; ii<14; ii++){
                    // Indexes 12 and 13 fail the ii <= 11 test, so raising the loop bound adds no
                    // groups unless this test changes too.
                    if(ii != 7 && ii != 10 && ii <= 11) {
                        // Each kept group gets 13 rows, starting and ending with TEN_NUMBERS
                        // passed twice.
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[0], SSConstant.SSQ_WH_KEYS[0], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[1], SSConstant.SSQ_WH_KEYS[1], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.HEZHI_DX, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[2], SSConstant.SSQ_WH_KEYS[2], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.HEZHI_JO, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[3], SSConstant.SSQ_WH_KEYS[3], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.HEZHI_ZH, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[4], SSConstant.SSQ_WH_KEYS[4], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.HEZHI_DZX, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[5], SSConstant.SSQ_WH_KEYS[5], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.HEZHI_SPJ, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[6], SSConstant.SSQ_WH_KEYS[6], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.THREE_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[7], SSConstant.SSQ_WH_KEYS[7], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.FOUR_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[8], SSConstant.SSQ_WH_KEYS[8], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.FIVE_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[9], SSConstant.SSQ_WH_KEYS[9], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.THREE_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[10], SSConstant.SSQ_WH_KEYS[10], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.FOUR_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[11], SSConstant.SSQ_WH_KEYS[11], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.FIVE_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[12], SSConstant.SSQ_WH_KEYS[12], SSConstant.SSQ_WH_GROUP_TITLES[ii], SSConstant.SSQ_WH_GROUP_KEYS[ii]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, ii);
                    }
                }
            } else if(title.equals("位差尾数")) {
                // Same filter and row layout as 位合. Row titles and keys still come from SSQ_WH_*,
                // but group titles and keys come from SSQ_WCWS_*.
                for(int ii=0; ii<14; ii++){
                    if(ii != 7 && ii != 10 && ii <= 11) {
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[0], SSConstant.SSQ_WH_KEYS[0], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[1], SSConstant.SSQ_WH_KEYS[1], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.HEZHI_DX, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[2], SSConstant.SSQ_WH_KEYS[2], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.HEZHI_JO, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[3], SSConstant.SSQ_WH_KEYS[3], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.HEZHI_ZH, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[4], SSConstant.SSQ_WH_KEYS[4], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.HEZHI_DZX, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[5], SSConstant.SSQ_WH_KEYS[5], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.HEZHI_SPJ, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[6], SSConstant.SSQ_WH_KEYS[6], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.THREE_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[7], SSConstant.SSQ_WH_KEYS[7], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.FOUR_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[8], SSConstant.SSQ_WH_KEYS[8], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.FIVE_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[9], SSConstant.SSQ_WH_KEYS[9], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.THREE_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[10], SSConstant.SSQ_WH_KEYS[10], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.FOUR_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[11], SSConstant.SSQ_WH_KEYS[11], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.FIVE_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[12], SSConstant.SSQ_WH_KEYS[12], SSConstant.SSQ_WCWS_GROUP_TITLES[ii], SSConstant.SSQ_WCWS_GROUP_KEYS[ii]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, ii);
                    }
                }
            } else if(title.equals("邻位间距")) {
                // array holds "1" to "31" for the value row, placed at slot ii - 1, and array2
                // holds "0" to "30" for the last row. Both are built once and shared by all five
                // groups.
                String[] array = new String[31];
                for(int ii=1; ii<32; ii++){
                    array[ii-1] = ii+"";
                }
                String[] array2 = new String[31];
                for(int ii=0; ii<31; ii++){
                    array2[ii] = ii+"";
                }
                // Five groups with 21 rows each, group labels from DLT_LWJJ_GROUP_*. Rows 9 to 12
                // use 6- to 9-element prefixes of TEN_NUMBERS, and rows 16 to 19 do the same with
                // TEN_FROM_1_NUMBERS.
                for(int ii=0; ii<5; ii++){
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[0], SSConstant.SSQ_LWJJ_KEYS[0], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), array, array, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[1], SSConstant.SSQ_LWJJ_KEYS[1], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), SSConstant.HEZHI_DX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[2], SSConstant.SSQ_LWJJ_KEYS[2], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), SSConstant.HEZHI_JO, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[3], SSConstant.SSQ_LWJJ_KEYS[3], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), SSConstant.HEZHI_ZH, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[4], SSConstant.SSQ_LWJJ_KEYS[4], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), SSConstant.HEZHI_DZX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[5], SSConstant.SSQ_LWJJ_KEYS[5], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), SSConstant.HEZHI_SPJ, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[6], SSConstant.SSQ_LWJJ_KEYS[6], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), SSConstant.THREE_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[7], SSConstant.SSQ_LWJJ_KEYS[7], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), SSConstant.FOUR_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[8], SSConstant.SSQ_LWJJ_KEYS[8], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), SSConstant.FIVE_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[9], SSConstant.SSQ_LWJJ_KEYS[9], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[10], SSConstant.SSQ_LWJJ_KEYS[10], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[11], SSConstant.SSQ_LWJJ_KEYS[11], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[12], SSConstant.SSQ_LWJJ_KEYS[12], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[13], SSConstant.SSQ_LWJJ_KEYS[13], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), SSConstant.THREE_FROM_1_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[14], SSConstant.SSQ_LWJJ_KEYS[14], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), SSConstant.FOUR_FROM_1_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[15], SSConstant.SSQ_LWJJ_KEYS[15], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), SSConstant.FIVE_FROM_1_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[16], SSConstant.SSQ_LWJJ_KEYS[16], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[17], SSConstant.SSQ_LWJJ_KEYS[17], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[18], SSConstant.SSQ_LWJJ_KEYS[18], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[19], SSConstant.SSQ_LWJJ_KEYS[19], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[20], SSConstant.SSQ_LWJJ_KEYS[20], SSConstant.DLT_LWJJ_GROUP_TITLES[ii], SSConstant.DLT_LWJJ_GROUP_KEYS[ii]), array2, array2, ii);
                }
            } else if(title.equals("分区和值") || title.equals("余数和值")) {
                // The fresh 7-slot arrays are replaced by the SSConstant arrays for both titles
                // this branch accepts, so the loop length is the length of that constant.
                String[] array = new String[7];
                String[] array2 = new String[7];
                if(title.equals("分区和值")) {
                    array = SSConstant.SSQ_FQHZ_GROUP_TITLES;
                    array2 = SSConstant.SSQ_FQHZ_GROUP_KEYS;
                } else if(title.equals("余数和值")) {
                    array = SSConstant.SSQ_YSHZ_GROUP_TITLES;
                    array2 = SSConstant.SSQ_YSHZ_GROUP_KEYS;
                }
                // The number of groups follows array.length, that is, however many entries
                // SSQ_FQHZ_GROUP_TITLES or SSQ_YSHZ_GROUP_TITLES holds.
                for(int ii=0; ii<array.length; ii++){
                    // value range [start, end) of the group
                    int end;
                    int start;
                    if(title.equals("分区和值")) {
                        // For 分区和值, each case sets the value range, writes the group key, and for
                        // cases 3 to 6 also writes the group title, directly into the SSConstant
                        // arrays picked above. These are the shared static arrays, not copies, so
                        // the written values are what any other reader of those arrays sees
                        // afterwards. Case 0 gives start 5 and end 16, that is, the values "5" to
                        // "15".
                        switch(ii) {
                            case 0:
                                end = 16;
                                array2[ii] = "03";
                                start = 5;
                                break;
                            case 1:
                                end = 21;
                                array2[ii] = "04";
                                start = 5;
                                break;
                            case 2:
                                end = 26;
                                array2[ii] = "05";
                                start = 5;
                                break;
                            case 3:
                                end = 31;
                                array[ii] = "6分区和值";
                                array2[ii] = "06";
                                start = 5;
                                break;
                            case 4:
                                end = 36;
                                array[ii] = "7分区和值";
                                array2[ii] = "07";
                                start = 5;
                                break;
                            case 5:
                                // Case 5 gives start 6 and end 44: 38 values, "6" to "43".
                                end = 44;
                                array[ii] = "9分区和值";
                                array2[ii] = "09";
                                start = 6;
                                break;
                            case 6:
                                // Case 6 gives start 7 and end 58: 51 values, "7" to "57".
                                end = 58;
                                array[ii] = "12分区和值";
                                array2[ii] = "12";
                                start = 7;
                                break;
                            case 7:
                                // Case 7 gives 9 to 84, 76 values, for a group array with more
                                // than seven entries. The default case gives "0" to "12".
                                end = 85;
                                start = 9;
                                break;
                            default:
                                end = 13;
                                start = 0;
                                break;
                        }
                    } else if(title.equals("余数和值")) {
                        // For 余数和值, groups 0 to 4 start at 0 with ends 11, 16, 21, 26 and 31, that
                        // is, "0" to "10" up to "0" to "30". Groups 5 and 6 cover 1 to 34 and 2 to
                        // 39. This title's group titles and keys are left as they are.
                        switch(ii) {
                            case 0:
                                end = 11;
                                start = 0;
                                break;
                            case 1:
                                end = 16;
                                start = 0;
                                break;
                            case 2:
                                end = 21;
                                start = 0;
                                break;
                            case 3:
                                end = 26;
                                start = 0;
                                break;
                            case 4:
                                end = 31;
                                start = 0;
                                break;
                            case 5:
                                end = 35;
                                start = 1;
                                break;
                            case 6:
                                end = 40;
                                start = 2;
                                break;
                            default:
                                end = 13;
                                start = 0;
                                break;
                        }
                    } else {
                        end = 13;
                        start = 0;
                    }
                    // The value array has end - start slots, filled with "start" through "end -
                    // 1". For start 5 and end 21 that is 16 values, "5" to "20".
                    String[] array3 = new String[end-start];
                    for(int jj=start; jj<end; jj++){
                        array3[jj-start] = ""+jj;
                    }
                    // Every row of a group shares array[ii] and array2[ii] as its group title and
                    // key, so the entries written by the switch above appear on every row of that
                    // group.
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[0], SSConstant.SSQ_FQHZ_KEYS[0], array[ii], array2[ii]), array3, array3, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[1], SSConstant.SSQ_FQHZ_KEYS[1], array[ii], array2[ii]), SSConstant.HEZHI_DX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[2], SSConstant.SSQ_FQHZ_KEYS[2], array[ii], array2[ii]), SSConstant.HEZHI_JO, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[3], SSConstant.SSQ_FQHZ_KEYS[3], array[ii], array2[ii]), SSConstant.HEZHI_ZH, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[4], SSConstant.SSQ_FQHZ_KEYS[4], array[ii], array2[ii]), SSConstant.HEZHI_DZX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[5], SSConstant.SSQ_FQHZ_KEYS[5], array[ii], array2[ii]), SSConstant.HEZHI_SPJ, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[6], SSConstant.SSQ_FQHZ_KEYS[6], array[ii], array2[ii]), SSConstant.THREE_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[7], SSConstant.SSQ_FQHZ_KEYS[7], array[ii], array2[ii]), SSConstant.FOUR_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[8], SSConstant.SSQ_FQHZ_KEYS[8], array[ii], array2[ii]), SSConstant.FIVE_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[9], SSConstant.SSQ_FQHZ_KEYS[9], array[ii], array2[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[10], SSConstant.SSQ_FQHZ_KEYS[10], array[ii], array2[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), ii);
                    // Rows 11 and 12 are left out only for 余数和值 group 0. Every 分区和值 group and
                    // every other 余数和值 group gets them.
                    if(ii > 0 || title.equals("分区和值")) {
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[11], SSConstant.SSQ_FQHZ_KEYS[11], array[ii], array2[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[12], SSConstant.SSQ_FQHZ_KEYS[12], array[ii], array2[ii]), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 9), ii);
                    }
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[13], SSConstant.SSQ_FQHZ_KEYS[13], array[ii], array2[ii]), SSConstant.THREE_FROM_1_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[14], SSConstant.SSQ_FQHZ_KEYS[14], array[ii], array2[ii]), SSConstant.FOUR_FROM_1_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[15], SSConstant.SSQ_FQHZ_KEYS[15], array[ii], array2[ii]), SSConstant.FIVE_FROM_1_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[16], SSConstant.SSQ_FQHZ_KEYS[16], array[ii], array2[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[17], SSConstant.SSQ_FQHZ_KEYS[17], array[ii], array2[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), ii);
                    // The same exception applies to rows 18 and 19, so 余数和值 group 0 ends up with
                    // 16 rows and every other group with 20.
                    if(ii > 0 || title.equals("分区和值")) {
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[18], SSConstant.SSQ_FQHZ_KEYS[18], array[ii], array2[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[19], SSConstant.SSQ_FQHZ_KEYS[19], array[ii], array2[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), ii);
                    }
                }
            } else if(title.equals("位和")) {
                // Same filter as 位合: groups 0 to 6, 8, 9 and 11.
                for(int ii=0; ii<14; ii++){
                    if(ii != 7 && ii != 10 && ii <= 11) {
                        int start;
                        // start is the lowest value offered for the group: 3 for group 0, 4 for
                        // group 1, 5 for groups 2 and 4, 6 for groups 3 and 5, 7 for groups 6 and
                        // 8, 8 for group 9, and 9 for group 11.
                        switch(ii) {
                            case 1:
                                start = 4;
                                break;
                            case 2:
                            case 4:
                                start = 5;
                                break;
                            case 3:
                            case 5:
                                start = 6;
                                break;
                            case 6:
                            case 8:
                                start = 7;
                                break;
                            case 7:
                            case 9:
                                start = 8;
                                break;
                            case 10:
                            case 11:
                                start = 9;
                                break;
                            case 12:
                                start = 10;
                                break;
                            case 13:
                                start = 11;
                                break;
                            default:
                                start = 3;
                                break;
                        }
                        // 61 consecutive values from start: group 0 gets "3" to "63" and group 11
                        // gets "9" to "69". array2 is always "0" to "60". Both arrays are rebuilt
                        // for every group.
                        String[] array = new String[61];
                        for(int jj1=start; jj1<start+61; jj1++){
                            array[jj1-start] = jj1+"";
                        }
                        String[] array2 = new String[61];
                        for(int jj1=0; jj1<61; jj1++){
                            array2[jj1] = jj1+"";
                        }
                        // 21 rows per group, the same row layout as 和值, with SSQ_WHE_* titles and
                        // keys and SSQ_WHE_GROUP_* group labels.
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[0], SSConstant.SSQ_WHE_KEYS[0], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), array, array, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[1], SSConstant.SSQ_WHE_KEYS[1], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), SSConstant.HEZHI_DX, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[2], SSConstant.SSQ_WHE_KEYS[2], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), SSConstant.HEZHI_JO, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[3], SSConstant.SSQ_WHE_KEYS[3], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), SSConstant.HEZHI_ZH, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[4], SSConstant.SSQ_WHE_KEYS[4], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), SSConstant.HEZHI_DZX, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[5], SSConstant.SSQ_WHE_KEYS[5], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), SSConstant.HEZHI_SPJ, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[6], SSConstant.SSQ_WHE_KEYS[6], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), SSConstant.THREE_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[7], SSConstant.SSQ_WHE_KEYS[7], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), SSConstant.FOUR_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[8], SSConstant.SSQ_WHE_KEYS[8], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), SSConstant.FIVE_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[9], SSConstant.SSQ_WHE_KEYS[9], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[10], SSConstant.SSQ_WHE_KEYS[10], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[11], SSConstant.SSQ_WHE_KEYS[11], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[12], SSConstant.SSQ_WHE_KEYS[12], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[13], SSConstant.SSQ_WHE_KEYS[13], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), SSConstant.THREE_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[14], SSConstant.SSQ_WHE_KEYS[14], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), SSConstant.FOUR_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[15], SSConstant.SSQ_WHE_KEYS[15], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), SSConstant.FIVE_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[16], SSConstant.SSQ_WHE_KEYS[16], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[17], SSConstant.SSQ_WHE_KEYS[17], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[18], SSConstant.SSQ_WHE_KEYS[18], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[19], SSConstant.SSQ_WHE_KEYS[19], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), ii);
                        // The zero-based array2 closes each group, so SSQ_WHE_TITLES and
                        // SSQ_WHE_KEYS need 21 entries.
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[20], SSConstant.SSQ_WHE_KEYS[20], SSConstant.SSQ_WHE_GROUP_TITLES[ii], SSConstant.SSQ_WHE_GROUP_KEYS[ii]), array2, array2, ii);
                    }
                }
            } else if(title.equals("位差")) {
                // The same group filter once more, ten groups.
                for(int ii=0; ii<14; ii++){
                    if(ii != 7 && ii != 10 && ii <= 11) {
                        int start;
                        // start is 2 for groups 1, 5 and 9, 3 for groups 2 and 6, 4 for group 3,
                        // and 1 for the rest, including groups 0, 4, 8 and 11.
                        switch(ii) {
                            case 1:
                            case 5:
                            case 9:
                            case 12:
                                start = 2;
                                break;
                            case 2:
                            case 6:
                            case 10:
                                start = 3;
                                break;
                            case 3:
                            case 7:
                                start = 4;
                                break;
                            default:
                                start = 1;
                                break;
                        }
                        // 31 values from start; for example, group 3 gets "4" to "34". array2 is
                        // "0" to "30". Row titles and keys reuse SSQ_WHE_*, while group labels
                        // come from SSQ_WC_GROUP_*.
                        String[] array = new String[31];
                        for(int jj=start; jj<start+31; jj++){
                            array[jj-start] = jj+"";
                        }
                        String[] array2 = new String[31];
                        for(int jj=0; jj<31; jj++){
                            array2[jj] = jj+"";
                        }
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[0], SSConstant.SSQ_WHE_KEYS[0], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), array, array, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[1], SSConstant.SSQ_WHE_KEYS[1], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), SSConstant.HEZHI_DX, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[2], SSConstant.SSQ_WHE_KEYS[2], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), SSConstant.HEZHI_JO, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[3], SSConstant.SSQ_WHE_KEYS[3], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), SSConstant.HEZHI_ZH, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[4], SSConstant.SSQ_WHE_KEYS[4], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), SSConstant.HEZHI_DZX, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[5], SSConstant.SSQ_WHE_KEYS[5], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), SSConstant.HEZHI_SPJ, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[6], SSConstant.SSQ_WHE_KEYS[6], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), SSConstant.THREE_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[7], SSConstant.SSQ_WHE_KEYS[7], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), SSConstant.FOUR_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[8], SSConstant.SSQ_WHE_KEYS[8], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), SSConstant.FIVE_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[9], SSConstant.SSQ_WHE_KEYS[9], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[10], SSConstant.SSQ_WHE_KEYS[10], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[11], SSConstant.SSQ_WHE_KEYS[11], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[12], SSConstant.SSQ_WHE_KEYS[12], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[13], SSConstant.SSQ_WHE_KEYS[13], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), SSConstant.THREE_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[14], SSConstant.SSQ_WHE_KEYS[14], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), SSConstant.FOUR_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[15], SSConstant.SSQ_WHE_KEYS[15], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), SSConstant.FIVE_FROM_1_NUMBERS, ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[16], SSConstant.SSQ_WHE_KEYS[16], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[17], SSConstant.SSQ_WHE_KEYS[17], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[18], SSConstant.SSQ_WHE_KEYS[18], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[19], SSConstant.SSQ_WHE_KEYS[19], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), ii);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[20], SSConstant.SSQ_WHE_KEYS[20], SSConstant.SSQ_WC_GROUP_TITLES[ii], SSConstant.SSQ_WC_GROUP_KEYS[ii]), array2, array2, ii);
                    }
                }
            } else if(title.equals("邻期和")) {
                // Five groups, each with its own 61-value range.
                for(int ii=0; ii<5; ii++){
                    String[] array = new String[61];
                    // start = (ii+1)*2, so group 0 covers "2" to "62" and group 4 covers "10" to
                    // "70".
                    int start = (ii+1)*2;
                    for(int jj1=start; jj1<start+61; jj1++){
                        array[jj1-start] = jj1+"";
                    }
                    // 20 rows per group, indexes 0 to 19. Unlike 位和, this branch adds no closing
                    // zero-based row.
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[0], SSConstant.SSQ_LQHE_KEYS[0], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), array, array, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[1], SSConstant.SSQ_LQHE_KEYS[1], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), SSConstant.HEZHI_DX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[2], SSConstant.SSQ_LQHE_KEYS[2], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), SSConstant.HEZHI_JO, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[3], SSConstant.SSQ_LQHE_KEYS[3], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), SSConstant.HEZHI_ZH, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[4], SSConstant.SSQ_LQHE_KEYS[4], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), SSConstant.HEZHI_DZX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[5], SSConstant.SSQ_LQHE_KEYS[5], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), SSConstant.HEZHI_SPJ, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[6], SSConstant.SSQ_LQHE_KEYS[6], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), SSConstant.THREE_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[7], SSConstant.SSQ_LQHE_KEYS[7], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), SSConstant.FOUR_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[8], SSConstant.SSQ_LQHE_KEYS[8], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), SSConstant.FIVE_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[9], SSConstant.SSQ_LQHE_KEYS[9], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[10], SSConstant.SSQ_LQHE_KEYS[10], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[11], SSConstant.SSQ_LQHE_KEYS[11], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[12], SSConstant.SSQ_LQHE_KEYS[12], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[13], SSConstant.SSQ_LQHE_KEYS[13], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), SSConstant.THREE_FROM_1_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[14], SSConstant.SSQ_LQHE_KEYS[14], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), SSConstant.FOUR_FROM_1_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[15], SSConstant.SSQ_LQHE_KEYS[15], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), SSConstant.FIVE_FROM_1_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[16], SSConstant.SSQ_LQHE_KEYS[16], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[17], SSConstant.SSQ_LQHE_KEYS[17], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[18], SSConstant.SSQ_LQHE_KEYS[18], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[19], SSConstant.SSQ_LQHE_KEYS[19], SSConstant.SSQ_LQHE_GROUP_TITLES[ii], SSConstant.SSQ_LQHE_GROUP_KEYS[ii]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), ii);
                }
            } else if(title.equals("五行")) {
                // 五行 takes SSQ_WX on rows 0 to 4 and SIX_NUMBERS on rows 6 to 10; index 5 is
                // skipped.
                base.addSsrowBase(SSConstant.SSQ_WX_TITLES[0], SSConstant.SSQ_WX_KEYS[0], SSConstant.SSQ_WX);
                base.addSsrowBase(SSConstant.SSQ_WX_TITLES[1], SSConstant.SSQ_WX_KEYS[1], SSConstant.SSQ_WX);
                base.addSsrowBase(SSConstant.SSQ_WX_TITLES[2], SSConstant.SSQ_WX_KEYS[2], SSConstant.SSQ_WX);
                base.addSsrowBase(SSConstant.SSQ_WX_TITLES[3], SSConstant.SSQ_WX_KEYS[3], SSConstant.SSQ_WX);
                base.addSsrowBase(SSConstant.SSQ_WX_TITLES[4], SSConstant.SSQ_WX_KEYS[4], SSConstant.SSQ_WX);
                base.addSsrowBase(SSConstant.SSQ_WX_TITLES[6], SSConstant.SSQ_WX_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WX_TITLES[7], SSConstant.SSQ_WX_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WX_TITLES[8], SSConstant.SSQ_WX_KEYS[8], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WX_TITLES[9], SSConstant.SSQ_WX_KEYS[9], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WX_TITLES[10], SSConstant.SSQ_WX_KEYS[10], SSConstant.SIX_NUMBERS);
            } else if(title.equals("连号")) {
                // 连号 uses the first five elements of SIX_WSGS_NUMBERS for rows 0, 2 and 3, and
                // THREE_NUMBERS for row 1.
                base.addSsrowBase(SSConstant.SSQ_LH_TITLES[0], SSConstant.SSQ_LH_KEYS[0], Arrays.copyOfRange(SSConstant.SIX_WSGS_NUMBERS, 0, 5));
                base.addSsrowBase(SSConstant.SSQ_LH_TITLES[1], SSConstant.SSQ_LH_KEYS[1], SSConstant.THREE_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_LH_TITLES[2], SSConstant.SSQ_LH_KEYS[2], Arrays.copyOfRange(SSConstant.SIX_WSGS_NUMBERS, 0, 5));
                base.addSsrowBase(SSConstant.SSQ_LH_TITLES[3], SSConstant.SSQ_LH_KEYS[3], Arrays.copyOfRange(SSConstant.SIX_WSGS_NUMBERS, 0, 5));
            } else if(title.equals("重邻隔间远")) {
                // 重邻隔间远 has the same shape as 五行, using the SSQ_CLGJY arrays.
                base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[0], SSConstant.SSQ_CLGJY_KEYS[0], SSConstant.SSQ_CLGJY);
                base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[1], SSConstant.SSQ_CLGJY_KEYS[1], SSConstant.SSQ_CLGJY);
                base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[2], SSConstant.SSQ_CLGJY_KEYS[2], SSConstant.SSQ_CLGJY);
                base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[3], SSConstant.SSQ_CLGJY_KEYS[3], SSConstant.SSQ_CLGJY);
                base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[4], SSConstant.SSQ_CLGJY_KEYS[4], SSConstant.SSQ_CLGJY);
                base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[6], SSConstant.SSQ_CLGJY_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[7], SSConstant.SSQ_CLGJY_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[8], SSConstant.SSQ_CLGJY_KEYS[8], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[9], SSConstant.SSQ_CLGJY_KEYS[9], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[10], SSConstant.SSQ_CLGJY_KEYS[10], SSConstant.SIX_NUMBERS);
            } else if(title.equals("尾数两码和") || title.equals("尾数两码合") || title.equals("尾数两码差") || title.equals("组选遗漏")) {
                // The defaults are TEN_NUMBERS for the first and last row values and 17 for the
                // loop count. The 17-slot group arrays are always replaced in the four title
                // branches.
                String[] array = SSConstant.TEN_NUMBERS;
                String[] array2 = SSConstant.TEN_NUMBERS;
                int cc = 17;
                String[] array4 = new String[17];
                String[] array3 = new String[17];
                if(title.equals("尾数两码和")) {
                    array4 = SSConstant.SSQ_WSHE_GROUP_TITLES;
                    array3 = SSConstant.SSQ_WSHE_GROUP_KEYS;
                    // 尾数两码和 alone gets 19 values, "0" to "18", in both arrays, filled together in
                    // one loop. The other titles keep TEN_NUMBERS.
                    array = new String[19];
                    array2 = new String[19];
                    for(int jj1=0; jj1<array.length; jj1++){
                        array[jj1] = jj1+"";
                        array2[jj1] = jj1+"";
                    }
                } else if(title.equals("尾数两码合")) {
                    array4 = SSConstant.SSQ_WSH_GROUP_TITLES;
                    array3 = SSConstant.SSQ_WSH_GROUP_KEYS;
                } else if(title.equals("尾数两码差")) {
                    array4 = SSConstant.SSQ_WSC_GROUP_TITLES;
                    array3 = SSConstant.SSQ_WSC_GROUP_KEYS;
                } else if(title.equals("组选遗漏")) {
                    array4 = SSConstant.SSQ_ZXYL_GROUP_TITLES;
                    array3 = SSConstant.SSQ_ZXYL_GROUP_KEYS;
                    // 组选遗漏 runs only six groups.
                    cc = 6;
                }
                for(int jj1=0; jj1<cc; jj1++){
                    // && binds tighter than ||, so the test reads: the title is 组选遗漏, or jj1 is
                    // not 7, not 10 and at most 11. 组选遗漏 keeps all six of its groups; the other
                    // titles keep groups 0 to 6, 8, 9 and 11, ten of the 17 passes.
                    if(title.equals("组选遗漏") || jj1 != 7 && jj1 != 10 && jj1 <= 11) {
                        // Eight rows per group with SSQ_AC_TITLES_DZX titles. The first and last
                        // rows use the value arrays chosen above, each passed twice.
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[0], SSConstant.SSQ_AC_KEYS_DZX[0], array4[jj1], array3[jj1]), array, array, jj1);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[1], SSConstant.SSQ_AC_KEYS_DZX[1], array4[jj1], array3[jj1]), SSConstant.HEZHI_DX, jj1);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[2], SSConstant.SSQ_AC_KEYS_DZX[2], array4[jj1], array3[jj1]), SSConstant.HEZHI_JO, jj1);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[3], SSConstant.SSQ_AC_KEYS_DZX[3], array4[jj1], array3[jj1]), SSConstant.HEZHI_ZH, jj1);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[4], SSConstant.SSQ_AC_KEYS_DZX[4], array4[jj1], array3[jj1]), SSConstant.HEZHI_012, jj1);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[5], SSConstant.SSQ_AC_KEYS_DZX[5], array4[jj1], array3[jj1]), SSConstant.HEZHI_DZX, jj1);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[6], SSConstant.SSQ_AC_KEYS_DZX[6], array4[jj1], array3[jj1]), SSConstant.HEZHI_SPJ, jj1);
                        base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[7], SSConstant.SSQ_AC_KEYS_DZX[7], array4[jj1], array3[jj1]), array2, array2, jj1);
                    }
                }
            } else if(title.equals("定位遗漏")) {
                // These six-slot arrays are immediately replaced by the DLT_DXYL group arrays.
                // This branch receives the entry renamed from 单选遗漏 at the top of the loop.
                String[] array4 = new String[6];
                String[] array5 = new String[6];
                if(title.equals("定位遗漏")){
                    array4 = SSConstant.DLT_DXYL_GROUP_TITLES;
                    array5 = SSConstant.DLT_DXYL_GROUP_KEYS;
                }
                // Six groups of eight rows each, with TEN_NUMBERS passed twice on the first and
                // last rows and the HEZHI attribute arrays in between. Row titles and keys come
                // from SSQ_AC_TITLES and SSQ_AC_KEYS.
                for(int ii=0; ii<6; ii++){
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0], array4[ii], array5[ii]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1], array4[ii], array5[ii]), SSConstant.HEZHI_DX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2], array4[ii], array5[ii]), SSConstant.HEZHI_JO, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3], array4[ii], array5[ii]), SSConstant.HEZHI_ZH, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4], array4[ii], array5[ii]), SSConstant.HEZHI_DZX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5], array4[ii], array5[ii]), SSConstant.HEZHI_012, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6], array4[ii], array5[ii]), SSConstant.HEZHI_SPJ, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7], array4[ii], array5[ii]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, ii);
                }
            } else if(title.equals("尾数") || title.equals("尾数邻期和") || title.equals("尾数邻期合")) {
                // The length of array3 sets the value range: 10 for 尾数, giving "0" to "9", and 19
                // for the two 邻期 titles, giving "0" to "18".
                String[] array = new String[6];
                String[] array2 = new String[6];
                String[] array3 = new String[10];
                if(title.equals("尾数")){
                    array = SSConstant.SSQ_WS_GROUP_TITLES;
                    array2 = SSConstant.SSQ_WS_GROUP_KEYS;
                } else if(title.equals("尾数邻期和")) {
                    array = SSConstant.SSQ_WSLJHE_GROUP_TITLES;
                    array2 = SSConstant.SSQ_WSLJHE_GROUP_KEYS;
                    array3 = new String[19];
                } else if(title.equals("尾数邻期合")) {
                    array = SSConstant.SSQ_WSLJH_GROUP_TITLES;
                    array2 = SSConstant.SSQ_WSLJH_GROUP_KEYS;
                    array3 = new String[19];
                }
                for(int jj1=0; jj1<array3.length; jj1++){
                    array3[jj1] = jj1+"";
                }
                // 尾数邻期合 ends up with TEN_NUMBERS in place of the 19 values just filled, so only
                // 尾数邻期和 keeps the 0 to 18 range.
                if(title.equals("尾数邻期合")){
                    array3 = SSConstant.TEN_NUMBERS;
                }
                // Five groups, using indexes 0 to 4 of the chosen group arrays, eight rows each.
                for(int ii=0; ii<5; ii++){
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[0], SSConstant.SSQ_AC_KEYS_DZX[0],array[ii], array2[ii]), array3, array3, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[1], SSConstant.SSQ_AC_KEYS_DZX[1],array[ii], array2[ii]), SSConstant.HEZHI_DX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[2], SSConstant.SSQ_AC_KEYS_DZX[2],array[ii], array2[ii]), SSConstant.HEZHI_JO, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[3], SSConstant.SSQ_AC_KEYS_DZX[3],array[ii], array2[ii]), SSConstant.HEZHI_ZH, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[4], SSConstant.SSQ_AC_KEYS_DZX[4],array[ii], array2[ii]), SSConstant.HEZHI_012, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[5], SSConstant.SSQ_AC_KEYS_DZX[5],array[ii], array2[ii]), SSConstant.HEZHI_DZX, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[6], SSConstant.SSQ_AC_KEYS_DZX[6],array[ii], array2[ii]), SSConstant.HEZHI_SPJ, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[7], SSConstant.SSQ_AC_KEYS_DZX[7],array[ii], array2[ii]), array3, array3, ii);
                }
            } else if(title.equals("尾数个数")) {
                // 尾数个数 has five rows with mixed option arrays.
                base.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[0], SSConstant.SSQ_WSGS_KEYS[0], Arrays.copyOfRange(SSConstant.SIX_WSGS_NUMBERS, 0, 5));
                base.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[1], SSConstant.SSQ_WSGS_KEYS[1], SSConstant.THREE_NUMBERS);
                // Row 2 uses TEN_FROM_1_NUMBERS positions 1 to 4, four elements.
                base.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[2], SSConstant.SSQ_WSGS_KEYS[2], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 5));
                base.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[3], SSConstant.SSQ_WSGS_KEYS[3], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[4], SSConstant.SSQ_WSGS_KEYS[4], SSConstant.SIX_NUMBERS);
            } else if(title.equals("尾数大小")) {
                // The 尾数 attribute branches from here through 尾数升平降 all take the matching BW_*
                // array on rows 0 to 4 and SIX_NUMBERS on rows 6 and 7. 大中小, 012路 and 升平降 also add
                // row 8.
                base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[0], SSConstant.SSQ_WSDX_KEYS[0], SSConstant.BW_DX);
                base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[1], SSConstant.SSQ_WSDX_KEYS[1], SSConstant.BW_DX);
                base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[2], SSConstant.SSQ_WSDX_KEYS[2], SSConstant.BW_DX);
                base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[3], SSConstant.SSQ_WSDX_KEYS[3], SSConstant.BW_DX);
                base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[4], SSConstant.SSQ_WSDX_KEYS[4], SSConstant.BW_DX);
                base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[6], SSConstant.SSQ_WSDX_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[7], SSConstant.SSQ_WSDX_KEYS[7], SSConstant.SIX_NUMBERS);
            } else if(title.equals("尾数奇偶")) {
                base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[0], SSConstant.SSQ_WSJO_KEYS[0], SSConstant.BW_JO);
                base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[1], SSConstant.SSQ_WSJO_KEYS[1], SSConstant.BW_JO);
                base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[2], SSConstant.SSQ_WSJO_KEYS[2], SSConstant.BW_JO);
                base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[3], SSConstant.SSQ_WSJO_KEYS[3], SSConstant.BW_JO);
                base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[4], SSConstant.SSQ_WSJO_KEYS[4], SSConstant.BW_JO);
                base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[6], SSConstant.SSQ_WSJO_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[7], SSConstant.SSQ_WSJO_KEYS[7], SSConstant.SIX_NUMBERS);
            } else if(title.equals("尾数质合")) {
                base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[0], SSConstant.SSQ_WSZH_KEYS[0], SSConstant.BW_ZH);
                base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[1], SSConstant.SSQ_WSZH_KEYS[1], SSConstant.BW_ZH);
                base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[2], SSConstant.SSQ_WSZH_KEYS[2], SSConstant.BW_ZH);
                base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[3], SSConstant.SSQ_WSZH_KEYS[3], SSConstant.BW_ZH);
                base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[4], SSConstant.SSQ_WSZH_KEYS[4], SSConstant.BW_ZH);
                base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[6], SSConstant.SSQ_WSZH_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[7], SSConstant.SSQ_WSZH_KEYS[7], SSConstant.SIX_NUMBERS);
            } else if(title.equals("尾数阴阳")) {
                base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[0], SSConstant.SSQ_WSYY_KEYS[0], SSConstant.BW_YY);
                base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[1], SSConstant.SSQ_WSYY_KEYS[1], SSConstant.BW_YY);
                base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[2], SSConstant.SSQ_WSYY_KEYS[2], SSConstant.BW_YY);
                base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[3], SSConstant.SSQ_WSYY_KEYS[3], SSConstant.BW_YY);
                base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[4], SSConstant.SSQ_WSYY_KEYS[4], SSConstant.BW_YY);
                base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[6], SSConstant.SSQ_WSYY_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[7], SSConstant.SSQ_WSYY_KEYS[7], SSConstant.SIX_NUMBERS);
            } else if(title.equals("尾数大中小")) {
                base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[0], SSConstant.SSQ_WSDZX_KEYS[0], SSConstant.BW_DZX);
                base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[1], SSConstant.SSQ_WSDZX_KEYS[1], SSConstant.BW_DZX);
                base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[2], SSConstant.SSQ_WSDZX_KEYS[2], SSConstant.BW_DZX);
                base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[3], SSConstant.SSQ_WSDZX_KEYS[3], SSConstant.BW_DZX);
                base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[4], SSConstant.SSQ_WSDZX_KEYS[4], SSConstant.BW_DZX);
                base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[6], SSConstant.SSQ_WSDZX_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[7], SSConstant.SSQ_WSDZX_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[8], SSConstant.SSQ_WSDZX_KEYS[8], SSConstant.SIX_NUMBERS);
            } else if(title.equals("尾数012路")) {
                base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[0], SSConstant.SSQ_WS012_KEYS[0], SSConstant.BW_012);
                base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[1], SSConstant.SSQ_WS012_KEYS[1], SSConstant.BW_012);
                base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[2], SSConstant.SSQ_WS012_KEYS[2], SSConstant.BW_012);
                base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[3], SSConstant.SSQ_WS012_KEYS[3], SSConstant.BW_012);
                base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[4], SSConstant.SSQ_WS012_KEYS[4], SSConstant.BW_012);
                base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[6], SSConstant.SSQ_WS012_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[7], SSConstant.SSQ_WS012_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[8], SSConstant.SSQ_WS012_KEYS[8], SSConstant.SIX_NUMBERS);
            } else if(title.equals("尾数升平降")) {
                base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[0], SSConstant.SSQ_WSSPJ_KEYS[0], SSConstant.BW_SPJ);
                base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[1], SSConstant.SSQ_WSSPJ_KEYS[1], SSConstant.BW_SPJ);
                base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[2], SSConstant.SSQ_WSSPJ_KEYS[2], SSConstant.BW_SPJ);
                base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[3], SSConstant.SSQ_WSSPJ_KEYS[3], SSConstant.BW_SPJ);
                base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[4], SSConstant.SSQ_WSSPJ_KEYS[4], SSConstant.BW_SPJ);
                base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[6], SSConstant.SSQ_WSSPJ_KEYS[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[7], SSConstant.SSQ_WSSPJ_KEYS[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[8], SSConstant.SSQ_WSSPJ_KEYS[8], SSConstant.SIX_NUMBERS);
            } else if(title.equals("号码胆组")) {
                // Builds "01" to "35", the same labels as numberList1, each placed at slot ii - 1.
                String[] array = new String[35];
                for(int ii=1; ii<36; ii++){
                    if(ii<10){
                        array[ii-1] = "0"+ii;
                    } else {
                        array[ii-1] = ""+ii;
                    }
                }
                for(int ii=0; ii<6; ii++){
                    // Six groups with an empty group title, keys from DANMA_GROUP_KEYS and a
                    // trailing false. Each group gets the number row and a SIX_NUMBERS row, both
                    // passed twice.
                    base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0], SSConstant.DANMA_KEYS[0], "", SSConstant.DANMA_GROUP_KEYS[ii], false), array, array, ii);
                    base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], "", SSConstant.DANMA_GROUP_KEYS[ii], false), SSConstant.SIX_NUMBERS, SSConstant.SIX_NUMBERS, ii);
                }
            } else if(title.equals("尾数胆组")) {
                // One group, index 0, with an empty group title and key. It gets a ten-value row
                // and a SIX_NUMBERS row.
                base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0], SSConstant.DANMA_KEYS[0], "", "", false), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, 0);
                base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], "", "", false), SSConstant.SIX_NUMBERS, SSConstant.SIX_NUMBERS, 0);
            } else if(title.equals("首尾和")) {
                // "6" to "66" (61 values) for the first row and "0" to "60" for the last.
                String[] array = new String[61];
                for(int ii=6; ii<67; ii++){
                    array[ii-6] = ii+"";
                }
                String[] array2 = new String[61];
                for(int ii=0; ii<61; ii++){
                    array2[ii] = ii+"";
                }
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[0], SSConstant.SSQ_SWHE_KEYS[0], array, array);
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[1], SSConstant.SSQ_SWHE_KEYS[1], SSConstant.HEZHI_DX);
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[2], SSConstant.SSQ_SWHE_KEYS[2], SSConstant.HEZHI_JO);
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[3], SSConstant.SSQ_SWHE_KEYS[3], SSConstant.HEZHI_ZH);
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[4], SSConstant.SSQ_SWHE_KEYS[4], SSConstant.HEZHI_012);
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[5], SSConstant.SSQ_SWHE_KEYS[5], SSConstant.HEZHI_DZX);
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[6], SSConstant.SSQ_SWHE_KEYS[6], SSConstant.HEZHI_SPJ);
                // SSQ_SWHE index 7 is skipped, so the row after the SPJ row is index 8, with
                // FOUR_NUMBERS. Rows 16 to 20 use 5- to 9-element prefixes of TEN_FROM_1_NUMBERS.
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[8], SSConstant.SSQ_SWHE_KEYS[8], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[9], SSConstant.SSQ_SWHE_KEYS[9], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[10], SSConstant.SSQ_SWHE_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[11], SSConstant.SSQ_SWHE_KEYS[11], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[12], SSConstant.SSQ_SWHE_KEYS[12], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[13], SSConstant.SSQ_SWHE_KEYS[13], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[14], SSConstant.SSQ_SWHE_KEYS[14], SSConstant.THREE_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[15], SSConstant.SSQ_SWHE_KEYS[15], SSConstant.FOUR_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[16], SSConstant.SSQ_SWHE_KEYS[16], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 5));
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[17], SSConstant.SSQ_SWHE_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[18], SSConstant.SSQ_SWHE_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[19], SSConstant.SSQ_SWHE_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[20], SSConstant.SSQ_SWHE_KEYS[20], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
                base.addSsrowBase(title+SSConstant.SSQ_SWHE_TITLES[21], SSConstant.SSQ_SWHE_KEYS[21], array2, array2);
            } else if(title.equals("首尾合") || title.equals("极距尾数")) {
                // Same row list as the shared SWH branch above, here for 首尾合 and 极距尾数.
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[0], SSConstant.SSQ_SWH_KEYS[0], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[1], SSConstant.SSQ_SWH_KEYS[1], SSConstant.HEZHI_DX);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[2], SSConstant.SSQ_SWH_KEYS[2], SSConstant.HEZHI_JO);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[3], SSConstant.SSQ_SWH_KEYS[3], SSConstant.HEZHI_ZH);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[4], SSConstant.SSQ_SWH_KEYS[4], SSConstant.HEZHI_DZX);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[5], SSConstant.SSQ_SWH_KEYS[5], SSConstant.HEZHI_SPJ);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[6], SSConstant.SSQ_SWH_KEYS[6], SSConstant.THREE_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[7], SSConstant.SSQ_SWH_KEYS[7], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[8], SSConstant.SSQ_SWH_KEYS[8], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[9], SSConstant.SSQ_SWH_KEYS[9], SSConstant.THREE_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[10], SSConstant.SSQ_SWH_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[11], SSConstant.SSQ_SWH_KEYS[11], SSConstant.FIVE_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_SWH_TITLES[12], SSConstant.SSQ_SWH_KEYS[12], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
            } else if(title.equals("极距")) {
                // "4" to "34" for the first row and "0" to "30" for the last, 31 values each.
                String[] array = new String[31];
                for(int ii=4; ii<35; ii++){
                    array[ii-4] = ii+"";
                }
                String[] array2 = new String[31];
                for(int ii=0; ii<31; ii++){
                    array2[ii] = ii+"";
                }
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[0], SSConstant.SSQ_HZ_KEYS[0], array, array);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[1], SSConstant.SSQ_HZ_KEYS[1], SSConstant.HEZHI_DX);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[2], SSConstant.SSQ_HZ_KEYS[2], SSConstant.HEZHI_JO);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[3], SSConstant.SSQ_HZ_KEYS[3], SSConstant.HEZHI_ZH);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[4], SSConstant.SSQ_HZ_KEYS[4], SSConstant.HEZHI_DZX);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[5], SSConstant.SSQ_HZ_KEYS[5], SSConstant.HEZHI_SPJ);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[6], SSConstant.SSQ_HZ_KEYS[6], SSConstant.THREE_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[7], SSConstant.SSQ_HZ_KEYS[7], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[8], SSConstant.SSQ_HZ_KEYS[8], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[9], SSConstant.SSQ_HZ_KEYS[9], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[10], SSConstant.SSQ_HZ_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[11], SSConstant.SSQ_HZ_KEYS[11], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
                // A row with a literal title and key sits between HZ rows 11 and 12 and uses the
                // first nine elements of TEN_NUMBERS. HZ index 19 is not used, so the last row is
                // index 20.
                base.addSsrowBase("极距除9余数", "c9ys", Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[12], SSConstant.SSQ_HZ_KEYS[12], SSConstant.THREE_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[13], SSConstant.SSQ_HZ_KEYS[13], SSConstant.FOUR_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[14], SSConstant.SSQ_HZ_KEYS[14], SSConstant.FIVE_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[15], SSConstant.SSQ_HZ_KEYS[15], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[16], SSConstant.SSQ_HZ_KEYS[16], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[17], SSConstant.SSQ_HZ_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[18], SSConstant.SSQ_HZ_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
                base.addSsrowBase(title+SSConstant.SSQ_HZ_TITLES[20], SSConstant.SSQ_HZ_KEYS[20], array2, array2);
            } else if(title.equals("历史五红过滤")) {
                // A single row whose one option has the same text as the row's title, and whose
                // value matches its key. 中5保4 below is built the same way.
                base.addSsrowBase("历史五红过滤", "skipped", new String[]{"历史五红过滤"}, new String[]{"skipped"});
            } else if(title.equals("中5保4")) {
                base.addSsrowBase("中5保4", "zxbx", new String[]{"中5保4"}, new String[]{"zxbx"});
            }
            // zbList receives the base after its rows have been added, including bases whose title
            // matched no branch.
            zbList.add(base);
            // numberList4 receives an item labelled with the possibly renamed title, passed twice,
            // with false. The numberList1 items, by contrast, use the two-argument form with true.
            numberList4.add(new SSItem(title, title, false));
        }
    }
}
