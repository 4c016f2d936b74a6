package milato.y2.http.hc;

import static org.junit.Assert.assertNull;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;

public class Y2ApacheHttpClientResponseTest {

    @Test
    public void noEntityGivesNullContent() throws Exception{
        Y2ApacheHttpClientResponse response = new Y2ApacheHttpClientResponse(
                new BasicHttpResponse(HttpVersion.HTTP_1_1, 204, null));
        assertNull(response.getContent());
        assertNull(response.getContentAsString("UTF-8"));
    }
}
