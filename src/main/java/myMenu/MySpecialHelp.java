/*
 * Abstract menu base that sets cleanBeforeMenu to false and overrides setBGM with an empty body.
 */
package myMenu;

import belsavia.base.DxMenu;

/**
 * 特殊帮助界面的基类
 */
public abstract class MySpecialHelp extends DxMenu {
    public MySpecialHelp(){
        //设置之前的菜单是否还继续显示
        cleanBeforeMenu = false;
    }
    @Override
    public void setBGM() {
    }
}
