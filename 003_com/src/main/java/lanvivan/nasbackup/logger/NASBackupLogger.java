package lanvivan.nasbackup.logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**********************************************************************
	NASBackupLogger
		explanation:
			helpers for the NAS backup program's log
**********************************************************************/
public class NASBackupLogger
{
	/**********************************************************************
		getStackTrace
			input:
				e	throwable to describe

			output:
				the throwable's stack trace as text
	**********************************************************************/
	public static String getStackTrace(Throwable e)
	{
		// A PrintWriter over a StringWriter adds no buffer, so the text is complete without a
		// flush, cause chain included.
		StringWriter trace = new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		return trace.toString();
	}
}
