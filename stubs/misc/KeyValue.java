// Stand-in for Crashlytics' custom attribute value (the crash SDK is not served): a key and a value.
package misc;

public class KeyValue {

    private final String key;
    private final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
