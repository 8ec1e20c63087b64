/*
 * Gives subclasses one-call access to the shared proxy state held by the ProxyPool singleton and
 * to tool protocols obtained from ToolHelper. Nothing is stored in the component: each accessor
 * looks its value up again on every call, so a subclass sees whatever the pool or helper holds at
 * that moment.
 */
package com.dratetor.router.component;

import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.model.RoleInfo;
import com.dratetor.router.pool.ProxyPool;

import sdk.proxy.protocol.AppToolProtocol;
import sdk.proxy.protocol.GameProxyToolProtocol;
import sdk.proxy.protocol.ProjectToolProtocol;
import sdk.proxy.protocol.ScreenToolProtocol;
import sdk.proxy.protocol.SpToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;

/**
 * A component with the proxy's state and tools at hand.
 */
public class ExtendServiceComponent extends ServiceComponent {

    public ProxyPool proxyPool() {
        return ProxyPool.getInstance();
    }

    public ProjectInfo projectInfo() {
        return ProxyPool.getInstance().getProjectInfo();
    }

    public RoleInfo roleInfo() {
        return ProxyPool.getInstance().getRoleInfo();
    }

    /**
     * The six tool accessors only forward to ToolHelper, so whatever it returns reaches the caller
     * unchanged.
     */
    public GameProxyToolProtocol gameProxyTool() {
        return ToolHelper.gameProxyTool();
    }

    public AppToolProtocol appTool() {
        return ToolHelper.appTool();
    }

    public SpToolProtocol spTool() {
        return ToolHelper.spTool();
    }

    public StringToolProtocol stringTool() {
        return ToolHelper.stringTool();
    }

    public ScreenToolProtocol screenTool() {
        return ToolHelper.screenTool();
    }

    public ProjectToolProtocol projectTool() {
        return ToolHelper.projectTool();
    }
}
