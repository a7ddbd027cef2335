/*
 * Checks BackendStub, the file-backed HTTP server that the app tests talk to. setUp writes
 * response files under a temporary folder. A request path maps to <path>.json, and a name such as
 * list@type=0.json is chosen when the request's fields match. The server replaces ${baseUrl} and
 * ${uploaded}, drops lines starting with //, serves other files as they are, answers 404 for
 * unknown paths, and logs each request with its query, fields and multipart parts. Each test gets
 * a fresh server from setUp, which tearDown stops. get, post and read are small HttpURLConnection
 * helpers.
 */
package com.example.examda.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The back-end stand-in's rules that the start job rests on: path (+ selector field) to file, 404, the request log, kept uploads. */
public class BackendStubTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendStub stub;
    private String base;

    @Before
    public void setUp() throws IOException {
        // The leading // line is not sent, and ${baseUrl} becomes the running server's base URL.
        write("v1/news/list.json", "// comment line, not sent\n{\"s\":1,\"skin\":\"${baseUrl}files/skin.zip\"}");
        // Selector files: type=1 falls back to list.json, and type=0 with page=1 matches only this
        // file.
        write("v1/news/list@type=0.json", "{\"s\":1,\"top\":true}");
        // A request matching both type=0 and page=2 gets this file rather than the one naming type
        // alone.
        write("v1/news/list@type=0&page=2.json", "{\"s\":1,\"top\":2}");
        write("files/skin.zip", "PK");
        // ${uploaded} is replaced by the quoted addresses of the file parts kept from the request.
        write("v1/basic/upload/images.json", "{\"list\":[${uploaded}]}");
        stub = new BackendStub(folder.getRoot());
        // The returned base ends with "/", so paths are appended without one.
        base = stub.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void pathAndSelectorFieldsPickTheFile() throws IOException {
        assertEquals("{\"s\":1,\"skin\":\"" + base + "files/skin.zip\"}", get("v1/news/list?type=1"));
        assertEquals("{\"s\":1,\"top\":true}", get("v1/news/list?type=0&page=1"));
        assertEquals("{\"s\":1,\"top\":2}", get("v1/news/list?page=2&type=0"));
        // Fields of a JSON body select files as query fields do. The string "0" matches type=0,
        // and the nested n value does not stop the match.
        assertEquals("{\"s\":1,\"top\":true}", post("v1/news/list", "application/json", "{\"type\":\"0\",\"n\":{\"a\":[1]}}"));
        HttpURLConnection download = (HttpURLConnection) new URL(base + "files/skin.zip").openConnection();
        // Files other than .json responses are served as they are, and the zip is given the
        // application/zip type.
        assertEquals("application/zip", download.getContentType());
        assertEquals("PK", read(download.getInputStream()));
    }

    @Test
    public void unknownPathIs404() throws IOException {
        assertEquals(404, ((HttpURLConnection) new URL(base + "v1/news/other").openConnection()).getResponseCode());
        // "v1/news" is a folder holding list.json but has no file of its own, so it is still a
        // 404.
        assertEquals(404, ((HttpURLConnection) new URL(base + "v1/news").openConnection()).getResponseCode());
        // Failed requests are logged too, together with their status.
        assertEquals(404, stub.requests("/v1/news/other").get(0).status);
    }

    @Test
    public void requestsAreKeptWithTheirFieldsAndParts() throws IOException {
        String boundary = "XyZ";
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"userId\"\r\n\r\n42\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"pic\"; filename=\"a.png\"\r\n"
                + "Content-Type: image/png\r\n\r\nPNGDATA\r\n--" + boundary + "--\r\n";
        // The query ?v=1 does not stop the path from matching images.json. The kept part's address
        // fills ${uploaded}.
        assertEquals("{\"list\":[\"" + base + "images/upload/1-a.png\"]}",
                post("v1/basic/upload/images?v=1", "multipart/form-data; boundary=" + boundary, body));
        assertEquals("PNGDATA", get("images/upload/1-a.png")); // the part is kept and served at its address

        BackendStub.Request request = stub.requests().get(0);
        assertEquals("POST", request.method);
        assertEquals("/v1/basic/upload/images", request.path);
        assertEquals("1", request.query.get("v"));
        assertEquals("42", request.fields.get("userId"));
        // Both parts are logged. The plain form part has no file name, and its value also appears
        // in fields as userId.
        assertEquals(2, request.parts.size());
        assertNull(request.parts.get(0).fileName);
        assertEquals("a.png", request.parts.get(1).fileName);
        assertEquals("image/png", request.parts.get(1).contentType);
        assertEquals("PNGDATA", new String(request.parts.get(1).data, StandardCharsets.UTF_8));
        // Header lookup by the lower-case name finds the Content-Type that post set.
        assertEquals("multipart/form-data; boundary=XyZ", request.header("content-type"));
    }

    private void write(String path, String text) throws IOException {
        File file = new File(folder.getRoot(), path);
        // Creates nested folders such as v1/news before writing the file.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private String get(String path) throws IOException {
        return read(new URL(base + path).openStream());
    }

    private String post(String path, String type, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes(StandardCharsets.UTF_8));
        out.close();
        // Any status other than 200 gives null, because reading the body of a 404 would throw an
        // IOException.
        return connection.getResponseCode() == 200 ? read(connection.getInputStream()) : null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies in 4096-byte chunks until read returns -1, then closes the stream and decodes the
        // bytes as UTF-8.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
