/*
 * Pause menu: four vertically stacked buttons, each drawing its own image picked by index, over a
 * cover and a background panel. Building it saves the game. Touches mark a button, and run then
 * resumes by recycling this menu or pushes settings, help or the main menu; the back key also
 * resumes through the same recycle.
 */
package lorsaRen;

import android.graphics.Canvas;
import android.view.MotionEvent;

import belsavia.base.DxButton;
import belsavia.base.DxCanvas;
import belsavia.base.DxMenu;
import belsavia.list.ImgList;
import belsavia.tools.Constant;
import belsavia.tools.DxImg;
import belsavia.tools.DxPolgon;

import myGame.GameCanvas;

import myMenu.MyHelp;
import myMenu.MyMenu;
import myMenu.MySetting;

/**
 * 游戏内菜单
 */
public class PlayStop extends DxMenu {
	DxButton[] buttons;
	boolean isTouchBack = false;

	public PlayStop() {
		super();
		this.cleanBeforeMenu = false;
		buttons = new DxButton[4];
		for (byte i = 0; i < buttons.length; i++) {
			// Buttons sit at y = 130, 210, 290 and 370, and each draws the image at IMG_STOP2 plus
			// its index, so the four images must be consecutive in the list.
			buttons[i] = new DxButton(427f, i * 80 + 130, 180, 80) {
				public void draw(Canvas canvas) {
					DxImg.drawImg(canvas, index + ImgList.IMG_STOP2, x, y);
				}
			};
			buttons[i].setIndex(i);
		}
		GameCanvas.save();
	}

	/** 背景音乐 */
	public void setBGM() {
		
	}

	protected void run(DxCanvas gameCanvas) {
		super.run(gameCanvas);
		// Back takes priority over the buttons: when the flag is set, touched buttons are not
		// checked.
		if (isTouchBack) {
			recycle();
		} else {
			for (byte i = 0; i < buttons.length; i++) {
				if (buttons[i].isTouch()) {
					switch (i) {
					case 0:
						// Button 0 resumes play by closing only this menu.
						recycle();
						break;
					case 1:
						gameCanvas.addMenu(new MySetting());
						break;
					case 2:
						gameCanvas.addMenu(new MyHelp());
						break;
					case 3:
						gameCanvas.addMenu(new MyMenu());
						break;
					}
				}
			}
		}
	}

	public void draw(Canvas canvas) {
		DxPolgon.drawCover(canvas, 0.5f);
		DxImg.drawImg(canvas, ImgList.IMG_SECBACK, Constant.getScrW() / 2, Constant
				.getScrH() / 2);
		for (DxButton tempB : buttons) {
			tempB.draw(canvas);
		}
	}

	protected boolean onTouch(MotionEvent event) {
		for (DxButton tempB : buttons) {
			// Stops at the first button that accepts the touch, so overlapping buttons cannot both
			// fire.
			if (tempB.checkTouch(event)) {
				break;
			}
		}
		return true;
	}

	protected boolean keyDownBack() {
		isTouchBack = true;
		return false;
	}
}
