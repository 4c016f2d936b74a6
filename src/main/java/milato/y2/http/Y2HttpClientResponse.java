/*
 * Read-only view of an HTTP response: its status code, raw body bytes and body decoded as text.
 */
package milato.y2.http;

public interface Y2HttpClientResponse {

    int getStatusCode();

    byte[] getContent();

    String getContentAsString(String charsetName);
}
