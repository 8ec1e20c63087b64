package sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratetor.router.launcher.Proxyer;

/**
 * The game's activity, as a game that loads the SDK writes it: what Android gives only to the activity
 * (new intent, activity result, permission result) it passes on to the SDK.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Proxyer.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Proxyer.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Proxyer.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
