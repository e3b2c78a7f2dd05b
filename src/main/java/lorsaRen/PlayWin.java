/*
 * Shows the stage-won screen. Building it raises the stage level when this stage is at or above
 * the level reached, then saves. While GameCanvas.isAct() is false, run pushes a Charging menu
 * instead of handling input. Otherwise four buttons lead to the menu, the weapon shop, a replay,
 * or the next stage or the closing story.
 */
package lorsaRen;

import android.graphics.Canvas;
import android.view.MotionEvent;

import belsavia.base.DxButton;
import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxAudio;
import belsavia.tools.DxImg;
import belsavia.tools.DxPolgon;

import myGame.Charging;
import myGame.GameCanvas;

import myMenu.MyInfo;
import myMenu.MyLoading;
import myMenu.MyMenu;
import myMenu.MyShop_weapon;

/**
 * 游戏胜利
 */
public class PlayWin extends DxMenu {
	boolean isTouchBack = false;
	DxButton[] buttons = new DxButton[4];
	int stage;

	public PlayWin(int gameStage) {
		this.stage = gameStage;
		// Only clearing the highest reached stage raises the level; replaying an earlier stage
		// (e.g. stage 2 with level 5) leaves it unchanged.
		if (stage >= GameCanvas.getStageLV()) {
			GameCanvas.setStageLVUp();
		}
		this.cleanBeforeMenu = false;
		buttons[0] = new DxButton(297, 317, 151, 45) {
			
		};
		buttons[1] = new DxButton(321, 242, 130, 106) {
			
		};
		buttons[2] = new DxButton(522, 240, 118, 81) {
			
		};
		buttons[3] = new DxButton(558, 316, 163, 49) {
			
		};
		GameCanvas.save();
	}

	/** 背景音乐 */
	public void setBGM() {
		// Boss music for stages 4, 9, 14 and 19, fight music otherwise.
		if (stage == 4 || stage == 9 || stage == 14 || stage == 19) {
			DxAudio.setBGM(DxAudio.BGM_J3BOSSBGM1);
		} else {
			DxAudio.setBGM(DxAudio.BGM_J2FIGHTBGM);
		}
	}

	protected void run(DxCanvas gameCanvas) {
		super.run(gameCanvas);
		// Pushes a Charging menu on each run while isAct is false; buttons and the back flag are
		// ignored until it becomes true.
		if (!GameCanvas.isAct()) {
			gameCanvas.addMenu(new Charging((byte) 0));
		} else {
			if (isTouchBack) {
				gameCanvas.addMenu(new MyMenu());
			}
			for (byte i = 0; i < buttons.length; i++) {
				if (buttons[i].isTouch()) {
					switch (i) {
					case 0:
						gameCanvas.addMenu(new MyMenu());
						break;
					case 1:
						gameCanvas.addMenu(new MyShop_weapon());
						break;
					case 2:
						gameCanvas.addMenu(new MyLoading(new Playing(Playing.MODE_STAGE,
								stage)));
						break;
					case 3:
						// Loads stage+1 only when the reached level is above this stage; otherwise
						// it shows the closing story text through MyInfo.
						if (GameCanvas.getStageLV() > stage) {
							gameCanvas.addMenu(new MyLoading(new Playing(
									Playing.MODE_STAGE, stage + 1)));
						} else {
							gameCanvas.addMenu(new MyInfo(
									"随着BOSS的倒下，剩余的僵尸们也群尸无首，互相攻击起来，但是僵尸的源头还未找到，我将驱车继续搜寻这一切的根源……"));
						}
						break;
					}
				}
			}
		}
	}

	public void draw(Canvas canvas) {
		DxPolgon.drawCover(canvas, 0.5f);
		DxImg.drawImg(canvas, ImgList.IMG_TG_01, Constant.getScrW() / 2, Constant
				.getScrH() / 2);
		// Both overlay images use fixed screen coordinates, unlike the centered panel.
		DxImg.drawImg(canvas, ImgList.IMG_TG_10, 332, 232);
		DxImg.drawImg(canvas, ImgList.IMG_TG_11, 524, 242);
	}

	protected boolean onTouch(MotionEvent event) {
		for (DxButton tempB : buttons) {
			// Every button gets the event; none stops the loop.
			tempB.checkTouch(event);
		}
		return true;
	}

	protected boolean keyDownBack() {
		isTouchBack = true;
		return false;
	}
}
