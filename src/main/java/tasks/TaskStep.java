package tasks;

import com.google.android.gms.tasks.Continuation;

/**
 * A step that runs when the task before it completes.
 */
public interface TaskStep extends Continuation {
}
