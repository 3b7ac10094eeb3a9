// Stand-in for Crashlytics' report Thread (the Crashlytics SDK is not used here): a value class.
package model;

import java.util.List;

public class ThreadInfo {
	public final String name;
	public final Integer importance;
	public final List frames;

	public ThreadInfo(String name, Integer importance, List frames) {
		this.name = name;
		this.importance = importance;
		this.frames = frames;
	}
}
