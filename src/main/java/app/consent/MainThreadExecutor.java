/*
 * Executor that posts every runnable to a Handler. One constructor wraps a given Handler with
 * winner 0. The other builds a Handler on the main Looper, a plain Handler when winner is 2 and a
 * LooperHandler otherwise, so runnables run on the main thread.
 */
package app.consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor
{
	public final Handler handler;
	public final int winner;
	
	public MainThreadExecutor(Handler handler)
	{
		this.winner = 0;
		this.handler = handler;
	}
	
	@Override
	public final void execute(Runnable runnable)
	{
		switch(this.winner)
		{
			case 0:
			{
				this.handler.post(runnable);
				break;
			}
			case 1:
			{
				this.handler.post(runnable);
				break;
			}
			default:
			{
				this.handler.post(runnable);
				break;
			}
		}
	}
	
	public MainThreadExecutor(int winner)
	{
		this.winner = winner;
		
		if(winner != 2)
		{
			this.handler = new looper.LooperHandler(Looper.getMainLooper());
		}
		else
		{
			this.handler = new Handler(Looper.getMainLooper());
		}
	}
}
