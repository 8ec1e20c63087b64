/*
 * A marker interface adding nothing to IBaseView; UpdateView implements it.
 */
package com.obbedex.component.update.ui;

import com.jalvivel.foundation.ui.IBaseView;

public interface IUpdateView extends IBaseView {

}
