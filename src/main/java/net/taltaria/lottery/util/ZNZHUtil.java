/*
 * Computes the smallest whole count n for which n times a maximum reward covers a prior total plus
 * n times a unit price, scaled up by a percentage in one method and raised by a fixed amount in
 * the other.
 */
package net.taltaria.lottery.util;

import java.math.BigDecimal;

public class ZNZHUtil {
	
	
	public static long getZhuShuByRate(long excelHistoryCount,int mRate,double mMaxReward,int mPrice){
		// Smallest n with n*mMaxReward >= (1 + mRate/100) * (excelHistoryCount + n*mPrice); 100,
		// 20, 22, 2 gives 120 / 19.6 = 6.1224..., so 7.
		double zhushu = excelHistoryCount * (1 + mRate / 100.0) / (mMaxReward - (1 + mRate / 100.0) * mPrice);
		BigDecimal b = new BigDecimal(zhushu);  
		// Rounding to five places first keeps float noise such as 3.0000000001 from rounding up to
		// 4.
		zhushu = b.setScale(5, BigDecimal.ROUND_HALF_UP).doubleValue();
		return (long) Math.ceil(zhushu);
	}
	
	
	public static long getZhuShuByRmb(long excelHistoryCount,int mRmb,double mMaxReward,int mPrice){
		// Smallest n with n*mMaxReward >= excelHistoryCount + n*mPrice + mRmb; 100, 50, 22, 2
		// gives 150 / 20 = 7.5, so 8.
		double zhushu = (excelHistoryCount + mRmb)/ (mMaxReward - mPrice);
		BigDecimal b = new BigDecimal(zhushu);  
		zhushu = b.setScale(5, BigDecimal.ROUND_HALF_UP).doubleValue();
		return (long) Math.ceil(zhushu);
	}
	
}
