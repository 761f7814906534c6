/*
 * Returns one entry of a fixed colour table, chosen by a time-seeded Random.
 */
package tx.exchange.util;

import java.util.Random;

public class RandomColors {
	private static int[] COLORS = new int[] { 0xFFCCFFFF, 0xFFFFCCFF, 0xFFFFFFCC,
		0xFFCCFFCC,0xFFFFCCCC,0xFFCCCCFF };

	/** 随机生成颜色 **/
	public static int randomColor() {
		// Calls made in the same millisecond get the same seed and therefore the same colour.
		Random random = new Random(System.currentTimeMillis());
		return COLORS[random.nextInt(COLORS.length)];
	}
}
