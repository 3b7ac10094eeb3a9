// Stand-in for firebase-encoders-proto's @Protobuf field property (that library is not served): the field number.
package encoding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoTag {
	int value();
}
