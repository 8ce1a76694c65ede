// Stand-in for the HTTP library's request body (R8 package G2) whose content field is read.
package G2;

public class HttpRequestBody {
    public final Object content;

    public HttpRequestBody(Object content) {
        this.content = content;
    }
}
