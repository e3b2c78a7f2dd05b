/*
 * Shows the stage-lost screen, which saves the game when built and offers three touch buttons:
 * main menu, weapon shop or retrying the same stage. Touch and back-key events only set state, and
 * run acts on it on its next call by pushing the chosen menu. The stage number chooses the music.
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

import myGame.GameCanvas;

import myMenu.MyLoading;
import myMenu.MyMenu;
import myMenu.MyShop_weapon;

/**
 * 游戏失败
 */
public class PlayLose extends DxMenu {
	/**
	 * Set by keyDownBack and read by run, which then opens the main menu.
	 */
	boolean isTouchBack = false;
	DxButton[] buttons = new DxButton[3];
	int stage;

	public PlayLose(int gameStage) {
		this.stage = gameStage;
		this.cleanBeforeMenu = false;
		buttons[0] = new DxButton(297, 317, 151, 45) {
			
		};
		buttons[1] = new DxButton(321, 242, 130, 106) {
			
		};
		buttons[2] = new DxButton(558, 316, 163, 49) {
			
		};
		GameCanvas.save();
	}

	/** 背景音乐 */
	public void setBGM() {
		// Stages 4, 9, 14 and 19 use the boss track; all other stages use the fight track.
		if (stage == 4 || stage == 9 || stage == 14 || stage == 19) {
			DxAudio.setBGM(DxAudio.BGM_J3BOSSBGM1);
		} else {
			DxAudio.setBGM(DxAudio.BGM_J2FIGHTBGM);
		}
	}

	protected void run(DxCanvas gameCanvas) {
		super.run(gameCanvas);
		if (isTouchBack) {
			gameCanvas.addMenu(new MyMenu());
		}
		// Index order matters: 0 opens the menu, 1 the weapon shop, and 2 reloads the same stage
		// through a loading screen.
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
				}
			}
		}
	}

	public void draw(Canvas canvas) {
		DxPolgon.drawCover(canvas, 0.5f);
		DxImg.drawImg(canvas, ImgList.IMG_TG_12, Constant.getScrW() / 2, Constant
				.getScrH() / 2);
		DxImg.drawImg(canvas, ImgList.IMG_TG_10, 332, 232);
	}

	protected boolean onTouch(MotionEvent event) {
		// Every button receives the event; the loop does not stop at the first hit.
		for (DxButton tempB : buttons) {
			tempB.checkTouch(event);
		}
		return true;
	}

	/**
	 * Returns false after only setting the flag, so the switch to the menu happens in run.
	 */
	protected boolean keyDownBack() {
		isTouchBack = true;
		return false;
	}
}
