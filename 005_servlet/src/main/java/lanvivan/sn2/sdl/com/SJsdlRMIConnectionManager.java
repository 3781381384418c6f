/*
 * Hands the supervisor directory to SJcLogUty, whose putError writes the common log under it.
 */
package lanvivan.sn2.sdl.com;

import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 基幹層モジュールとの接続管理クラス
 */
public class SJsdlRMIConnectionManager {

    /**
     * supervisorディレクトリパスを設定し、SN2ログ出力オブジェクトへ引き渡す。
     * @param dir supervisorディレクトリパス
     */
    public static void setSupervisorDir(String dir) {
        SJcLogUty.setSupervisorDirectory(dir);
    }
}
