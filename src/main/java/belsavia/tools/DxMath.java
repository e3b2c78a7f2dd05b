/*
 * Static math helpers for 2D screen coordinates: distances, clockwise-from-up angles and the
 * matching point-on-circle mapping, bounded random numbers built on the inherited random source,
 * circle and rectangle hit tests (including touch points taken from a MotionEvent), string parsing
 * that logs failures and falls back, and helpers that shrink step sizes. Overloads taking arrays,
 * Points or objects unpack the coordinates and delegate to the float versions, so each core
 * formula lives in one method. getPoint fills and returns one shared static array, which every
 * call overwrites. Anchored hit tests first shift each rectangle to its top-left corner, then run
 * the plain top-left test.
 */
package belsavia.tools;

import android.graphics.Point;
import android.view.MotionEvent;

import belsavia.base.DxObj;

import myObj.MyObj;

/**
 * 仅提供与数学计算有关的常用方法，方便调用
 */

public class DxMath extends Constant {

	/**
	 * 获取指定两点之间的距离。
	 */
	public static float getDistance(float x1, float y1, float x2, float y2) {
		// Euclidean distance; the order of the two points does not matter because each difference
		// is squared.
		return (float) Math.sqrt(Math.pow(x1 - x2, 2.0) + Math.pow(y1 - y2, 2.0));
	}

	/**
	 * 获取指定两点之间的距离。
	 */
	public static float getDistance(float[] point1, float[] point2) {
		return getDistance(point1[0], point1[1], point2[0], point2[1]);
	}

	/**
	 * 获取指定两点之间的距离。
	 */
	public static float getDistance(Point point1, Point point2) {
		return getDistance(point1.x, point1.y, point2.x, point2.y);
	}

	/**
	 * 获取指定两个对象之间的距离。
	 */
	public static float getDistance(MyObj obja, MyObj objb) {
		return getDistance(obja.getX(), obja.getY(), objb.getX(), objb.getY());
	}

	/**
	 * 获取正角度，范围 >=0，<360
	 */
	public static float getPositiveAngle(float angle) {
		// Java's % keeps the sign of the dividend, so negative input is first reduced to (-360, 0]
		// and then shifted up. For example, -370 % 360 = -10 and 360 - 10 = 350. An exact multiple
		// such as -720 gives 360 + (-0) = 360, and the recursive call folds that to 0.
		if (angle < 0) {
			angle = getPositiveAngle(360 + (angle % 360));
		} else if (angle >= 360) {
			angle = getPositiveAngle(angle % 360);
		}
		return angle;
	}

	/**
	 * 获取从(x1,y1)的点到(x2,y2)点的夹角，范围0~360度
	 */
	public static float getAngle(float x1, float y1, float x2, float y2) {
		// The atan2 arguments are (dx, -dy), which measures clockwise from straight up on a y-down
		// screen. From (0,0), the point (0,-10) gives 0, (10,0) gives 90 and (0,10) gives 180. The
		// point (-10,0) gives -90, which getPositiveAngle turns into 270.
		return getPositiveAngle((float) (Math.atan2(x2 - x1, y1 - y2) / Math.PI * 180));
	}

	/**
	 * 获取从(point1[0],point1[1])的点到(point2[0],point2[1])点的夹角，范围0~360度
	 */
	public static float getAngle(float[] point1, float[] point2) {
		return getAngle(point1[0], point1[1], point2[0], point2[1]);
	}

	/**
	 * 获取point1的点到point2点的夹角，范围0~360度
	 */
	public static float getAngle(Point point1, Point point2) {
		return getAngle(point1.x, point1.y, point2.x, point2.y);
	}

	/**
	 * 获取从obja到objb点的夹角，范围0~360度。
	 */
	public static float getAngle(DxObj obja, DxObj objb) {
		return getAngle(obja.getX(), obja.getY(), objb.getX(), objb.getY());
	}

	/**
	 * Shared output buffer for getPoint and the random-point methods, so no new array is allocated
	 * per call. A caller that must keep a result across another call has to copy the two values
	 * first.
	 */
	static float[] point = new float[2];

	/**
	 * 获取(x,y)圆上指定角度的点
	 */
	public static float[] getPoint(float x, float y, float r, float angle) {
		// Same convention as getAngle: angle 0 is straight up and 90 is to the right. Center
		// (0,0), r 10, angle 90 gives (10,0).
		point[0] = x + sin(angle) * r;
		point[1] = y - cos(angle) * r;
		// Returns the shared buffer itself, not a fresh array.
		return point;
	}

	/**
	 * 获取指定区域内随机位置的点
	 */
	public static float[] getRandomPoint_circle(float x, float y,
			float minRadius, float maxRadius) {
		// The radius is drawn from [minRadius, maxRadius] in 0.01 steps, and the angle from 0 to
		// 359.9 degrees.
		return getPoint(x, y, getRandomFloat(minRadius, maxRadius),
				getRandomFloat(0, 359.9f));
	}

	/**
	 * 获取指定区域内随机位置的点
	 */
	public static float[] getRandomPoint_circle(float x, float y,
			float minRadius, float maxRadius, float minAngle, float maxAngle) {
		return getPoint(x, y, getRandomFloat(minRadius, maxRadius),
				getRandomFloat(minAngle, maxAngle));
	}

	/**
	 * 获取一个最大值为maxNumber的随机数（含），如：getRandomInt(n)表示随机获取一个大于等于0，小于等于n的整数。
	 */
	public static int getRandomInt(int maxNumber) {
		// The remainder by maxNumber + 1 keeps the result in 0..maxNumber. For example, n = 5
		// takes the remainder by 6 and yields 0..5, and n = 0 always yields 0.
		return Math.abs(random.nextInt()) % (maxNumber + 1);
	}

	/**
	 * 获取一个最大值为maxNumber的随机数（含），如：getRandomByte(n)表示随机获取一个大于等于0，小于等于n的整数。
	 */
	public static byte getRandomByte(int maxNumber) {
		return (byte) (Math.abs(random.nextInt()) % (maxNumber + 1));
	}

	/**
	 * 获取一个从minNumber到maxNumber间的随机数（含）。
	 */
	public static byte getRandomByte(int minNumber, int maxNumber) {
		// Cases are checked in order. A max below the byte range returns Byte.MIN_VALUE, and a min
		// above it returns Byte.MAX_VALUE. When min >= max the result is min; otherwise an
		// inclusive random int between them is cast to byte.
		return (byte) (maxNumber < Byte.MIN_VALUE ? Byte.MIN_VALUE
				: (minNumber > Byte.MAX_VALUE ? Byte.MAX_VALUE
						: (minNumber >= maxNumber ? minNumber : getRandomInt(
								minNumber, maxNumber))));
	}

	/**
	 * 获取一个从minNumber到maxNumber间的随机数（含）。
	 */
	public static int getRandomInt(int minNumber, int maxNumber) {
		// Offsets a 0..(max-min) draw by min, so 3..7 yields 3 plus 0..4. When min >= max, min is
		// returned unchanged.
		return minNumber < maxNumber ? minNumber
				+ getRandomInt(maxNumber - minNumber) : minNumber;
	}

	/**
	 * 获取一个布尔量
	 */
	public static boolean getRandomBoolean() {
		return random.nextBoolean();
	}

	/**
	 * 获取一个从minNumber到maxNumber间的随机数。
	 */
	public static float getRandomFloat(float minNumber, float maxNumber) {
		// Both bounds are scaled by 100 and truncated to int, drawn as an inclusive integer, then
		// scaled back. For example, 1.5..2.0 becomes 150..200, giving 1.50..2.00 in 0.01 steps.
		return getRandomInt((int) (minNumber * 100), (int) (maxNumber * 100)) / 100f;
	}

	/**
	 * 获取一个从minNumber到maxNumber间的随机数。accuracy表示取小数点后位数的精度。
	 */
	public static float getRandomFloat(float minNumber, float maxNumber, int accuracy) {
		// accuracy acts as a multiplier, not a digit count: 10 gives 0.1 steps and 1000 gives
		// 0.001 steps, with both bounds truncated after scaling.
		return (float) getRandomInt((int) (minNumber * accuracy), (int) (maxNumber * accuracy)) / accuracy;
	}

	/**
	 * 获取长度为length的随机序列（int数组）。
	 */
	public static int[] getRandomSequence(int length) {
		// Fills 0..length-1 and then swaps each slot with a random slot, producing a permutation
		// with no repeats. A length of zero or less returns null.
		if (length > 0) {
			int[] sequence = new int[length];
			for (int i = 0; i < sequence.length; i++) {
				sequence[i] = i;
			}
			int tempIndex;
			for (int i = 0; i < sequence.length; i++) {
				tempIndex = getRandomInt(sequence.length - 1);
				// The XOR swap below would zero the element if both indices were the same, so
				// equal indices are skipped.
				if (tempIndex != i) {
					sequence[i] = sequence[i] ^ sequence[tempIndex];
					sequence[tempIndex] = sequence[i] ^ sequence[tempIndex];
					sequence[i] = sequence[i] ^ sequence[tempIndex];
				}
			}
			return sequence;
		}
		return null;
	}

	/**
	 * 获取指定数值的绝对值，int型。
	 */
	public static int getAbsolute(int number) {
		return Math.abs(number);
	}

	/**
	 * 获取指定数值的绝对值，float型。
	 */
	public static float getAbsolute(float number) {
		return Math.abs(number);
	}

	/**
	 * 获取指定整数的位数
	 */
	public static byte getIntLength(int number) {
		return getIntLength(number, (byte) 0);
	}

	/**
	 * Divides by 10 until the value reaches 0, counting one per step, so 1234 gives 4. Zero is
	 * reported as one digit, and a minus sign is not counted: -45 gives 2.
	 */
	private static byte getIntLength(int number, byte length) {
		if (number == 0) {
			if (length == 0) {
				length = 1;
			}
		} else {
			length = getIntLength(number / 10, (byte) (length + 1));
		}
		return length;
	}

	/**
	 * 获取指定角度的正弦值，参数为角度(非弧度)。
	 */
	public static float sin(double x) {
		// Converts degrees to radians before calling Math.sin; cos below does the same.
		return (float) (Math.sin(Math.PI * x / 180));
	}

	/**
	 * 获取指定角度的余弦值，参数为角度(非弧度)。
	 */
	public static float cos(double x) {
		return (float) (Math.cos(Math.PI * x / 180));
	}

	/**
	 * 获取指定比例的反余弦值
	 */
	public static float arccos(double x) {
		// Unlike sin and cos, this takes a ratio in [-1, 1] and returns radians in [0, π], not
		// degrees. Input outside that range yields NaN.
		return (float) (Math.acos(x));
	}

	/**
	 * 获取平方根
	 */
	public static float getSquareRoot(float a) {
		if (a < 0) {
			// Only logs; Math.sqrt still runs and returns NaN for a negative argument.
			DxLog.e("平方根底数不能小于0");
		}
		return (float) Math.sqrt(a);
	}

	/**
	 * 获取幂（double型）
	 */
	public static double getPower(double x, double y) {
		return Math.pow(x, y);
	}

	/**
	 * 获取幂（int型）
	 */
	public static int getPower(int x, int y) {
		// Math.pow works in double, and the result is rounded back to int with getRounding, so
		// 2^10 gives 1024.
		return getRounding(Math.pow(x, y));
	}

	/**
	 * Compares squared center distance with the squared sum of the radii, so no square root is
	 * needed, and circles that just touch count as a hit. A negative radius logs and returns
	 * false.
	 */
	public static boolean isHit_C2C(float circle1_X, float circle1_Y,
			float radii_1, float circle2_X, float circle2_Y, float radii_2) {
		boolean isHit = false;
		if (radii_1 < 0 || radii_2 < 0) {
			DxLog.e("半径不能小于0。");
		} else if (Math.pow(Math.abs(circle1_X - circle2_X), 2.0)
				+ Math.pow(Math.abs(circle1_Y - circle2_Y), 2.0) <= (radii_1 + radii_2)
				* (radii_1 + radii_2)) {
			isHit = true;
		}
		return isHit;
	}

	public static boolean isHit_P2C(float point_X, float point_Y,
			float circle_X, float circle_Y, float radii) {
		// The point is treated as a circle of radius 2, giving a small tolerance around it.
		return isHit_C2C(point_X, point_Y, 2, circle_X, circle_Y, radii);
	}

	public static boolean isHit_P2C(MotionEvent event, float circle_X,
			float circle_Y, float radii) {
		// Shifting the action right by 8 takes the pointer index of the event. The raw coordinates
		// are then multiplied by the scale factors from getCrossScale and getVerticalScale before
		// the test.
		return isHit_P2C(event.getX(event.getAction() >> 8) * getCrossScale(),
				event.getY(event.getAction() >> 8) * getVerticalScale(),
				circle_X, circle_Y, radii);
	}

	public static boolean isHit_P2R(float point_X, float point_Y,
			float rectangle_X, float rectangle_Y, float rectangle_W,
			float rectangle_H) {
		// Edges are inclusive: a point exactly on x + width or y + height still hits. A negative
		// size logs and returns false.
		boolean isHit = false;
		if (rectangle_W < 0 || rectangle_H < 0) {
			DxLog.e("矩形的长、宽不能小于0");
		} else if (!(point_X < rectangle_X || point_X > rectangle_X
				+ rectangle_W || point_Y < rectangle_Y || point_Y > rectangle_Y
				+ rectangle_H)) {
			isHit = true;
		}
		return isHit;
	}

	public static boolean isHit_P2R(float point_X, float point_Y,
			float rectangle_X, float rectangle_Y, float rectangle_W,
			float rectangle_H, byte anchor) {
		// 锚点位：8 右对齐，1 水平居中，0x20 底部对齐，2 垂直居中
		if ((anchor & RIGHT) == RIGHT) {
			rectangle_X -= rectangle_W;
		} else if ((anchor & HCENTER) == HCENTER) {
			rectangle_X -= (rectangle_W / 2);
		}

		if ((anchor & BOTTOM) == BOTTOM) {
			rectangle_Y -= rectangle_H;
		} else if ((anchor & VCENTER) == VCENTER) {
			rectangle_Y -= rectangle_H / 2;
		}
		return isHit_P2R(point_X, point_Y, rectangle_X, rectangle_Y,
				rectangle_W, rectangle_H);
	}

	public static boolean isHit_P2R(MotionEvent event, float rectangle_X,
			float rectangle_Y, float rectangle_W, float rectangle_H) {
		// With ANCHOR_MM, (rectangle_X, rectangle_Y) is the rectangle's center.
		return isHit_P2R(
				event.getX(event.getAction() >> 8) * getCrossScale(),
				event.getY(event.getAction() >> 8) * getVerticalScale(),
				rectangle_X, rectangle_Y, rectangle_W, rectangle_H,
				ANCHOR_MM);
	}

	public static boolean isHit_P2R(MotionEvent event, float rectangle_X,
			float rectangle_Y, int rectangle_W, int rectangle_H, byte anchor) {
		return isHit_P2R(
				event.getX(event.getAction() >> 8) * getCrossScale(),
				event.getY(event.getAction() >> 8) * getVerticalScale(),
				rectangle_X, rectangle_Y, rectangle_W, rectangle_H, anchor);
	}

	public static boolean isHit_R2R(float rectangle1_X, float rectangle1_Y,
			int rectangle1_W, int rectangle1_H, byte anchor_1,
			float rectangle2_X, float rectangle2_Y, int rectangle2_W,
			int rectangle2_H, byte anchor_2) {
		// 锚点位：8 右对齐，1 水平居中，0x20 底部对齐，2 垂直居中
		if ((anchor_1 & RIGHT) == RIGHT) {
			rectangle1_X -= rectangle1_W;
		} else if ((anchor_1 & HCENTER) == HCENTER) {
			rectangle1_X -= (rectangle1_W / 2);
		}

		if ((anchor_1 & BOTTOM) == BOTTOM) {
			rectangle1_Y -= rectangle1_H;
		} else if ((anchor_1 & VCENTER) == VCENTER) {
			rectangle1_Y -= rectangle1_H / 2;
		}

		if ((anchor_2 & RIGHT) == RIGHT) {
			rectangle2_X -= rectangle2_W;
		} else if ((anchor_2 & HCENTER) == HCENTER) {
			rectangle2_X -= (rectangle2_W / 2);
		}

		if ((anchor_2 & BOTTOM) == BOTTOM) {
			rectangle2_Y -= rectangle2_H;
		} else if ((anchor_2 & VCENTER) == VCENTER) {
			rectangle2_Y -= rectangle2_H / 2;
		}

		return isHit_R2R(rectangle1_X, rectangle1_Y, rectangle1_W,
				rectangle1_H, rectangle2_X, rectangle2_Y, rectangle2_W,
				rectangle2_H);
	}

	public static boolean isHit_R2R(float rectangle1_X, float rectangle1_Y,
			int rectangle1_W, int rectangle1_H, float rectangle2_X,
			float rectangle2_Y, int rectangle2_W, int rectangle2_H) {
		boolean isHit = false;
		// Axis-aligned overlap: two rectangles miss only if one lies wholly to one side of the
		// other. Shared edges count as a hit, and any negative size logs and returns false.
		if (rectangle1_W < 0 || rectangle1_H < 0 || rectangle2_W < 0
				|| rectangle2_H < 0) {
			DxLog.e("矩形的长、宽不能小于0");
		} else if (!(rectangle1_W + rectangle1_X < rectangle2_X)
				&& !(rectangle1_X > rectangle2_W + rectangle2_X)
				&& !(rectangle1_H + rectangle1_Y < rectangle2_Y)
				&& !(rectangle1_Y > rectangle2_H + rectangle2_Y)) {
			isHit = true;
		}
		return isHit;
	}

	public static boolean isEqual(float number1, float number2) {
		// Fixed tolerance of 0.001.
		return getAbsolute(number1 - number2) < 0.001f;
	}

	public static boolean isEqual(float number1, float number2, float accuracy) {
		return getAbsolute(number1 - number2) < accuracy;
	}

	public static int getRounding(double number) {
		// Rounds half up for non-negative values, so 2.5 gives 3 and 2.4 gives 2. For negatives, %
		// 1 is zero or negative, so the value is truncated toward zero: -2.7 gives -2.
		return (number % 1 >= 0.5 ? ((int) number + 1) : (int) number);
	}

	public static int toInt(String number) {
		// Returns -1 both when parsing fails and when the text is "-1"; null input also lands in
		// the catch.
		int tempNumber = -1;
		try {
			tempNumber = Integer.valueOf(number);
		} catch (Exception e) {
			DxLog.e("转换失败。");
		}
		return tempNumber;
	}

	public static int[] toInt(String[] number) {
		// The result is all or nothing: the first element that fails to parse discards the whole
		// array and null is returned. A null array throws before the loop.
		int[] tempNumber = new int[number.length];
		for (int i = 0; i < tempNumber.length; i++) {
			try {
				tempNumber[i] = Integer.valueOf(number[i]);
			} catch (Exception e) {
				DxLog.e("转换失败。");
				tempNumber = null;
				break;
			}
		}
		return tempNumber;
	}

	public static boolean toBoolean(String number) {
		boolean tempBoolean = false;
		try {
			// Boolean.valueOf is true only for "true" ignoring case; any other text, including
			// null, gives false.
			tempBoolean = Boolean.valueOf(number);
		} catch (Exception e) {
			DxLog.e("转换失败。");
		}
		return tempBoolean;
	}

	public static boolean[] toBoolean(String[] number) {
		boolean[] tempBoolean = new boolean[number.length];
		for (int i = 0; i < tempBoolean.length; i++) {
			try {
				tempBoolean[i] = Boolean.valueOf(number[i]);
			} catch (Exception e) {
				DxLog.e("转换失败。");
				tempBoolean = null;
				break;
			}
		}
		return tempBoolean;
	}

	public static byte toByte(String number) {
		// Byte.valueOf accepts only -128..127, so "200" fails and -1 is returned.
		byte tempNumber = -1;
		try {
			tempNumber = Byte.valueOf(number);
		} catch (Exception e) {
			DxLog.e("转换失败。");
		}
		return tempNumber;
	}

	public static byte[] toByte(String[] number) {
		byte[] tempNumber = new byte[number.length];
		for (int i = 0; i < tempNumber.length; i++) {
			try {
				tempNumber[i] = Byte.valueOf(number[i]);
			} catch (Exception e) {
				DxLog.e("转换失败。");
				tempNumber = null;
				break;
			}
		}
		return tempNumber;
	}

	public static float toFloat(String number) {
		// Same -1 fallback as toInt; null input also lands in the catch.
		float tempNumber = -1;
		try {
			tempNumber = Float.valueOf(number);
		} catch (Exception e) {
			DxLog.e("转换失败。");
		}
		return tempNumber;
	}

	public static float[] toFloat(String[] number) {
		float[] tempNumber = new float[number.length];
		for (int i = 0; i < tempNumber.length; i++) {
			try {
				tempNumber[i] = Float.valueOf(number[i]);
			} catch (Exception e) {
				DxLog.e("转换失败。");
				tempNumber = null;
				break;
			}
		}
		return tempNumber;
	}

	/**
	 * Shrinks a difference into a step size by magnitude band: above 100 divides by 10, above 10
	 * divides by 5, above 3 becomes 2, and 1..3 is kept as is. So 250 gives 25, 50 gives 10 and 7
	 * gives 2. Negatives mirror this, and 0 stays 0.
	 */
	public static int getIncrease(int number) {
		if (number > 0) {
			if (number > 100) {
				number /= 10;
			} else if (number > 10) {
				number /= 5;
			} else if (number > 3) {
				number = 2;
			}
		} else if (number < 0) {
			if (number < -100) {
				number /= 10;
			} else if (number < -10) {
				number /= 5;
			} else if (number < -3) {
				number = -2;
			}
		}
		return number;
	}

	/**
	 * Float version of the same bands; for example, 55 gives 11.0 and 2.5 is returned unchanged.
	 */
	public static float getIncrease(float number) {
		if (number > 0) {
			if (number > 100) {
				number /= 10;
			} else if (number > 10) {
				number /= 5;
			} else if (number > 3) {
				number = 2;
			}
		} else if (number < 0) {
			if (number < -100) {
				number /= 10;
			} else if (number < -10) {
				number /= 5;
			} else if (number < -3) {
				number = -2;
			}
		}
		return number;
	}

	public static float getIncrease(float number, float scale) {
		// Works on the magnitude and restores the sign at the end, with the thresholds divided by
		// scale and the results multiplied by it. For example, with scale 2 the bands are 50, 5
		// and 1.5: 60 gives 12 and -8 gives -3.2.
		int symbol = 1;
		if (number < 0) {
			symbol = -1;
			number *= symbol;
		}
		if (number > 100 / scale) {
			number = number / 10 * scale;
		} else if (number > 10 / scale) {
			number = number / 5 * scale;
		} else if (number > 3 / scale) {
			number = 2 * scale;
		}
		return number * symbol;
	}

	/**
	 * Gentler bands than getIncrease: above 90 divides by 4, above 10 by 3, above 3 becomes 2. So
	 * 120 gives 30 and 30 gives 10.
	 */
	public static float getIncrease2(float number) {
		if (number > 0) {
			if (number > 90) {
				number /= 4f;
			} else if (number > 10) {
				number /= 3f;
			} else if (number > 3) {
				number = 2;
			}
		} else if (number < 0) {
			if (number < -90) {
				number /= 4f;
			} else if (number < -10) {
				number /= 3f;
			} else if (number < -3) {
				number = -2;
			}
		}
		return number;
	}

	public static Object[] mergerArray(Object[] a, Object[] b) {
		// The result holds a's elements followed by b's; elements are copied by reference.
		Object[] c = new Object[a.length + b.length];
		for (int i = 0; i < a.length; i++) {
			c[i] = a[i];
		}
		for (int i = 0; i < b.length; i++) {
			c[a.length + i] = b[i];
		}
		return c;
	}

	public static int getIndex(Object[] objs, Object obj) {
		if (objs == null || obj == null) {
			return -1;
		}

		for (int i = 0; i < objs.length; i++) {
			// equals is called on obj, so null entries in objs are simply skipped over; the first
			// matching index is returned.
			if (obj.equals(objs[i])) {
				return i;
			}
		}
		return -1;
	}

	public static int max(int a, int b) {
		return a > b ? a : b;
	}

	public static int min(int a, int b) {
		return a < b ? a : b;
	}

	public static float max(float a, float b) {
		return a > b ? a : b;
	}

	public static float min(float a, float b) {
		return a < b ? a : b;
	}

	/**
	 * 获取半径为r的圆上弧长为a的弧所对的弦长
	 */
	public static float getChordLength(float a, float r) {
		// Uses the central angle θ = a / r radians, which is 180a / (πr) degrees, and chord =
		// 2r·sin(θ/2). For example, r = 10 with a = 10π (a half circle) gives sin(90) and a chord
		// of 20, the diameter.
		return 2 * r * sin(180 * a / (2 * Math.PI * r));
	}

	/**
	 * 获取半径为r的圆上弧长为a的弧所对的圆心角（角度）
	 */
	public static float getAngle(float a, float r) {
		// Returns the central angle in degrees, not a direction between points as the other
		// getAngle overloads do. For example, a = 2πr gives 360.
		return (float) (180 * a / Math.PI / r);
	}
}
