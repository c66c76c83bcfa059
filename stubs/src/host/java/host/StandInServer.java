/* Stand-in for the app's server (API.basePre), which can't be had: answers each path with the JSON file a data folder holds for it. */
package host;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.alibaba.fastjson.JSON;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A small HTTP server on a free local port. A request for mag/index/v1/index/config is answered
 * with the file DATA/mag/index/v1/index/config.json (the query is not part of the name, repeated
 * slashes count as one), else with the file of the nearest folder above it that has one
 * (DATA/pic.json for every pic/...), else with the app's plain success result; {server} in a file
 * is this server's address. A path that names a file itself (a picture) gets that file's bytes. An upload
 * to a file store that names a callback (OSS's x-oss-callback) is answered as the callback's path is, as
 * the store hands on the server's answer to its callback. Every request is kept: method, path, query and
 * form fields.
 */
public class StandInServer {
    /** The app's plain success result: nothing in data, an empty list. */
    static final String SUCCESS = "{\"success\":true,\"msg\":\"\",\"data\":{},\"list\":[]}";

    /** One request as the server got it; fields are "name=value" (a file part: "name=(file NAME)"). */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final List<String> fields = new ArrayList<String>();

        Request(String method, String path, String query) {
            this.method = method;
            this.path = path;
            this.query = query;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    private final File data;
    private final MockWebServer server = new MockWebServer();
    private final List<Request> requests = new ArrayList<Request>();
    private volatile long lastRequestAt = System.nanoTime();

    public StandInServer(File data) throws IOException {
        this.data = data;
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return answer(request);
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    /** Where the app's requests go: the value of the magapp.server property. */
    public String url() {
        return server.url("/").toString();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<Request>(requests);
        }
    }

    /** System.nanoTime() of the last request (of the start when none came yet). */
    public long lastRequestAt() {
        return lastRequestAt;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest recorded) throws IOException {
        lastRequestAt = System.nanoTime();
        String[] target = recorded.getPath().split("\\?", 2);
        Request request = new Request(recorded.getMethod(), target[0], target.length > 1 ? decode(target[1]) : null);
        String type = recorded.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : recorded.getBody().readUtf8().split("&")) {
                if (pair.length() > 0) {
                    request.fields.add(decode(pair));
                }
            }
        } else if (type != null && type.startsWith("multipart/form-data")) {
            readParts(recorded.getBody().readString(StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), request.fields);
        }
        synchronized (requests) {
            requests.add(request);
        }
        String callback = recorded.getHeader("x-oss-callback");
        String callbackUrl = callback == null ? null : JSON.parseObject(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8)).getString("callbackUrl");
        if (callbackUrl != null) {
            // an upload to a file store that names its callback (OSS) is answered as the server answers the callback
            target[0] = HttpUrl.get(callbackUrl).encodedPath();
        }
        File asIs = new File(data, target[0].replaceAll("/+", "/").replaceFirst("^/", ""));
        if (asIs.isFile()) {
            // a file the data folder holds under the path itself (a picture) is served as it is
            lastRequestAt = System.nanoTime();
            return new MockResponse().setBody(new okio.Buffer().write(Files.readAllBytes(asIs.toPath())));
        }
        // the path's file, else the file of the nearest folder above it that has one (a store's keys)
        String path = target[0].replaceAll("/+", "/").replaceFirst("^/", "");
        File file = new File(data, path + ".json");
        while (!file.isFile() && path.contains("/")) {
            path = path.substring(0, path.lastIndexOf('/'));
            file = new File(data, path + ".json");
        }
        // the files name the server's own pictures as {server}pics/a.png
        String body = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{server}", url()) : SUCCESS;
        lastRequestAt = System.nanoTime();
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static String decode(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, "UTF-8");
    }

    /** The parts of a multipart body (read as ISO-8859-1, so bytes stay bytes). */
    private static void readParts(String body, String boundary, List<String> fields) {
        for (String part : body.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            int file = part.indexOf("filename=\"");
            String value = file >= 0 && file < head
                    ? "(file " + part.substring(file + 10, part.indexOf('"', file + 10)) + ")"
                    : new String(part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            fields.add(key + "=" + value);
        }
    }
}
