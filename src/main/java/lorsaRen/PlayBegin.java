/*
 * Runs the stage-start intro on a fixed run-time timeline: run fires sounds, spawns and ages
 * sparks and recycles the menu, while draw picks one of five visual phases from the same run time.
 * Two flags make the "ready" sound and the spark burst happen once each. Sparks live in a shared
 * vector that run fills and prunes and draw renders. The stage type given to the constructor only
 * chooses the music.
 */
package lorsaRen;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxMath;

import java.util.Vector;

import pelleNex.Spark;

/**
 * 任务开始动画
 */
public class PlayBegin extends DxMenu {
	/**
	 * Sparks created in the burst; run removes recycled ones, so the vector empties once every
	 * spark has finished.
	 */
	Vector<Spark> sparks = new Vector<Spark>();
	/**
	 * One-shot guards: without them the sound and burst would repeat on every run once their time
	 * has passed.
	 */
	boolean isSE = false, isSpark = false;
	Paint paint = new Paint();
	Matrix matrix = new Matrix();
	boolean isBossStage;
	/** 背景音乐 */
	public void setBGM() {
		if (isBossStage) {
			DxAudio.setBGM(DxAudio.BGM_J3BOSSBGM1);
		} else {
			DxAudio.setBGM(DxAudio.BGM_J2FIGHTBGM);
		}
	}

	public PlayBegin(boolean isBossStage) {
		super();
		this.cleanBeforeMenu = false;
		this.isBossStage = isBossStage;
	}

	protected void run(DxCanvas gameCanvas) {
		// 关卡开始音效
		if (!isSE && getRunTime() >= 30) {
			isSE = true;
			DxAudio.setSE(DxAudio.SE_READY);
		}
		// 火花效果
		if (!isSpark && getRunTime() >= 1350) {
			isSpark = true;
			DxAudio.setSE(DxAudio.SE_GO);
			int i;
			// The loop counts down to 0 inclusive, so it makes one more angled spark than the
			// random start value, plus an unangled spark whenever i is a multiple of 5 (e.g. a
			// start of 22 gives 23 angled and 5 extra).
			for (i = DxMath.getRandomInt(20, 40); i >= 0; i--) {
				sparks.addElement(new Spark(92, 403, DxMath.getRandomInt(359)));
				if (i % 5 == 0) {
					sparks.addElement(new Spark(92, 403));
				}
			}
			for (i = DxMath.getRandomInt(20, 40); i >= 0; i--) {
				sparks.addElement(new Spark(130, 450, DxMath.getRandomInt(359)));
				if (i % 5 == 0) {
					sparks.addElement(new Spark(130, 450));
				}
			}
			for (i = DxMath.getRandomInt(20, 40); i >= 0; i--) {
				sparks.addElement(new Spark(210, 388, DxMath.getRandomInt(359)));
				if (i % 5 == 0) {
					sparks.addElement(new Spark(210, 388));
				}
			}
			for (i = DxMath.getRandomInt(20, 40); i >= 0; i--) {
				sparks.addElement(new Spark(401, 453, DxMath.getRandomInt(359)));
				if (i % 5 == 0) {
					sparks.addElement(new Spark(401, 453));
				}
			}
			for (i = DxMath.getRandomInt(20, 40); i >= 0; i--) {
				sparks.addElement(new Spark(363, 403, DxMath.getRandomInt(359)));
				if (i % 5 == 0) {
					sparks.addElement(new Spark(363, 403));
				}
			}
			for (i = DxMath.getRandomInt(20, 40); i >= 0; i--) {
				sparks.addElement(new Spark(294, 428, DxMath.getRandomInt(359)));
				if (i % 5 == 0) {
					sparks.addElement(new Spark(294, 428));
				}
			}
		}
		// 火花效果
		for (int i = sparks.size() - 1; i >= 0; i--) {
			if (sparks.elementAt(i).isRecycled()) {
				sparks.removeElementAt(i);
			} else {
				sparks.elementAt(i).run();
			}
		}
		super.run(gameCanvas);
		// Ends one sleep interval before 2350, so the last frame drawn is near the end of the
		// fade-out.
		if (getRunTime() >= 2350 - Constant.getSleepTime()) {
			recycle();
		}
	}

	public void draw(Canvas canvas) {
		// 火花效果
		for (Spark spark : sparks) {
			// Every spark is drawn with the same fixed offset of 187, -187.
			spark.draw(canvas, 187, -187);
		}
		// 关卡效果
		// 渐渐显现
		if (getRunTime() < 300) {
			// Fade-in: alpha rises linearly with run time, e.g. 150 gives 150*255/300 = 127.
			paint.setAlpha(getRunTime() * 255 / 300);
			DxImg.drawImg_paint(canvas, ImgList.IMG_KS_06, Constant.getScrW() / 2, Constant
					.getScrH() / 2, paint);
			paint.setAlpha(255);
		}
		// 飞入
		else if (getRunTime() < 1200) {
			DxImg.drawImg(canvas, ImgList.IMG_KS_06, Constant.getScrW() / 2, Constant
					.getScrH() / 2);
			for (int i = 0; i < 5; i++) {
				// 间隔
				float tempScale = (getRunTime() - 300 - i * 60) / 150f;
				if (tempScale < 0) {
					continue;
				}
				if (tempScale > 1) {
					tempScale = 1;
				}
				matrix.setTranslate(-DxImg.getImgW(i + ImgList.IMG_KS_01) / 2, -DxImg
						.getImgH(i + 339) / 2);
				matrix.postScale(2 - tempScale, 2 - tempScale);
				// Places the images 80 apart around the screen center, offsets -160 to +160.
				matrix.postTranslate(
						Constant.getScrW() / 2 + (i - 2) * 80,
						Constant.getScrH() / 2);
				DxImg.drawImg_matrix(canvas, i + ImgList.IMG_KS_01, matrix);
			}
		}
		// 缩放落下
		else if (getRunTime() < 1350) {
			DxImg.drawImg(canvas, ImgList.IMG_KS_06, Constant.getScrW() / 2, Constant
					.getScrH() / 2);
			for (int i = 0; i < 5; i++) {
				DxImg.drawImg(canvas, i + ImgList.IMG_KS_01,
						Constant.getScrW() / 2 + (i - 2) * 80,
						Constant.getScrH() / 2);
			}
			float tempScale = (getRunTime() - 1200) / 150f;
			matrix.setTranslate(-DxImg.getImgW(ImgList.IMG_KS_07) / 2, -DxImg.getImgH(ImgList.IMG_KS_07) / 2);
			// Scale falls from 4 to 1 over 150; at 1275 tempScale is 0.5, so the scale is 2.5.
			matrix.postScale(4 - tempScale * 3, 4 - tempScale * 3);
			matrix.postTranslate(
					Constant.getScrW() / 2,
					Constant.getScrH() / 2);
			DxImg.drawImg_matrix(canvas, ImgList.IMG_KS_07, matrix);
		}
		// 停留
		else if (getRunTime() < 2200) {
			DxImg.drawImg(canvas, ImgList.IMG_KS_07, Constant.getScrW() / 2, Constant
					.getScrH() / 2);
		}
		// 渐渐消失
		else if (getRunTime() < 2350) {
			// Fade-out: at 2275 the alpha is 75*255/150 = 127.
			paint.setAlpha((2350 - getRunTime()) * 255 / 150);
			DxImg.drawImg_paint(canvas, ImgList.IMG_KS_07, Constant.getScrW() / 2, Constant
					.getScrH() / 2, paint);
			paint.setAlpha(255);
		}
	}

	protected boolean onTouch(MotionEvent event) {
		return true;
	}

	protected boolean keyDownBack() {
		return true;
	}
}
