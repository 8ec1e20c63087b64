/*
 * Declares the view callback that receives an ad's data as a map for display.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.giftbag;

import com.zaltador.bjsdk_mainland_new.ui.IBaseView;

import java.util.Map;

public interface IAdGiftBagPage extends IBaseView {
	public void showResult(Map map);
}
