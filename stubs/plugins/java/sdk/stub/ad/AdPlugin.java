package sdk.stub.ad;

import com.alibaba.fastjson.JSON;
import com.dratetor.router.component.AdServiceComponent;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.utils.Params;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's ad-attribution plug-ins (GDT, Toutiao, Kuaishou ads), the AdServiceComponents that
 * AdRouterModule autowires under the aliases gdt, toutiao and kuaishouad, and that HWYComponent's event 68 finds
 * under the title sdk.proxy.component.ToutiaoComponent. It reports to no ad network: it prints each call and the
 * data it was given ("[ad:<alias>] <call> <json>") and keeps those lines, in order, for the host side to read.
 * It is compiled with the game host (example/java), not in the stubs module: it extends the SDK's own
 * AdServiceComponent, which the stubs module, built before the SDK, cannot see.
 */
public class AdPlugin extends AdServiceComponent {

    private final String alias;
    public final List<String> calls = new ArrayList<>();

    public AdPlugin(String alias) {
        this.alias = alias;
    }

    private void print(String call, Object data) {
        String line = call + " " + JSON.toJSONString(data);
        calls.add(line);
        System.out.println("[ad:" + alias + "] " + line);
    }

    @Override
    public void sdkLoginFinish(ChannelInfo info) {
        print("sdkLoginFinish", info);
    }

    @Override
    public void sdkAccountRegister(ChannelInfo info) {
        print("sdkAccountRegister", info);
    }

    @Override
    public void zhifuFinish(PurchaseInfo info) {
        print("zhifuFinish", info);
    }

    @Override
    public void createRole(Params params) {
        print("createRole", params.getParams());
    }

    @Override
    public void levelChange(Params params) {
        print("levelChange", params.getParams());
    }
}
