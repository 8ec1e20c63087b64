package sdk.example;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

/**
 * The web the game's pages and downloads come from, on 127.0.0.1: it serves /res.bin (a 10 MiB game resource
 * for Unity's downloader, answering byte ranges at about 10 MB/s, like a network, so that the game can go to the
 * background while it downloads), /logo.png (a picture a page saves), /agreement.html (the user agreement) and plays the red-dot
 * notify server (/api/v1/notify/game/info.json: one unread red dot, "news", stamped with the time).
 */
final class LocalSite {

    static final String NOTIFY_PATH = "/api/v1/notify/game/info.json";
    /** Unity's downloader checks each 8 MiB segment of a file against its CRC. */
    static final int SEGMENT = 8 * 1024 * 1024;

    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer server;

    LocalSite() throws IOException {
        byte[] res = new byte[10 * 1024 * 1024];
        for (int i = 0; i < res.length; i++) {
            res[i] = (byte) (i % 251);
        }
        files.put("/res.bin", res);
        BufferedImage logo = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics g = logo.getGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 16, 16);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(logo, "png", png);
        files.put("/logo.png", png.toByteArray());
        files.put("/agreement.html", "<html><body>用户协议</body></html>".getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The CRC of each segment of a served file, as Unity's download list gives them. */
    List<Long> crcs(String path) {
        byte[] data = files.get(path);
        List<Long> crcs = new ArrayList<>();
        for (int at = 0; at < data.length; at += SEGMENT) {
            CRC32 crc = new CRC32();
            crc.update(data, at, Math.min(SEGMENT, data.length - at));
            crcs.add(crc.getValue());
        }
        return crcs;
    }

    void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = files.get(path);
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (NOTIFY_PATH.equals(path)) {
            body = ("{\"code\":\"0\",\"msg\":\"ok\",\"obj\":{\"news\":{\"stamp\":" + System.currentTimeMillis() / 1000
                    + ",\"status\":1}}}").getBytes(StandardCharsets.UTF_8);
        } else if (body != null && range != null) {
            String[] fromTo = range.substring("bytes=".length()).split("-");
            int from = Integer.parseInt(fromTo[0]);
            int to = fromTo.length > 1 ? Math.min(Integer.parseInt(fromTo[1]), body.length - 1) : body.length - 1;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(body, from, part, 0, part.length);
            body = part;
            status = 206;
        }
        System.out.println("[site] " + ex.getRequestMethod() + " " + path + (range == null ? "" : " " + range)
                + (body == null ? " 404" : " " + status + (status == 206 ? " " + body.length + " bytes" : "")));
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            for (int at = 0; at < body.length; at += 64 * 1024) {
                os.write(body, at, Math.min(64 * 1024, body.length - at));
                if (status == 206) {
                    Thread.sleep(6);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the downloader went away (a stop)
        }
    }
}
