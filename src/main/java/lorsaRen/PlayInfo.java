/*
 * Shows a stage briefing over the game: a half-strength cover, a centered background panel and
 * three text blocks (the info text, a "目标" heading and the condition). Each block is drawn with
 * the paint at the same index.
 */
package lorsaRen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxPolgon;
import belsavia.tools.DxText;

import myMenu.MyInfo;

/**
 * 任务信息
 */
public class PlayInfo extends MyInfo {
	String[] texts = new String[3];
	Paint[] paint;

	public PlayInfo(String info, String condition) {
		// The parent gets null, because draw here renders the text itself.
		super(null);
		// The trailing newline adds space between the info text and the heading.
		texts[0] = info + "\n";
		texts[1] = "目标";
		texts[2] = condition;
		paint = new Paint[3];
		paint[0] = new Paint();
		paint[1] = new Paint();
		paint[2] = new Paint();
		paint[0].setColor(Color.WHITE);
		paint[0].setTextSize(30);
		paint[1].setColor(Color.GREEN);
		// The heading is larger and bold; the info and condition blocks share size 30 but differ
		// in color.
		paint[1].setTextSize(45);
		paint[1].setFakeBoldText(true);
		paint[2].setColor(Color.GREEN);
		paint[2].setTextSize(30);
	}

	public void draw(Canvas canvas) {
		DxPolgon.drawCover(canvas, 0.5f);
		DxImg.drawImg(canvas, ImgList.IMG_SECBACK, Constant.getScrW() / 2, Constant.getScrH() / 2);
		DxText.drawStr(canvas, paint, texts, Constant.getScrW() / 2, Constant.getScrH() / 2, Constant.ANCHOR_MM, 270, null);
	}
}
