/*
 * Stand-in for the SDK's exit callback (outside code that can't be had): what the exit
 * confirmation answers.
 */
package cn.play.dserv;

public interface ExitCallBack
{
	void exit();

	void cancel();
}
