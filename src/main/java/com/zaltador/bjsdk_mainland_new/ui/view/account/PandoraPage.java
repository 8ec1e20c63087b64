/*
 * Shows a page, built from the pandora layout, that animates a stream of randomly colored hearts
 * and forwards a button tap to the shared event bus. onCreateView wires the button and starts a
 * timer that first fires after 500 ms and then every 200 ms, posting each heart onto the view's
 * thread. onDetach cancels that timer to stop the stream.
 */
package com.zaltador.bjsdk_mainland_new.ui.view.account;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.zaltador.bjsdk_mainland_new.R;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import tyrantgit.widget.HeartLayout;

public class PandoraPage extends BaseActivityPage {

    private final Random mRandom = new Random();
    /**
     * A cancelled Timer cannot be scheduled again, so after onDetach this instance's onCreateView
     * would throw instead of restarting the hearts.
     */
    private final Timer mTimer = new Timer();
    private HeartLayout mHeartLayout;

    public PandoraPage(Context context, PageManager pageManager, BJMGFActivity activity) {
        super(R.layout.bjmgf_sdk_pandora_view, context, pageManager, activity);
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        Button button = (Button) view.findViewById(R.id.bjmgf_sdk_pandora_toutiaopayment);
        mHeartLayout = (HeartLayout) view.findViewById(R.id.bjmgf_sdk_pandora_heart_layout);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts event code 68 with an empty payload; what happens next depends on the
                // event bus subscribers.
                eventBus.post(new BJMGFSdkEvent(68, ""));
            }
        });
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own background thread, so the view change is
                // handed to the view's thread with post.
                mHeartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mHeartLayout.addHeart(randomColor());
                    }
                });
            }
        }, 500, 200);
    }

    private int randomColor() {
        // Each channel is drawn from 0 to 254, so a call might yield rgb(12, 200, 87).
        return Color.rgb(mRandom.nextInt(255), mRandom.nextInt(255), mRandom.nextInt(255));
    }

    @Override
    public void setView() {
        hideRightBtn();
        setTopicStr(context.getString(R.string.bjmgf_sdk_floatWindow_accountManager_pandorabox));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the periodic task; without this it would keep posting hearts after the page is
        // gone.
        mTimer.cancel();
    }
}
