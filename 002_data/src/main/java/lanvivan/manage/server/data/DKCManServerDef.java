package lanvivan.manage.server.data;

/**
 * Constants shared by the management server. As interface fields they are implicitly public static
 * final, and any String or primitive value whose initializer is a constant expression is inlined
 * into the classes that read it, so changing a value requires rebuilding every user as well as
 * this file.
 */
public interface DKCManServerDef {

	///////////////////////////////////////////////////////////////////////////
	//
	//	SYSTEM
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * in case of MappX & MPC<br>
	 * Maximum number of services that this program can manage.
	 */
	int MAX_NUM_OF_SERVICES = 8;

	/**
	 * in case of MappX & MPC<br>
	 * Maximum number of executables that this program can add.
	 */
	int MAX_NUM_OF_EXECUTABLE = 1;

	/**
	 * in case of MappX & MPC<br>
	 * Default polling interval[ms] of the tasks.
	 */
	int DEFAULT_POLLING_INTERVAL = 30 * 1000;

	/**
	 * in case of MappX & MPC<br>
	 * Polling interval[ms] of the tasks at initialization.
	 */
	int INITI_TASK_POLLING_INTERVAL = 3 * 1000;

	/**
	 * in case of MappX & MPC<br>
	 * 10 sec<br>
	 * Time to stand by after stopping the service.
	 */
	int STOP_POLLING_INTERVAL = 10000;

	/**
	 * in case of MappX & MPC<br>
	 * 10 sec<br>
	 * Time to stand by after starting the service.
	 */
	int START_POLLING_INTERVAL = 10000;


	/**
	 * IPv4
	 */
	String VALUE_PROP_IPV4 = "IPv4";
	/**
	 * IPv6
	 */
	String VALUE_PROP_IPV6 = "IPv6";
	/**
	 * Default IP
	 */
	String VALUE_PROP_DEFAULT_IP = "127.0.0.1";
	/**
	 * enable
	 */
	String VALUE_PROP_ENABLE = "enable";

	///////////////////////////////////////////////////////////////////////////
	//
	//	TIME FOR MPC
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * number of task group
	 */
	int NUM_OF_TASK_GROPUS = 5;
	
	/**
	 * number of retry to stop service for some services will not stop even reached time-out time.
	 */
	int NUM_OF_RETRY_TO_STOP = 5;

	/**
	 * in case of MappX & MPC<br>
	 * Maximum time of SVP registry manager registration.
	 */
	int MAX_TIME_FOR_REGISTRY = 30;

	/**
	 * in case of MappX & MPC<br>
	 * 2 min<br>
	 * The maximum time to completion of the stop processing of all services.
	 */
	int MAX_TIME_FOR_STOP_ALL_SERVICE = 120;

	/**
	 * in case of MappX & MPC<br>
	 * 2 min<br>
	 * Maximum time to completion(1 services) of stop processing.
	 */
	int MAX_TIME_FOR_STOP_PROCESS = 120;

	/**
	 * Limit of the number of polling times to start
	 */
	int MAX_TIME_FOR_START_TASKS = 60;

	/**
	 * Limit of the number of polling times to stop
	 */
	int MAX_TIME_FOR_STOP_TASKS = 60;

	///////////////////////////////////////////////////////////////////////////
	//
	//	Resources
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * set 20 GB
	 */
	double MIN_DISK_CAP_TO_ADD_SERVICE = 20;
	/**
	 * Minimum memory size[MB] required to start DKCMAN service
	 */
	long MIN_MEM_TO_START_SERVICE = 512;
	/**
	 * Alert memory size[MB] required to start DKCMAN service
	 */
	long ALERT_MEM_TO_START_SERVICE = 2048;
	/**
	 * Heap size of private registry
	 */
	String PRIVATE_REG_HEAP_SIZE = "32m";


	///////////////////////////////////////////////////////////////////////////
	//
	//	FILE
	//
	///////////////////////////////////////////////////////////////////////////
	/**
	 * version delimiter
	 */
	String VERSION_INFO_DELIMITER = "-";
	/**
	 * configuration version delimiter
	 */
	String CNF_VERSION_DELIMITER = "/";
	/**
	 * Micro Data
	 */
	String FILE_MICRO = "svp_cd.zip";
	/**
	 * Micro Information
	 */
	String FILE_MICRO_INF = "svp_cd.inf";
	/**
	 * Configuration Data
	 */
	String FILE_CONFIG = "svp_conf.tgz";
	/**
	 * Configuration directory for Mapeios4
	 */
	String FILE_CONFIG4 = "config4";
	/**
	 * Configuration information
	 */
	String FILE_CONFIG_INF = "config.inf";
	/**
	 * Digital signature position in the micro information file
	 */
	int INDEX_MICRO_SUM = 20;
	/**
	 * Byte size of the check sum for binary micro information
	 */
	int BYTE_CHK_SUM_MICRO = 4;

	/**
	 * Boot group 1st
	 */
	int BOOT_GRP_FIRST = 0;
	/**
	 * 2nd
	 */
	int BOOT_GRP_SECOND = 1;
	/**
	 * 3rd
	 */
	int BOOT_GRP_THIRD = 2;

	/**
	 * Normal termination
	 */
	int VAL_LOCK_SUCCESS = 0x10;
	/**
	 * Lock results occupy 0x10 to 0x13 and unlock results occupy 0x0 to 0x3, so the same low digit
	 * in each range means the matching outcome, for example 0x12 and 0x2 are both "held by
	 * others". Keep the two ranges from overlapping, and keep both clear of VAL_LOCK_ERROR, 0xF0.
	 */
	int VAL_ALREADY_LOCKED = 0x11;
	int VAL_ALREADY_LOCKED_BY_OTHERS = 0x12;
	int VAL_FAILED_TO_LOCK = 0x13;
	int VAL_UNLOCK_SUCCESS = 0x0;
	int VAL_ALREADY_UNLOCKED = 0x1;
	int VAL_FAILED_TO_UNLOCK_BY_OTHERS = 0x2;
	int VAL_FAILED_TO_UNLOCK = 0x3;
	int VAL_LOCK_ERROR = 0xF0;

	/**
	 * The default user name is a single hyphen, which is the same text as VERSION_INFO_DELIMITER
	 * and ERR_CODE_DELIMITER.
	 */
	String DEFAULT_USER_NAME = "-";
	String DEFAULT_PASSWORD = "";

	String FILE_REGISTRY_MANAGER = "regmanager.jar";
	String CLASS_REGISTRY_MANAGER = "lanvivan.manage.registry.RegistryMain";

	/**
	 * The header of mapped address
	 */
	String MAPPED_ADDRESS_HEADER = "::ffff:";

	/**
	 * Normal finish of batch command.
	 */
	int VAL_SMIS_BAT_SUCCEEDED = 0;
	/**
	 * Together with VAL_SMIS_BAT_SUCCEEDED, this gives zero for success and one for failure, which
	 * matches ordinary process exit codes.
	 */
	int VAL_SMIS_BAT_FAILED    = 1;
////////////////////////////////////////////////
//Trouble Report 
	/**
	 * Size for process's stdout
	 */
	int SIZE_OF_PROCESS_TRACE = 1024;
	/**
	 * Number of process's stdout
	 */
	int NUM_OF_PROCESS_TRACE = 5;

	/**
	 * Result codes 0 to 4. Zero alone means success.
	 */
	int VAL_ASTSTATUPDATER_SUCCESS            = 0;
	int VAL_ASTSTATUPDATER_NO_PROCESS         = 1;
	int VAL_ASTSTATUPDATER_FILEERR_ASSIST     = 2;
	int VAL_ASTSTATUPDATER_NONE_DKC_DIR       = 3;
	int VAL_ASTSTATUPDATER_FILEERR_DKC        = 4;

	/**
	 * DkcMan Trouble message
	 */
	String                       FILE_TRB_MSG    = "\\wk\\supervisor\\dkcman\\trb.properties";
	/**
	 * Convert the DKC name to Trb-App name.
	 */
	String 							APP_NAME = "DKCMan";
	/**
	 * Convert the DKC name to Trb-App name.
	 */
	String 							TYPE_MAPP = "SVP";
	/**
	 * Convert the MPC name to Trb-App name.
	 */
	String 							TYPE_MPC = "MPC";
	
	/**
	 * Header of Troubleshoot Id.
	 */
	String TR_HEADER = "TRSDLS";
	/**
	 * Start Service
	 */
	String TR_START                       = "TRSDLS000001";
	/**
	 * Start Service is finished normally.
	 */
	String TR_START_FINISHED              = "TRSDLS000002";
	/**
	 * Failed to start service.
	 */
	String TR_START_FAILED                = "TRSDLS000003";
	/**
	 * Invalid port parameters are specified.
	 */
	String TR_INVALID_PORT                = "TRSDLS000004";
	/**
	 * Completion timeout of the start processing was detected.
	 */
	String TR_START_TIMEOUT               = "TRSDLS000005";
	/**
	 * Stop Service
	 */
	String TR_STOP                        = "TRSDLS000006";
	/**
	 * Stop Service is finished normally.
	 */
	String TR_STOP_FINISHED               = "TRSDLS000007";
	/**
	 * Failed to stop service.
	 */
	String TR_STOP_FAILED                 = "TRSDLS000008";
	/**
	 * Failed to stop all services by Env handle being locked.
	 */
	String TR_STOP_FAILED_BY_ENV_EDIT     = "TRSDLS000009";
	/**
	 * Service stop failed due to running version that does not support service stop function.
	 */
	String TR_STOP_FAILED_UNSUPPORTED     = "TRSDLS000010";

	/**
	 * Service Stop failed. DkcMan service stop is locked by other DkcMan process
	 */
	String TR_STOP_FAILED_BY_LOCKED     = "TRSDLS000011";
	/**
	 * Service Stop failed due to timeout
	 */
	String TR_STOP_FAILED_BY_TIMEOUT     = "TRSDLS000012";
	/**
	 * Something has gone wrong with DKCMan.
	 */
	String TR_UNDEFINED_DKC_ERR           = "TRSDLS000013";

	/**
	 * Header of Trouble Id for NAS
	 */
	String TR_HEADER_NAS_BACKUP                = "TRNASB";
	/**
	 * Failed to enter standby mode of NAS backup.
	 */
	String TR_ENABL_NAS_BACKUP                 = "TRNASB000003";

	/**
	 * Supervisor version
	 */
	String KEY_SUPERVISOR_VERSION = "version";

	/**
	 * Additional function flag to support separation of services<br>
	 */
	String FUNCBIT_SERVICE_STOP              = "com.hitachi.lanvivan.funcbit.service.stop";
	/**
	 * Each FUNCBIT value is a distinct property key. Two flags that shared a key could not be told
	 * apart.
	 */
	String FUNCBIT_SERVICE_SMIS              = "com.hitachi.lanvivan.funcbit.smis.support";
	String FUNCBIT_SURV_SN2                  = "com.hitachi.lanvivan.funcbit.service.sn.stopbat";
	String FUNCBIT_SERVICE_COMMUN            = "com.hitachi.lanvivan.funcbit.communication.support";
	String FUNCBIT_MULTI_DKC                 = "com.hitachi.lanvivan.funcbit.service.multi";
	String FUNCBIT_SURVE_STATUS_FILE         = "com.hitachi.lanvivan.funcbit.service.surveil";
	String FUNCBIT_ASSIST_SUPPORT            = "com.hitachi.lanvivan.funcbit.assist.support";

//For changeable servicePort.
	String ARG_PUBLIC_PORT              = "RMIIFRegist";  //used for registry manager
	/**
	 * The ARG values are short names passed to the registry manager. The KEY values that follow
	 * are full property keys, so the two groups are not interchangeable.
	 */
	String ARG_PRIVATE_PORT             = "DKCManPrivate";//used for registry manager
	String KEY_PRIVATE_PORT             = "com.hitachi.lanvivan.registry.privateport";
	String KEY_PUBLIC_PORT              = "com.hitachi.lanvivan.registry.publicport";
	String KEY_PUBLIC_HOST              = "com.hitachi.lanvivan.registry.host";
	String KEY_PUBLIC_HOST_TYPE         = "com.hitachi.lanvivan.registry.host.type";
	String KEY_CLASS_NAME               = "com.hitachi.lanvivan.command.class";
	String KEY_BIND_NAME                = "com.hitachi.lanvivan.registry.bindname";
	String KEY_CLASS_PATH               = "com.hitachi.lanvivan.registry.cp";
//For changeable DkcMan Extension
	String KEY_SERVICE_ENABLE           = "com.hitachi.lanvivan.service";
	String KEY_COMMAND_JAVA             = "com.hitachi.lanvivan.command.java";
	String KEY_MAX_SERVICE_MPC          = "com.hitachi.lanvivan.mpc.service.max";
	String KEY_MAX_EXE_MPC              = "com.hitachi.lanvivan.mpc.service.exe";
	String KEY_MAX_EXE_MAPP             = "com.hitachi.lanvivan.mapp.service.exe";
	String KEY_MAX_SERVICE_MAPP         = "com.hitachi.lanvivan.mapp.service.max";
	/**
	 * This key is the empty string, so it cannot stand for any named property.
	 */
	String KEY_MAX_EXECUTABL            = ""; //Obsolete
	String KEY_REQ_DISK_CAP             = "com.hitachi.lanvivan.resource.disk";
	String KEY_REQ_MEM_CAP              = "com.hitachi.lanvivan.resource.memory";
	String KEY_ALERT_MEM                = "com.hitachi.lanvivan.alert.memory";
	String KEY_START_IP_NO_CHECK        = "com.hitachi.lanvivan.startip.nocheck";
	String KEY_NO_SUM_CHECK             = "com.hitachi.lanvivan.sumcheck.nocheck";
	String KEY_NO_SWITCH_FTP            = "com.hitachi.lanvivan.ftp.noswitch";
	String KEY_NO_CHECK_MEMORY          = "com.hitachi.lanvivan.startmem.nocheck";
	String KEY_HEAP_SIZE                = "com.hitachi.lanvivan.privateregistry.heapsize";

	/**
	 * Storage identity and state keys. The names under which they are stored must stay unchanged
	 * for already written properties files to keep loading.
	 */
	String KEY_DKC_ID                   = "com.hitachi.lanvivan.storage.dkcid";
	String KEY_SERIAL_NUM               = "com.hitachi.lanvivan.storage.serialnumber";
	String KEY_MODEL_TYPE               = "com.hitachi.lanvivan.storage.model";
	String KEY_OEM_TYPE                 = "com.hitachi.lanvivan.storage.oemtype";
	String KEY_STARTUP                  = "com.hitachi.lanvivan.process.startup";
	String KEY_UPGRADING                = "com.hitachi.lanvivan.process.upgrading";
	String KEY_MICRO_VER                = "com.hitachi.lanvivan.software.version";
	String KEY_CNF_VER                  = "com.hitachi.lanvivan.config.version";
	String KEY_SYSTEM_NAME              = "com.hitachi.lanvivan.storage.nickname";
	String KEY_DESCRIPTION              = "com.hitachi.lanvivan.storage.description";
	String KEY_SYSTEM_TYPE              = "com.hitachi.lanvivan.storage.systemtype";

	String KEY_JSANTOOLS_DATA			= "SN_DataPath";
	String KEY_JSANTOOLS_LOG			= "SN_LogPath";

	String KEY_GUM1_TYPE                = "com.hitachi.lanvivan.type.gum1";
	String KEY_GUM1_ADDR                = "com.hitachi.lanvivan.addr.gum1";
	String KEY_GUM2_TYPE                = "com.hitachi.lanvivan.type.gum2";
	String KEY_GUM2_ADDR                = "com.hitachi.lanvivan.addr.gum2";

	String KEY_COMM_MODULE_ID           = "com.hitachi.lanvivan.communication.mod";
	String KEY_COMM_STATUS              = "com.hitachi.lanvivan.communication.status";
	String KEY_COMM_ERR_CODE            = "com.hitachi.lanvivan.communication.err";

	/**
	 * Backslash is the path separator on Windows. Every composed path below relies on it.
	 */
	String PATH_DELIMITER      			= "\\";
	String DIR_SVP_HOME        			= "SVP_HOME"; //DKCMAN
	/**
	 * Directory constants end in the separator so a file name can be appended directly. For
	 * example, DIR_SUPERVISOR builds to wk\supervisor\.
	 */
	String DIR_WORK            			= "wk"+ PATH_DELIMITER;
	String DIR_SUPERVISOR_NAME 			= "supervisor";
	String DIR_SUPERVISOR      			= DIR_WORK + DIR_SUPERVISOR_NAME + PATH_DELIMITER;

	String FILE_DKC_INFO       					= "dkc.properties";
	String FILE_OPTION_INFO    					= "notice.properties";
	/**
	 * This path uses "Supervisor" with a capital S, while DIR_SUPERVISOR uses lowercase. They
	 * point to the same place only on a file system that ignores case.
	 */
	String SET_PORT_BAT                       	= DIR_WORK + "Supervisor" + PATH_DELIMITER + "MappIniSet" + PATH_DELIMITER + "MpCmn"  + PATH_DELIMITER + "MappSetPortCalledExt.bat";
	String FILE_TRB_SHOOT                       = DIR_WORK + "Supervisor" + PATH_DELIMITER + "trlog"  + PATH_DELIMITER + "bat"  + PATH_DELIMITER + "TroubleshootLogOperation.bat";
	String FILE_SURVE_SN_BAT                    = PATH_DELIMITER + "dkc200" + PATH_DELIMITER + "mp" + PATH_DELIMITER + "pc" + PATH_DELIMITER + "GetSN2Service.bat";
	String FILE_SURVE_COMMUN                    = "svp_send" + PATH_DELIMITER + "data" + PATH_DELIMITER + "comminfo.properties";

    /**
     * Resolves to wk\supervisor\DkcMan\. The supervisor part is written out here rather than taken
     * from DIR_SUPERVISOR.
     */
    String DIR_WORK_DKCMAN      				= "wk"+ PATH_DELIMITER + "supervisor"+ PATH_DELIMITER + "DkcMan"+ PATH_DELIMITER;
	String FILE_DKCMAN_JAR      				= DIR_WORK_DKCMAN + "dkcmanserver.jar";
	String DIR_CNF_DKCMAN       				= DIR_WORK_DKCMAN + "cnf"+ PATH_DELIMITER;
	String DIR_DEFAULT          				= "default"+ PATH_DELIMITER;
	String JAVA_POLICY          				= DIR_WORK_DKCMAN + "java.policy";
	String FILE_LOG4J           				= DIR_WORK_DKCMAN + "log4j.properties";
	String DIR_OUTPUT_LOG       				= DIR_WORK_DKCMAN + "log"+ PATH_DELIMITER;
	String FILE_OUTPUT_LOG      				= DIR_OUTPUT_LOG  + "manageServer.log";
    /**
     * Files under cnf and under data share the name env.properties. FILE_ENV_PROP and FILE_CHG_ENV
     * differ only in the directory.
     */
    String FILE_DKC_LIST      	 				= DIR_WORK_DKCMAN + "cnf"+ PATH_DELIMITER + "dkclist.txt";
    String FILE_ENV_PROP      	 				= DIR_WORK_DKCMAN + "cnf"+ PATH_DELIMITER + "env.properties";
    String FILE_CHG_ENV      	 				= DIR_WORK_DKCMAN + "data"+ PATH_DELIMITER + "env.properties";
    /**
     * This resolves to wk\supervisor\DkcMan\cnf\default\setting.properties, which is the default
     * copy of FILE_SETTING_PROP.
     */
    String FILE_CHG_SETTING      	 			= DIR_WORK_DKCMAN + "cnf"+ PATH_DELIMITER + DIR_DEFAULT + "setting.properties";

	String FILE_NAME_SUPERVISOR_VER 			= "supervisor.properties";
	String FILE_SUPERVISOR_VER      			= DIR_SUPERVISOR + FILE_NAME_SUPERVISOR_VER;
	String DIR_MICRO_STORED     				= DIR_WORK_DKCMAN + "data"+ PATH_DELIMITER;

	String FILE_SETTING_PROP      	 			= DIR_WORK_DKCMAN + "cnf"+ PATH_DELIMITER + "setting.properties";
	/**
	 * This value is the same as FILE_SETTING_PROP, so both names refer to the same file.
	 */
	String FILE_DKC_MAN_SETTING_PROP 			= DIR_WORK_DKCMAN + "cnf" + PATH_DELIMITER + "setting.properties";

	String DIR_RMI_SERVER                		= DIR_WORK + "supervisor" + PATH_DELIMITER + "rmiserver"+ PATH_DELIMITER;
	/**
	 * These paths have no root. They are resolved against some base directory, unlike the
	 * FILE_DKCMAN_* paths.
	 */
	String FILE_FUNC_INFO            		  	= "cnf" + PATH_DELIMITER + "setting.properties";
	String FILE_FUNC_DEFAULT_INFO            	= "cnf" + PATH_DELIMITER + DIR_DEFAULT + "setting.properties";
	String NAME_MPC_INI                  		= "mpc.ini";
	String FILE_MPC_INI                     	= DIR_WORK + DIR_SUPERVISOR_NAME + PATH_DELIMITER + NAME_MPC_INI;
	String NAME_MANAGE_HELPER                  	= "DkcManHelper";
	/**
	 * The same text as FILE_MICRO.
	 */
	String NAME_DKC_MICRO                  		= "svp_cd.zip"; //For check of a DKC Micro file name
	String FILE_LOG_TASK_STDOUT_ERR         	= "log" + PATH_DELIMITER + "process.log";
	/**
	 * Points to a Java 11 runtime. It pairs with ERR_SVP_NOT_SUPPORT_JAVA11.
	 */
	String FILE_COMMAND_JAVA = "oss" + PATH_DELIMITER + "openjdk11" + PATH_DELIMITER + "bin" + PATH_DELIMITER + "java.exe"; //Obsolete 
	String MODULE_MANAGE_HELPER       = "DkcManHelper.dll";

	/**
	 * File for API of DKC200
	 */
	String DIR_DKC200                	= "dkc200" + PATH_DELIMITER;
	String DIR_DKC200_CONFIG         	= DIR_DKC200 + "Config";
	String DIR_DKC200_TMP            	= DIR_DKC200 + "tmp";
	String FILE_DKC200_MPC_INI       	= DIR_DKC200 + "mp" + PATH_DELIMITER + "pc" + PATH_DELIMITER + "mpc.ini";
	/**
	 * Starts with a separator, so the path is relative to the root of the current drive rather
	 * than to the working directory.
	 */
	String FILE_COPY_RMI_JAR    		= PATH_DELIMITER + "DKC200" + PATH_DELIMITER + "san" + PATH_DELIMITER + "htdocs" + PATH_DELIMITER + "san" + PATH_DELIMITER + "JSanRmiApiUx.jar";
	String FILE_TARGET_RMI_JAR  		= "rmiserver" + PATH_DELIMITER + "JSanRmiApiUx.jar";

	String FILE_STOP_SUPERVISOR_RMI		= "rmiserver" + PATH_DELIMITER + "stopSupervisor.bat";
	String FILE_START_SUPERVISOR_RMI	= "rmiserver" + PATH_DELIMITER + "startSupervisor.bat";

	String FILE_SURVE_SUPERVISOR_RMI	= "rmiserver" + PATH_DELIMITER + "getStatus.bat";
	String FILE_STOP_SERVICE_RMI		= "rmiserver" + PATH_DELIMITER + "stopServer.bat";

	/**
	 * These also start with a separator, so they resolve against the drive root.
	 */
	String FILE_START_SMIS = PATH_DELIMITER + "SMI" + PATH_DELIMITER + "hitachi" + PATH_DELIMITER + "SMISStart.bat";
	String FILE_GET_STATUS_SMIS = PATH_DELIMITER + "SMI" + PATH_DELIMITER + "hitachi" + PATH_DELIMITER + "SMISState.bat";
	String FILE_STOP_SMIS = PATH_DELIMITER + "SMI" + PATH_DELIMITER + "hitachi" + PATH_DELIMITER + "SMISStop.bat";

	String FILE_SURVE_STATUS = "status.bat";

	String FILE_PORT_REGIST = "SetPortDkcRegist.bat";
	String FILE_PORT_START = "SetPortDkcStart.bat";
	String FILE_PORT_STOP = "ReleasePortDkcStop.bat";
	String FILE_PORT_DELETE= "ReleasePortDkcDelete.bat";

	/**
	 * RMI Communication file
	 */
	String FILE_AST_API    = "assist" + PATH_DELIMITER + "astapi.exe";
	String FILE_AST_ENABLE = "assist"+ PATH_DELIMITER + "cnf"+ PATH_DELIMITER + "astservice.ini";
	String FILE_AST_UPDATER = "assist" + PATH_DELIMITER + "AstStatUpdater.exe";

	/**
	 * Properties and information files of DKC200
	 */
	String FILE_DKC_PROP           		= "dkc.properties";
	String FILE_NOTICE_PROP        		= "notice.properties";
	/**
	 * Builds dkc200\mp\pc\svp_cd.inf from FILE_MICRO_INF.
	 */
	String FILE_MICRO_INFO        		= DIR_DKC200 + "mp" + PATH_DELIMITER + "pc" + PATH_DELIMITER + FILE_MICRO_INF;

	/**
	 * System type information
	 */
	String FILE_SYSTEM_TYPE        		= "dkcman" + PATH_DELIMITER + "cnf" + PATH_DELIMITER + "systemtype.properties";

	/**
	 * The "dkcman" part is lowercase here but "DkcMan" in DIR_WORK_DKCMAN, so both name the same
	 * directory only when case is ignored.
	 */
	String FILE_SETUP_MODE             	= DIR_WORK + DIR_SUPERVISOR_NAME + PATH_DELIMITER + "dkcman" + PATH_DELIMITER + "data" + PATH_DELIMITER + "microset.ini"; // for make an automatic configuration
	String FILE_DEL_FTP_BAT             = DIR_WORK + DIR_SUPERVISOR_NAME + PATH_DELIMITER + "iis" + PATH_DELIMITER + "DeleteFtpSites.bat";
	String FILE_ADD_FTP_BAT             = DIR_WORK + DIR_SUPERVISOR_NAME + PATH_DELIMITER + "iis" + PATH_DELIMITER + "AddFtpSite.bat";
	String FILE_FIND_FTP_BAT            = DIR_WORK + DIR_SUPERVISOR_NAME + PATH_DELIMITER + "iis" + PATH_DELIMITER + "FindFtpSite.bat";
	String DIR_FTP_PHYSICAL_PATH        = DIR_DKC200 + "home" + PATH_DELIMITER + "micro";
	String FTP_SITE_NAME                = "H8SRV";
	String NAME_NMODEL_INI              = "nmodel.ini";
	String FILE_AUTH_INFO              	= "svp_send"+ PATH_DELIMITER + "cnf"+ PATH_DELIMITER + "GumAuthentication.dat";
	String FILE_GUM_IP_INFO            	= "svp_send"+ PATH_DELIMITER + "cnf"+ PATH_DELIMITER + "GumIPaddress.dat";
	String FILE_MPC_IP_INFO            	= "svp_send"+ PATH_DELIMITER + "cnf"+ PATH_DELIMITER + "MPCIPaddress.dat";
	String FILE_SYSTEM_INFO            	= "svp_send"+ PATH_DELIMITER + "cnf"+ PATH_DELIMITER + "DkcConnectionInfo.dat";
	String FILE_GUM_IP_PROP             = "svp_send"+ PATH_DELIMITER + "cnf"+ PATH_DELIMITER + "GumIPaddress.properties";

	/**
	 * Keywords of backup list
	 */
	String HEADER_STATUS				= "[Status]";
	/**
	 * Bracketed tags. Each one must differ from the others so lines can be matched unambiguously.
	 */
	String HEADER_STATUS_VALUE			= "[StatusCode]";
	String HEADER_TRB_ID				= "[TrbId]";
	String HEADER_DISP_NAME				= "[DisplayName]";
	String HEADER_HIDDEN				= "[Hidden]";

}
