package com.dratetor.router.component;

import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.utils.Params;

/**
 * An ad-attribution component: it is told of logins, registrations, purchases and role changes.
 */
public class AdServiceComponent extends ExtendServiceComponent {

    @Override
    public void sdkLoginFinish(ChannelInfo info) {
    }

    public void sdkAccountRegister(ChannelInfo info) {
    }

    @Override
    public void zhifuFinish(PurchaseInfo info) {
    }

    public void createRole(Params params) {
    }

    public void levelChange(Params params) {
    }
}
