/*
 * Builds, in one constructor, the whole set-up for the lottery id it is given. It fills the
 * inherited numberList1 with the 33 two-digit labels "01" to "33". It then walks
 * SSConstant.TITLES_SSQ in order and makes one SSBase per title, filled with rows that a long
 * if/else chain picks by matching the title text. Each finished base goes to zbList, with a
 * matching SSItem in numberList4. Most branches pair title and key arrays from SSConstant with a
 * value array; several build numeric label ranges on the spot or loop over groups, passing the
 * group index along with each row.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.taltaria.lottery.modules.suoshui.SSConstant;

/**
 * Subclass of Suoshui whose only behaviour is its constructor. All state it fills lives in lists
 * inherited from Suoshui (numberList1, zbList, numberList4), so it adds no instance fields of its
 * own.
 */
public class SuoshuiSSQ extends Suoshui {
	
	/**
	 * Tooltip text keyed by title, read once per title while a constructor runs. Entries must be
	 * put before an instance is built, or its bases keep the tooltip they got then. A title with
	 * no entry gets null from get(). The map is static, so every instance shares it.
	 */
	public static final Map<String, String> TOOLTIP_SSQ_MAP = new HashMap<String, String>();	
	
	/**
	 * Every row set is built eagerly here, so constructing an instance does all the work and
	 * nothing is built lazily later. The lotId is passed to the superclass and stamped on each
	 * SSBase through setLotid.
	 */
	public SuoshuiSSQ(String lotId) {		
		// Java requires this call first. The loops below append to numberList1, zbList and
		// numberList4, which come from Suoshui and must already be non-null by this point, or the
		// first add throws a NullPointerException.
		super(lotId);

		// Runs i from 1 to 33 and adds 33 items in ascending order. Values below 10 get a leading
		// zero so every label is two characters: i = 7 gives "07", i = 10 gives "10", i = 33 gives
		// "33".
		for (int i = 1; i < 34; i++) {
			if (i < 10) {
				numberList1.add(new SSItem("0" + i, true));
			} else {
				numberList1.add(new SSItem("" + i, true));
			}
		}

		// One pass per entry of TITLES_SSQ. KEYS_SSQ is read at the same index, so it must be at
		// least as long as TITLES_SSQ or an ArrayIndexOutOfBoundsException stops construction
		// partway. A null title would throw at the first equals call below.
		for (int i = 0; i < SSConstant.TITLES_SSQ.length; i++) {
			String title = SSConstant.TITLES_SSQ[i];
			// Title and key come from the same position i, so the two constant arrays must stay
			// aligned entry for entry; reordering one without the other pairs titles with the
			// wrong keys.
			SSBase base = new SSBase(title, SSConstant.KEYS_SSQ[i]);
			// get() returns null when TOOLTIP_SSQ_MAP has no entry for this title, so setTooltip
			// must accept null. Nothing else here guards it.
			base.setTooltip(TOOLTIP_SSQ_MAP.get(title));
			base.setLotid(lotId);
			// The index is the title's position in TITLES_SSQ, and zbList gets bases in that same
			// order, so position in zbList equals the stored index.
			base.setIndex(i);

			// Eleven rows, all from SSQ_BS_TITLES and SSQ_BS_KEYS at positions 0 to 10, so both
			// arrays need at least 11 entries. Rows 0 to 5 share FIVE_PRIME_DOWN_NUMBERS, row 6
			// takes FIVE_NUMBERS and rows 7 to 10 take SEVEN_NUMBERS.
			if (title.equals("倍数")) {
				base.addSsrowBase(SSConstant.SSQ_BS_TITLES[0], SSConstant.SSQ_BS_KEYS[0],
								SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BS_TITLES[1], SSConstant.SSQ_BS_KEYS[1],
								SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BS_TITLES[2], SSConstant.SSQ_BS_KEYS[2],
								SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BS_TITLES[3], SSConstant.SSQ_BS_KEYS[3],
								SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BS_TITLES[4], SSConstant.SSQ_BS_KEYS[4],
								SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BS_TITLES[5], SSConstant.SSQ_BS_KEYS[5],
								SSConstant.FIVE_PRIME_DOWN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BS_TITLES[6], SSConstant.SSQ_BS_KEYS[6],
								SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BS_TITLES[7], SSConstant.SSQ_BS_KEYS[7],
								SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BS_TITLES[8], SSConstant.SSQ_BS_KEYS[8],
								SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BS_TITLES[9], SSConstant.SSQ_BS_KEYS[9],
								SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BS_TITLES[10],
								SSConstant.SSQ_BS_KEYS[10], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("字头")) {
				// Twelve rows from SSQ_ZT_TITLES and SSQ_ZT_KEYS at 0 to 11. The value array
				// changes by position rather than following a shared pattern: THREE for rows 0 and
				// 1, FOUR for 2 to 5, SEVEN for 6 to 8, FIVE for 9, FOUR_FROM_1 for 10 and FOUR
				// again for 11.
				base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[0], SSConstant.SSQ_ZT_KEYS[0],
							  SSConstant.THREE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[1], SSConstant.SSQ_ZT_KEYS[1],
							  SSConstant.THREE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[2], SSConstant.SSQ_ZT_KEYS[2],
						SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[3], SSConstant.SSQ_ZT_KEYS[3], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[4], SSConstant.SSQ_ZT_KEYS[4], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[5], SSConstant.SSQ_ZT_KEYS[5], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[6], SSConstant.SSQ_ZT_KEYS[6],
						SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[7], SSConstant.SSQ_ZT_KEYS[7],
						SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[8],
						SSConstant.SSQ_ZT_KEYS[8], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[9],
						SSConstant.SSQ_ZT_KEYS[9], SSConstant.FIVE_NUMBERS);
				// FOUR_FROM_1_NUMBERS and FOUR_NUMBERS are separate constants, and rows 10 and 11
				// each use a different one; swapping them changes the choices shown for these two
				// rows.
				base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[10], SSConstant.SSQ_ZT_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_ZT_TITLES[11], SSConstant.SSQ_ZT_KEYS[11], SSConstant.FOUR_NUMBERS);
			} else if (title.equals("波色")) {
				// Nine rows in the layout most single-level branches below also use: positions 0
				// to 5 share the branch's own value array, here SSQ_BSE, and positions 6 to 8 take
				// SEVEN_NUMBERS. SSQ_BSE_TITLES and SSQ_BSE_KEYS therefore need at least nine
				// entries.
				base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[0], SSConstant.SSQ_BSE_KEYS[0], SSConstant.SSQ_BSE);
				base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[1], SSConstant.SSQ_BSE_KEYS[1], SSConstant.SSQ_BSE);
				base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[2], SSConstant.SSQ_BSE_KEYS[2], SSConstant.SSQ_BSE);
				base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[3], SSConstant.SSQ_BSE_KEYS[3], SSConstant.SSQ_BSE);
				base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[4], SSConstant.SSQ_BSE_KEYS[4], SSConstant.SSQ_BSE);
				base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[5], SSConstant.SSQ_BSE_KEYS[5], SSConstant.SSQ_BSE);
				base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[6], SSConstant.SSQ_BSE_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[7], SSConstant.SSQ_BSE_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_BSE_TITLES[8], SSConstant.SSQ_BSE_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("大小")) {
			    // Eight rows rather than nine: positions 0 to 5 share SSQ_DX and only positions 6
			    // and 7 take SEVEN_NUMBERS.
			    base.addSsrowBase(SSConstant.SSQ_DX_TITLES[0], SSConstant.SSQ_DX_KEYS[0], SSConstant.SSQ_DX);
			    base.addSsrowBase(SSConstant.SSQ_DX_TITLES[1], SSConstant.SSQ_DX_KEYS[1], SSConstant.SSQ_DX);
			    base.addSsrowBase(SSConstant.SSQ_DX_TITLES[2], SSConstant.SSQ_DX_KEYS[2], SSConstant.SSQ_DX);
			    base.addSsrowBase(SSConstant.SSQ_DX_TITLES[3], SSConstant.SSQ_DX_KEYS[3], SSConstant.SSQ_DX);
			    base.addSsrowBase(SSConstant.SSQ_DX_TITLES[4], SSConstant.SSQ_DX_KEYS[4], SSConstant.SSQ_DX);
			    base.addSsrowBase(SSConstant.SSQ_DX_TITLES[5], SSConstant.SSQ_DX_KEYS[5], SSConstant.SSQ_DX);
				base.addSsrowBase(SSConstant.SSQ_DX_TITLES[6], SSConstant.SSQ_DX_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_DX_TITLES[7], SSConstant.SSQ_DX_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("奇偶")) {
			    // Same eight-row layout as the "大小" branch, with SSQ_JO for positions 0 to 5.
			    base.addSsrowBase(SSConstant.SSQ_JO_TITLES[0], SSConstant.SSQ_JO_KEYS[0], SSConstant.SSQ_JO);
				base.addSsrowBase(SSConstant.SSQ_JO_TITLES[1], SSConstant.SSQ_JO_KEYS[1], SSConstant.SSQ_JO);
				base.addSsrowBase(SSConstant.SSQ_JO_TITLES[2], SSConstant.SSQ_JO_KEYS[2], SSConstant.SSQ_JO);
				base.addSsrowBase(SSConstant.SSQ_JO_TITLES[3], SSConstant.SSQ_JO_KEYS[3], SSConstant.SSQ_JO);
				base.addSsrowBase(SSConstant.SSQ_JO_TITLES[4], SSConstant.SSQ_JO_KEYS[4], SSConstant.SSQ_JO);
				base.addSsrowBase(SSConstant.SSQ_JO_TITLES[5], SSConstant.SSQ_JO_KEYS[5], SSConstant.SSQ_JO);
				base.addSsrowBase(SSConstant.SSQ_JO_TITLES[6], SSConstant.SSQ_JO_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_JO_TITLES[7], SSConstant.SSQ_JO_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("质合")) {
				// Same eight-row layout again, with SSQ_ZH for positions 0 to 5 and SEVEN_NUMBERS
				// for 6 and 7.
				base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[0], SSConstant.SSQ_ZH_KEYS[0], SSConstant.SSQ_ZH);
				base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[1], SSConstant.SSQ_ZH_KEYS[1], SSConstant.SSQ_ZH);
				base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[2], SSConstant.SSQ_ZH_KEYS[2], SSConstant.SSQ_ZH);
				base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[3], SSConstant.SSQ_ZH_KEYS[3], SSConstant.SSQ_ZH);
				base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[4], SSConstant.SSQ_ZH_KEYS[4], SSConstant.SSQ_ZH);
				base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[5], SSConstant.SSQ_ZH_KEYS[5], SSConstant.SSQ_ZH);
				base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[6], SSConstant.SSQ_ZH_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_ZH_TITLES[7], SSConstant.SSQ_ZH_KEYS[7], SSConstant.SEVEN_NUMBERS);				
			} else if (title.equals("012路")) {
				// Ten rows: SSQ_012 for positions 0 to 5, SEVEN_NUMBERS for 6 to 8, and for
				// position 9 the array SSQ_012_DXXT_TITLES, which is passed as the value list.
				base.addSsrowBase(SSConstant.SSQ_012_TITLES[0], SSConstant.SSQ_012_KEYS[0], SSConstant.SSQ_012);
				base.addSsrowBase(SSConstant.SSQ_012_TITLES[1], SSConstant.SSQ_012_KEYS[1], SSConstant.SSQ_012);
				base.addSsrowBase(SSConstant.SSQ_012_TITLES[2], SSConstant.SSQ_012_KEYS[2], SSConstant.SSQ_012);
				base.addSsrowBase(SSConstant.SSQ_012_TITLES[3], SSConstant.SSQ_012_KEYS[3], SSConstant.SSQ_012);
				base.addSsrowBase(SSConstant.SSQ_012_TITLES[4], SSConstant.SSQ_012_KEYS[4], SSConstant.SSQ_012);
				base.addSsrowBase(SSConstant.SSQ_012_TITLES[5], SSConstant.SSQ_012_KEYS[5], SSConstant.SSQ_012);
				base.addSsrowBase(SSConstant.SSQ_012_TITLES[6], SSConstant.SSQ_012_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_012_TITLES[7], SSConstant.SSQ_012_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_012_TITLES[8], SSConstant.SSQ_012_KEYS[8], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_012_TITLES[9], SSConstant.SSQ_012_KEYS[9], SSConstant.SSQ_012_DXXT_TITLES);
			} else if (title.equals("大中小")) {
				// Ten rows in the same layout as the "012路" branch, with SSQ_DZX for positions 0
				// to 5 and SSQ_DZX_DXXT_TITLES as the values of position 9.
				base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[0], SSConstant.SSQ_DZX_KEYS[0], SSConstant.SSQ_DZX);
				base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[1], SSConstant.SSQ_DZX_KEYS[1], SSConstant.SSQ_DZX);
				base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[2], SSConstant.SSQ_DZX_KEYS[2], SSConstant.SSQ_DZX);
				base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[3], SSConstant.SSQ_DZX_KEYS[3], SSConstant.SSQ_DZX);
				base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[4], SSConstant.SSQ_DZX_KEYS[4], SSConstant.SSQ_DZX);
				base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[5], SSConstant.SSQ_DZX_KEYS[5], SSConstant.SSQ_DZX);
				base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[6], SSConstant.SSQ_DZX_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[7], SSConstant.SSQ_DZX_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[8], SSConstant.SSQ_DZX_KEYS[8], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_DZX_TITLES[9], SSConstant.SSQ_DZX_KEYS[9], SSConstant.SSQ_DZX_DXXT_TITLES);
			} else if (title.equals("升平降")) {
				// Nine rows: SSQ_SPJ for positions 0 to 5, SEVEN_NUMBERS for 6 to 8. Because the
				// chain stops at the first match, a title equal to "升平降" is handled here and takes
				// no later branch.
				base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[0], SSConstant.SSQ_SPJ_KEYS[0], SSConstant.SSQ_SPJ);
				base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[1], SSConstant.SSQ_SPJ_KEYS[1], SSConstant.SSQ_SPJ);
				base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[2], SSConstant.SSQ_SPJ_KEYS[2], SSConstant.SSQ_SPJ);
				base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[3], SSConstant.SSQ_SPJ_KEYS[3], SSConstant.SSQ_SPJ);
				base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[4], SSConstant.SSQ_SPJ_KEYS[4], SSConstant.SSQ_SPJ);
				base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[5], SSConstant.SSQ_SPJ_KEYS[5], SSConstant.SSQ_SPJ);
				base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[6], SSConstant.SSQ_SPJ_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[7], SSConstant.SSQ_SPJ_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_SPJ_TITLES[8], SSConstant.SSQ_SPJ_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("邻孤传")) {
				// Matches only the exact string "邻孤传". The grouped branch further down tests
				// "孤邻传", a different character order, so each spelling takes its own branch,
				// though both use the SSQ_LGC arrays.
				base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[0], SSConstant.SSQ_LGC_KEYS[0], SSConstant.SSQ_LGC);
				base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[1], SSConstant.SSQ_LGC_KEYS[1], SSConstant.SSQ_LGC);
				base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[2], SSConstant.SSQ_LGC_KEYS[2], SSConstant.SSQ_LGC);
				base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[3], SSConstant.SSQ_LGC_KEYS[3], SSConstant.SSQ_LGC);
				base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[4], SSConstant.SSQ_LGC_KEYS[4], SSConstant.SSQ_LGC);
				base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[5], SSConstant.SSQ_LGC_KEYS[5], SSConstant.SSQ_LGC);
				base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[6], SSConstant.SSQ_LGC_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[7], SSConstant.SSQ_LGC_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_LGC_TITLES[8], SSConstant.SSQ_LGC_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("复隔中")) {
				// Nine rows: SSQ_FGZ for positions 0 to 5 and SEVEN_NUMBERS for 6 to 8.
				base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[0], SSConstant.SSQ_FGZ_KEYS[0], SSConstant.SSQ_FGZ);
				base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[1], SSConstant.SSQ_FGZ_KEYS[1], SSConstant.SSQ_FGZ);
				base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[2], SSConstant.SSQ_FGZ_KEYS[2], SSConstant.SSQ_FGZ);
				base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[3], SSConstant.SSQ_FGZ_KEYS[3], SSConstant.SSQ_FGZ);
				base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[4], SSConstant.SSQ_FGZ_KEYS[4], SSConstant.SSQ_FGZ);
				base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[5], SSConstant.SSQ_FGZ_KEYS[5], SSConstant.SSQ_FGZ);
				base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[6], SSConstant.SSQ_FGZ_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[7], SSConstant.SSQ_FGZ_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_FGZ_TITLES[8], SSConstant.SSQ_FGZ_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("重斜跳")) {
				// Nine rows: SSQ_CXT for positions 0 to 5 and SEVEN_NUMBERS for 6 to 8.
				base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[0], SSConstant.SSQ_CXT_KEYS[0], SSConstant.SSQ_CXT);
				base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[1], SSConstant.SSQ_CXT_KEYS[1], SSConstant.SSQ_CXT);
				base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[2], SSConstant.SSQ_CXT_KEYS[2], SSConstant.SSQ_CXT);
				base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[3], SSConstant.SSQ_CXT_KEYS[3], SSConstant.SSQ_CXT);
				base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[4], SSConstant.SSQ_CXT_KEYS[4], SSConstant.SSQ_CXT);
				base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[5], SSConstant.SSQ_CXT_KEYS[5], SSConstant.SSQ_CXT);
				base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[6], SSConstant.SSQ_CXT_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[7], SSConstant.SSQ_CXT_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_CXT_TITLES[8], SSConstant.SSQ_CXT_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("热温冷")) {
				// Nine rows: SSQ_RWL for positions 0 to 5 and SEVEN_NUMBERS for 6 to 8.
				base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[0], SSConstant.SSQ_RWL_KEYS[0], SSConstant.SSQ_RWL);
				base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[1], SSConstant.SSQ_RWL_KEYS[1], SSConstant.SSQ_RWL);
				base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[2], SSConstant.SSQ_RWL_KEYS[2], SSConstant.SSQ_RWL);
				base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[3], SSConstant.SSQ_RWL_KEYS[3], SSConstant.SSQ_RWL);
				base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[4], SSConstant.SSQ_RWL_KEYS[4], SSConstant.SSQ_RWL);
				base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[5], SSConstant.SSQ_RWL_KEYS[5], SSConstant.SSQ_RWL);
				base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[6], SSConstant.SSQ_RWL_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[7], SSConstant.SSQ_RWL_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_RWL_TITLES[8], SSConstant.SSQ_RWL_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("号码差数个数")) {
				// Twelve rows from SSQ_HMCSGS_TITLES and SSQ_HMCSGS_KEYS at 0 to 11, each with its
				// own value array. The sizes named by the constants fall from SEVEN at row 1 down
				// to TWO at row 9.
				base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[0], SSConstant.SSQ_HMCSGS_KEYS[0],
						  SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[1], SSConstant.SSQ_HMCSGS_KEYS[1],
						  SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[2], SSConstant.SSQ_HMCSGS_KEYS[2],
						SSConstant.SIX_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[3], SSConstant.SSQ_HMCSGS_KEYS[3], SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[4], SSConstant.SSQ_HMCSGS_KEYS[4], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[5], SSConstant.SSQ_HMCSGS_KEYS[5], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[6], SSConstant.SSQ_HMCSGS_KEYS[6],
						SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[7], SSConstant.SSQ_HMCSGS_KEYS[7],
						SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[8],
						SSConstant.SSQ_HMCSGS_KEYS[8], SSConstant.THREE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[9],
						SSConstant.SSQ_HMCSGS_KEYS[9], SSConstant.TWO_NUMBERS);
				// copyOfRange(…, 3, 9) takes positions 3 to 8 of TEN_FROM_1_NUMBERS, six entries,
				// into a new array; the upper bound is exclusive.
				base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[10], SSConstant.SSQ_HMCSGS_KEYS[10], 
						  Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 3, 9));
				base.addSsrowBase(SSConstant.SSQ_HMCSGS_TITLES[11], SSConstant.SSQ_HMCSGS_KEYS[11], SSConstant.SIX_FROM_1_NUMBERS);
			} else if (title.equals("九宫合数个数")) {
				// Eleven rows: FIVE_NUMBERS for positions 0 to 5 and FOUR_NUMBERS for 6 to 8.
				// Positions 9 and 10 take five-entry slices of TEN_FROM_1_NUMBERS: 2 to 6 for row
				// 9 and 1 to 5 for row 10.
				base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[0], SSConstant.SSQ_JGHSGS_KEYS[0],
						  SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[1], SSConstant.SSQ_JGHSGS_KEYS[1],
						  SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[2], SSConstant.SSQ_JGHSGS_KEYS[2],
						SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[3], SSConstant.SSQ_JGHSGS_KEYS[3], SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[4], SSConstant.SSQ_JGHSGS_KEYS[4], SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[5], SSConstant.SSQ_JGHSGS_KEYS[5], SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[6], SSConstant.SSQ_JGHSGS_KEYS[6],
						SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[7], SSConstant.SSQ_JGHSGS_KEYS[7],
						SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[8],
						SSConstant.SSQ_JGHSGS_KEYS[8], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[9],
						SSConstant.SSQ_JGHSGS_KEYS[9],  Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 2, 7));
				base.addSsrowBase(SSConstant.SSQ_JGHSGS_TITLES[10], SSConstant.SSQ_JGHSGS_KEYS[10], 
						Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6));
			} else if (title.equals("AC值")) {
				// Row titles here are the base title with a suffix from SSQ_AC_TITLES joined on.
				// The first and last rows pass the first eleven entries of NINETEEN_NUMBERS
				// (positions 0 to 10) as both value arguments; each copyOfRange call makes its own
				// new array, so the two arguments are distinct objects.
				base.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[0], SSConstant.SSQ_AC_KEYS[0], Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 11),
						Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 11));
				base.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[1], SSConstant.SSQ_AC_KEYS[1], SSConstant.HEZHI_DX);
				base.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[2], SSConstant.SSQ_AC_KEYS[2], SSConstant.HEZHI_JO);
				base.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[3], SSConstant.SSQ_AC_KEYS[3], SSConstant.HEZHI_ZH);
				base.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[4], SSConstant.SSQ_AC_KEYS[4], SSConstant.HEZHI_DZX);
				base.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[5], SSConstant.SSQ_AC_KEYS[5], SSConstant.HEZHI_012);
				base.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[6], SSConstant.SSQ_AC_KEYS[6], SSConstant.HEZHI_SPJ);
				base.addSsrowBase(title + SSConstant.SSQ_AC_TITLES[7], SSConstant.SSQ_AC_KEYS[7],
						  Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 11),
						  Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 11));
			} else if (title.equals("首尾合") || title.equals("和值和尾") || title.equals("极距尾数")
					|| title.equals("尾数合值") || title.equals("尾数跨度") || title.equals("尾数最小数")
					|| title.equals("尾数最大数")) {
				// Seven titles share this one block of thirteen rows, and prefixing each row title
				// with the base title keeps the row titles different between those bases. Rows 0
				// and 12 pass TEN_NUMBERS twice, rows 1 to 5 take the HEZHI arrays, and rows 6 to
				// 11 take the THREE to FIVE value arrays and their _FROM_1 versions.
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[0],
						SSConstant.SSQ_SWH_KEYS[0], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[1],
						SSConstant.SSQ_SWH_KEYS[1], SSConstant.HEZHI_DX);
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[2],
						SSConstant.SSQ_SWH_KEYS[2], SSConstant.HEZHI_JO);
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[3],
						SSConstant.SSQ_SWH_KEYS[3], SSConstant.HEZHI_ZH);
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[4],
						SSConstant.SSQ_SWH_KEYS[4], SSConstant.HEZHI_DZX);
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[5],
						SSConstant.SSQ_SWH_KEYS[5], SSConstant.HEZHI_SPJ);
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[6],
						SSConstant.SSQ_SWH_KEYS[6], SSConstant.THREE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[7],
						SSConstant.SSQ_SWH_KEYS[7], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[8],
						SSConstant.SSQ_SWH_KEYS[8], SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[9],
						SSConstant.SSQ_SWH_KEYS[9], SSConstant.THREE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[10],
						SSConstant.SSQ_SWH_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[11],
						SSConstant.SSQ_SWH_KEYS[11], SSConstant.FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_SWH_TITLES[12],
						SSConstant.SSQ_SWH_KEYS[12], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
			} else if (title.equals("和值")) {
				// nums holds the 163 labels "21" to "183". nums1 holds "0" to "162", so both
				// arrays have the same length and the first row and the last row get the same
				// number of choices.
				String[] nums = new String[163];
				// Each value j lands at j - 21, so j = 21 fills nums[0] with "21" and j = 183
				// fills nums[162] with "183". The loop bound 184 and the array size 163 must
				// change together.
				for (int j = 21; j < 184; j++) {
					nums[j-21] = "" + j;
				}
				String[] nums1 = new String[163];
				for (int j = 0; j < 163; j++) {
					nums1[j] = "" + j;
				}
				// Twenty-one rows from SSQ_HZ_TITLES and SSQ_HZ_KEYS at 0 to 20. The first uses
				// the offset range nums and the last uses the zero-based range nums1, each passed
				// twice.
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[0], SSConstant.SSQ_HZ_KEYS[0], nums, nums);
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[1], SSConstant.SSQ_HZ_KEYS[1], SSConstant.HEZHI_DX);
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[2], SSConstant.SSQ_HZ_KEYS[2], SSConstant.HEZHI_JO);
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[3], SSConstant.SSQ_HZ_KEYS[3], SSConstant.HEZHI_ZH);
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[4], SSConstant.SSQ_HZ_KEYS[4], SSConstant.HEZHI_DZX);
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[5], SSConstant.SSQ_HZ_KEYS[5], SSConstant.HEZHI_SPJ);
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[6], SSConstant.SSQ_HZ_KEYS[6], SSConstant.THREE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[7], SSConstant.SSQ_HZ_KEYS[7], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[8], SSConstant.SSQ_HZ_KEYS[8], SSConstant.FIVE_NUMBERS);
				// Rows 9, 10 and 11 take the first 6, 7 and 8 entries of TEN_NUMBERS. Rows 15 to
				// 19 further down take the first 6 up to all 10 entries of TEN_FROM_1_NUMBERS in
				// the same way.
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[9], SSConstant.SSQ_HZ_KEYS[9], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[10], SSConstant.SSQ_HZ_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[11], SSConstant.SSQ_HZ_KEYS[11], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[12], SSConstant.SSQ_HZ_KEYS[12], SSConstant.THREE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[13], SSConstant.SSQ_HZ_KEYS[13], SSConstant.FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[14], SSConstant.SSQ_HZ_KEYS[14], SSConstant.FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[15], SSConstant.SSQ_HZ_KEYS[15], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[16], SSConstant.SSQ_HZ_KEYS[16], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[17], SSConstant.SSQ_HZ_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[18], SSConstant.SSQ_HZ_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[19], SSConstant.SSQ_HZ_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 10));
				base.addSsrowBase(title + SSConstant.SSQ_HZ_TITLES[20], SSConstant.SSQ_HZ_KEYS[20], nums1, nums1);
			} else if (title.equals("首尾和") || title.equals("极距")) {
				// Both arrays start at 55 slots, the size the "首尾和" case fills. The "极距" case
				// replaces them with 28-slot arrays before filling, so the 55-slot pair is dropped
				// for that title.
				String[] nums = new String[55];
				String[] nums1 = new String[55];
				if(title.equals("首尾和")) {
					// Fills "7" to "61" in slots 0 to 54, storing each j at j - 7. nums1 below
					// holds "0" to "54", the same count.
					for (int j = 7; j < 62; j++) {
						nums[j-7] = "" + j;
					}
					for(int j = 0; j < 55; j++) { 
						nums1[j] = "" + j;
					}					
				} else if (title.equals("极距")) {
					// For "极距" the ranges are "5" to "32" for nums and "0" to "27" for nums1, 28
					// labels each.
					nums = new String[28];
					for (int j = 5; j < 33; j++) {
						nums[j-5] = "" + j;
					}
					nums1 = new String[28];
					for(int j = 0; j < 28; j++) { 
						nums1[j] = "" + j;
					}
				}
				// Both titles read SSQ_SWHE positions 0 to 21 but each skips one: "首尾和" leaves out
				// position 7 and "极距" leaves out position 4. Each base therefore gets 21 rows, and
				// SSQ_SWHE_TITLES needs 22 entries.
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[0], SSConstant.SSQ_SWHE_KEYS[0],
						nums, nums);
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[1],
						SSConstant.SSQ_SWHE_KEYS[1], SSConstant.HEZHI_DX);
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[2],
						SSConstant.SSQ_SWHE_KEYS[2], SSConstant.HEZHI_JO);
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[3],
						SSConstant.SSQ_SWHE_KEYS[3], SSConstant.HEZHI_ZH);
				// The HEZHI_012 row at position 4 is added only for "首尾和".
				if (title.equals("首尾和")) {
					base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[4],
							SSConstant.SSQ_SWHE_KEYS[4], SSConstant.HEZHI_012);
				}
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[5],
						SSConstant.SSQ_SWHE_KEYS[5], SSConstant.HEZHI_DZX);
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[6],
						SSConstant.SSQ_SWHE_KEYS[6], SSConstant.HEZHI_SPJ);
				// The THREE_NUMBERS row at position 7 is added only for "极距".
				if (title.equals("极距")) {
					base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[7],
							SSConstant.SSQ_SWHE_KEYS[7], SSConstant.THREE_NUMBERS);
				}
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[8],
						SSConstant.SSQ_SWHE_KEYS[8], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[9],
						SSConstant.SSQ_SWHE_KEYS[9], SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[10],
						SSConstant.SSQ_SWHE_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[11],
						SSConstant.SSQ_SWHE_KEYS[11], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[12],
						SSConstant.SSQ_SWHE_KEYS[12], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[13],
						SSConstant.SSQ_SWHE_KEYS[13], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[14],
						SSConstant.SSQ_SWHE_KEYS[14], SSConstant.THREE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[15],
						SSConstant.SSQ_SWHE_KEYS[15], SSConstant.FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[16],
						SSConstant.SSQ_SWHE_KEYS[16], SSConstant.FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[17],
						SSConstant.SSQ_SWHE_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[18],
						SSConstant.SSQ_SWHE_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[19],
						SSConstant.SSQ_SWHE_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[20],
						SSConstant.SSQ_SWHE_KEYS[20], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
				// The closing row uses nums1, the zero-based range built above: 55 labels for
				// "首尾和" and 28 for "极距".
				base.addSsrowBase(title + SSConstant.SSQ_SWHE_TITLES[21],
						SSConstant.SSQ_SWHE_KEYS[21], nums1, nums1);
			} else if (title.equals("前N期重复")) {
				// Ten rows from SSQ_QNQCF at 0 to 9, all using SEVEN_NUMBERS, so both arrays need
				// ten entries.
				base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[0], SSConstant.SSQ_QNQCF_KEYS[0], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[1], SSConstant.SSQ_QNQCF_KEYS[1], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[2], SSConstant.SSQ_QNQCF_KEYS[2], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[3], SSConstant.SSQ_QNQCF_KEYS[3], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[4], SSConstant.SSQ_QNQCF_KEYS[4], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[5], SSConstant.SSQ_QNQCF_KEYS[5], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[6], SSConstant.SSQ_QNQCF_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[7], SSConstant.SSQ_QNQCF_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[8], SSConstant.SSQ_QNQCF_KEYS[8], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QNQCF_TITLES[9], SSConstant.SSQ_QNQCF_KEYS[9], SSConstant.SEVEN_NUMBERS);				
			} else if (title.equals("前第N期重复")) {
				// Ten rows from SSQ_QDNQCF at 0 to 9, all using SEVEN_NUMBERS.
				base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[0], SSConstant.SSQ_QDNQCF_KEYS[0], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[1], SSConstant.SSQ_QDNQCF_KEYS[1], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[2], SSConstant.SSQ_QDNQCF_KEYS[2], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[3], SSConstant.SSQ_QDNQCF_KEYS[3], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[4], SSConstant.SSQ_QDNQCF_KEYS[4], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[5], SSConstant.SSQ_QDNQCF_KEYS[5], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[6], SSConstant.SSQ_QDNQCF_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[7], SSConstant.SSQ_QDNQCF_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[8], SSConstant.SSQ_QDNQCF_KEYS[8], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_QDNQCF_TITLES[9], SSConstant.SSQ_QDNQCF_KEYS[9], SSConstant.SEVEN_NUMBERS);				
			} else if (title.equals("升平降") || title.equals("孤邻传") || title.equals("复隔中") || title.equals("重斜跳") || title.equals("热温冷")) {
				// Picks the title, key and value arrays for whichever of the listed titles reached
				// this branch; any title other than the first four listed falls to the final else
				// and gets the SSQ_RWL arrays.
				String[] titles = null, keys = null;
			    String[] values = null;
			    if (title.equals("升平降")) {
			    	titles = SSConstant.SSQ_SPJ_TITLES;
			    	keys = SSConstant.SSQ_SPJ_KEYS;
			    	values = SSConstant.SSQ_SPJ;
				} else if (title.equals("孤邻传")) {
					titles = SSConstant.SSQ_LGC_TITLES;
					keys = SSConstant.SSQ_LGC_KEYS;
					values = SSConstant.SSQ_LGC;
				} else if (title.equals("复隔中")) {
					titles = SSConstant.SSQ_FGZ_TITLES;
					keys = SSConstant.SSQ_FGZ_KEYS;
					values = SSConstant.SSQ_FGZ;
				} else if (title.equals("重斜跳")) {
					titles = SSConstant.SSQ_CXT_TITLES;
					keys = SSConstant.SSQ_CXT_KEYS;
					values = SSConstant.SSQ_CXT;
				} else {
					titles = SSConstant.SSQ_RWL_TITLES;
					keys = SSConstant.SSQ_RWL_KEYS;
					values = SSConstant.SSQ_RWL;
				}
				
				// Nine rows in the usual layout: the chosen value array for positions 0 to 5 and
				// SEVEN_NUMBERS for 6 to 8.
				base.addSsrowBase(titles[0], keys[0], values);
				base.addSsrowBase(titles[1], keys[1], values);
				base.addSsrowBase(titles[2], keys[2], values);
				base.addSsrowBase(titles[3], keys[3], values);
				base.addSsrowBase(titles[4], keys[4], values);
				base.addSsrowBase(titles[5], keys[5], values);
				base.addSsrowBase(titles[6], keys[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(titles[7], keys[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(titles[8], keys[8], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("余数")){
				// Seven groups, j from 0 to 6, each with its own title, key and value arrays from
				// SSQ_C3 up to SSQ_C9. Each row also carries the group's title and key from
				// SSQ_YUSHU_TITLES and SSQ_YUSHU_KEYS at j, and the index j.
				for (int j = 0; j < 7; j++) {
					String[] titles = null, keys = null;
				    String[] values = null;
				    // The pick runs in order, so group j uses SSQ_C(j+3): j = 0 uses SSQ_C3 and j
				    // = 6, through the final else, uses SSQ_C9.
				    if (j == 0) { 
				    	titles = SSConstant.SSQ_C3_TITLES; keys = SSConstant.SSQ_C3_KEYS; values = SSConstant.SSQ_C3;
				    } else if (j == 1) {
				    	titles = SSConstant.SSQ_C4_TITLES; keys = SSConstant.SSQ_C4_KEYS; values = SSConstant.SSQ_C4;
				    } else if (j == 2) {
				    	titles = SSConstant.SSQ_C5_TITLES; keys = SSConstant.SSQ_C5_KEYS; values = SSConstant.SSQ_C5;
				    } else if (j == 3) {
				    	titles = SSConstant.SSQ_C6_TITLES; keys = SSConstant.SSQ_C6_KEYS; values = SSConstant.SSQ_C6;
				    } else if (j == 4) {
				    	titles = SSConstant.SSQ_C7_TITLES; keys = SSConstant.SSQ_C7_KEYS; values = SSConstant.SSQ_C7;
				    } else if (j == 5) {
				    	titles = SSConstant.SSQ_C8_TITLES; keys = SSConstant.SSQ_C8_KEYS; values = SSConstant.SSQ_C8;
				    } else {
				    	titles = SSConstant.SSQ_C9_TITLES; keys = SSConstant.SSQ_C9_KEYS; values = SSConstant.SSQ_C9;
				    }
					
					// Rows 0 to 5 of every group share the group's value array, and rows 6 to 8
					// take SEVEN_NUMBERS. The first argument to SSRowBase is false for every row
					// in this branch.
					base.addSsrowBase(new SSRowBase(false, titles[0], keys[0], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), values, j);
					base.addSsrowBase(new SSRowBase(false, titles[1], keys[1], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), values, j);
					base.addSsrowBase(new SSRowBase(false, titles[2], keys[2], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), values, j);
					base.addSsrowBase(new SSRowBase(false, titles[3], keys[3], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), values, j);
					base.addSsrowBase(new SSRowBase(false, titles[4], keys[4], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), values, j);
					base.addSsrowBase(new SSRowBase(false, titles[5], keys[5], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), values, j);
					base.addSsrowBase(new SSRowBase(false, titles[6], keys[6], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), SSConstant.SEVEN_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(false, titles[7], keys[7], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), SSConstant.SEVEN_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(false, titles[8], keys[8], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), SSConstant.SEVEN_NUMBERS, j);
					// Rows 9 and 10 always exist but change their values by group: row 9 is
					// THREE_FROM_1 for j = 0, and row 10 is THREE for j = 0 and FOUR_FROM_1 for j
					// = 1. Every other group takes SEVEN_NUMBERS for both.
					base.addSsrowBase(new SSRowBase(false, titles[9], keys[9], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), j == 0 ? SSConstant.THREE_FROM_1_NUMBERS : SSConstant.SEVEN_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(false, titles[10], keys[10], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), j == 0 ? SSConstant.THREE_NUMBERS : (j == 1 ? SSConstant.FOUR_FROM_1_NUMBERS : SSConstant.SEVEN_NUMBERS), j);
					// Row 11 exists in every group: j = 0 uses SSQ_DXXT_TITLES as values, and j ≥
					// 1 uses the conditional below. The two ifs cover j = 0 and j > 0, so exactly
					// one of them runs.
					if (j == 0) {
						base.addSsrowBase(new SSRowBase(false, titles[11], keys[11], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), SSConstant.SSQ_DXXT_TITLES, j);
					}
					if (j > 0) {
						base.addSsrowBase(new SSRowBase(false, titles[11], keys[11], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), 
								j == 1 ? SSConstant.FOUR_NUMBERS : (j == 2 ? SSConstant.FIVE_FROM_1_NUMBERS : SSConstant.SEVEN_NUMBERS), j);
					}
					// From row 12 on, each extra row appears only once j passes a bound: row 12
					// needs j > 1, row 13 j > 2, up to row 16 for j > 5. Group j therefore gets 12
					// rows for j ≤ 1 and 11 + j otherwise; for example j = 4 gets 15 and j = 6
					// gets 17, so SSQ_C9_TITLES needs at least 17 entries.
					if (j > 1) {
						base.addSsrowBase(new SSRowBase(false, titles[12], keys[12], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), 
								j == 2 ? SSConstant.FIVE_NUMBERS : (j == 3 ? SSConstant.SIX_FROM_1_NUMBERS : SSConstant.SEVEN_NUMBERS), j);
					}
					if (j > 2) {
						// For j = 3 this row takes the first six entries of TEN_NUMBERS, for j = 4
						// positions 1 to 5 of TEN_FROM_1_NUMBERS, and for j ≥ 5 SEVEN_NUMBERS.
						base.addSsrowBase(new SSRowBase(false, titles[13], keys[13], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), 
								j == 3 ? Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6) : (j == 4 ? Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6) : SSConstant.SEVEN_NUMBERS), j);
					}
					if (j > 3) {
						base.addSsrowBase(new SSRowBase(false, titles[14], keys[14], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), 
								j == 4 ? Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6) : (j == 5 ? Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6) : SSConstant.SEVEN_NUMBERS), j);
					}
					if (j > 4) {
						base.addSsrowBase(new SSRowBase(false, titles[15], keys[15], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), 
								j == 5 ? Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7) : (j == 6 ? Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6) : SSConstant.SEVEN_NUMBERS), j);
					}
					if (j > 5) {
						// Only group 6 reaches this row, and it takes positions 2 to 6 of
						// TEN_FROM_1_NUMBERS, five entries.
						base.addSsrowBase(new SSRowBase(false, titles[16], keys[16], SSConstant.SSQ_YUSHU_TITLES[j], SSConstant.SSQ_YUSHU_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 2, 7), j);
					}
				}
			} else if (title.equals("分区")){
				// Seven groups, each with its own SSQ_FQ title and key arrays. Rows 0 to 8 follow
				// one pattern and the tail rows from 9 on are listed per group below. Each row
				// carries SSQ_FQ_GROUP_TITLES and SSQ_FQ_GROUP_KEYS at j and the index j.
				for (int j = 0; j < 7; j++) {
					String[] titles = null, keys = null;
				    // values1, used by rows 6 to 8 and by many tail rows, defaults to
				    // SEVEN_NUMBERS. Groups 3 to 6 replace it with SIX, FIVE, FOUR and
				    // THREE_NUMBERS in turn.
				    String[] values = null, values1 = SSConstant.SEVEN_NUMBERS; 
				    if (j == 0) {
				    	titles = SSConstant.SSQ_FQ3_TITLES; keys = SSConstant.SSQ_FQ3_KEYS; values = SSConstant.THREE_FROM_1_NUMBERS;
				    } else if (j == 1) {
				    	titles = SSConstant.SSQ_FQ4_TITLES; keys = SSConstant.SSQ_FQ4_KEYS; values = SSConstant.FOUR_FROM_1_NUMBERS;
				    } else if (j == 2) {
				    	titles = SSConstant.SSQ_FQ5_TITLES; keys = SSConstant.SSQ_FQ5_KEYS; values = SSConstant.FIVE_FROM_1_NUMBERS;
				    } else if (j == 3) {
				    	titles = SSConstant.SSQ_FQ7_TITLES; keys = SSConstant.SSQ_FQ7_KEYS; 
				    	// Group 3 takes the first seven entries of TEN_FROM_1_NUMBERS as its
				    	// shared values.
				    	values = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7); values1 = SSConstant.SIX_NUMBERS;
				    } else if (j == 4) {
				    	titles = SSConstant.SSQ_FQ8_TITLES; keys = SSConstant.SSQ_FQ8_KEYS; 
				    	values = Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8); values1 = SSConstant.FIVE_NUMBERS;
				    } else if (j == 5) {
				    	titles = SSConstant.SSQ_FQ11_TITLES; keys = SSConstant.SSQ_FQ11_KEYS; 
				    	// positions 1 to 11 of NINETEEN_NUMBERS, eleven entries, since copyOfRange
				    	// stops before index 12.
				    	values = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 12); values1 = SSConstant.FOUR_NUMBERS;
				    } else if (j == 6) {
				    	titles = SSConstant.SSQ_FQ16_TITLES; keys = SSConstant.SSQ_FQ16_KEYS; 
				    	// positions 1 to 16 of NINETEEN_NUMBERS, sixteen entries. Since j only
				    	// runs from 0 to 6, the final else below is never taken.
				    	values = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 17); values1 = SSConstant.THREE_NUMBERS;
				    } else {
				    	titles = SSConstant.SSQ_FQ11_TITLES; keys = SSConstant.SSQ_FQ11_KEYS; 
				    	values = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 11);
				    }
					// Rows 0 to 5 share the group's values array and rows 6 to 8 share values1.
					base.addSsrowBase(new SSRowBase(false, titles[0], keys[0], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values, j);
					base.addSsrowBase(new SSRowBase(false, titles[1], keys[1], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values, j);
					base.addSsrowBase(new SSRowBase(false, titles[2], keys[2], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values, j);
					base.addSsrowBase(new SSRowBase(false, titles[3], keys[3], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values, j);
					base.addSsrowBase(new SSRowBase(false, titles[4], keys[4], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values, j);
					base.addSsrowBase(new SSRowBase(false, titles[5], keys[5], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values, j);
					base.addSsrowBase(new SSRowBase(false, titles[6], keys[6], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
					base.addSsrowBase(new SSRowBase(false, titles[7], keys[7], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
					base.addSsrowBase(new SSRowBase(false, titles[8], keys[8], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);					
					// Tail rows differ per group, so the totals are 12 rows for groups 0 and 1, 13
					// for group 2, 15 for group 3, 16 for group 4, 19 for group 5 and 24 for group
					// 6. Each SSQ_FQ title array needs that many entries; SSQ_FQ16_TITLES needs
					// 24.
					if (j == 0) {
						base.addSsrowBase(new SSRowBase(false, titles[9], keys[9], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
						base.addSsrowBase(new SSRowBase(false, titles[10], keys[10], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
						// Group 0 ends with SSQ_FQ3_FQB_TITLES passed as the values of row 11.
						base.addSsrowBase(new SSRowBase(false, titles[11], keys[11], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.SSQ_FQ3_FQB_TITLES, j);
					} else if (j == 1) {
						base.addSsrowBase(new SSRowBase(false, titles[9], keys[9], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[10], keys[10], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
						base.addSsrowBase(new SSRowBase(false, titles[11], keys[11], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					} else if (j == 2) {
						base.addSsrowBase(new SSRowBase(false, titles[9], keys[9], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[10], keys[10], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[11], keys[11], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
						base.addSsrowBase(new SSRowBase(false, titles[12], keys[12], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					} else if(j == 3) {
						base.addSsrowBase(new SSRowBase(false, titles[9], keys[9], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[10], keys[10], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[11], keys[11], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[12], keys[12], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
						// The last two rows of group 3 take five-entry slices of TEN_NUMBERS:
						// positions 2 to 6 and then 1 to 5.
						base.addSsrowBase(new SSRowBase(false, titles[13], keys[13], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
						base.addSsrowBase(new SSRowBase(false, titles[14], keys[14], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 1, 6), j);
					} else if (j == 4) {
						base.addSsrowBase(new SSRowBase(false, titles[9], keys[9], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[10], keys[10], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[11], keys[11], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[12], keys[12], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[13], keys[13], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.SIX_NUMBERS, j);
						base.addSsrowBase(new SSRowBase(false, titles[14], keys[14], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
						base.addSsrowBase(new SSRowBase(false, titles[15], keys[15], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
					} else if(j == 5) {
						base.addSsrowBase(new SSRowBase(false, titles[9], keys[9], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[10], keys[10], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[11], keys[11], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[12], keys[12], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[13], keys[13], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[14], keys[14], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[15], keys[15], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[16], keys[16], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						// Group 5 ends with positions 2 to 6 of TEN_NUMBERS and then positions 5
						// to 9 of NINETEEN_NUMBERS.
						base.addSsrowBase(new SSRowBase(false, titles[17], keys[17], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 2, 7), j);
						base.addSsrowBase(new SSRowBase(false, titles[18], keys[18], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 5, 10), j);
					} else if (j == 6) {
						base.addSsrowBase(new SSRowBase(false, titles[9], keys[9], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[10], keys[10], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[11], keys[11], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[12], keys[12], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[13], keys[13], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[14], keys[14], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[15], keys[15], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[16], keys[16], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[17], keys[17], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[18], keys[18], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[19], keys[19], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						base.addSsrowBase(new SSRowBase(false, titles[20], keys[20], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), values1, j);
						// Group 6 ends with FOUR_NUMBERS, then positions 3 to 6 of TEN_NUMBERS and
						// positions 10 to 13 of NINETEEN_NUMBERS, four entries each.
						base.addSsrowBase(new SSRowBase(false, titles[21], keys[21], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
						base.addSsrowBase(new SSRowBase(false, titles[22], keys[22], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 3, 7), j);
						base.addSsrowBase(new SSRowBase(false, titles[23], keys[23], SSConstant.SSQ_FQ_GROUP_TITLES[j], SSConstant.SSQ_FQ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 10, 14), j);
					}
				}
			} else if (title.equals("定位")) {
				// Six groups, j from 0 to 5, each with seven rows; the first row uses a 28-label
				// range that moves up by one per group.
				for (int j = 0; j < 6; j++) {
					// 28 numbers starting at j + 1, zero-padded below 10
					String[] nums = new String[28];
					// m runs from j + 1 to j + 28 and is stored at m - j - 1, so the slots always
					// fill 0 to 27. For j = 0 that gives "01" to "28"; for j = 5 it gives "06" to
					// "33", where only "06" to "09" get the zero.
					for (int m = j + 1; m < j + 28 + 1; m++) {
						if (m < 10) {
							nums[m-j-1] = "0" + m;
						} else {
							nums[m-j-1] = "" + m;
						}
					}
					// The range is passed as both value arguments, and rows 1 to 6 take the shared
					// HEZHI arrays. Each row carries SSQ_DINGWEI_GROUP_TITLES and
					// SSQ_DINGWEI_GROUP_KEYS at j and the index j.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[0], SSConstant.SSQ_DINGWEI_KEYS[0], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), nums, nums, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[1], SSConstant.SSQ_DINGWEI_KEYS[1], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[2], SSConstant.SSQ_DINGWEI_KEYS[2], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[3], SSConstant.SSQ_DINGWEI_KEYS[3], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[4], SSConstant.SSQ_DINGWEI_KEYS[4], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_012, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[5], SSConstant.SSQ_DINGWEI_KEYS[5], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_DINGWEI_TITLES[6], SSConstant.SSQ_DINGWEI_KEYS[6], SSConstant.SSQ_DINGWEI_GROUP_TITLES[j], SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
				}
			} else if (title.endsWith("振幅")) {
				// TEN_NUMBERS is the default range for any title ending in "振幅" that is not
				// matched below. "九宫合数振幅" switches to NINE_NUMBERS, "邻期和振幅" to the 55 labels "0"
				// to "54", and the plain "振幅" title, through the else, to TWEENEIGHT_NUMBERS.
				String[] nums = SSConstant.TEN_NUMBERS;
				String[] groupKeys = SSConstant.SSQ_ZF_GROUP_KEYS;
				if (!title.equals("振幅") && !title.equals("定位")) {
					if (title.equals("九宫合数振幅")) {
						nums = SSConstant.NINE_NUMBERS;
					} else if (title.equals("邻期和振幅")) {
						nums = new String[55];
						for (int j = 0; j < 55; j++) {
							nums[j] = "" + j;
						}
					}
				} else {
					nums = SSConstant.TWEENEIGHT_NUMBERS;
				}
				for (int j = 0; j < 6; j++) {
					// Six groups with seven rows each, 42 calls in all. The first row passes the
					// chosen range twice, and every row's group key comes from groupKeys, which
					// always holds SSQ_ZF_GROUP_KEYS here.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[0], SSConstant.SSQ_ZF_KEYS[0], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKeys[j]), nums, nums, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[1], SSConstant.SSQ_ZF_KEYS[1], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKeys[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[2], SSConstant.SSQ_ZF_KEYS[2], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKeys[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[3], SSConstant.SSQ_ZF_KEYS[3], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKeys[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[4], SSConstant.SSQ_ZF_KEYS[4], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKeys[j]), SSConstant.HEZHI_012, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[5], SSConstant.SSQ_ZF_KEYS[5], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKeys[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_ZF_TITLES[6], SSConstant.SSQ_ZF_KEYS[6], SSConstant.SSQ_ZF_GROUP_TITLES[j], groupKeys[j]), SSConstant.HEZHI_SPJ, j);
				}
			} else if (title.equals("分区和值") || title.equals("余数和值")) {
				// values and keys end up holding group titles and group keys, not row data:
				// SSQ_FQHZ_GROUP_* for "分区和值" and SSQ_YSHZ_GROUP_* for "余数和值". They must have at
				// least seven entries because j runs to 6.
				String[] values = new String[7], keys = new String[7]; 
				if (title.equals("分区和值")) {
					values = SSConstant.SSQ_FQHZ_GROUP_TITLES;
					keys = SSConstant.SSQ_FQHZ_GROUP_KEYS;
				} else if (title.equals("余数和值")) {
					values = SSConstant.SSQ_YSHZ_GROUP_TITLES;
					keys = SSConstant.SSQ_YSHZ_GROUP_KEYS;
				}
				for (int j = 0; j < 7; j++) {
					// k is the first label and l the exclusive end, so group j gets l - k labels.
					// The defaults 0 and 13 are always overwritten, because each switch lists all
					// seven values of j.
					int k = 0, l = 13;
					if (title.equals("分区和值")) {
						switch (j) {
						case 0:
							// For "分区和值", group 0 covers "6" to "18", 13 labels, and the ranges
							// widen up to group 6, which covers "12" to "92", 81 labels.
							k = 6; l = 19;
							break;
						case 1:
							k = 6; l = 25;
							break;
						case 2:
							k = 6; l = 30;
							break;
						case 3:
							k = 7;  l = 40;
							break;
						case 4:
							k = 8; l = 48;
							break;
						case 5:
							k = 9;l = 64;
							break;
						case 6:
							k = 12;l = 93;
							break;
						}						
					} else if (title.equals("余数和值")) {
						switch (j) {
						case 0:
							// For "余数和值" the ranges start at 0, 1, 2 or 3. Group 0 covers "0" to
							// "12", 13 labels, and group 6 covers "3" to "45", 43 labels.
							k = 0; l = 13;
							break;
						case 1:
							k = 0; l = 19;
							break;
						case 2:
							k = 0; l = 25;
							break;
						case 3:
							k = 1; l = 30;
							break;
						case 4:
							k = 2; l = 35;
							break;
						case 5:
							k = 2; l = 41;
							break;
						case 6:
							k = 3; l = 46;
							break;
						}
					}
					// Each value m is stored at m - k, so the array fills from slot 0. For "分区和值"
					// with j = 3, k = 7 and l = 40 give 33 labels, "7" to "39".
					String[] nums = new String[l-k];
					for(int m = k; m < l; m++) {
						nums[m-k] = "" + m;
					}
					// Row titles and keys always come from SSQ_FQHZ_TITLES and SSQ_FQHZ_KEYS for
					// both titles; only the group title and key change between them.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[0], SSConstant.SSQ_FQHZ_KEYS[0], values[j], keys[j]), nums, nums, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[1], SSConstant.SSQ_FQHZ_KEYS[1], values[j], keys[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[2], SSConstant.SSQ_FQHZ_KEYS[2], values[j], keys[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[3], SSConstant.SSQ_FQHZ_KEYS[3], values[j], keys[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[4], SSConstant.SSQ_FQHZ_KEYS[4], values[j], keys[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[5], SSConstant.SSQ_FQHZ_KEYS[5], values[j], keys[j]), SSConstant.HEZHI_SPJ, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[6], SSConstant.SSQ_FQHZ_KEYS[6], values[j], keys[j]), SSConstant.THREE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[7], SSConstant.SSQ_FQHZ_KEYS[7], values[j], keys[j]), SSConstant.FOUR_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[8], SSConstant.SSQ_FQHZ_KEYS[8], values[j], keys[j]), SSConstant.FIVE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[9], SSConstant.SSQ_FQHZ_KEYS[9], values[j], keys[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[10], SSConstant.SSQ_FQHZ_KEYS[10], values[j], keys[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), j);
					// Rows 11 and 12 here, and rows 18 and 19 below, are skipped only for "余数和值"
					// group 0. That group gets 16 rows and every other group gets 20.
					if (title.equals("分区和值") || j > 0) {
						base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[11], SSConstant.SSQ_FQHZ_KEYS[11], values[j], keys[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), j);
						// Takes the first nine entries of NINETEEN_NUMBERS.
						base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[12], SSConstant.SSQ_FQHZ_KEYS[12], values[j], keys[j]), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 9), j);
					}
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[13], SSConstant.SSQ_FQHZ_KEYS[13], values[j], keys[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[14], SSConstant.SSQ_FQHZ_KEYS[14], values[j], keys[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[15], SSConstant.SSQ_FQHZ_KEYS[15], values[j], keys[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[16], SSConstant.SSQ_FQHZ_KEYS[16], values[j], keys[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[17], SSConstant.SSQ_FQHZ_KEYS[17], values[j], keys[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					if (title.equals("分区和值") || j > 0) {
						base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[18], SSConstant.SSQ_FQHZ_KEYS[18], values[j], keys[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
						base.addSsrowBase(new SSRowBase(SSConstant.SSQ_FQHZ_TITLES[19], SSConstant.SSQ_FQHZ_KEYS[19], values[j], keys[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					}
				}
			} else if (title.equals("位和")) {
				// Fourteen groups. The switch gives each one a starting label k from 3 to 11, with
				// several groups sharing a start: groups 2 and 4 both start at 5, groups 10 and 11
				// both at 9.
				for (int j = 0; j < 14; j++) {
					int k = 0;
					switch (j) {
					case 0:
						k = 3; break;
					case 1:
						k = 4; break;
					case 2: case 4:
						k = 5; break;
					case 3: case 5:
						k = 6; break;
					case 6: case 8: 
						k = 7; break;
					case 7: case 9:
						k = 8; break;
					case 10: case 11:
						k = 9; break;
					case 12:
						k = 10; break;
					case 13:
						k = 11; break;
					}
					
					// Fills 55 labels from k to k + 54 at slots m - k. For j = 0, k = 3 gives "3"
					// to "57"; for j = 13, k = 11 gives "11" to "65".
					String[] nums = new String[55];			
					for(int m = k; m < k + 55; m++) {
						nums[m-k] = "" + m;
					}
					// nums1 is the same "0" to "54" range for every group; it is rebuilt on each
					// pass and used only by the last row.
					String[] nums1 = new String[55];			
					for(int m = 0; m < 55; m++) {
						nums1[m] = "" + m;
					}
					// Twenty-one rows per group from SSQ_WHE_TITLES and SSQ_WHE_KEYS at 0 to 20,
					// 294 calls for the fourteen groups. Groups are tagged with
					// SSQ_WHE_GROUP_TITLES and SSQ_WHE_GROUP_KEYS at j.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[0], SSConstant.SSQ_WHE_KEYS[0], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), nums, nums, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[1], SSConstant.SSQ_WHE_KEYS[1], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[2], SSConstant.SSQ_WHE_KEYS[2], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[3], SSConstant.SSQ_WHE_KEYS[3], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[4], SSConstant.SSQ_WHE_KEYS[4], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[5], SSConstant.SSQ_WHE_KEYS[5], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[6], SSConstant.SSQ_WHE_KEYS[6], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[7], SSConstant.SSQ_WHE_KEYS[7], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[8], SSConstant.SSQ_WHE_KEYS[8], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[9], SSConstant.SSQ_WHE_KEYS[9], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[10], SSConstant.SSQ_WHE_KEYS[10], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[11], SSConstant.SSQ_WHE_KEYS[11], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[12], SSConstant.SSQ_WHE_KEYS[12], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[13], SSConstant.SSQ_WHE_KEYS[13], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[14], SSConstant.SSQ_WHE_KEYS[14], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[15], SSConstant.SSQ_WHE_KEYS[15], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[16], SSConstant.SSQ_WHE_KEYS[16], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[17], SSConstant.SSQ_WHE_KEYS[17], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[18], SSConstant.SSQ_WHE_KEYS[18], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[19], SSConstant.SSQ_WHE_KEYS[19], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[20], SSConstant.SSQ_WHE_KEYS[20], SSConstant.SSQ_WHE_GROUP_TITLES[j], SSConstant.SSQ_WHE_GROUP_KEYS[j]), nums1, nums1, j);
				}
			} else if (title.equals("位差")) {
				// The default case sets k = 1 for every group not listed: groups 0, 4, 8, 11 and
				// 13. The other groups start at 2, 3 or 4, so group 1 starts at 2 and group 3 at
				// 4.
				for (int j = 0; j < 14; j++) {
					int k = 0;
					switch(j) {
					default:
						k = 1; break;
					case 1:case 5: case 9: case 12:
						k = 2; break;
					case 2: case 6: case 10:
						k = 3; break;
					case 3: case 7:
						k = 4; break;
					}
					
					// Fills 28 labels from k to k + 27. For j = 3, k = 4 gives "4" to "31"; nums1
					// is always "0" to "27".
					String[] nums = new String[28];			
					for(int m = k; m < k + 28; m++) {
						nums[m-k] = "" + m;
					}
					String[] nums1 = new String[28];			
					for(int m = 0; m < 28; m++) {
						nums1[m] = "" + m;
					}
					// Row titles and keys reuse SSQ_WHE_TITLES and SSQ_WHE_KEYS, the same arrays
					// as the "位和" branch; only the group arrays change to SSQ_WC_GROUP_TITLES and
					// SSQ_WC_GROUP_KEYS.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[0], SSConstant.SSQ_WHE_KEYS[0], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), nums, nums, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[1], SSConstant.SSQ_WHE_KEYS[1], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[2], SSConstant.SSQ_WHE_KEYS[2], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[3], SSConstant.SSQ_WHE_KEYS[3], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[4], SSConstant.SSQ_WHE_KEYS[4], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[5], SSConstant.SSQ_WHE_KEYS[5], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[6], SSConstant.SSQ_WHE_KEYS[6], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[7], SSConstant.SSQ_WHE_KEYS[7], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[8], SSConstant.SSQ_WHE_KEYS[8], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[9], SSConstant.SSQ_WHE_KEYS[9], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[10], SSConstant.SSQ_WHE_KEYS[10], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[11], SSConstant.SSQ_WHE_KEYS[11], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[12], SSConstant.SSQ_WHE_KEYS[12], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[13], SSConstant.SSQ_WHE_KEYS[13], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[14], SSConstant.SSQ_WHE_KEYS[14], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[15], SSConstant.SSQ_WHE_KEYS[15], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[16], SSConstant.SSQ_WHE_KEYS[16], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[17], SSConstant.SSQ_WHE_KEYS[17], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[18], SSConstant.SSQ_WHE_KEYS[18], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[19], SSConstant.SSQ_WHE_KEYS[19], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WHE_TITLES[20], SSConstant.SSQ_WHE_KEYS[20], SSConstant.SSQ_WC_GROUP_TITLES[j], SSConstant.SSQ_WC_GROUP_KEYS[j]), nums1, nums1, j);
				}
			} else if (title.equals("位合")) {
				for (int j = 0; j < 14; j++) {
					// Fourteen groups with thirteen rows each. Rows 0 and 12 pass TEN_NUMBERS
					// twice, and the group arrays SSQ_WH_GROUP_TITLES and SSQ_WH_GROUP_KEYS need
					// fourteen entries.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[0], SSConstant.SSQ_WH_KEYS[0], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[1], SSConstant.SSQ_WH_KEYS[1], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[2], SSConstant.SSQ_WH_KEYS[2], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[3], SSConstant.SSQ_WH_KEYS[3], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[4], SSConstant.SSQ_WH_KEYS[4], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[5], SSConstant.SSQ_WH_KEYS[5], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[6], SSConstant.SSQ_WH_KEYS[6], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[7], SSConstant.SSQ_WH_KEYS[7], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[8], SSConstant.SSQ_WH_KEYS[8], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[9], SSConstant.SSQ_WH_KEYS[9], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[10], SSConstant.SSQ_WH_KEYS[10], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[11], SSConstant.SSQ_WH_KEYS[11], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[12], SSConstant.SSQ_WH_KEYS[12], SSConstant.SSQ_WH_GROUP_TITLES[j], SSConstant.SSQ_WH_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
				}
			} else if (title.equals("位差尾数")) {
				for (int j = 0; j < 14; j++) {
					// Same thirteen-row layout and row arrays as the "位合" branch, tagged with the
					// SSQ_WCWS group arrays instead.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[0], SSConstant.SSQ_WH_KEYS[0], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[1], SSConstant.SSQ_WH_KEYS[1], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[2], SSConstant.SSQ_WH_KEYS[2], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[3], SSConstant.SSQ_WH_KEYS[3], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[4], SSConstant.SSQ_WH_KEYS[4], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[5], SSConstant.SSQ_WH_KEYS[5], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[6], SSConstant.SSQ_WH_KEYS[6], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[7], SSConstant.SSQ_WH_KEYS[7], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[8], SSConstant.SSQ_WH_KEYS[8], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[9], SSConstant.SSQ_WH_KEYS[9], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[10], SSConstant.SSQ_WH_KEYS[10], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[11], SSConstant.SSQ_WH_KEYS[11], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_WH_TITLES[12], SSConstant.SSQ_WH_KEYS[12], SSConstant.SSQ_WCWS_GROUP_TITLES[j], SSConstant.SSQ_WCWS_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
				}
			} else if (title.equals("邻位间距")) {
				// Both ranges are built once, outside the group loop, and shared by all seven
				// groups: nums is "1" to "28" and nums1 is "0" to "27".
				String[] nums = new String[28];			
				for(int j = 1; j < 29; j++) {
					nums[j-1] = "" + j;
				}
				String[] nums1 = new String[28];			
				for(int j = 0; j < 28; j++) {
					nums1[j] = "" + j;
				}
				for (int j = 0; j < 7; j++) {
					// Seven groups with twenty-one rows each. The first row uses nums and the last
					// uses nums1, each passed twice.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[0], SSConstant.SSQ_LWJJ_KEYS[0], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), nums, nums, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[1], SSConstant.SSQ_LWJJ_KEYS[1], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[2], SSConstant.SSQ_LWJJ_KEYS[2], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[3], SSConstant.SSQ_LWJJ_KEYS[3], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[4], SSConstant.SSQ_LWJJ_KEYS[4], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[5], SSConstant.SSQ_LWJJ_KEYS[5], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[6], SSConstant.SSQ_LWJJ_KEYS[6], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[7], SSConstant.SSQ_LWJJ_KEYS[7], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[8], SSConstant.SSQ_LWJJ_KEYS[8], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[9], SSConstant.SSQ_LWJJ_KEYS[9], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[10], SSConstant.SSQ_LWJJ_KEYS[10], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[11], SSConstant.SSQ_LWJJ_KEYS[11], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[12], SSConstant.SSQ_LWJJ_KEYS[12], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[13], SSConstant.SSQ_LWJJ_KEYS[13], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[14], SSConstant.SSQ_LWJJ_KEYS[14], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[15], SSConstant.SSQ_LWJJ_KEYS[15], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[16], SSConstant.SSQ_LWJJ_KEYS[16], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[17], SSConstant.SSQ_LWJJ_KEYS[17], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[18], SSConstant.SSQ_LWJJ_KEYS[18], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[19], SSConstant.SSQ_LWJJ_KEYS[19], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LWJJ_TITLES[20], SSConstant.SSQ_LWJJ_KEYS[20], SSConstant.SSQ_LWJJ_GROUP_TITLES[j], SSConstant.SSQ_LWJJ_GROUP_KEYS[j]), nums1, nums1, j);
				}
			} else if (title.equals("邻期和")) { 
				for (int j = 0; j < 6; j++) {
					// 55 sums starting at twice the group number
					String[] nums = new String[55];
					// k doubles the 1-based group number, so j = 0 gives "2" to "56" and j = 5
					// gives "12" to "66", 55 labels each time.
					int k = (j + 1) * 2;
					for(int m = k; m < k + 55; m++) {
						nums[m-k] = "" + m;
					}
					// Twenty rows per group, positions 0 to 19 of SSQ_LQHE_TITLES; this branch has
					// no closing zero-based range row.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[0], SSConstant.SSQ_LQHE_KEYS[0], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), nums, nums, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[1], SSConstant.SSQ_LQHE_KEYS[1], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[2], SSConstant.SSQ_LQHE_KEYS[2], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[3], SSConstant.SSQ_LQHE_KEYS[3], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[4], SSConstant.SSQ_LQHE_KEYS[4], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[5], SSConstant.SSQ_LQHE_KEYS[5], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[6], SSConstant.SSQ_LQHE_KEYS[6], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.THREE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[7], SSConstant.SSQ_LQHE_KEYS[7], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.FOUR_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[8], SSConstant.SSQ_LQHE_KEYS[8], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.FIVE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[9], SSConstant.SSQ_LQHE_KEYS[9], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[10], SSConstant.SSQ_LQHE_KEYS[10], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[11], SSConstant.SSQ_LQHE_KEYS[11], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[12], SSConstant.SSQ_LQHE_KEYS[12], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[13], SSConstant.SSQ_LQHE_KEYS[13], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[14], SSConstant.SSQ_LQHE_KEYS[14], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[15], SSConstant.SSQ_LQHE_KEYS[15], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[16], SSConstant.SSQ_LQHE_KEYS[16], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[17], SSConstant.SSQ_LQHE_KEYS[17], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[18], SSConstant.SSQ_LQHE_KEYS[18], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8), j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQHE_TITLES[19], SSConstant.SSQ_LQHE_KEYS[19], SSConstant.SSQ_LQHE_GROUP_TITLES[j], SSConstant.SSQ_LQHE_GROUP_KEYS[j]), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9), j);
				}
			} else if (title.equals("邻期合") || title.equals("号码差数") || title.equals("九宫合数")) {
				// Three titles share the SSQ_LQH row and group arrays. They differ only in the
				// first row's range, TEN_NUMBERS, or for "九宫合数" positions 1 to 9 of
				// NINETEEN_NUMBERS.
				String[] keys = SSConstant.SSQ_LQH_KEYS;
				String[] groupKeys = SSConstant.SSQ_LQH_GROUP_KEYS;
				String[] nums = SSConstant.TEN_NUMBERS;
				if (title.equals("九宫合数")) {
					nums = Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 1, 10);
				}
				for (int j = 0; j < 6; j++) {
					// Six groups with twelve rows each, 72 calls.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[0], keys[0], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKeys[j]), nums, nums, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[1], keys[1], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKeys[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[2], keys[2], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKeys[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[3], keys[3], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKeys[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[4], keys[4], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKeys[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[5], keys[5], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKeys[j]), SSConstant.HEZHI_SPJ, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[6], keys[6], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKeys[j]), SSConstant.THREE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[7], keys[7], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKeys[j]), SSConstant.FOUR_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[8], keys[8], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKeys[j]), SSConstant.FIVE_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[9], keys[9], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKeys[j]), SSConstant.THREE_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[10], keys[10], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKeys[j]), SSConstant.FOUR_FROM_1_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_LQH_TITLES[11], keys[11], SSConstant.SSQ_LQH_GROUP_TITLES[j], groupKeys[j]), SSConstant.FIVE_FROM_1_NUMBERS, j);
				}
			} else if (title.equals("五行")) {
				// Eleven rows: SSQ_WX for positions 0 to 5 and SEVEN_NUMBERS for 6 to 10.
				base.addSsrowBase(SSConstant.SSQ_WX_TITLES[0], SSConstant.SSQ_WX_KEYS[0], SSConstant.SSQ_WX);
				base.addSsrowBase(SSConstant.SSQ_WX_TITLES[1], SSConstant.SSQ_WX_KEYS[1], SSConstant.SSQ_WX);
				base.addSsrowBase(SSConstant.SSQ_WX_TITLES[2], SSConstant.SSQ_WX_KEYS[2], SSConstant.SSQ_WX);
				base.addSsrowBase(SSConstant.SSQ_WX_TITLES[3], SSConstant.SSQ_WX_KEYS[3], SSConstant.SSQ_WX);
				base.addSsrowBase(SSConstant.SSQ_WX_TITLES[4], SSConstant.SSQ_WX_KEYS[4], SSConstant.SSQ_WX);
				base.addSsrowBase(SSConstant.SSQ_WX_TITLES[5], SSConstant.SSQ_WX_KEYS[5], SSConstant.SSQ_WX);
				base.addSsrowBase(SSConstant.SSQ_WX_TITLES[6], SSConstant.SSQ_WX_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WX_TITLES[7], SSConstant.SSQ_WX_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WX_TITLES[8], SSConstant.SSQ_WX_KEYS[8], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WX_TITLES[9], SSConstant.SSQ_WX_KEYS[9], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WX_TITLES[10], SSConstant.SSQ_WX_KEYS[10], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("连号")) {
				// Four rows: rows 0, 2 and 3 take SIX_WSGS_NUMBERS and row 1 takes FOUR_NUMBERS.
				base.addSsrowBase(SSConstant.SSQ_LH_TITLES[0], SSConstant.SSQ_LH_KEYS[0], SSConstant.SIX_WSGS_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_LH_TITLES[1], SSConstant.SSQ_LH_KEYS[1], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_LH_TITLES[2], SSConstant.SSQ_LH_KEYS[2], SSConstant.SIX_WSGS_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_LH_TITLES[3], SSConstant.SSQ_LH_KEYS[3], SSConstant.SIX_WSGS_NUMBERS);
			} else if (title.equals("选号天平")) {
				// Five rows: SEVEN_NUMBERS for positions 0 to 3 and TWO_NUMBERS for position 4.
				base.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[0], SSConstant.SSQ_XHTP_KEYS[0], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[1], SSConstant.SSQ_XHTP_KEYS[1], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[2], SSConstant.SSQ_XHTP_KEYS[2], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[3], SSConstant.SSQ_XHTP_KEYS[3], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_XHTP_TITLES[4], SSConstant.SSQ_XHTP_KEYS[4], SSConstant.TWO_NUMBERS);
			} else if (title.equals("重邻隔间远")) {
				// Eleven rows: SSQ_CLGJY for positions 0 to 5 and SEVEN_NUMBERS for 6 to 10.
				base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[0], SSConstant.SSQ_CLGJY_KEYS[0], SSConstant.SSQ_CLGJY);
				base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[1], SSConstant.SSQ_CLGJY_KEYS[1], SSConstant.SSQ_CLGJY);
				base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[2], SSConstant.SSQ_CLGJY_KEYS[2], SSConstant.SSQ_CLGJY);
				base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[3], SSConstant.SSQ_CLGJY_KEYS[3], SSConstant.SSQ_CLGJY);
				base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[4], SSConstant.SSQ_CLGJY_KEYS[4], SSConstant.SSQ_CLGJY);
				base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[5], SSConstant.SSQ_CLGJY_KEYS[5], SSConstant.SSQ_CLGJY);
				base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[6], SSConstant.SSQ_CLGJY_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[7], SSConstant.SSQ_CLGJY_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[8], SSConstant.SSQ_CLGJY_KEYS[8], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[9], SSConstant.SSQ_CLGJY_KEYS[9], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_CLGJY_TITLES[10], SSConstant.SSQ_CLGJY_KEYS[10], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("尾数两码和") || title.equals("尾数两码合") || title.equals("尾数两码差") || title.equals("组选遗漏")) {
				// Defaults are ten-entry ranges and 14 groups. "尾数两码和" widens both ranges to "0"
				// to "18". "组选遗漏" drops to 7 groups, so its group arrays need only seven entries.
				// The initial new String[14] arrays are replaced in every branch.
				String[] nums = SSConstant.TEN_NUMBERS;
				String[] nums1 = SSConstant.TEN_NUMBERS;
				String[] groupTitles = new String[14];
				String[] groupKeys = new String[14];
				int count = 14;
				if (title.equals("尾数两码和")) {
					groupTitles = SSConstant.SSQ_WSHE_GROUP_TITLES;
					groupKeys = SSConstant.SSQ_WSHE_GROUP_KEYS;
					// nums and nums1 are two separate arrays with the same labels "0" to "18",
					// filled in a single pass.
					nums = new String[19];
					nums1 = new String[19];
					for (int j = 0; j < nums.length; j++) {
						nums[j] = "" + j;
						nums1[j] = "" + j;
					}
				} else if (title.equals("尾数两码合")) {
					groupTitles = SSConstant.SSQ_WSH_GROUP_TITLES;
					groupKeys = SSConstant.SSQ_WSH_GROUP_KEYS;
				} else if (title.equals("尾数两码差")) {
					groupTitles = SSConstant.SSQ_WSC_GROUP_TITLES;
					groupKeys = SSConstant.SSQ_WSC_GROUP_KEYS;
				} else if (title.equals("组选遗漏")) {
					groupTitles = SSConstant.SSQ_ZXYL_GROUP_TITLES;
					groupKeys = SSConstant.SSQ_ZXYL_GROUP_KEYS;
					count = 7;
				}
				for (int j = 0; j < count; j++) {
					// Eight rows per group using the shared SSQ_AC_TITLES_DZX and SSQ_AC_KEYS_DZX.
					// The first row uses nums and the last uses nums1, each passed twice; the
					// HEZHI rows in between carry the group index j.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[0], SSConstant.SSQ_AC_KEYS_DZX[0], groupTitles[j], groupKeys[j]), nums, nums, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[1], SSConstant.SSQ_AC_KEYS_DZX[1], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[2], SSConstant.SSQ_AC_KEYS_DZX[2], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[3], SSConstant.SSQ_AC_KEYS_DZX[3], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[4], SSConstant.SSQ_AC_KEYS_DZX[4], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_012, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[5], SSConstant.SSQ_AC_KEYS_DZX[5], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[6], SSConstant.SSQ_AC_KEYS_DZX[6], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_SPJ, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[7], SSConstant.SSQ_AC_KEYS_DZX[7], groupTitles[j], groupKeys[j]), nums1, nums1, j);
				}
			} else if (title.equals("定位遗漏")) {
				String[] groupTitles = new String[6];
				String[] groupKeys = new String[6];
				// groupTitles and groupKeys become SSQ_DXYL_GROUP_TITLES and SSQ_DXYL_GROUP_KEYS,
				// which need six entries for the loop below.
				if (title.equals("定位遗漏")) {
					groupTitles = SSConstant.SSQ_DXYL_GROUP_TITLES;
					groupKeys = SSConstant.SSQ_DXYL_GROUP_KEYS;
				}
				for (int j = 0; j < 6; j++) {
					if (j == 0) {
						// top rows use a separate index range
						int index = j + 17500;
						// The three top rows have an empty row title and an empty group key, and
						// sit ahead of group 0's rows in call order. Since this runs only when j
						// is 0, index is always 17500.
						base.addSsrowBase(new SSRowBase("", SSConstant.SSQ_DXYL_TOP_KEYS[0], SSConstant.SSQ_DXYL_TOP_TITLES[0], ""), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, index);
						base.addSsrowBase(new SSRowBase("", SSConstant.SSQ_DXYL_TOP_KEYS[1], SSConstant.SSQ_DXYL_TOP_TITLES[1], ""), SSConstant.BW_JO, index);
						base.addSsrowBase(new SSRowBase("", SSConstant.SSQ_DXYL_TOP_KEYS[2], SSConstant.SSQ_DXYL_TOP_TITLES[2], ""), SSConstant.BW_012, index);
					}
					// Eight rows per group, the first and last passing TEN_NUMBERS twice, 48 calls
					// in all besides the three top rows.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[0], SSConstant.SSQ_AC_KEYS_DZX[0], groupTitles[j], groupKeys[j]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[1], SSConstant.SSQ_AC_KEYS_DZX[1], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[2], SSConstant.SSQ_AC_KEYS_DZX[2], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[3], SSConstant.SSQ_AC_KEYS_DZX[3], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[4], SSConstant.SSQ_AC_KEYS_DZX[4], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_012, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[5], SSConstant.SSQ_AC_KEYS_DZX[5], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[6], SSConstant.SSQ_AC_KEYS_DZX[6], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_SPJ, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[7], SSConstant.SSQ_AC_KEYS_DZX[7], groupTitles[j], groupKeys[j]), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, j);
				}
			} else if (title.equals("尾数") || title.equals("尾数邻期和") || title.equals("尾数邻期合")) {
				String[] groupTitles = new String[6];
				String[] groupKeys = new String[6];
				// nums starts with 10 slots; the two "邻期和" and "邻期合" titles resize it to 19 before
				// the fill loop.
				String[] nums = new String[10];
				if (title.equals("尾数")) {
					groupTitles = SSConstant.SSQ_WS_GROUP_TITLES;
					groupKeys = SSConstant.SSQ_WS_GROUP_KEYS;
				} else if (title.equals("尾数邻期和")) {
					groupTitles = SSConstant.SSQ_WSLJHE_GROUP_TITLES;
					groupKeys = SSConstant.SSQ_WSLJHE_GROUP_KEYS;
					nums = new String[19];
				} else if (title.equals("尾数邻期合")) {
					groupTitles = SSConstant.SSQ_WSLJH_GROUP_TITLES;
					groupKeys = SSConstant.SSQ_WSLJH_GROUP_KEYS;
					nums = new String[19];
				}
				// Fills "0" up to length minus one: "0" to "9" for "尾数" and "0" to "18" for the
				// other two titles.
				for (int j = 0; j < nums.length; j++) {
					nums[j] = "" + j;
				}
				// For "尾数邻期合" the 19-label array filled above is replaced by TEN_NUMBERS, so that
				// title ends up with ten labels.
				if (title.equals("尾数邻期合")) {
					nums = SSConstant.TEN_NUMBERS;
				}
				for (int j = 0; j < 6; j++) {
					// Eight rows per group over six groups, with the same array passed as the
					// first and last rows' values.
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[0], SSConstant.SSQ_AC_KEYS_DZX[0], groupTitles[j], groupKeys[j]), nums, nums, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[1], SSConstant.SSQ_AC_KEYS_DZX[1], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_DX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[2], SSConstant.SSQ_AC_KEYS_DZX[2], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_JO, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[3], SSConstant.SSQ_AC_KEYS_DZX[3], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_ZH, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[4], SSConstant.SSQ_AC_KEYS_DZX[4], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_012, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[5], SSConstant.SSQ_AC_KEYS_DZX[5], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_DZX, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[6], SSConstant.SSQ_AC_KEYS_DZX[6], groupTitles[j], groupKeys[j]), SSConstant.HEZHI_SPJ, j);
					base.addSsrowBase(new SSRowBase(SSConstant.SSQ_AC_TITLES_DZX[7], SSConstant.SSQ_AC_KEYS_DZX[7], groupTitles[j], groupKeys[j]), nums, nums, j);
				}
			} else if (title.equals("尾数个数")) {
				// Five rows: SIX_WSGS_NUMBERS, FOUR_NUMBERS, positions 1 to 5 of
				// TEN_FROM_1_NUMBERS, and SEVEN_NUMBERS twice.
				base.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[0], SSConstant.SSQ_WSGS_KEYS[0], SSConstant.SIX_WSGS_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[1], SSConstant.SSQ_WSGS_KEYS[1], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[2], SSConstant.SSQ_WSGS_KEYS[2], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 1, 6));
				base.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[3], SSConstant.SSQ_WSGS_KEYS[3], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WSGS_TITLES[4], SSConstant.SSQ_WSGS_KEYS[4], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("尾数大小")) {
				// Eight rows: BW_DX for positions 0 to 5 and SEVEN_NUMBERS for 6 and 7. The next
				// three branches use the same layout with BW_JO, BW_ZH and BW_YY.
				base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[0], SSConstant.SSQ_WSDX_KEYS[0], SSConstant.BW_DX);
				base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[1], SSConstant.SSQ_WSDX_KEYS[1], SSConstant.BW_DX);
				base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[2], SSConstant.SSQ_WSDX_KEYS[2], SSConstant.BW_DX);
				base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[3], SSConstant.SSQ_WSDX_KEYS[3], SSConstant.BW_DX);
				base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[4], SSConstant.SSQ_WSDX_KEYS[4], SSConstant.BW_DX);
				base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[5], SSConstant.SSQ_WSDX_KEYS[5], SSConstant.BW_DX);
				base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[6], SSConstant.SSQ_WSDX_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WSDX_TITLES[7], SSConstant.SSQ_WSDX_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("尾数奇偶")) {
				base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[0], SSConstant.SSQ_WSJO_KEYS[0], SSConstant.BW_JO);
				base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[1], SSConstant.SSQ_WSJO_KEYS[1], SSConstant.BW_JO);
				base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[2], SSConstant.SSQ_WSJO_KEYS[2], SSConstant.BW_JO);
				base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[3], SSConstant.SSQ_WSJO_KEYS[3], SSConstant.BW_JO);
				base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[4], SSConstant.SSQ_WSJO_KEYS[4], SSConstant.BW_JO);
				base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[5], SSConstant.SSQ_WSJO_KEYS[5], SSConstant.BW_JO);
				base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[6], SSConstant.SSQ_WSJO_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WSJO_TITLES[7], SSConstant.SSQ_WSJO_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("尾数质合")) {
				base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[0], SSConstant.SSQ_WSZH_KEYS[0], SSConstant.BW_ZH);
				base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[1], SSConstant.SSQ_WSZH_KEYS[1], SSConstant.BW_ZH);
				base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[2], SSConstant.SSQ_WSZH_KEYS[2], SSConstant.BW_ZH);
				base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[3], SSConstant.SSQ_WSZH_KEYS[3], SSConstant.BW_ZH);
				base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[4], SSConstant.SSQ_WSZH_KEYS[4], SSConstant.BW_ZH);
				base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[5], SSConstant.SSQ_WSZH_KEYS[5], SSConstant.BW_ZH);
				base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[6], SSConstant.SSQ_WSZH_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WSZH_TITLES[7], SSConstant.SSQ_WSZH_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("尾数阴阳")) {
				base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[0], SSConstant.SSQ_WSYY_KEYS[0], SSConstant.BW_YY);
				base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[1], SSConstant.SSQ_WSYY_KEYS[1], SSConstant.BW_YY);
				base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[2], SSConstant.SSQ_WSYY_KEYS[2], SSConstant.BW_YY);
				base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[3], SSConstant.SSQ_WSYY_KEYS[3], SSConstant.BW_YY);
				base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[4], SSConstant.SSQ_WSYY_KEYS[4], SSConstant.BW_YY);
				base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[5], SSConstant.SSQ_WSYY_KEYS[5], SSConstant.BW_YY);
				base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[6], SSConstant.SSQ_WSYY_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WSYY_TITLES[7], SSConstant.SSQ_WSYY_KEYS[7], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("尾数大中小")) {
				// Nine rows: BW_DZX for positions 0 to 5 and SEVEN_NUMBERS for 6 to 8. The two
				// branches after it follow the same layout with BW_012 and BW_SPJ.
				base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[0], SSConstant.SSQ_WSDZX_KEYS[0], SSConstant.BW_DZX);
				base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[1], SSConstant.SSQ_WSDZX_KEYS[1], SSConstant.BW_DZX);
				base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[2], SSConstant.SSQ_WSDZX_KEYS[2], SSConstant.BW_DZX);
				base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[3], SSConstant.SSQ_WSDZX_KEYS[3], SSConstant.BW_DZX);
				base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[4], SSConstant.SSQ_WSDZX_KEYS[4], SSConstant.BW_DZX);
				base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[5], SSConstant.SSQ_WSDZX_KEYS[5], SSConstant.BW_DZX);
				base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[6], SSConstant.SSQ_WSDZX_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[7], SSConstant.SSQ_WSDZX_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WSDZX_TITLES[8], SSConstant.SSQ_WSDZX_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("尾数012路")) {
				base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[0], SSConstant.SSQ_WS012_KEYS[0], SSConstant.BW_012);
				base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[1], SSConstant.SSQ_WS012_KEYS[1], SSConstant.BW_012);
				base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[2], SSConstant.SSQ_WS012_KEYS[2], SSConstant.BW_012);
				base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[3], SSConstant.SSQ_WS012_KEYS[3], SSConstant.BW_012);
				base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[4], SSConstant.SSQ_WS012_KEYS[4], SSConstant.BW_012);
				base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[5], SSConstant.SSQ_WS012_KEYS[5], SSConstant.BW_012);
				base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[6], SSConstant.SSQ_WS012_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[7], SSConstant.SSQ_WS012_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WS012_TITLES[8], SSConstant.SSQ_WS012_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("尾数升平降")) {
				base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[0], SSConstant.SSQ_WSSPJ_KEYS[0], SSConstant.BW_SPJ);
				base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[1], SSConstant.SSQ_WSSPJ_KEYS[1], SSConstant.BW_SPJ);
				base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[2], SSConstant.SSQ_WSSPJ_KEYS[2], SSConstant.BW_SPJ);
				base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[3], SSConstant.SSQ_WSSPJ_KEYS[3], SSConstant.BW_SPJ);
				base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[4], SSConstant.SSQ_WSSPJ_KEYS[4], SSConstant.BW_SPJ);
				base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[5], SSConstant.SSQ_WSSPJ_KEYS[5], SSConstant.BW_SPJ);
				base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[6], SSConstant.SSQ_WSSPJ_KEYS[6], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[7], SSConstant.SSQ_WSSPJ_KEYS[7], SSConstant.SEVEN_NUMBERS);
				base.addSsrowBase(SSConstant.SSQ_WSSPJ_TITLES[8], SSConstant.SSQ_WSSPJ_KEYS[8], SSConstant.SEVEN_NUMBERS);
			} else if (title.equals("号码胆组")) {
				// Builds "01" to "33" the same way as numberList1 at the top, storing each j at j
				// - 1.
				String[] nums = new String[33];
				for (int j = 1; j < 34; j++) {
					if (j < 10) {
						nums[j-1] = "0" + j;
					} else {
						nums[j-1] = "" + j;
					}
				}
				// Six groups with two rows each. SSRowBase gets an empty group title,
				// DANMA_GROUP_KEYS at j as group key, and false as its last argument.
				for (int j = 0; j < 6; j++) { 
					base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0], SSConstant.DANMA_KEYS[0], "", SSConstant.DANMA_GROUP_KEYS[j], false), nums, nums, j);
					base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], "", SSConstant.DANMA_GROUP_KEYS[j], false), SSConstant.SEVEN_NUMBERS, SSConstant.SEVEN_NUMBERS, j);
				}
			} else if (title.equals("尾数胆组")) {
				// A single group at index 0, with empty group title and key: TEN_NUMBERS for the
				// first row and SEVEN_NUMBERS for the second.
				base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0], SSConstant.DANMA_KEYS[0], "", "", false), SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS, 0);
				base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], "", "", false), SSConstant.SEVEN_NUMBERS, SSConstant.SEVEN_NUMBERS, 0);
			} else if (title.equals("字头和值") || title.equals("尾数和值")) {
				
				// 49-slot arrays are the "尾数和值" size. "字头和值" replaces both with 17-slot arrays
				// before filling.
				String[] nums = new String[49];
				String[] nums1 = new String[49];
				
				if (title.equals("尾数和值")) {
					// nums gets "3" to "51" at slots j - 3 and nums1 gets "0" to "48", 49 labels
					// each.
					for (int j = 3; j < 52; j++) {
						nums[j-3] = "" + j;
					}
					for (int j = 0; j < 49; j++) {
						nums1[j] = "" + j;
					}
				} else {
					// For "字头和值" both arrays hold the same labels, "0" to "16".
					nums = new String[17];
					nums1 = new String[17];
					for (int j = 0; j < 17; j++) {
						nums[j] = "" + j;
					}
					for (int j = 0; j < 17; j++) {
						nums1[j] = "" + j;
					}
				}
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[0], SSConstant.SSQ_ZTHZ_KEYS[0], nums, nums);
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[1], SSConstant.SSQ_ZTHZ_KEYS[1], SSConstant.HEZHI_DX);
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[2], SSConstant.SSQ_ZTHZ_KEYS[2], SSConstant.HEZHI_JO);
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[3], SSConstant.SSQ_ZTHZ_KEYS[3], SSConstant.HEZHI_ZH);
				// Each title skips one position: "尾数和值" leaves out 4, the HEZHI_012 row, and
				// "字头和值" leaves out 7, the THREE_NUMBERS row. Each base gets 20 rows from
				// positions 0 to 20.
				if (title.equals("字头和值")) {
					base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[4], SSConstant.SSQ_ZTHZ_KEYS[4], SSConstant.HEZHI_012);
				}
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[5], SSConstant.SSQ_ZTHZ_KEYS[5], SSConstant.HEZHI_DZX);
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[6], SSConstant.SSQ_ZTHZ_KEYS[6], SSConstant.HEZHI_SPJ);
				if (title.equals("尾数和值")) {
					base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[7], SSConstant.SSQ_ZTHZ_KEYS[7], SSConstant.THREE_NUMBERS);
				}
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[8], SSConstant.SSQ_ZTHZ_KEYS[8], SSConstant.FOUR_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[9], SSConstant.SSQ_ZTHZ_KEYS[9], SSConstant.FIVE_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[10], SSConstant.SSQ_ZTHZ_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[11], SSConstant.SSQ_ZTHZ_KEYS[11], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[12], SSConstant.SSQ_ZTHZ_KEYS[12], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[13], SSConstant.SSQ_ZTHZ_KEYS[13], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[14], SSConstant.SSQ_ZTHZ_KEYS[14], SSConstant.THREE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[15], SSConstant.SSQ_ZTHZ_KEYS[15], SSConstant.FOUR_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[16], SSConstant.SSQ_ZTHZ_KEYS[16], SSConstant.FIVE_FROM_1_NUMBERS);
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[17], SSConstant.SSQ_ZTHZ_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[18], SSConstant.SSQ_ZTHZ_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[19], SSConstant.SSQ_ZTHZ_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
				base.addSsrowBase(title + SSConstant.SSQ_ZTHZ_TITLES[20], SSConstant.SSQ_ZTHZ_KEYS[20], nums1, nums1);
			} else if (title.equals("历史六红过滤")) {
				// A single row whose two value arrays each hold one element, the title text and
				// the key "skipped".
				base.addSsrowBase("历史六红过滤", "skipped", new String[]{"历史六红过滤"}, new String[]{"skipped"});
			} else if (title.equals("中6保5")) {
				// The two "中6保" titles share the key "zxbx" and differ only in their title text.
				base.addSsrowBase("中6保5", "zxbx", new String[]{"中6保5"}, new String[]{"zxbx"});
			} else if (title.equals("中6保4")) {
				base.addSsrowBase("中6保4", "zxbx", new String[]{"中6保4"}, new String[]{"zxbx"});
			}

			// Runs after every branch, including for a title that no branch matched; such a base
			// gets no rows but is still added. zbList therefore ends up with one base per title,
			// in TITLES_SSQ order.
			zbList.add(base);
			// One item per title, in the same order as zbList, built with false as its flag where
			// the 33 numberList1 items above were built with true.
			numberList4.add(new SSItem(title, title, false));
		}
	}	
	
}
