package com.gf.p2ph5cncn.hwyad.hwy.wxapi;

import com.brivadex.share.newactivity.WxCallbackActivity;

//微信分享回调  继续实现的方式
public class WXEntryActivity extends WxCallbackActivity {



}
