/*
 * Runs HttpRequester against a local HttpServer that echoes each request. It checks GET query
 * encoding, POST bodies, a session cookie kept across requests through NetworkService, and the
 * failure message for a non-200 status. Each test gets a fresh server and cookie store from
 * startServer, and stopServer shuts that server down.
 */
package com.bravoza.library.methods.networking;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequesterTest {

	private HttpServer server;
	private String base;
	private Context context;
	private NetworkService cookies;

	/** Keeps the session in NetworkService, as the app's header builder does. */
	private final HttpInterceptor interceptor = new HttpInterceptor() {
		@Override
		public void buildRequest(Context context, HttpRequestBase request, DefaultHttpClient client) {
			// Before each request the client is given the NetworkService store, so cookies saved
			// earlier go out with the request.
			client.setCookieStore(cookies);
		}

		@Override
		public void onResponse(Context context, HttpResponse response, DefaultHttpClient client) {
			// After each answer, this copies the cookies the client holds into NetworkService.
			for (Cookie cookie : client.getCookieStore().getCookies()) {
				cookies.addCookie(cookie);
			}
		}
	};

	/** Answers "method query body cookie"; /login also sets a session cookie, /missing is a 404. */
	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port; base then reads that port back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				// Reads the whole request body before answering, so an empty body leaves "" in the
				// echo.
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				String path = exchange.getRequestURI().getPath();
				if (path.equals("/login")) {
					exchange.getResponseHeaders().add("Set-Cookie", "sid=abc; Path=/");
				}
				// When there is no Cookie header, getFirst returns null, and the concatenation
				// writes the word null.
				byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
						+ body.toString("UTF-8") + " " + exchange.getRequestHeaders().getFirst("Cookie")).getBytes("UTF-8");
				exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		context = RuntimeEnvironment.getApplication();
		// The first test shows that a second NetworkService made later on this context sees the
		// same cookies.
		cookies = new NetworkService(context);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static BodyProvider body(final Object body) {
		return new BodyProvider() {
			@Override
			public Object getBody() {
				return body;
			}

			@Override
			public void handleMessage(Message msg) {
			}
		};
	}

	@Test
	public void getSendsTheQueryAndKeepsTheCookie() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("q", "a b");
		// A Map body with 0x91998 goes out as a GET whose query is form-encoded, so the space in
		// "a b" becomes "+".
		Message msg = new HttpRequester(context, interceptor).execute(base + "/login", 0x91998, body(params));
		assertEquals(0x9090194, msg.what);
		// There are two spaces because the GET sends no body, and "null" because no cookie was
		// held before /login answered.
		assertEquals("GET q=a+b  null", msg.obj);
		// The cookie is in the shared store, and still there for a store made later (next run).
		assertEquals("sid", new NetworkService(context).getCookies().get(0).getName());
	}

	@Test
	public void postSendsTheBodyWithTheSessionCookie() {
		new HttpRequester(context, interceptor).execute(base + "/login", 0x91998, body(Collections.emptyMap()));
		// The POST keeps the URL's own query id=1, carries the string body as is, and sends the
		// sid cookie that the /login call above stored.
		Message msg = new HttpRequester(context, interceptor).execute(base + "/save?id=1", 0x91999, body("{\"k\":\"v\"}"));
		assertEquals(0x9090194, msg.what);
		assertEquals("POST id=1 {\"k\":\"v\"} sid=abc", msg.obj);
	}

	@Test
	public void otherStatusIsAFailureWithTheStatus() {
		Message msg = new HttpRequester(context, interceptor).execute(base + "/missing", 0x91998, body(null));
		assertEquals(0x9090193, msg.what);
		assertEquals(404, msg.arg1);
	}
}
