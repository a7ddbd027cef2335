// Stands in for the app's HTTP back end: answers each request on 127.0.0.1 from the files of a data folder.
package com.example.examda.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request for path {@code /a/b} is answered, in this order, by:
 * <ol>
 * <li>{@code a/b@k=v.json} (or {@code a/b@k=v&k2=v2.json}) when every pair matches a field of the
 * request (query, form or multipart text part, or a top-level member of a JSON body); the file with
 * the most pairs wins;</li>
 * <li>{@code a/b.json};</li>
 * <li>the file {@code a/b} itself (a download: skin zip, audio, e-book content, images);</li>
 * <li>else 404.</li>
 * </ol>
 * In a .json answer a first line starting with {@code //} is a comment and is not sent, and
 * {@code ${baseUrl}} stands for this server's base URL (for answers that point at a download here).
 * As the back end keeps a hand-in's answers, the ids of the questions whose answers
 * {@code v1/tiku/exam/saveanswer} received (its {@code postStr}: {@code id[-]answer[-]0[-]0[|]id[-]...})
 * are held per {@code md5}, and {@code ${savedIds}} stands for those of the request's md5, comma-separated.
 * Like the back end's file store, each multipart file part is kept (in memory, for as long as this
 * server runs) at {@code images/upload/<n>-<the part's file name>} and served there as a download;
 * {@code ${uploaded}} stands for the addresses of the request's kept parts, as JSON strings, comma-separated.
 * Every request is kept (see {@link #requests()}).
 * <p>
 * From a test: {@code String base = new BackendStub(dataDir).start();} then set the system
 * properties {@code examda.baseUrl} (and {@code examda.webBaseUrl}) to it. From the command line:
 * {@code java stubs/com/example/examda/backend/BackendStub.java [dataDir [port]]}
 * (data folder {@code stubs/backend-data}, port 0 = any free one); it prints the base URL.
 */
public class BackendStub {

    /** One part of a multipart request. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** One request as it was received. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final byte[] body;
        /** Query, form fields, multipart text parts and top-level JSON body members. */
        public final Map<String, String> fields;
        public final List<Part> parts;
        /** The HTTP status of the answer. */
        public final int status;

        Request(String method, String path, Map<String, String> query, Map<String, List<String>> headers, byte[] body,
                Map<String, String> fields, List<Part> parts, int status) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.fields = fields;
            this.parts = parts;
            this.status = status;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The first value of a header (names are case-insensitive), or null. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }
    }

    private final File root;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final Map<String, Set<String>> savedIds = Collections.synchronizedMap(new HashMap<String, Set<String>>());
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();
    private final AtomicInteger uploadCount = new AtomicInteger();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public BackendStub(File dataDir) {
        this.root = dataDir.getAbsoluteFile();
    }

    /** Starts on a free port; the base URL, e.g. "http://127.0.0.1:40123/". */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "BackendStub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Every request so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<Request>(requests);
        }
    }

    /** The requests for one path, e.g. "/v1/news/list". */
    public List<Request> requests(String path) {
        List<Request> found = new ArrayList<Request>();
        for (Request request : requests()) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    public void clearRequests() {
        requests.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            Map<String, String> fields = new LinkedHashMap<String, String>(query);
            List<Part> parts = new ArrayList<Part>();
            List<String> uploaded = new ArrayList<String>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (type.startsWith("multipart/")) {
                parts = parseMultipart(body, exchange.getRequestHeaders().getFirst("Content-Type"));
                for (Part part : parts) {
                    if (part.fileName == null) {
                        fields.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                    } else {
                        String kept = "images/upload/" + uploadCount.incrementAndGet() + "-" + part.fileName;
                        uploads.put("/" + kept, part.data);
                        uploaded.add("\"" + baseUrl + kept + "\"");
                    }
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                fields.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            } else if (new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) {
                fields.putAll(jsonMembers(new String(body, StandardCharsets.UTF_8)));
            }

            if (path.equals("/v1/tiku/exam/saveanswer") && !fields.getOrDefault("postStr", "").isEmpty()) {
                for (String saved : URLDecoder.decode(fields.get("postStr"), "UTF-8").split("\\[\\|\\]")) {
                    savedIds.computeIfAbsent(fields.get("md5"), md5 -> ConcurrentHashMap.newKeySet()).add(saved.split("\\[-\\]")[0]);
                }
            }
            byte[] upload = uploads.get(path);
            File file = upload != null ? new File(path) : answerFile(path, fields);
            int status = file == null ? 404 : 200;
            requests.add(new Request(exchange.getRequestMethod(), path, query,
                    new LinkedHashMap<String, List<String>>(exchange.getRequestHeaders()), body, fields, parts, status));
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] answer = upload != null ? upload : Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".json")) {
                String text = new String(answer, StandardCharsets.UTF_8);
                if (text.startsWith("//")) {
                    int end = text.indexOf('\n');
                    text = end < 0 ? "" : text.substring(end + 1);
                }
                answer = text.replace("${baseUrl}", baseUrl).replace("${savedIds}",
                        String.join(",", savedIds.getOrDefault(fields.get("md5"), Collections.<String>emptySet())))
                        .replace("${uploaded}", String.join(",", uploaded)).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        } finally {
            exchange.close();
        }
    }

    /** The file that answers path with these fields, or null. */
    File answerFile(String path, Map<String, String> fields) {
        File target = new File(root, path);
        try {
            String canonical = target.getCanonicalPath();
            if (!canonical.startsWith(root.getCanonicalPath() + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        File dir = target.getParentFile();
        String name = target.getName();
        File best = null;
        int bestPairs = 0;
        String[] names = dir.list();
        if (names != null) {
            Arrays.sort(names);
            for (String candidate : names) {
                if (!candidate.startsWith(name + "@") || !candidate.endsWith(".json")) {
                    continue;
                }
                String[] pairs = candidate.substring(name.length() + 1, candidate.length() - 5).split("&");
                boolean matches = true;
                for (String pair : pairs) {
                    int eq = pair.indexOf('=');
                    if (eq < 0 || !pair.substring(eq + 1).equals(fields.get(pair.substring(0, eq)))) {
                        matches = false;
                        break;
                    }
                }
                if (matches && pairs.length > bestPairs) {
                    best = new File(dir, candidate);
                    bestPairs = pairs.length;
                }
            }
        }
        if (best != null) {
            return best;
        }
        File json = new File(dir, name + ".json");
        if (json.isFile()) {
            return json;
        }
        return target.isFile() ? target : null;
    }

    static String contentType(String name) {
        String lower = name.toLowerCase();
        String[][] types = {{".json", "application/json; charset=utf-8"}, {".zip", "application/zip"},
                {".mp3", "audio/mpeg"}, {".png", "image/png"}, {".jpg", "image/jpeg"}, {".gif", "image/gif"},
                {".html", "text/html; charset=utf-8"}, {".txt", "text/plain; charset=utf-8"}, {".epub", "application/epub+zip"}};
        for (String[] type : types) {
            if (lower.endsWith(type[0])) {
                return type[1];
            }
        }
        return "application/octet-stream";
    }

    static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
        Map<String, String> form = new LinkedHashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    /** The top-level members of a JSON object: strings unquoted, anything else as its JSON text. */
    static Map<String, String> jsonMembers(String json) {
        Map<String, String> members = new LinkedHashMap<String, String>();
        int[] at = {json.indexOf('{') + 1};
        try {
            while (true) {
                skipSpace(json, at);
                if (json.charAt(at[0]) == '}') {
                    return members;
                }
                String key = jsonString(json, at);
                skipSpace(json, at);
                at[0]++; // ':'
                skipSpace(json, at);
                String value;
                if (json.charAt(at[0]) == '"') {
                    value = jsonString(json, at);
                } else {
                    int start = at[0];
                    int depth = 0;
                    boolean quoted = false;
                    for (; ; at[0]++) {
                        char c = json.charAt(at[0]);
                        if (quoted) {
                            if (c == '\\') at[0]++;
                            else if (c == '"') quoted = false;
                        } else if (c == '"') {
                            quoted = true;
                        } else if (c == '{' || c == '[') {
                            depth++;
                        } else if ((c == '}' || c == ']') && depth > 0) {
                            depth--;
                        } else if ((c == ',' || c == '}') && depth == 0) {
                            break;
                        }
                    }
                    value = json.substring(start, at[0]).trim();
                }
                members.put(key, value);
                skipSpace(json, at);
                if (json.charAt(at[0]) == ',') {
                    at[0]++;
                }
            }
        } catch (RuntimeException e) {
            return members; // not a JSON object after all: what was read so far
        }
    }

    private static void skipSpace(String json, int[] at) {
        while (Character.isWhitespace(json.charAt(at[0]))) {
            at[0]++;
        }
    }

    private static String jsonString(String json, int[] at) {
        StringBuilder text = new StringBuilder();
        at[0]++; // opening quote
        for (char c = json.charAt(at[0]++); c != '"'; c = json.charAt(at[0]++)) {
            if (c == '\\') {
                char e = json.charAt(at[0]++);
                if (e == 'u') {
                    text.append((char) Integer.parseInt(json.substring(at[0], at[0] + 4), 16));
                    at[0] += 4;
                } else {
                    text.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                }
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }

    static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<Part>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break; // closing delimiter
            }
            headersStart += 2; // CRLF
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the delimiter
            parts.add(new Part(name, fileName, type,
                    Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, dataEnd))));
            start = next;
        }
        return parts;
    }

    private static String attribute(String header, String attribute) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(attribute + "=")) {
                return piece.substring(attribute.length() + 1).replace("\"", "");
            }
        }
        return null;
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
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/backend-data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        BackendStub stub = new BackendStub(dataDir);
        System.out.println(stub.start(port));
        // The daemon request threads alone would let the JVM end: wait here until it is killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            stub.stop();
        }
    }
}
