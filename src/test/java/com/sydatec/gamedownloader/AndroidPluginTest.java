/*
 * Drives the Unity downloader plugin through its static entry points against a local HttpServer.
 * It then checks the output files, the ".seg" segment folder and the messages in
 * UnityPlayer.sentMessages. setUp starts the server on a free port, makes a temp folder, sets up
 * CoreProvider and installs a started activity as UnityPlayer.currentActivity. serve answers
 * ranged requests from the files map and logs every range. It can also flip one byte once, or
 * stall answers for gatedPath halfway until gate opens. Tests build the start JSON with startJson
 * and poll with waitFor, which also runs the main looper so posted work and messages arrive.
 */
package com.sydatec.gamedownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sun.net.httpserver.HttpExchange;
import com.sydatec.core.CoreProvider;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;

/** The Unity downloader plugin called as Unity calls it, against files served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AndroidPluginTest {
    static final int MIB = 1024 * 1024;

    HttpServer server;
    /**
     * These are read by server handler threads while the test thread writes or reads them, which
     * is why concurrent collections are used.
     */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final List<String> ranges = Collections.synchronizedList(new ArrayList<>());
    volatile String gatedPath; // answers for this path stop halfway until the gate opens
    /**
     * This is a single-use latch: once counted down, every stalled answer finishes, and later
     * answers for gatedPath no longer wait.
     */
    final CountDownLatch gate = new CountDownLatch(1);
    /**
     * compareAndSet in serve lets exactly one answer be corrupted even when segment requests
     * arrive at the same time.
     */
    final AtomicBoolean corruptOnce = new AtomicBoolean(); // flips a byte of the next answer
    File dir;
    ActivityController<Activity> host;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the OS pick a free port, and url() reads the chosen port back from the
        // server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool runs handlers in parallel, so an answer stalled at the gate does not hold
        // up answers for other segments or files.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
        dir = Files.createTempDirectory("dl").toFile();
        // Android creates the manifest's providers at app start; Robolectric leaves it to the test
        Robolectric.setupContentProvider(CoreProvider.class);
        host = Robolectric.buildActivity(Activity.class).setup();
        UnityPlayer.currentActivity = host.get();
        UnityPlayer.sentMessages.clear();
    }

    @After
    public void tearDown() {
        // Opening the gate first releases any handler still waiting, so stop(0) does not leave it
        // blocked for up to 20 seconds.
        gate.countDown();
        server.stop(0);
        FileUtils.deleteDir(dir.getPath());
    }

    /**
     * An unknown path gets 404 with no body. A known path must come with a Range header of the
     * form bytes=a-b, or the parsing below throws. The range is inclusive, so bytes=0-1023 sends
     * 1024 bytes with status 206.
     */
    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] data = files.get(path);
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        ranges.add(path + " " + range);
        String[] ab = range.substring("bytes=".length()).split("-");
        int a = Integer.parseInt(ab[0]), b = Integer.parseInt(ab[1]);
        byte[] body = Arrays.copyOfRange(data, a, b + 1);
        if (corruptOnce.compareAndSet(true, false)) {
            // Flipping the low bit of the first byte is enough to change the segment's CRC32, so
            // the plugin sees a mismatch.
            body[0] ^= 1;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + a + "-" + b + "/" + data.length);
        ex.sendResponseHeaders(206, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            // For the gated path, half the body is written and flushed so the client can store it,
            // then the handler waits. If the client disconnects during the wait or the write, the
            // IOException is swallowed and the exchange is closed.
            int half = path.equals(gatedPath) ? body.length / 2 : body.length;
            os.write(body, 0, half);
            os.flush();
            if (half < body.length) {
                gate.await(20, TimeUnit.SECONDS);
            }
            os.write(body, half, body.length - half);
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
        ex.close();
    }

    /**
     * Computes one CRC32 per SEGMENT_SIZE chunk, with the last chunk shorter. For example, 20 MiB
     * with 8 MiB segments gives three CRCs covering 8, 8 and 4 MiB. The output path lies in the
     * temp folder, so tearDown removes it.
     */
    String startJson(String name, String file, byte[] data, String... urls) throws Exception {
        JSONArray crcs = new JSONArray();
        for (long at = 0; at < data.length; at += SegmentedDownloader.SEGMENT_SIZE) {
            CRC32 crc = new CRC32();
            crc.update(data, (int) at, (int) Math.min(SegmentedDownloader.SEGMENT_SIZE, data.length - at));
            crcs.put(crc.getValue());
        }
        return new JSONObject().put("Name", name).put("FileName", file).put("Urls", new JSONArray(urls))
                .put("Crcs", crcs).put("FileSize", data.length)
                .put("OutputPath", new File(dir, file).getPath()).toString();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * The same seed always gives the same bytes, and the array is returned so tests can compare it
     * with the written file.
     */
    byte[] serve(String path, int size, int seed) {
        byte[] data = new byte[size];
        new Random(seed).nextBytes(data);
        files.put(path, data);
        return data;
    }

    static List<UnityPlayer.Message> sent(String method) {
        List<UnityPlayer.Message> result = new ArrayList<>();
        // Iterates while holding the list's monitor, since messages may be appended from the
        // plugin's threads during the copy.
        synchronized (UnityPlayer.sentMessages) {
            for (UnityPlayer.Message m : UnityPlayer.sentMessages) {
                if (m.method.equals(method)) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    /**
     * Polls for up to 30 seconds. Each round idles the main looper for 100 ms so work posted to
     * the main thread runs, then sleeps briefly to let the download threads progress.
     */
    static void waitFor(BooleanSupplier ok) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!ok.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    static long tmpBytes(File segDir) {
        long sum = 0;
        // listFiles returns null when the segment folder does not exist, which is counted as zero
        // bytes.
        File[] tmps = segDir.listFiles((d, n) -> n.endsWith(".tmp"));
        for (File f : tmps == null ? new File[0] : tmps) {
            sum += f.length();
        }
        return sum;
    }

    @Test
    public void downloadsInSegmentsResumesAfterStopAndChecksCrc() throws Exception {
        byte[] data = serve("/big.bin", 20 * MIB, 1); // segments of 8, 8 and 4 MiB
        String json = startJson("Downloader", "big.bin", data, url("/big.bin"));
        File segDir = new File(dir, "big.bin.seg");

        // Every answer stalls halfway, so 10 MiB of .tmp data means each segment holds its half: 4
        // + 4 + 2 MiB.
        gatedPath = "/big.bin";
        AndroidPlugin._DownloaderStart(json);
        waitFor(() -> tmpBytes(segDir) == 10 * MIB && !sent("OnDownloadProgress").isEmpty());
        AndroidPlugin._DownloaderStop("big.bin");
        gatedPath = null;
        gate.countDown();

        // The next answer after the restart gets one flipped byte. That segment should fail its
        // CRC once and then be downloaded again.
        corruptOnce.set(true);
        AndroidPlugin._DownloaderStart(json);
        waitFor(() -> !sent("OnDownloadFinish").isEmpty());

        assertArrayEquals(data, Files.readAllBytes(new File(dir, "big.bin").toPath()));
        assertFalse(segDir.exists());
        // 4194304 to 8388607 is the second half of segment 0 (4 MiB up to 8 MiB minus one), so the
        // restart asked only for the bytes still missing.
        assertTrue(ranges.contains("/big.bin bytes=4194304-8388607")); // segment 0 resumed from its half
        assertEquals(2, sent("OnDownloadStart").size());
        List<UnityPlayer.Message> errors = sent("OnDownloadError");
        assertEquals(1, errors.size()); // the corrupted segment, downloaded again; the stop reported nothing
        assertEquals("SegmentCRCError", new JSONObject(errors.get(0).argument).getString("ErrorType"));
        UnityPlayer.Message progress = sent("OnDownloadProgress").get(0);
        assertEquals("Downloader", progress.gameObject);
        assertEquals("big.bin", new JSONObject(progress.argument).getString("FileName"));
        // Size 20971520 is the full 20 MiB, and the ".seg" folder is gone once the file is
        // combined.
        assertEquals("{\"FileName\":\"big.bin\",\"Size\":20971520}", sent("OnDownloadFinish").get(0).argument);
    }

    @Test
    public void resumesCombiningInsideAPartlyCombinedSegment() throws Exception {
        byte[] data = serve("/part.bin", 20 * MIB, 6);
        File segDir = new File(dir, "part.bin.seg");
        assertTrue(segDir.mkdirs());
        // an earlier run combined segment 0 and half of segment 1, then stopped
        Files.write(new File(segDir, "combine").toPath(), Arrays.copyOfRange(data, 0, 12 * MIB));
        Files.write(new File(segDir, "1").toPath(), Arrays.copyOfRange(data, 8 * MIB, 16 * MIB));
        Files.write(new File(segDir, "2").toPath(), Arrays.copyOfRange(data, 16 * MIB, 20 * MIB));

        AndroidPlugin._DownloaderStart(startJson("Downloader", "part.bin", data, url("/part.bin")));
        waitFor(() -> !sent("OnDownloadFinish").isEmpty());
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "part.bin").toPath()));
    }

    @Test
    public void aSegmentLostBeforeCombiningGivesUnityAnError() throws Exception {
        byte[] data = serve("/lost.bin", 12 * MIB, 7);
        File segDir = new File(dir, "lost.bin.seg");
        assertTrue(segDir.mkdirs());
        // Segment 0 is already in the combine file, and segment 1 is the last 4 MiB.
        Files.write(new File(segDir, "combine").toPath(), Arrays.copyOfRange(data, 0, 8 * MIB));
        Files.write(new File(segDir, "1").toPath(), Arrays.copyOfRange(data, 8 * MIB, 12 * MIB));

        AndroidPlugin._DownloaderStart(startJson("Downloader", "lost.bin", data, url("/lost.bin")));
        // the segment goes before the combining step that was posted for it runs
        assertTrue(new File(segDir, "1").delete());
        waitFor(() -> !sent("OnDownloadError").isEmpty());
        AndroidPlugin._DownloaderStop("lost.bin");
        // The missing segment is expected to show up as WriteFileError, and no finish message
        // follows.
        assertEquals("WriteFileError", new JSONObject(sent("OnDownloadError").get(0).argument).getString("ErrorType"));
        assertTrue(sent("OnDownloadFinish").isEmpty());
    }

    @Test
    public void badUrlGivesUnityItsError() throws Exception {
        // Nothing is served at /gone.bin, so the server answers 404, which Unity receives as
        // WebRequestError. The second download uses a string that is not a URL and must also
        // produce an error naming bad.bin.
        byte[] data = new byte[1000];
        AndroidPlugin._DownloaderStart(startJson("Downloader", "gone.bin", data, url("/gone.bin")));
        waitFor(() -> !sent("OnDownloadError").isEmpty());
        AndroidPlugin._DownloaderStop("gone.bin");
        AndroidPlugin._DownloaderStart(startJson("Downloader", "bad.bin", data, "not a url"));
        waitFor(() -> sent("OnDownloadError").size() >= 2);
        AndroidPlugin._DownloaderStop("bad.bin");

        JSONObject gone = new JSONObject(sent("OnDownloadError").get(0).argument);
        assertEquals("gone.bin", gone.getString("FileName"));
        assertEquals("WebRequestError", gone.getString("ErrorType"));
        assertEquals("bad.bin", new JSONObject(sent("OnDownloadError").get(1).argument).getString("FileName"));
        assertTrue(sent("OnDownloadFinish").isEmpty());
    }

    @Test
    public void priorityPicksTheNextDownloadAndStopStartsIt() throws Exception {
        byte[] a = serve("/a.bin", 64 * 1024, 2), b = serve("/b.bin", 64 * 1024, 3), c = serve("/c.bin", 64 * 1024, 4);
        // A stalls halfway, and the wait on 32 KiB of its first .tmp confirms A is the download in
        // progress.
        gatedPath = "/a.bin";
        AndroidPlugin._DownloaderStart(startJson("GoA", "a.bin", a, url("/a.bin")));
        AndroidPlugin._DownloaderStart(startJson("GoB", "b.bin", b, url("/b.bin")));
        AndroidPlugin._DownloaderStart(startJson("GoC", "c.bin", c, url("/c.bin")));
        waitFor(() -> new File(dir, "a.bin.seg/0.tmp").length() == 32 * 1024);

        // Raising GoC to 5 while A is running means that when A is stopped, C starts before B even
        // though B was queued first.
        AndroidPlugin._Downloadpriority("GoC", 5);
        AndroidPlugin._DownloaderStop("a.bin");
        waitFor(() -> sent("OnDownloadFinish").size() == 2);

        List<String> order = new ArrayList<>(); // one download at a time, C raised above B
        for (UnityPlayer.Message m : new ArrayList<>(UnityPlayer.sentMessages)) {
            if (!m.method.equals("OnDownloadProgress")) {
                order.add(m.gameObject + "." + m.method);
            }
        }
        assertEquals(Arrays.asList("GoA.OnDownloadStart", "GoC.OnDownloadStart", "GoC.OnDownloadFinish",
                "GoB.OnDownloadStart", "GoB.OnDownloadFinish"), order);
        assertArrayEquals(c, Files.readAllBytes(new File(dir, "c.bin").toPath()));
        assertArrayEquals(b, Files.readAllBytes(new File(dir, "b.bin").toPath()));
        // A was stopped before finishing, so no output file is written for it.
        assertFalse(new File(dir, "a.bin").exists());
    }

    @Test
    public void keepsTheAppAliveInBackgroundWhileDownloading() throws Exception {
        byte[] data = serve("/live.bin", 64 * 1024, 5);
        gatedPath = "/live.bin";
        AndroidPlugin._DownloaderStart(startJson("Downloader", "live.bin", data, url("/live.bin")));
        // A download is held mid-transfer here, so the app is still downloading when the activity
        // goes to the background.
        waitFor(() -> new File(dir, "live.bin.seg/0.tmp").length() == 32 * 1024);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clearing the list makes the next started service the one triggered by the activity going
        // to the background.
        app.clearStartedServices();

        host.pause().stop();
        Intent keep = app.getNextStartedService();
        assertEquals("sydatec_download_keep_live", keep.getStringExtra("state"));
        // Robolectric only records startService calls, so the test creates the service itself from
        // the recorded intent and delivers the command.
        ServiceController<LiveService> service = Robolectric.buildService(LiveService.class, keep).create().startCommand(0, 1);
        assertEquals(2, shadowOf(service.get()).getLastForegroundNotificationId());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // Returning to the foreground sends the stop-live state. The service then releases the
        // wake lock and stops itself.
        host.restart().resume();
        Intent back = app.getNextStartedService();
        assertEquals("sydatec_download_stop_live", back.getStringExtra("state"));
        service.withIntent(back).startCommand(0, 2);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The download is stopped here, and tearDown then opens the gate so the stalled handler
        // can finish.
        AndroidPlugin._DownloaderStop("live.bin");
    }
}
