/*
 * Draws text onto an Android Canvas, either with one shared anti-aliased Paint or with Paints the
 * caller supplies, placed by anchor bits and wrapped to a given width. Each wrapping draw first
 * calls the matching getStrH, which measures the block height and collects one width per row in a
 * Vector. It then walks the characters again, taking one row width per row to place that row and
 * moving the baseline down by the text size. Characters are drawn one at a time through drawChar,
 * which can add a one-pixel outline. init must run first so that the shared paint gets its size
 * from getFontSize.
 */
package belsavia.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.Vector;

/**
 * anchor 位标志：1 水平居中，2 垂直居中，8 右对齐，32 底对齐
 */
public class DxText extends Constant {
	/**
	 * Reused by getStrW for every measurement, so it keeps the bounds of the last string measured.
	 */
	static public Rect strRect = new Rect();
	/**
	 * One-char buffer that lets drawChar draw a single char without allocating.
	 */
	static char tempChars[] = new char[1];
	static Paint paint = new Paint();
	/**
	 * Reset and set up again by drawChar for each outlined char.
	 */
	static Paint tempPaint = new Paint();

	public static void init(Context context) {
		paint.setAntiAlias(true);
		paint.setTextSize(getFontSize());
	}

	public static Typeface getTypeface() {
		return paint.getTypeface();
	}

	public static int getStrW(String name, Paint paint) {
		// The width comes from the glyph bounding box, which can differ from the summed
		// measureText advances the wrapping code uses.
		paint.getTextBounds(name, 0, name.length(), strRect);
		return strRect.width();
	}

	public static void drawStr(Canvas canvas, String name, int color, float x, float y, int anchor) {
		if (name != null) {
			// RIGHT takes precedence over HCENTER when both bits are set, and BOTTOM over VCENTER.
			// The vertical shift uses getFontSize, not the string's measured height, and y is
			// passed to drawText as the baseline.
			if ((anchor & RIGHT) == RIGHT)
				x -= getStrW(name, paint);
			else if ((anchor & HCENTER) == HCENTER)
				x -= (getStrW(name, paint) >> 1);
			if ((anchor & BOTTOM) == BOTTOM)
				y -= getFontSize();
			else if ((anchor & VCENTER) == VCENTER)
				y -= (getFontSize() >> 1);
			paint.setColor(color);
			canvas.drawText(name, x, y, paint);
		}
	}

	/**
	 * 计算String类型文字的宽高
	 * 
	 * @param paint
	 *            画笔设置
	 * @param name
	 *            要画的文字
	 * @param lineWidth
	 *            规定画行的宽度
	 * @param lineW
	 *            传递回行的宽度
	 * @return 高度
	 */
	public static float getStrH(String name, Paint paint, int lineWidth, Vector<Float> lineW) {
		char tempString[] = name.toCharArray();
		int row = 1;
		float tempX = 0;
		char tempChar;
		// Example with lineWidth 100 and each char 30 wide, "abcd": a, b and c sum to 90, and d
		// would make 120, so 90 is stored, row becomes 2 and d starts the next row at 30. The
		// final add gives lineW [90, 30] and a result of 2 × text size. An empty string gives
		// lineW [0] and one row.
		for (int i = 0; i < tempString.length; i++) {
			tempChar = tempString[i];
			if (paint.measureText(tempString, i, 1) + tempX > lineWidth || tempChar == '\n') {
				lineW.addElement(tempX);
				tempX = 0;
				row++;
				// A newline ends a row without being measured, and the continue keeps its width
				// out of the next row.
				if (tempChar == '\n')
					continue;
			}
			tempX += paint.measureText(tempString, i, 1);
		}
		// The last row's width is always added, so lineW gets one entry per counted row.
		lineW.addElement(tempX);
		return row * paint.getTextSize();
	}

	/**
	 * 画文字
	 * 
	 * @param paint
	 *            画笔设置
	 * @param textStroke
	 *            描边属性 默认无，传null
	 * @param name
	 *            要画的文字
	 * @param x
	 *            开始画的x坐标值
	 * @param y
	 *            开始画的y坐标值
	 * @param anchor
	 *            开始画文字的锚点
	 * @param lineWidth
	 *            规定画行的宽度
	 */
	public static void drawStr(Canvas canvas, Paint paint, String name, float x, float y, int anchor, int lineWidth,
			TextStroke textStroke) {
		char tempString[] = name.toCharArray();
		char tempChar;
		// y is taken as the top of the block; ascent is negative, so negating it moves down to the
		// first baseline.
		float textY = y + (-paint.ascent() - 1);
		Vector<Float> strW = new Vector<Float>();
		float strH = getStrH(name, paint, lineWidth, strW);

		if ((anchor & BOTTOM) == BOTTOM)
			textY -= strH;
		else if ((anchor & VCENTER) == VCENTER)
			textY -= strH / 2;
		float tempX = x;
		// The first row's own width sets its start point, so RIGHT and HCENTER align each row by
		// itself.
		float tempW = strW.elementAt(0);
		strW.removeElementAt(0);
		if ((anchor & RIGHT) == RIGHT)
			tempX -= tempW;
		else if ((anchor & HCENTER) == HCENTER)
			tempX -= tempW / 2;
		// tempX is the row's start; rowW is its width so far, summed from 0 as getStrH sums it.
		float rowW = 0;
		for (int i = 0; i < tempString.length; i++) {
			tempChar = tempString[i];
			// Wraps at the row's measured width rather than lineWidth; summing the same widths in
			// the same order from 0 reproduces getStrH's break points, keeping strW in step with
			// the rows.
			if (tempChar == '\n' || paint.measureText(tempString, i, 1) + rowW > tempW) {
				tempX = x;
				tempW = strW.elementAt(0);
				strW.removeElementAt(0);
				if ((anchor & RIGHT) == RIGHT)
					tempX -= tempW;
				else if ((anchor & HCENTER) == HCENTER)
					tempX -= tempW / 2;
				rowW = 0;
				// Rows are one text size apart, which matches the height getStrH returned.
				textY += paint.getTextSize();
				if (tempChar == '\n')
					continue;
			}
			drawChar(canvas, paint, tempChar, tempX + rowW, textY, textStroke);
			rowW += paint.measureText(tempString, i, 1);
		}
	}

	/**
	 * 计算char类型文字的宽高
	 * 
	 * @param paint
	 *            画笔设置
	 * @param name
	 *            要画的文字
	 * @param lineWidth
	 *            规定画行的宽度
	 * @param lineW
	 *            传递回行的宽度
	 * @return 高度
	 */
	public static float getStrH(char[][] name, Paint[] paint, int lineWidth, Vector<Float> lineW) {
		char tempString[];
		char tempChar;
		Paint tempP = null;
		float tempX;
		int h = 0;
		// Each segment starts on a new row and adds one text size from its own paint, plus one
		// more per wrap or newline. A missing or null paint entry reuses the last paint seen, so
		// paint[0] must be non-null.
		for (int i = 0; i < name.length; i++) {
			if (i < paint.length && paint[i] != null)
				tempP = paint[i];
			h += tempP.getTextSize();
			tempX = 0;
			tempString = name[i];
			for (int j = 0; j < tempString.length; j++) {
				tempChar = tempString[j];
				if (tempP.measureText(tempString, j, 1) + tempX > lineWidth || tempChar == '\n') {
					lineW.addElement(tempX);
					tempX = 0;
					h += tempP.getTextSize();
					if (tempChar == '\n')
						continue;
				}
				tempX += tempP.measureText(tempString, j, 1);
			}
			// Widths are stored one per row, segment after segment, in the order drawStr takes
			// them.
			lineW.addElement(tempX);
		}
		return h;
	}

	/**
	 * 画多种格式文字
	 * 
	 * @param paint
	 *            画笔设置
	 * @param name
	 *            要画的文字，有多种则放多个String数组中
	 * @param x
	 *            开始画的x坐标值
	 * @param y
	 *            开始画的y坐标值
	 * @param anchor
	 *            开始画文字的锚点
	 * @param lineWidth
	 *            规定画行的宽度
	 * @param textStroke
	 *            描边属性 默认无，传null
	 */
	public static void drawStr(Canvas canvas, Paint pt[], String name[], float x, float y, int anchor, int lineWidth,
			TextStroke textStroke[]) {
		// With no paints, or a null first one, the first segment uses the shared paint.
		if (pt == null)
			pt = new Paint[1];
		if (pt[0] == null)
			pt[0] = paint;
		char tempS[][] = new char[name.length][];
		for (int i = 0; i < name.length; i++) {
			tempS[i] = name[i].toCharArray();
			// A null paint slot copies the one before it, so the array is filled up to pt.length
			// before measuring.
			if (i < pt.length && pt[i] == null)
				pt[i] = pt[i - 1];
		}
		char tempString[];
		char tempChar;
		Paint tempP = null;
		TextStroke tempTextStroke = null;
		float textY = y + (-pt[0].ascent() - 1);
		Vector<Float> strW = new Vector<Float>();
		float strH = getStrH(tempS, pt, lineWidth, strW);
		if ((anchor & BOTTOM) == BOTTOM)
			textY -= strH;
		else if ((anchor & VCENTER) == VCENTER)
			textY -= strH / 2;
		float tempX;
		for (int i = 0; i < tempS.length; i++) {
			tempString = tempS[i];
			if (i < pt.length && pt[i] != null)
				tempP = pt[i];
			// A null or absent stroke entry keeps the previous segment's stroke, so a stroke set
			// once carries over to later segments.
			if (textStroke != null)
				if (i < textStroke.length && textStroke[i] != null)
					tempTextStroke = textStroke[i];
			tempX = x;
			float tempW = strW.elementAt(0);
			strW.removeElementAt(0);
			if ((anchor & RIGHT) == RIGHT)
				tempX -= tempW;
			else if ((anchor & HCENTER) == HCENTER)
				tempX -= tempW / 2;
			// Each segment after the first starts a new row spaced by its own text size, as
			// getStrH counts it.
			if (i != 0)
				textY += tempP.getTextSize();
			float rowW = 0;
			for (int j = 0; j < tempString.length; j++) {
				tempChar = tempString[j];
				if (tempChar == '\n' || tempP.measureText(tempString, j, 1) + rowW > tempW) {
					tempX = x;
					tempW = strW.elementAt(0);
					strW.removeElementAt(0);
					if ((anchor & RIGHT) == RIGHT)
						tempX -= tempW;
					else if ((anchor & HCENTER) == HCENTER)
						tempX -= tempW / 2;
					rowW = 0;
					textY += tempP.getTextSize();
					if (tempChar == '\n')
						continue;
				}
				drawChar(canvas, tempP, tempChar, tempX + rowW, textY, tempTextStroke);
				rowW += tempP.measureText(tempString, j, 1);
			}

		}
	}

	static void drawChar(Canvas canvas, Paint paint, char tempChar, float x, float y, TextStroke textStroke) {
		tempChars[0] = tempChar;
		canvas.drawText(tempChars, 0, 1, x, y, paint);
		// The outline draws the char at all eight one-pixel neighbours in the stroke colour, then
		// draws it again at the centre in the paint's colour so the fill sits on top. Only
		// typeface and size are copied from paint.
		if (textStroke != null) {
			tempPaint.reset();
			tempPaint.setAntiAlias(true);
			tempPaint.setColor(textStroke.color);
			tempPaint.setTypeface(paint.getTypeface());
			tempPaint.setTextSize(paint.getTextSize());
			canvas.drawText(tempChars, 0, 1, x - 1, y, tempPaint);
			canvas.drawText(tempChars, 0, 1, x - 1, y + 1, tempPaint);
			canvas.drawText(tempChars, 0, 1, x - 1, y - 1, tempPaint);
			canvas.drawText(tempChars, 0, 1, x, y + 1, tempPaint);
			canvas.drawText(tempChars, 0, 1, x, y - 1, tempPaint);
			canvas.drawText(tempChars, 0, 1, x + 1, y, tempPaint);
			canvas.drawText(tempChars, 0, 1, x + 1, y + 1, tempPaint);
			canvas.drawText(tempChars, 0, 1, x + 1, y - 1, tempPaint);
			tempPaint.setColor(paint.getColor());
			canvas.drawText(tempChars, 0, 1, x, y, tempPaint);
		}
	}

	public static class TextStroke {
		int color;

		public TextStroke(int color) {
			this.color = color;
		}
	}
}
