/*
 * Uncaught-exception handler for the whole process, kept as an eagerly created singleton. Once
 * init installs it, each uncaught throwable gets three extra stack frames holding the device
 * model, OS release and build fingerprint. The throwable is then logged, sent through BugReporter
 * with the app version code, and passed on to the handler that was the default before.
 */
package tx.exchange.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.android.utils.DeviceInfo;
import tx.xzyb.service.BugReporter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**一个是系统默认 的UncaughtException处理类**/
	private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler(); 
	/** 共享的Crash实例**/
	private static CrashHandler instance = new CrashHandler(); 
	/** 程序的Context对象**/
	private Context context;
	private int versionCode;

	/** 获取Crash的实例 **/
	public static CrashHandler getInstance() {
		return instance;
	}

	/*** 初始化**/
	public void init(Context context)
	{
		this.context = context;
		// defaultHandler was captured when the singleton was created, before this call replaced
		// it, so passing on still reaches the earlier handler.
		Thread.setDefaultUncaughtExceptionHandler(this); 
		this.versionCode=new DeviceInfo(context.getApplicationContext()).getVersionCode();
	}

	/** 当UncaughtException发生时回转到此函数来处理**/
	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        StackTraceElement[] trace = e.getStackTrace(); 
        // Example: a 10-frame trace becomes 13 frames, with the device entries at indices 10, 11
        // and 12, each with line number -1.
        StackTraceElement[] trace2=new StackTraceElement[trace.length+3];
        System.arraycopy(trace, 0, trace2, 0, trace.length);
        trace2[trace.length+0]=new StackTraceElement("Android","MODEL",Build.MODEL,-1);
        trace2[trace.length+1]=new StackTraceElement("Android","VERSION",Build.VERSION.RELEASE,-1);
        trace2[trace.length+2]=new StackTraceElement("Android","FINGERPRINT",Build.FINGERPRINT,-1);
        // The trace is replaced on the throwable itself, so the default handler also sees the
        // added frames.
        e.setStackTrace(trace2);
        e.printStackTrace(printWriter); 
        String stacktraceAsString = stringWriter.toString();
        printWriter.close();
        Log.e("AppCrashHandler---->", stacktraceAsString);     
        BugReporter br=new BugReporter();
        br.reportBug(stacktraceAsString,this.versionCode);
		//交给系统默认的异常处理器处理
		defaultHandler.uncaughtException(thread, e);
	} 
}
