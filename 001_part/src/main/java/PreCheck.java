/*
 * Runs a prerequisite check before a microcode update. It reads DkcId and MediaFullPath from
 * PreCheck.ini under SVP_HOME, resolves the unit and the media's product info, then runs a series
 * of checks, each recording failures in parallel error-code and trace arrays without stopping the
 * checks after it. Results are appended to the same ini file as address lines, either a
 * session-support flag or login lines, and an [ERRORINFO] section. The process prints 0 for no
 * errors, 1 for recorded errors or -1 when ini reading or writing fails. sendJson stores response
 * headers in a field that checkCreateSessionSupport reads after each call, so the two share state
 * per instance.
 */
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import lanvivan.comweb.servlet.proxy.SJsvlInitialize;
import lanvivan.manage.server.data.DKCManServerErrorDef;
import lanvivan.manage.server.data.util.FileAccessUtility;
import lanvivan.manage.server.dataimpl.DKCListManager;
import lanvivan.manage.server.dataimpl.com.EnvHandleLock;
import lanvivan.manage.server.dataimpl.com.util.DKCManServerUtility;
import lanvivan.manage.server.dataimpl.exe.ServiceExecutorBase;
import lanvivan.manage.tools.FuncBitUtility;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.data.SJsdlProductInfoData;
import lanvivan.sn2.sdl.com.data.SJsdlUnitData;
import lanvivan.sn2.sdl.com.gum.util.SJsdlTextConvertUtility;
import lanvivan.sn2.sdl.com.util.SJsdlFileUtility;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;

/**
 * 前提確認のチェック処理を行います。
 *
 */
public class PreCheck extends ServiceExecutorBase {
    /** メディアのパス */
    private String mediaFullPath = "";
    /** 装置のDKCID */
    private String dkcId = "";
    /** 無効なメディアエラー */
    public static final String ERR_INVALID_MEDIA = "005036";
    /** レスポンスのヘッダ */
    private Map<String, List<String>> headers;

    /**
     * 前提確認を実行します。入力ファイル PreCheck.ini に結果を追記し、0、1 または -1 を出力します。
     *
     * @param args 使用しません
     * @throws Exception 前提確認に失敗した場合
     */
    public static void main(String[] args) throws Exception {
        // A fresh instance per run means the headers field starts out null.
        new PreCheck().preCheck();
    }

    /**
     * 前提確認のチェック処理を行います。
     */
    public void preCheck() throws Exception {
        String METHOD_NAME = "preCheck";
        SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "Start.");
        // Jetty のホームディレクトリを設定
        System.setProperty("jetty.home", System.getProperty("SVP_HOME") + "\\oss\\jetty");
        // SJsvlInitialize.initEnv() 呼び出し
        SJsvlInitialize si = new SJsvlInitialize();
        // initEnv is looked up with getDeclaredMethod and made accessible so it can be invoked
        // whatever its access modifier is; it runs before the lock, unit and file lookups below.
        Class<?> clazz = SJsvlInitialize.class;
        java.lang.reflect.Method siInitEnv = clazz.getDeclaredMethod("initEnv");
        siInitEnv.setAccessible(true);
        siInitEnv.invoke(si);
        int num = 0; // アウトプットファイルへ出力するエラー数
        // num and tr count separately, so errorCode[i] and trace[i] need not belong to the same
        // check; for example, an exception in the Dkc id check adds a code but no trace. Each
        // array holds at most 255 entries.
        String[] errorCode = new String[255]; // アウトプットファイルへ出力するエラーコード
        String[] trace = new String[255]; // トレース情報
        int tr = 0; // トレース値カウント
        File iniFile = new File(System.getProperty("SVP_HOME") + "\\wk\\Supervisor\\rmapi\\PreCheck.ini");
        FileReader fr = null;
        BufferedReader br = null;

        // 環境ハンドルを取得
        EnvHandleLock envHandle = EnvHandleLock.getLock();
        // A null handle means the lock was not obtained. A single-error section is written, its
        // code key has no index, and 1 is printed; no checks run.
        if (envHandle == null) {
            FileWriter fw = new FileWriter(iniFile, true);
            try {
                fr = new FileReader(iniFile);
                br = new BufferedReader(fr);
            	fw.write("\n");
            	// アウトプットファイル出力処理
            	fw.write("[ERRORINFO]" + "\r\n");
            	num++;
            	fw.write("ErrorNum=" + num + "\r\n");
            	fw.write("ErrorCode=" + DKCManServerErrorDef.ERR_ENV_HANDLE_LOCKED + "\r\n");
            	// num is 1 at this point, so the key written is "Trace1".
            	fw.write("Trace" + num + "=Error - Enviroment handle locked." + "\r\n");
            	System.out.println(1);
            	// ファイルクローズ処理
            	fw.close();
            	br.close();
            	fr.close();
            	SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "finish.");
            } catch (Exception e) {
            	// When the lock-failure section cannot be written, -1 is printed instead of 1.
            	System.out.println(-1);
            	fw.close();
            	br.close();
            	fr.close();
                SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "lockFileWriterError.");
                SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "finish.");
            }
            // Returns without unlocking because no handle was obtained on this path.
            return;
        }
        // 入力ファイルからDkcIdとメディアのパスを取得する。
        try {
        	fr = new FileReader(iniFile);
            br = new BufferedReader(fr);
            String line = "";
            // Every line is scanned, so a key that appears twice keeps its last value, and a
            // missing key leaves the field at "". The value is everything after the first "=":
            // "MediaFullPath=D:\a=b" yields "D:\a=b".
            while((line = br.readLine()) != null) {
                if (line.startsWith("DkcId=")) {
                // DkcId
                	dkcId = line.substring(line.indexOf("=") + "=".length());
                } else if (line.startsWith("MediaFullPath=")) {
                 // Media Full Path
                	mediaFullPath = line.substring(line.indexOf("=") + "=".length());
                }
            }
            // ファイルクローズ処理
            br.close();
        	fr.close();
        } catch (Exception e) {
        	// Either reader may still be null if opening the file failed, so each is closed only
        	// when set.
        	if (br != null) {
        		br.close();
        	}
        	if (fr != null) {
        		fr.close();
        	}
        	// The lock is released before returning -1 so a later run can take it.
        	EnvHandleLock.unlock(envHandle);
        	System.out.println(-1);
            SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "fileReaderError.");
            SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "finish.");
            return;
        }
        SJsdlProductInfoData productData = null;
        // Product info is read from software\productname.inf under the media path read above.
        String prodInfoFilePath = mediaFullPath + "\\software\\productname.inf";
        SJsdlUnitData unitData = null;
        String macroFile = null;
        try {
            productData = SJsdlFileUtility.readProductInfo(new File(prodInfoFilePath));
            // The unit is looked up by dkcId, and its firmware version is taken from the media
            // product data. The string returned by copyMicroFile, invoked reflectively, becomes
            // the unit's file name. That name, held in macroFile, is passed to every check below.
            unitData = SJsdlFunctionManager.getSpecifiedUnitInfo(dkcId);
            SJsdlFunctionManager.setFirmwareVersion(unitData, productData);
            Class<?> cls = SJsdlFunctionManager.class;
            SJsdlFunctionManager functionManager = new SJsdlFunctionManager();
            java.lang.reflect.Method copyMicroFile = cls.getDeclaredMethod("copyMicroFile", SJsdlUnitData.class,
            		SJsdlProductInfoData.class);
            // SJsdlFunctionManager.copyMicroFile()を呼び出す
            copyMicroFile.setAccessible(true);

            // ファイル名の更新
            unitData.setFileName((String) copyMicroFile.invoke(functionManager, unitData, productData));
            macroFile = unitData.getFileName();
        } catch (Exception e) {
            // 例外時も環境ハンドルを返却する
            EnvHandleLock.unlock(envHandle);
            // The exception is rethrown after unlocking and propagates out of main. Nothing is
            // appended to the ini file and neither 0, 1 nor -1 is printed.
            throw e;
        }


        // Each check below has its own try block, so a failure in one still lets the rest run and
        // add their own codes.
        try {
            // Dkcidチェック
            if (!this.containsId(dkcId)) {
                errorCode[num] = DKCManServerErrorDef.ERR_NO_MATCH_DKC_ID;
                num++;
                trace[tr] = "Error - Dkc Id  mismatch.";
                tr++;
            }
        } catch (Exception e) {
                // Characters 8 to 13 of the exception's string form are taken as the error code.
                // That is six characters, the same width as six-digit codes such as
                // ERR_INVALID_MEDIA.
                errorCode[num] = e.toString().substring(8, 14);
                num++;
        }

        try {
            // FuncBitチェック
            // macroは(unitData.getFileName())を渡す
            chkFuncBit(macroFile);
        } catch (Exception e) {
            // The extracted code picks the trace text. Codes other than the two matched below are
            // recorded with no trace.
            String messageID = e.toString().substring(8, 14);
            errorCode[num] = messageID;
            num++;
            // 「Trace」
            if (messageID.equals(DKCManServerErrorDef.ERR_UNMATCHED_MICRO)) {
                trace[tr] = "Error - Microfile mismatch.";
                tr++;
            } else if (messageID.equals(DKCManServerErrorDef.ERR_FAILED_TO_READ_MEDIA)) {
                trace[tr] = "Error - Reading media failed(Func bit check).";
                tr++;
            }
        }

        // マルチコントローラー対応版のVersionDown Functionbit確認
        try {
            Properties p = getMediaFuncBitProp(macroFile);

            // The multi-controller function bit is read from the installed side for this dkcId.
            // The media's own bit is read from its properties, where a missing key counts as
            // "false".
            boolean bMulti = FuncBitUtility.getFuncBit(
                    DKCManServerUtility.getSvpHome(), "com.hitachi.lanvivan.funcbit.service.multi",
                    dkcId);
            if (bMulti) {
                boolean bMultiMedia = Boolean.valueOf(p
                        .getProperty("com.hitachi.lanvivan.funcbit.service.multi",
                                "false"));

                boolean blockadeFlg = DKCListManager.getInstance().getManagedDKCInfo(dkcId).isEnable();

                // An error is added only when the unit has the multi bit, the media lacks it and
                // the managed DKC is enabled. For example, unit bit true, media property absent
                // and isEnable true adds ERR_INVALID_MEDIA with the version-down trace.
                if (!bMultiMedia && blockadeFlg) {
                    errorCode[num] = ERR_INVALID_MEDIA;
                    num++;
                    trace[tr] = "Error - Versiondown with start set.";
                    tr++;
                }
            }
        } catch (Exception e) {
            // Any exception in this block, including one from looking up the managed DKC info, is
            // recorded with the version-down read trace.
            errorCode[num] = e.toString().substring(8, 14);
            num++;
            trace[tr] = "Error - Reading media failed(Version down check).";
            tr++;
        }


        try {
            // マイクロファイルの存在確認
            chkFileExists(macroFile);
        } catch (Exception e) {

            errorCode[num] = e.toString().substring(8, 14);
            num++;
            // 「Trace」
            trace[tr] = "Error - Microfile not found.";
            tr++;
        }

        try {
            // 空き容量チェックの処理
            // 不足分があるとfalseが戻る。
            if (!DKCManServerUtility.checkDiskCapacityForMicroInstoll()) {
                errorCode[num] = DKCManServerErrorDef.ERR_NOT_ENOUGH_DISK_CAP;
                num++;
                // 「Trace」
                trace[tr] = "Error - Not enough disk capacity(SVP).";
                tr++;
            }
        } catch (Exception e) {
        	errorCode[num] = e.toString().substring(8, 14);
        	num++;
	    }

        try {
            // SumCheck処理の確認
            checkSumValue(macroFile);
        } catch (Exception e) {
            String messageID = e.toString().substring(8, 14);
            errorCode[num] = messageID;
            // A copy failure in the sum check is reported under ERR_INVALID_MEDIA, while the trace
            // is still chosen from the original code. For example, ERR_FAILED_TO_COPY_FILE is
            // written as 005036 with the trace "invalid Media(SVP)".
            if (errorCode[num].equals(DKCManServerErrorDef.ERR_FAILED_TO_COPY_FILE)) {
                errorCode[num] = ERR_INVALID_MEDIA;
            }
            num++;
            // 「Trace」
            if (messageID.equals(DKCManServerErrorDef.ERR_FAILED_TO_READ_MEDIA)) {
                trace[tr] = "Error - Reading media failed(Sum Check).";
                tr++;
            } else if (messageID.equals(DKCManServerErrorDef.ERR_FAILED_TO_COPY_FILE)) {
                trace[tr] = "Error - invalid Media(SVP).";
                tr++;
            }
        }

        // 前回処理時の残存ファイルが存在する場合、削除する
        String remainFilePath = DKCManServerUtility.getSvpHome() + "wk\\supervisor\\DkcMan\\data\\" + macroFile;
        // A leftover entry under DkcMan\data named after macroFile is removed. A failed delete is
        // recorded as an error with a trace.
        if (FileAccessUtility.exists(remainFilePath)) {
            try {
                FileAccessUtility.fileDeleteAll(new File(remainFilePath));
            } catch (Exception e) {
                errorCode[num] = e.toString().substring(8, 14);
                num++;
                // 「Trace」
                trace[tr] = "Error - File delete failed.";
                tr++;
            }
        }
        // envHandle cannot be null here because the null case returned earlier. The lock is
        // released before the ini output and the network calls.
        if ( null != envHandle ) {
            EnvHandleLock.unlock(envHandle);
        }
        // Append mode places the results after the input lines the ini already holds.
        FileWriter fw = new FileWriter(iniFile, true);
        try {
            fr = new FileReader(iniFile);
            br = new BufferedReader(fr);
            if("IPv6".equals(unitData.getGumIPType(0))) {
                fw.write("IpAddress1=[" + unitData.getGumIP(0) + "]" + "\r\n");
            } else {
                fw.write("IpAddress1=" + unitData.getGumIP(0) + "\r\n");
            }
            if("IPv6".equals(unitData.getGumIPType(1))) {
                fw.write("IpAddress2=[" + unitData.getGumIP(1) + "]" + "\r\n");
            } else {
                fw.write("IpAddress2=" + unitData.getGumIP(1) + "\r\n");
            }
            // Only the first address is probed. When CreateSession is supported, just the flag is
            // written; otherwise the user id and password lines are written. A network or parse
            // exception in this call lands in the catch below and prints -1.
            if(checkCreateSessionSupport("IPv6".equals(unitData.getGumIPType(0)) ? "[" + unitData.getGumIP(0) + "]" : unitData.getGumIP(0), unitData.getUserID(), unitData.getPass())) {
                fw.write("CreateSessionSupport=1" + "\r\n");
            } else {
                fw.write("UserId=" + unitData.getUserID() + "\r\n");
                fw.write("LoginPass=" + unitData.getPass() + "\r\n");
            }
            fw.write("\n");

            // アウトプットファイル出力処理
            fw.write("[ERRORINFO]" + "\r\n");
            fw.write("ErrorNum=" + num + "\r\n");
            // With no errors, ErrorNum=0 is the last line written and 0 is printed.
            if (num == 0) {
            	// 正常終了
            	// ファイルクローズ処理
	            fw.close();
                br.close();
            	fr.close();
        	    System.out.println(0);
                SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "finish.");
                return;
            }
        	// Keys are numbered from 1, with code keys counted by num and trace keys by tr. For
        	// example, num=2 and tr=1 writes ErrorCode1, ErrorCode2 and Trace1.
        	for (int i = 0; i < num; i++) {
        		fw.write("ErrorCode" + (i + 1) + "=" + errorCode[i] + "\r\n");
        	}
        	for (int i = 0; i < tr; i++) {
        		fw.write("Trace" + (i + 1) + "=" + trace[i] + "\r\n");
        	}
        	System.out.println(1);
        	// ファイルクローズ処理
            fw.close();
            br.close();
            fr.close();
            SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "finish");
        } catch (Exception e) {
        	// Any failure while writing results, including from the session check, prints -1.
        	System.out.println(-1);
            fw.close();
            br.close();
            fr.close();
            SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "fileWriterError.");
            SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "finish.");
        }
    }

    /**
     * JSONを送信します。
     *
     * @param addr
     *            宛先
     * @param json
     *            JSON文字列
     * @param sessionId
     *            セッションID
     * @return 応答あり：JSON文字列、応答なし：""
     * @throws Exception
     */
    protected String sendJson(final String addr, final String json, final String sessionId) throws Exception {
        // Posts the JSON to the unit's easygui.cgi over HTTPS. It returns the body and records the
        // headers, or returns "" on a non-200 status.
        String METHOD_NAME = "sendJson";
        // リクエストを送る先のURL
        URL url = new URL("https://" + addr + "/cgi-bin/easygui.cgi");

        HostnameVerifier hv = new HostnameVerifier() {
            @Override
            public boolean verify(final String hostname, final SSLSession session) {
                return true;
            }
        };

        TrustManager[] tm = new TrustManager[1];
        tm[0] = new X509TrustManager() {
            @Override
            public void checkClientTrusted(final java.security.cert.X509Certificate[] chain, final String authType)
                    throws CertificateException {
            }

            @Override
            public void checkServerTrusted(final java.security.cert.X509Certificate[] chain, final String authType)
                    throws CertificateException {
            }

            @Override
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return null;
            }
        };
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, tm, new SecureRandom());

        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection(); // 接続

        connection.setSSLSocketFactory(sslContext.getSocketFactory());
        // この接続にだけ設定する
        connection.setHostnameVerifier(hv);

        // POSTで接続
        connection.setRequestMethod("POST");
        // ストリームで送信したい場合。
        connection.setDoOutput(true);
        // ストリームで受信したい場合。
        connection.setDoInput(true);
        // HTTPヘッダ情報の設定
        connection.setRequestProperty("Content-Length", Integer.toString(json.getBytes().length));
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        connection.setRequestProperty("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
        if (sessionId != "") {
            connection.addRequestProperty("Session-ID", sessionId);
        }

        // 接続
        connection.connect();
        // リクエストボディ(パラメータ)を送信
        DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
        // The request body is sent as UTF-8 bytes, matching the charset in Content-Type.
        dos.write(json.getBytes("UTF-8"));
        dos.flush();
        dos.close();
        // レスポンスを受け取る
        int status = connection.getResponseCode();
        // On a non-200 status the headers field is not updated, so it keeps the previous call's
        // headers, or null if there was none.
        if (200 != status) {
            SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "HTTP status code: " + status);
            connection.disconnect();
            return "";
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        StringBuilder sb = new StringBuilder();
        String line;
        // Lines are joined without separators, which leaves a JSON body unchanged in meaning.
        while ((line = in.readLine()) != null) {
            sb.append(line);
        }
        in.close();
        String body = sb.toString();

        // Stored for checkCreateSessionSupport, which reads the Session-ID header after the login
        // call.
        headers = connection.getHeaderFields();

        connection.disconnect();

        return body;
    }

    /**
     * 装置のCreateSessionのサポート有無を取得します。
     *
     * @param addr
     *            アドレス
     * @param userId
     *            ユーザID
     * @param password
     *            パスワード
     * @return 装置のCreateSessionのサポート有無
     * @throws Exception
     */
    protected boolean checkCreateSessionSupport(final String addr, final String userId,
            final String password) throws Exception {
        String METHOD_NAME = "checkCreateSessionSupport";
        // Stays false unless getSystemInfo returns a positive remoteMicrocodeUpdate value.
        boolean result = false;
        StringBuilder sbJsonAuth = new StringBuilder();
        sbJsonAuth.append("{");
            sbJsonAuth.append("\"header\":{");
            sbJsonAuth.append("\"service\":\"Auth\",");
                sbJsonAuth.append("\"action\":\"login\",");
                sbJsonAuth.append("\"returnCode\":\"\"");
            sbJsonAuth.append("},");
            sbJsonAuth.append("\"body\":{");
                sbJsonAuth.append("\"userId\":\"").append(userId).append("\",");
                // Backslashes are escaped before quotes so the added escape characters are not
                // doubled. For example, a"b is sent as a\"b.
                sbJsonAuth.append("\"password\":\"").append(password.replace("\\", "\\\\").replace("\"", "\\\"")).append("\",");
                sbJsonAuth.append("\"client\":\"").append("MAINTENANCE").append("\"");
            sbJsonAuth.append("}");
        sbJsonAuth.append("}");
        // The login response body is ignored; only the Session-ID header from this call is used.
        sendJson(addr, sbJsonAuth.toString(), "");
        // If login gave no Session-ID, or failed so that headers is still null, false is returned
        // and no logout is sent.
        if (this.headers == null || !this.headers.containsKey("Session-ID")) {
            SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "HTTP header: NOT contain Session-ID");
            return result;
        }
        // Only the first value of the Session-ID header is used.
        String sessionId = this.headers.get("Session-ID").get(0);

        StringBuilder sbJsonGetSystemInfo = new StringBuilder();
        sbJsonGetSystemInfo.append("{");
            sbJsonGetSystemInfo.append("\"header\":{");
            sbJsonGetSystemInfo.append("\"service\":\"System\",");
                sbJsonGetSystemInfo.append("\"action\":\"getSystemInfo\",");
                sbJsonGetSystemInfo.append("\"returnCode\":\"\"");
            sbJsonGetSystemInfo.append("},");
            sbJsonGetSystemInfo.append("\"body\":{");
            sbJsonGetSystemInfo.append("}");
        sbJsonGetSystemInfo.append("}");

        String responseJson = sendJson(addr, sbJsonGetSystemInfo.toString(), sessionId);

        StringBuilder sbJsonLogout = new StringBuilder();
        sbJsonLogout.append("{");
            sbJsonLogout.append("\"header\":{");
            sbJsonLogout.append("\"service\":\"Auth\",");
                sbJsonLogout.append("\"action\":\"logout\",");
                sbJsonLogout.append("\"returnCode\":\"\"");
            sbJsonLogout.append("},");
            sbJsonLogout.append("\"body\":{");
            sbJsonLogout.append("}");
        sbJsonLogout.append("}");
        // Logout is sent before the response is parsed, so the session is closed even if parsing
        // throws.
        sendJson(addr, sbJsonLogout.toString(), sessionId);

        SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "HTTP body: " + responseJson);

        Object bodyObj = SJsdlTextConvertUtility.castMap(SJsdlTextConvertUtility.convJSON2Object(responseJson)).get("body");
        if (bodyObj instanceof Map) {
            Object support = SJsdlTextConvertUtility.castMap(bodyObj).get("remoteMicrocodeUpdate");
            if (support instanceof String) {
                // The value must be a numeric string: "1" gives true and "0" gives false. A
                // non-numeric value throws NumberFormatException, which preCheck turns into -1.
                result = (0 < Integer.parseInt((String) support));
            } else {
                SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "JSON body: NOT contain remoteMicrocodeUpdate");
            }
        } else {
            SJsdlLogUty.putLog("PreCheck", METHOD_NAME, "JSON body INVALID");
        }
        return result;
    }
}
