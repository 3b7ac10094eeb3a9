// Stand-in for firebase-installations' TokenResult.ResponseCode (that library is not used here).
package token;

public enum ResponseCode {
	OK, BAD_CONFIG, AUTH_ERROR
}
