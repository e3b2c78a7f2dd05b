package belsavia.base;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * 基础menu类
 */
public abstract class DxMenu extends DxObj {
	/**
	 * 所有菜单默认清空之前菜单，可以在构造函数中调节
	 */
	protected boolean cleanBeforeMenu = true;
	/**
	 * 是否同时显示下层菜单，可以在构造函数中调节
	 */
	protected boolean showLowerMenu = true;

	// 设置onTouch为protected，安全
	protected abstract boolean onTouch(MotionEvent event);

	protected abstract boolean keyDownBack();

	public boolean isCleanBeforeMenu() {
		return cleanBeforeMenu;
	}

	public boolean isShowLowerMenu() {
		return showLowerMenu;
	}

	/**
	 * 设置本菜单的背景音乐，每次刷新时调用
	 */
	public abstract void setBGM();

	@Override
	@Deprecated
	public void run() {
		// 自动调整状态
		super.run();
	}

	/**
	 * The canvas calls this each frame for the top menu only. It advances state, then reapplies
	 * the menu's BGM every frame.
	 */
	protected void run(DxCanvas gameCanvas) {
		// 自动调整状态
		super.run();
		//设置BGM
		setBGM();
	}

	@Override
	public abstract void draw(Canvas canvas);
}
