package lanvivan.nasbackup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import lanvivan.nasbackup.com.DkcDirectoryManager;
import lanvivan.nasbackup.logger.NASBackupLogger;

/**********************************************************************
	NasBackupMain
		explanation:
			start of the NAS backup program: checks the DKC root folder and starts the
			native backup program (NASBackup.exe) with its DLL folders in front of PATH
**********************************************************************/
public class NasBackupMain
{
	/**********************************************************************
		main
			input:
				args	0: DKC root folder, then the arguments for NASBackup.exe

			explanation:
				exits with the backup program's exit code, or ERROR_EXIT
	**********************************************************************/
	public static void main(String[] args)
	{
		// run catches its own exceptions, so the process always ends with run's result.
		System.exit(run(args));
	}

	/**********************************************************************
		run
			input:
				args	0: DKC root folder, then the arguments for NASBackup.exe

			output:
				the exit code of NASBackup.exe; ERROR_EXIT when the DKC root folder is missing,
				the NAS backup function bit is off, no DLL folders are found or it cannot start

			explanation:
				starts NASBackup.exe with the OpenSSL, libxml2 and iconv DLL folders put in
				front of PATH and waits for it
	**********************************************************************/
	public static int run(String[] args)
	{
		try
		{
			// Checked first so args[0] is never read from an empty array.
			if (args.length < 1)
			{
				logger.severe("Usage: NasBackupMain <DKC root folder> [arguments]");
				return ERROR_EXIT;
			}
			DkcDirectoryManager manager = new DkcDirectoryManager(args[0]);

			if (manager.checkProperty() != 0)
			{
				logger.severe("The NAS backup function bit is off.");
				return ERROR_EXIT;
			}

			String[] dllPath = manager.getDLLPathStrings();
			if (dllPath == null)
			{
				logger.severe("The DLL folders are not found.");
				return ERROR_EXIT;
			}

			List<String> command = new ArrayList<String>();
			command.add(manager.getBackupExe().getPath());
			// Everything after the root folder goes to NASBackup.exe unchanged; the list is empty
			// when only the root is given.
			command.addAll(Arrays.asList(args).subList(1, args.length));
			// inheritIO sends the child's output to this console, so waitFor cannot stall on a
			// full pipe.
			ProcessBuilder builder = new ProcessBuilder(command).inheritIO();
			Map<String, String> env = builder.environment();
			String path = env.get("PATH");
			// The DLL folders come first. For example {a, b} with PATH c gives a, b, c joined by
			// the path separator. An unset PATH leaves no trailing separator.
			env.put("PATH", String.join(File.pathSeparator, dllPath) + (path == null ? "" : File.pathSeparator + path));

			logger.info("Start " + command);
			// Blocks until the child ends; an interrupt falls to the catch below and gives
			// ERROR_EXIT.
			int exitCode = builder.start().waitFor();
			logger.info("NASBackup.exe ended with " + exitCode);
			return exitCode;
		}
		catch (Exception e)
		{
			// Any failure, including a program that cannot be started, is logged with its trace
			// and ends as ERROR_EXIT.
			logger.severe(NASBackupLogger.getStackTrace(e));
			return ERROR_EXIT;
		}
	}

	//	exit code of an error of this program
	public static final int ERROR_EXIT = 1;

	//	For logger
	private static final Logger logger = Logger.getLogger(NasBackupMain.class.getName());
}
