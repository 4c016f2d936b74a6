/*
 * Wraps an HttpClient response by reading its status code and draining the whole entity body into
 * a byte array during construction, so the getters only return stored values.
 */
package milato.y2.http.hc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import milato.y2.http.Y2HttpClientResponse;

import org.apache.http.HttpResponse;

public class Y2ApacheHttpClientResponse implements Y2HttpClientResponse {
    
    private final int code;

    private final byte[] content;

    Y2ApacheHttpClientResponse(HttpResponse httpResponse) throws IOException{
        this.code = httpResponse.getStatusLine().getStatusCode();
        
        // Without an entity, content stays null, and getContentAsString then also returns null.
        if(httpResponse.getEntity() != null){
            InputStream inputStream = httpResponse.getEntity().getContent();
            try{
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length;
                // Reads in chunks of up to 1024 bytes until -1 marks the end of the stream; for
                // example, a 2500-byte body takes reads of 1024, 1024 and 452 bytes.
                while ((length = inputStream.read(buffer)) != -1) {
                    result.write(buffer, 0, length);
                }
                this.content = result.toByteArray();
            }finally {
                // The finally block closes the stream even if a read throws.
                inputStream.close();
            }
        }else{
            this.content = null;
        }
    }

    public int getStatusCode() {
        return this.code;
    }

    public byte[] getContent() {
        return this.content;
    }
    
    public String getContentAsString(String charsetName){
        try {
            // removes every backslash from the decoded text
            return this.content == null ? null : new String(this.content, charsetName)
                    .replaceAll("\\\\", "");
        } catch (Exception e) {
            // Any failure, such as an unsupported charset name, yields null instead of an
            // exception.
            return null;
        }
    }
}
