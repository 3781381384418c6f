package lanvivan.nasbackup.com;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.IllegalFormatException;
import java.util.Properties;
import java.util.logging.Logger;

import lanvivan.nasbackup.NasBackupMain;
import lanvivan.nasbackup.logger.NASBackupLogger;

public class DkcDirectoryManager{

	public DkcDirectoryManager(String dkcRootDir) throws Exception
	{
		this.dkcRootDir = dkcRootDir;
		// Fails construction early, so every other method can rely on dkcDir pointing at an
		// existing path.
		this.dkcDir = getDkcDirectory();
	}

	public File getDkcDirectory() throws Exception
	{
		File dkcDir = new File(this.dkcRootDir);

		// Only existence is checked; a plain file at this path is accepted as the root.
		if (!dkcDir.exists())
		{
			throw new DirectoryNotFoundException("DKC Directory is not found");
		}

		return dkcDir;
	}

	/**********************************************************************
		readProperties
			input:
				filePath	file path to the properties file
	
			output:
				prop	properties object containing key-value pairs read from the file

			explanation:
				reads key-value pairs from the file and stores them in the properties object
	**********************************************************************/
	private static Properties readProperties(String filePath)
	{
		File pFile = null;
		Properties prop = null;
		FileInputStream inStream = null;

		try
		{
			// The shared static logger is fetched again on each call, so it is set before any
			// logging below even if no constructor has run.
			logger = Logger.getLogger(NasBackupMain.class.getName());
			pFile = new File(filePath);

			// Returns null, not an empty Properties, when the path is absent or not a regular
			// file, so callers must check for null.
			if (pFile.exists() && pFile.isFile())
			{
				prop = new Properties();
				inStream = new FileInputStream(filePath);
				prop.load(inStream);
			}
		}
		catch (NullPointerException | SecurityException | IOException | IllegalArgumentException e)
		{
			//	If the properties file cannot be read, Output Log.
			if (logger != null)
			{
				logger.severe(NASBackupLogger.getStackTrace(e));
			}
			e.printStackTrace();
			// A partly loaded object is discarded so callers never see incomplete settings.
			prop = null;
		}
		finally
		{
			//	If the input stream cannot be closed, Output Log.
			if(inStream != null)
			{
				try
				{
					inStream.close();
				}
				catch (IOException e)
				{
					if (logger != null)
					{
						logger.severe(NASBackupLogger.getStackTrace(e));
					}
					e.printStackTrace();
				}
			}
		}

		return prop;
	}

	public int checkProperty() throws IOException
	{
		File dkcProperty =new File(this.dkcDir + "/" + SUPERVISOR_PROPERTIES);
		Properties properties_svp = new Properties();
		// The stream is opened before the try, so a missing supervisor.properties throws
		// FileNotFoundException to the caller instead of returning 1.
		InputStream in = new FileInputStream(dkcProperty);

		try
		{
			properties_svp.load(in);
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			in.close();
		}
		String res = properties_svp.getProperty(FUNCTION_BIT);
		// The match is exact and case-sensitive: "True" or " true" counts as disabled and returns
		// 1.
		if (res != null && res.equals("true"))
		{
			return 0;
		}

		return 1;
	}

	/**********************************************************************
		getOpensslDirPath
	
			output:
				strOsslPath		Path where OpenSSL DLLs are located
								in relation to DKCRootDir depending on the version of OpenSSL
	
			explanation:
				The version of OpenSSL is checked in accordance with oss_version.properties.
				If the property file does not exist, the version will be in the past (1.0.2).
				If the property file cannot be read, or the version is not described
				or is unsupported, null is returned.
	**********************************************************************/
	private String getOpensslDirPath()
	{
		Properties propOssVer = new Properties();
		String strOsslVer = null;
		String strOsslPath = null;
		// OSS_VER_PROPERTIES_FILE_FULL_PASS starts with a separator, so plain concatenation with
		// dkcDir forms a valid child path.
		String strOsslPropFilePath = this.dkcDir + OSS_VER_PROPERTIES_FILE_FULL_PASS;
		File fileOsslProp = null;

		try
		{
			logger = Logger.getLogger(NasBackupMain.class.getName());
			fileOsslProp = new File(strOsslPropFilePath);

			if (fileOsslProp.exists() && fileOsslProp.isFile())
			{
				propOssVer = readProperties(strOsslPropFilePath);

				if (propOssVer != null)
				{
					strOsslVer = propOssVer.getProperty(OSSVER_OSSL);

					// A missing version key leaves strOsslVer null, and a switch on a null String
					// throws NullPointerException; the catch below turns that into a null result,
					// the same as an unsupported version.
					switch(strOsslVer)
					{
					case OSSVER_OSSL1_1:
						strOsslPath = OPENSSL1_1_DIR;
						break;

					default:
						strOsslPath = null;
						if (logger != null)
						{
							logger.severe(String.format("The version of openssl is invalid."));
						}
						break;
					}
				}
				else
				{
					strOsslPath = null;
					if (logger != null)
					{
						logger.severe(String.format("Failed to read the oss_version.properties."));
					}
				}
			}
			else
			{
				// Only a missing properties file falls back to 1.0; a file that exists but cannot
				// be read or names another version yields null.
				strOsslPath = OPENSSL1_0_DIR;
				if (logger != null)
				{
					logger.info(String.format("oss_version.properties does not exist, Use OpenSSL 1.0.2."));
				}
			}
		}
		catch (NullPointerException | IllegalFormatException e)
		{
			strOsslPath = null;
			if (logger != null)
			{
				logger.severe(NASBackupLogger.getStackTrace(e));
			}
			e.printStackTrace();
		}

		return strOsslPath;
	}

	public File getBackupExe()
	{
		// No existence check is made here; callers must test the returned File themselves.
		File dkcBackupExe = new File(this.dkcDir + "/" + PATHTOBACKUPEXE);
		return dkcBackupExe;
	}

	//	Exception class
	private static class DirectoryNotFoundException extends Exception
	{
		public DirectoryNotFoundException(String message)
		{
			super(message);
		}
	}

	/**********************************************************************
		getDLLPathStrings
			output:
				dllPath	0: absolute path to openssl DLLs
						1: absolute path to libxml2 DLLs
						2: absolute path to the iconv DLLs

			explanation:
				returns the path to the libxml2, iconv, and openssl DLLs
	**********************************************************************/
	public String[] getDLLPathStrings()
	{
		// Index order is fixed: 0 OpenSSL, 1 libxml2, 2 iconv; callers read by position.
		String[] dllPath = new String[3];

		//	Get the path of the OpenSSL that matches the version of the OpenSSL
		//	that is in accordance with the oss_version.properties file.
		String strOsslPath = getOpensslDirPath();

		if(strOsslPath != null)
		{
			File opensslDLL = new File(this.dkcDir + strOsslPath);
			File libxml2DLL = new File(this.dkcDir + PATHTOLIBXML2);
			File iconvDLL = new File(this.dkcDir + PATHTOICONV);

			// All three folders must exist; if any one is missing the whole result is null rather
			// than a partly filled array.
			if(!opensslDLL.exists() || !libxml2DLL.exists() || !iconvDLL.exists())
			{
				return null;
			}

			dllPath[0] = opensslDLL.toString();
			dllPath[1] = libxml2DLL.toString();
			dllPath[2] = iconvDLL.toString();

			return dllPath;
		}
		else
		{
			return null;
		}
	}

	private String dkcRootDir;
	private File dkcDir;
	/**
	 * Read relative to dkcDir; checkProperty expects the key FUNCTION_BIT inside it.
	 */
	private static final String SUPERVISOR_PROPERTIES = "supervisor.properties";
	private static final String PCPATH = "DKC200/mp/pc/";
	private static final String BACKUPEXE = "NASBackup.exe";
	private static final String PATHTOBACKUPEXE = PCPATH + BACKUPEXE;
	private static final String FUNCTION_BIT = "com.hitachi.lanvivan.funcbit.nasbackup.start";
	//	libxml2 and iconv DLL folder paths.
	private static final String PATHTOLIBXML2 = File.separator + "DKC200" + File.separator + "OSS" + File.separator + "libxml2" + File.separator +"bin";
	private static final String PATHTOICONV = File.separator + "DKC200" + File.separator + "OSS" + File.separator + "iconv" + File.separator +"bin";
	//	Constants for determining the OpenSSL version.
	private static final String OSSVER_OSSL = "com.hitachi.lanvivan.ossver.openssl";				//	openssl version
	private static final String OSSVER_OSSL1_1 = "1.1";											//	openssl version 1.1
	private static final String OSS_VER_PROPERTIES_FILE = "oss_version.properties";				//	OSS version heading file name
	private static final String OSS_CNF_DIR = File.separator + "DKC200" + File.separator + "OSS" + File.separator + "cnf" + File.separator;		//	OSS version Heading file 1 tier pass
	private static final String OSS_VER_PROPERTIES_FILE_FULL_PASS = OSS_CNF_DIR + OSS_VER_PROPERTIES_FILE;		//	OSS version heading file full pass
	//	OpenSSL DLL folder paths for each version.
	private static final String OPENSSL1_0_DIR = File.separator + ".." + File.separator + ".." + File.separator + "OSS" + File.separator + "openssl";
	private static final String OPENSSL1_1_DIR = File.separator + ".." + File.separator + ".." + File.separator + "OSS" + File.separator + "openssl1.1";

	//	For logger
	private static Logger logger = null;
}
