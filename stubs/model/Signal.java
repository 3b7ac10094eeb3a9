// Stand-in for Crashlytics' report Signal (the Crashlytics SDK is not used here): a value class.
package model;

public class Signal {
	public final String name;
	public final String code;
	public final Long address;

	public Signal(String name, String code, Long address) {
		this.name = name;
		this.code = code;
		this.address = address;
	}
}
