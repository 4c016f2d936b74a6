/*
 * Tests the response wrapper two ways: against a real loopback HTTP server, and against a
 * hand-built response that has no entity.
 */
package milato.y2.http.hc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetSocketAddress;

import milato.y2.http.Y2HttpClientResponse;

import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class Y2ApacheHttpClientResponseTest {

    @Test
    public void executeKeepsStatusAndBody() throws Exception{
        // The Java literal holds the bytes a\b\\c, so the body contains real backslash characters.
        final byte[] body = "a\\b\\\\c".getBytes("UTF-8");
        // Port 0 lets the OS choose a free port, read back later from getAddress; a backlog of 0
        // means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Passing body.length sends a fixed-length response rather than a chunked one.
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try{
            Y2HttpClientResponse response = new Y2ApacheHttpClient(HttpClients.createDefault())
                    .execute(new HttpGet("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
            assertEquals(404, response.getStatusCode());
            assertArrayEquals(body, response.getContent());
            // A second call must return the same bytes, so reading the content once must not use
            // it up.
            assertArrayEquals(body, response.getContent());
            // The test expects the backslashes to be absent from the decoded text.
            assertEquals("abc", response.getContentAsString("UTF-8"));
            // An unknown charset name is expected to give null, not to throw.
            assertNull(response.getContentAsString("no-such-charset"));
        }finally {
            server.stop(0);
        }
    }

    @Test
    public void noEntityGivesNullContent() throws Exception{
        Y2ApacheHttpClientResponse response = new Y2ApacheHttpClientResponse(
                new BasicHttpResponse(HttpVersion.HTTP_1_1, 204, null));
        assertNull(response.getContent());
        assertNull(response.getContentAsString("UTF-8"));
    }
}
