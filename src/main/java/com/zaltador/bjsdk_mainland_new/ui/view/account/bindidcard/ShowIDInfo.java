/*
 * Read-only page that shows a stored real name and ID number. setView finds the text views by name
 * and fills the description from the hint format and the current public number. It also copies the
 * realName and identity entries from the page parameters into the two fields. onCreateView wires
 * the back bar to the page manager's previous page.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account.bindidcard;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.presenter.account.IAccountCenterPresenter;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.Utility;

public class ShowIDInfo extends BaseActivityPage {

    private final String TAG = ShowIDInfo.class.getSimpleName();

    private RelativeLayout mBackLayout = null;

    private String idName = "";
    private String idNumber = "";
    private TextView showIdName;
    private TextView showIdNumber;

    private TextView mDesc;

    private IAccountCenterPresenter iAccountCenterPresenter;

    public ShowIDInfo(Context context, PageManager manager, BJMGFActivity fragment) {
        super(ReflectResourceId.getLayoutId(context,"bjmgf_sdk_dock_account_showidinfo"), context, manager, fragment);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setView() {
        showIdName = (TextView) getView("bjmgf_sdk_idinfo_name");
        showIdNumber = (TextView) getView("bjmgf_sdk_idinfo_number");
        mDesc = (TextView) getView("bjmgf_sdk_show_id_info_desc");
        // Utility here is the foundation package's class, not the SDK utils class used by the bind
        // pages.
        mDesc.setText(String.format(Utility.getString("bjmgf_sdk_findidinfo_alert", context),
                BJMGFSDKTools.getInstance().getCurrentPublicNumber(context)));
        // Both parameters are cast to String, so the opener must store String values under
        // realName and identity; any other type throws ClassCastException.
        idName = (String) getParams().get("realName");
        idNumber = (String) getParams().get("identity");
        showIdName.setText(idName);
        showIdNumber.setText(idNumber);
    }

    @Override
    public void onCreateView(View view) {
        mBackLayout = (RelativeLayout) view.findViewById(ReflectResourceId.getViewId(context,
                "bjmgf_sdk_float_account_manager_bindphone_navigationLlId"));
        // Unlike the bind pages there is no quit fallback, and the back bar always calls
        // previousPage whether or not a previous page exists.
        mBackLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                manager.previousPage();
            }
        });
        super.onCreateView(view);
    }
}
