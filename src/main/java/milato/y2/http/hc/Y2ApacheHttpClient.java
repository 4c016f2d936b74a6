/*
 * Runs requests through an injected Apache HttpClient and hands each result back wrapped as a
 * Y2HttpClientResponse.
 */
package milato.y2.http.hc;

import java.io.IOException;

import milato.y2.http.Y2HttpClientResponse;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public class Y2ApacheHttpClient {

    private final HttpClient httpClient;

    public Y2ApacheHttpClient(HttpClient httpClient){
        this.httpClient = httpClient;
    }

    public Y2HttpClientResponse execute(HttpUriRequest request) throws IOException{
        // Any IOException thrown by the wrapped client reaches the caller as is.
        return new Y2ApacheHttpClientResponse(this.httpClient.execute(request));
    }
}
