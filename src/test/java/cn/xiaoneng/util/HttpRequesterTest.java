/*
 * Checks that a POST body in Chinese comes back as the same text. A local HTTP server echoes each
 * request body, and the Handler given to doPost keeps the message it is sent instead of queueing
 * it.
 */
package cn.xiaoneng.util;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {

	/** A body in Chinese reaches the server as the same text, read as UTF-8. */
	@Test
	public void postBodyKeepsChineseText() throws IOException {
		// Port 0 lets the system choose a free port, which is then read back with getAddress().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] answer = exchange.getRequestBody().readAllBytes();
				exchange.sendResponseHeaders(200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
		final Message[] got = new Message[1];
		try {
			new HttpRequester().doPost("客服你好", "http://127.0.0.1:" + server.getAddress().getPort() + "/chat",
					new Handler(Looper.getMainLooper()) {
						@Override
						public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
							got[0] = msg;
							return true;
						}
					});
		} finally {
			server.stop(0);
		}
		// got[0] is read as soon as doPost returns, so the message must already have been sent;
		// what is 10 and obj is the echoed body.
		assertEquals(10, got[0].what);
		assertEquals("客服你好", got[0].obj.toString());
	}
}
