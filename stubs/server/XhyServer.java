/* Replacement for the app's backend server (the real one can't be had): a small HTTP server on the
   JDK's com.sun.net.httpserver, bound to loopback. It answers the app's endpoints
   (/hzsysqz/<kind>-<Module>-<method>.do, form or multipart posts) from the data in data.json beside
   it, computed from the form fields; writes change the data for the server's life. It also serves
   the uploaded files and the GIS feature queries (/arcgis/rest/services/.../query).
   Run: java server.XhyServer [port]   (default 8003; data file from -Dxhy.data, default
   stubs/server/data.json) */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class XhyServer {

    /** One endpoint: the answer (a JSON object) to a request's form. */
    public interface Endpoint {
        Object answer(Req req) throws Exception;
    }

    /** A request's form fields and uploaded files. */
    public static class Req {
        public final Map<String, String> form = new HashMap<>();
        public final List<Upload> files = new ArrayList<>();
        /** "http://host:port/" as the client reached the server, for the links the answers carry. */
        public String base;

        public String get(String name) {
            String v = form.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int orElse) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return orElse;
            }
        }
    }

    public static class Upload {
        public String field;
        public String name;
        public String type;
        public byte[] bytes;
    }

    private final HttpServer http;
    public final JSONObject data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private long nextId = 1000;
    /** Users' sessions (user id to device) and the displaced ones ("user/device"); see AccountApi. */
    Map<String, String> sessions;
    java.util.Set<String> displaced;

    public XhyServer(int port) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(
                System.getProperty("xhy.data", "stubs/server/data.json"))), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        AccountApi.register(this);
        HomeApi.register(this);
        MyApi.register(this);
        ContactApi.register(this);
        RiverApi.register(this);
        MonitorApi.register(this);
        GisApi.register(this);
        PatrolApi.register(this);
        WorkApi.register(this);
        XhyApi.register(this);
    }

    /** Starts a server on the port (0: a free one). */
    public static XhyServer start(int port) throws IOException {
        XhyServer server = new XhyServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        XhyServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8003);
        System.out.println("xhy server on http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an endpoint under its name, e.g. "app-LoginApp-loginNew". */
    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    // ---- helpers for the endpoints ----

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** The data's list under the key, created empty when missing. */
    public JSONArray list(String key) {
        JSONArray list = data.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            data.put(key, list);
        }
        return list;
    }

    /** The first row of the list whose field equals the value, or null (read under the endpoints' lock). */
    public synchronized JSONObject find(String key, String field, String value) {
        for (Object o : list(key)) {
            JSONObject row = (JSONObject) o;
            if (value != null && value.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    public static JSONObject ok() {
        JSONObject answer = new JSONObject(true);
        answer.put("status", "1");
        answer.put("message", "成功");
        return answer;
    }

    public static JSONObject refused(String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("status", "0");
        answer.put("message", message);
        return answer;
    }

    /** The page of rows that pager.pageNo and pager.pageSize ask for (pages count from 1). */
    public static List<Object> page(List<?> rows, Req req, int defaultSize) {
        int size = Math.max(1, req.getInt("pager.pageSize", defaultSize));
        int from = (Math.max(1, req.getInt("pager.pageNo", 1)) - 1) * size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** Keeps an uploaded file and answers the URL it is served back under. */
    public String keep(Req req, Upload upload) {
        String path = "hzz_file/upload/" + newId() + "_" + upload.name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put("/" + path, upload.bytes);
        return req.base + path;
    }

    /** Serves a file under the path, e.g. "/hzz_file/apk/app.apk", or a page under its path and query. */
    public void serveFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getQuery();
            byte[] file = query == null ? null : files.get(path + "?" + query); // a page served for its query
            if (file == null) {
                file = files.get(path);
            }
            if (file != null) {
                boolean page = path.endsWith(".html") || path.endsWith(".jsp");
                send(ex, 200, page ? "text/html;charset=utf-8" : "application/octet-stream", file);
                return;
            }
            Req req = parse(ex);
            Endpoint endpoint = null;
            String name = null;
            if (path.startsWith("/hzsysqz/") && path.endsWith(".do")) {
                name = path.substring("/hzsysqz/".length(), path.length() - ".do".length());
                endpoint = endpoints.get(name);
            } else if (path.startsWith("/arcgis/rest/services/")) {
                name = path;
                endpoint = r -> GisApi.query(this, path, r);
            }
            if (endpoint == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            synchronized (this) {
                answer = AccountApi.displaced(this, req) ? AccountApi.exit() : endpoint.answer(req);
            }
            send(ex, 200, "application/json;charset=utf-8",
                    JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        req.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.form);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""), req);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.form);
        }
        return req;
    }

    private static void parseUrlEncoded(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersFrom = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersFrom);
            int next = indexOf(body, delimiter, headersFrom);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersFrom, headersEnd - headersFrom, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String field = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                req.form.put(field, new String(content, StandardCharsets.UTF_8));
            } else {
                Upload upload = new Upload();
                upload.field = field;
                upload.name = fileName;
                upload.bytes = content;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        upload.type = line.substring("content-type:".length()).trim();
                    }
                }
                req.files.add(upload);
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
