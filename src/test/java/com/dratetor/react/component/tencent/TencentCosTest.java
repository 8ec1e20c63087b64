/*
 * Calls the COS bridge module on the shared RN host and checks what it reports back to JS. setUp
 * takes the host's manager and writes a small file of known bytes to the cache directory. deploy
 * hands the bridge an endpoint, a region, credentials and a validity window in epoch seconds.
 * Because the result event may arrive after the upload call returns, waitEvent polls the emitted
 * events. Success is checked by reading the bytes back from files/cos/<region>/<bucket>/<key>, an
 * expired window must yield a failed event, and a router event must reach JS as a map.
 */
package com.dratetor.react.component.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.react.ReactHelperProtocol;
import com.dratetor.router.service.ServiceLoader;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import sdk.example.JsDriver;

/**
 * Tencent COS upload from JS (TencentCOSBridge): credentials through SessionCredentialProvider, the file
 * stored in the local folder standing for the bucket; the router event doUploadImageCos handed to JS.
 */
@RunWith(RobolectricTestRunner.class)
public class TencentCosTest {

    private ReactInstanceManager manager;
    private File photo;

    @Before
    public void setUp() throws Exception {
        // Same lookup as RnComponentTest.manager(): the host registered under the protocol name,
        // with its manager cast from the protocol's return type.
        manager = (ReactInstanceManager) ((ReactHelperProtocol) ComponentPool.getInstance()
                .getComponent(ReactHelperProtocol.class.getName())).getReactInstanceManager();
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        // The content is known, so the test can compare the stored copy byte for byte.
        Files.write(photo.toPath(), "jpeg-bytes".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * start and expired are Unix seconds, sent as strings. The trailing null fills the bridge's
     * eighth argument.
     */
    private void deploy(long start, long expired) {
        // toJSONString of an Object[] yields a JSON array, which is the argument form
        // JsDriver.call expects.
        JsDriver.call(manager, "TencentCOSBridge", "deploy", JSON.toJSONString(new Object[]{
                "cos.ap-shanghai.myqcloud.com", "ap-shanghai", "sid", "skey", "token",
                String.valueOf(start), String.valueOf(expired), null}));
    }

    private JSONObject waitEvent(String name) throws InterruptedException {
        // Polls 250 times 20 ms apart, so it waits about five seconds before giving up.
        for (int i = 0; i < 250; i++) {
            List<ReactContext.EmittedEvent> events = manager.getCurrentReactContext().getEmittedEvents();
            for (ReactContext.EmittedEvent event : events) {
                if (event.name.equals(name)) {
                    // Returns the first matching event in the list. Here data is a JSON string,
                    // unlike the map the router event carries.
                    return JSON.parseObject((String) event.data);
                }
            }
            Thread.sleep(20);
        }
        // A timeout yields null, which the callers' assertNotNull turns into a failure.
        return null;
    }

    @Test
    public void uploadStoresTheFileUnderItsKeyAndReportsSuccess() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // The window runs from one minute ago to ten minutes ahead, so the current time lies
        // inside it.
        deploy(now - 60, now + 600);
        // The arguments are, in order: bucket, object key, local file path, callback id, location,
        // a flag, and the name of the event to emit.
        JsDriver.call(manager, "TencentCOSBridge", "upload", JSON.toJSONString(new Object[]{
                "avatar-1250000000", "user/7/avatar.jpg", photo.getAbsolutePath(), "cb-29", "sh", false, "cosUpload"}));

        JSONObject event = waitEvent("cosUpload");
        assertNotNull(event);
        assertEquals("success", event.getString("eventName"));
        // eventData is a second JSON string and needs its own parse.
        JSONObject data = JSON.parseObject(event.getString("eventData"));
        assertEquals("cb-29", data.getString("callbackId"));
        assertEquals("sh", data.getString("location"));
        // The stored path is the region, then the bucket, then the object key, under the app's
        // files directory.
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "cos/ap-shanghai/avatar-1250000000/user/7/avatar.jpg");
        assertEquals("jpeg-bytes", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void expiredCredentialsFailTheUpload() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // The window ended a minute ago, so the credentials are already expired when the upload
        // starts.
        deploy(now - 600, now - 60);
        JsDriver.call(manager, "TencentCOSBridge", "upload", JSON.toJSONString(new Object[]{
                "avatar-1250000000", "user/8/avatar.jpg", photo.getAbsolutePath(), "cb-30", "sh", false, "cosUpload"}));
        JSONObject event = waitEvent("cosUpload");
        assertNotNull(event);
        assertEquals("failed", event.getString("eventName"));
    }

    @Test
    public void routerEventReachesJs() {
        // Builds the context first, so the router event has a context to emit on.
        manager.createReactContextInBackground();
        ServiceLoader.eventHandler("doUploadImageCos", "{\"path\":\"/sdcard/a.jpg\",\"count\":2}");
        // Read straight after eventHandler returns: the emit is expected to be synchronous here.
        List<ReactContext.EmittedEvent> events = manager.getCurrentReactContext().getEmittedEvents();
        ReactContext.EmittedEvent last = events.get(events.size() - 1);
        assertEquals("thirdChannelSendEvent", last.name);
        WritableMap map = (WritableMap) last.data;
        assertEquals("doUploadImageCos", map.getString("eventName"));
        // eventData arrives as a nested map, not a string: the JSON text sent by the router was
        // turned into map entries.
        assertTrue(map.getMap("eventData").toHashMap().containsKey("path"));
    }
}
