// Stand-in for the message type that Crashlytics encodes as protobuf (the Crashlytics SDK is not used here).
package payload;

public class Payload {
}
