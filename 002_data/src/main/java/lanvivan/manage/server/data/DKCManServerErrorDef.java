package lanvivan.manage.server.data;

/**
 * Error code parts and the codes themselves. Many constants deliberately share a value, so a code
 * identifies a category of error, not a single cause.
 */
public interface DKCManServerErrorDef {

	/**
	 * ERR_CODE_DELIMITER separates these parts. ERROR_CODE_LENGTH and FILL_CODE define six-digit
	 * codes padded with zeros, such as "005001".
	 */
	String FUNC_CODE = "215";
	String MODULE_CODE = "42";
	String ERR_CODE_DELIMITER = "-";
	int ERROR_CODE_LENGTH = 6;
	String FILL_CODE = "0";

	///////////////////////////////////////////////////////////////////////////
	//
	//	DKCMAN SERVER ERROR
	//
	///////////////////////////////////////////////////////////////////////////
	/**
	 * Failed to execute
	 */
	String ERR_FAILED_TO_EXECUTE = "005001";
	/**
	 * Serial number duplication
	 */
	String ERR_CODE_DUPLICATED_SERIAL_NUM = "005002";
	/**
	 * IP Address duplication
	 */
	String ERR_CODE_DUPLICATED_IPADDRESS = "005003";
	/**
	 * Invalid IP address
	 */
	String ERR_INVALID_IPADDRESS = "005004";
	/**
	 * Invalid user name
	 */
	String ERR_INVALID_USER_STR = "005005";
	/**
	 * Invalid password
	 */
	String ERR_INVALID_PASS_STR = "005006";
	/**
	 * Invalid DKC name
	 */
	String ERR_INVALID_DKC_NAME_STR = "005007";
	/**
	 * Invalid DKC description
	 */
	String ERR_INVALID_DESCRIPTION_STR = "005008";
	/**
	 * Invalid serial number
	 */
	String ERR_INVALID_SERIAL_NUM_STR = "005009";
	/**
	 * Service cannot be added
	 */
	String ERR_UNABLE_TO_ADD_SERVICE = "005010";
	/**
	 * Not enough disk capacity
	 */
	String ERR_NOT_ENOUGH_DISK_CAP = "005011";
	/**
	 * Media failed to read
	 */
	String ERR_FAILED_TO_READ_MEDIA = "005012";
	/**
	 * Unmatched micro-version
	 */
	String ERR_UNMATCHED_MICRO = "005013";
	/**
	 * Failed to delete a directory
	 */
	String ERR_FAILE_DELETE = "005014";
	/**
	 * Failed to read dkc infromation file
	 */
	String ERR_FAILED_TO_READ_DKC_INFO = "005015";
	/**
	 * Failed to copy micro
	 */
	String ERR_FAILED_TO_COPY_FILE = "005016";
	/**
	 * Failed to create dkc information file
	 */
	String ERR_FAILED_TO_OUTPUT_DKC_INFO = "005017";
	/**
	 * Too many DKCs running
	 */
	String ERR_OVER_MAX_START_UP_SERVICE = "005018";
	/**
	 * Other process is running
	 */
	String ERR_OTHER_SERVICE_RUNNING = "005019";
	/**
	 * OS-Setup error
	 */
	String ERR_START_WITH_SETUP_ERROR = "005020";
	/**
	 * Other process is processing
	 */
	String ERR_BECAUSE_OF_PROCESSING = "005021";
	/**
	 * Firmware upgrade based on the instruction from DKC expires
	 */
	String ERR_PROCESS_UPGRADING = "005021";
	/**
	 * Active service cannot be stopped
	 */
	String ERR_SERVICE_IS_NOT_STOPPED = "005021";
	/**
	 * Unsupported micro firmware
	 */
	String ERR_INVALID_MICRO = "005022";
	/**
	 * Failed to get supervisor version information
	 */
	String ERR_FAILED_TO_GET_SUPERVISOR_VER = "005023";
	/**
	 * No micro file
	 */
	String ERR_NO_MICRO_FILE = "005024";
	/**
	 * Coexistence of IPv6 device and Method1 device are not allowed when starting up DKC
	 */
	String ERR_START_WITH_ILLEGAL_IP = "005025";
	/**
	 * IP of DKC200 is INVALID
	 */
	String ERR_START_WITH_INVALID_IP = "005026";
	/**
	 * DKC200 setting is not idle, when IP address of running DKC200 is changing
	 */
	String ERR_SET_IP_WITH_RUNNING = "005027";
	/**
	 * Can not communicate with SVP service to get configuration
	 */
	String ERR_FAILED_TO_SVP_LOCK = "005028";
	/**
	 * Can not stop SVP service based on the instruction from DKC
	 */
	String ERR_FAILED_TO_STOP_BY_UPGRADE = "005029";
	/**
	 * There is possibility that the existing function can not be used when DKC200 is started up by the hight-rev branch dkcman service
	 */
	String ERR_STOP_NOT_SUPPORTED_VER = "005030";
	/**
	 * DKC200 can not be started up because the status of svp_env.ini is abnormal
	 */
	String ERR_ENV_HANDLE_LOCKED = "005031";
	/**
	 * Failed to invoke Process for Calling MAPP_IP and MAPP_PORT
	 */
	String ERR_FAILED_TO_INVOKE = "005032";
	/**
	 * IIS is not installed
	 */
	String ERR_IIS_NOT_INSTALLED = "005033";
	/**
	 * Invalid mixed version
	 */
	String ERR_INVALID_MIXED_VERSION = "005034";
	/**
	 * Configuration version is not allowed for AutoSetting
	 */
	String ERR_AUTO_SETTING_WITH_INVALID_VERSION = "005035";
	/**
	 * Above version can not be used when autostart File is existing
	 */
	String ERR_VERSION_DOWN_WITH_AUTO_START_SET = "005036";
	/**
	 * Not enough memory size at starting process
	 */
	String ERR_NOT_ENOUGH_MEM_TO_START = "005037";
	/**
	 * Avilable memory size at starting DKCMAN service is between NotEnough size and Alert size
	 */
	String ERR_ALERT_MEM_TO_START = "005038";
	/**
	 * Failed to set cosidelib at SetupModeStart
	 */
	String ERR_ASSIST_UPDATE_FAILED = "005039";
	/**
	 * ChkSum Error
	 */
	String ERR_CHECK_SUM = "005040";
	/**
	 * Can Not Use JAVA 11 over version.
	 */
	String ERR_SVP_NOT_SUPPORT_JAVA11	= "005041";
	
///////////////////////////////////////////////////////////////////////////
//
//	TIME-OUT && IN PROCESSING
//
///////////////////////////////////////////////////////////////////////////
	/**
	 * Failed to stop Services while trying to stop them in a period.
	 */
	String ERR_TIMEOUT_TO_STOP_SERVICES = "008001";

	/**
	 * If another request is in process, although stopping supervisor was attempted, it is possible to stop later again.
	 */
	String ERR_IN_OTHER_PROCESS = "008002";

	/**
	 * For DkcManHelper error
	 */
	String ERR_TASK_NOT_READY = "005001";//Internal error
	/**
	 * Several unrelated failures report "008002", the same code as ERR_IN_OTHER_PROCESS, so a
	 * caller cannot tell them apart by code alone.
	 */
	String ERR_FAILED_TO_GET_PUBLIC_IP = "008002";//The error is created from console.
	String ERR_FAILED_TO_CREATE_PROCESS = "005001";//Internal error
	String ERR_BASE_INTERNAL = "008002";
	String ERR_BASE_TASK_MEMORY = "008002";
	String ERR_BASE_FILE_IO = "008002";
	String ERR_BASE_LAN = "008002";
	String ERR_BASE_BACK_GROUND = "008002";
	String ERR_ABEND_PROCESS = "008002";
	String ERR_ASSIST_UPDATE_NODKCDIR = "008003";

	/**
	 * Using for the unsuccessful operations to get DKC infomation.
	 */
	String ERR_DECRYPT_STRING                = "005015";
	/**
	 * Read failures share the code of ERR_FAILED_TO_READ_DKC_INFO, "005015".
	 */
	String ERR_FAILED_TO_READ_NOTICE         = "005015";
	String ERR_FAILED_TO_READ_SYSTEMTYPE     = "005015";

	/**
	 * Using for the unsuccessful operations to encrypt string data.
	 */
	String ERR_ENCRYPT_STRING              = "005017";
	/**
	 * Output and encryption failures share the code of ERR_FAILED_TO_OUTPUT_DKC_INFO, "005017".
	 */
	String ERR_FAILED_TO_OUTPUT_DKCCONINFO   = "005017";
	String ERR_FAILED_TO_OUTPUT_GUMAUTHENTI  = "005017";
	String ERR_FAILED_TO_OUTPUT_GUMIPADDRESS = "005017";
	String ERR_FAILED_TO_OUTPUT_MPCIPADDRESS = "005017";
	String ERR_FAILED_TO_OUTPUT_NOTICE       = "005017";
	String ERR_FAILED_TO_OUTPUT_SYSTEMTYPE   = "005017";

	/**
	 * Internal logic error
	 */
	String ERR_CODE_INTERNAL_LOGIC = "005001";
	/**
	 * Can not find DKC ID
	 */
	String ERR_NO_MATCH_DKC_ID     = "005001";

	/**
	 * No error
	 */
	String NO_ERROR = "0";
}
