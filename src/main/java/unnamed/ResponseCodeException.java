/*
 * Request error carrying the request spec, with a message built from "Response code: " and the
 * numeric code.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResponseCodeException extends HttpRequestException {
    public ResponseCodeException(int responseCode, String responseMessage, Map<String, List<String>> headerFields, RequestSpec requestSpec, byte[] responseBody) {
        super(StringBuilders.buildString(26, "Response code: ", responseCode), requestSpec);
    }
}
