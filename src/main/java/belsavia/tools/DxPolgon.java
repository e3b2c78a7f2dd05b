/*
 * Draws outlined and filled rectangles and circles, and translucent overlays, on a Canvas,
 * resolving anchor bits to a top-left corner for rectangles. Most colored draw methods set the
 * paint's color, draw, and then reset that paint to the opaque font color, so a caller's paint
 * does not keep the temporary color. A static fallback Paint, created by init, backs drawCover and
 * the circle methods when they are given no paint, so init must run before those calls. setColor
 * treats a color whose alpha byte is zero as fully opaque.
 */
package belsavia.tools;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 作为画笔的封装，实现了一些常用的画几何图形的方法。
 */

public class DxPolgon extends Constant {

	/**
	 * Shared fallback paint; it stays null until init runs.
	 */
	private static Paint tempPaint;

	public static void init() {
		tempPaint = new Paint();
		tempPaint.setColor(0xff000000 | getFontColor());
	}

	public static void drawRect(Canvas canvas, Paint paint, float x, float y,
			int width, int height) {
		// With ANCHOR_LT, (x, y) is the top-left corner.
		drawRect(canvas, paint, getFontColor(), x, y, width, height, ANCHOR_LT);
	}

	/**
	 * 画矩形
	 */
	public static void drawRect(Canvas canvas, Paint paint, int color, float x,
			float y, int width, int height, int anchor) {
		// 锚点位：8 右对齐，1 水平居中，0x20 底部对齐，2 垂直居中
		if ((anchor & RIGHT) == RIGHT) {
			// Integer halving rounds odd sizes down: a width of 5 shifts x by 2.
			x -= width;
		} else if ((anchor & HCENTER) == HCENTER) {
			x -= width >> 1;
		}
		if ((anchor & BOTTOM) == BOTTOM) {
			y -= height;
		} else if ((anchor & VCENTER) == VCENTER) {
			y -= height >> 1;
		}
		// The paint is left with the font color and STROKE style afterwards, not with whatever it
		// held before the call.
		setColor(paint, color);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + width, y + height, paint);
		setColor(paint, getFontColor());
	}

	/**
	 * 画实心矩形
	 */
	public static void drawFillRect(Canvas canvas, Paint paint, float x,
			float y, int width, int height) {
		// No anchor handling and no color change; the paint's current color is used and its style
		// is left as FILL.
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * 画实心矩形
	 */
	public static void drawFillRect(Canvas canvas, Paint paint, int color,
			float x, float y, float width, float height, int anchor) {
		if ((anchor & RIGHT) == RIGHT) {
			x -= width;
		} else if ((anchor & HCENTER) == HCENTER) {
			x -= width / 2;
		}
		if ((anchor & BOTTOM) == BOTTOM) {
			y -= height;
		} else if ((anchor & VCENTER) == VCENTER) {
			y -= height / 2;
		}
		setColor(paint, color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
		setColor(paint, getFontColor());
	}

	/**
	 * 画圆形
	 */
	public static void drawCircle(Canvas canvas, Paint paint, int x, int y,
			int radii) {
		drawCircle(canvas, paint, getFontColor(), x, y, radii);
	}

	/**
	 * 画圆形
	 */
	public static void drawCircle(Canvas canvas, Paint paint, int color,
			float x, float y, int radii) {
		// A null paint falls back to the shared tempPaint.
		if (paint == null) {
			paint = tempPaint;
		}
		setColor(paint, color);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(x, y, radii, paint);
		setColor(paint, getFontColor());
	}

	/**
	 * 画实心圆形
	 */
	public static void drawFillCircle(Canvas canvas, Paint paint, float x,
			float y, int radii) {
		drawFillCircle(canvas, paint, getFontColor(), x, y, radii);
	}

	/**
	 * 画实心圆形
	 */
	public static void drawFillCircle(Canvas canvas, Paint paint, int color,
			float x, float y, int radii) {
		if (paint == null) {
			paint = tempPaint;
		}
		setColor(paint, color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(x, y, radii, paint);
		setColor(paint, getFontColor());
	}

	/**
	 * 画半透明的遮罩。
	 */
	public static void drawCover(Canvas canvas, float opacity) {
		// Covers the whole screen. Opacity 0..1 maps to alpha 0..255, truncated, so 0.5 gives 127.
		// An RGB of 0 gives black.
		drawCover(canvas, 0, 0, getScrW(), getScrH(), ANCHOR_LT,
				(int) (255 * opacity), 0);
	}

	public static void drawCover(Canvas canvas, int x, int y, int width,
			int height, int anchor, int Alpha, int RGB) {
		if ((anchor & RIGHT) == RIGHT) {
			x -= width;
		} else if ((anchor & HCENTER) == HCENTER) {
			x -= width >> 1;
		}
		if ((anchor & BOTTOM) == BOTTOM) {
			y -= height;
		} else if ((anchor & VCENTER) == VCENTER) {
			y -= height >> 1;
		}
		// setColor forces full alpha, so setAlpha must come after it to take effect. Afterwards
		// tempPaint is reset to the opaque font color so later fallback draws are not translucent.
		setColor(tempPaint, RGB);
		tempPaint.setAlpha(Alpha);
		drawFillRect(canvas, tempPaint, x, y, width, height);
		setColor(tempPaint, getFontColor());
		tempPaint.setAlpha(255);
	}

	/**
	 * 设置画笔颜色
	 */
	public static void setColor(Paint paint, int color) {
		// An arithmetic shift of zero means the alpha byte is empty, and the color is then made
		// opaque; any nonzero alpha is kept as given.
		paint.setColor(color >> 24 == 0 ? 0xff000000 | color : color);
	}
}
