// Stand-in for firebase-installations' TokenResult (that library is not used here): a value class.
package token;

public class TokenResponse {
	public final String token;
	public final Long tokenExpirationTimestamp;
	public final ResponseCode responseCode;

	public TokenResponse(String token, Long tokenExpirationTimestamp, ResponseCode responseCode) {
		this.token = token;
		this.tokenExpirationTimestamp = tokenExpirationTimestamp;
		this.responseCode = responseCode;
	}
}
