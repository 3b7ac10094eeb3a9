// Stand-in for Crashlytics' HttpResponse (the Crashlytics SDK is not used here): status code and body.
package request;

public class HttpResponse {
	public final int code;
	public final String body;

	public HttpResponse(int code, int unusedKind, String body) {
		this.code = code;
		this.body = body;
	}
}
