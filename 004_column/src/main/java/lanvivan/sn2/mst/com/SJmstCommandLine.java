package lanvivan.sn2.mst.com;

/**
 * コマンドライン指定内容クラスです。<br>
 */
public class SJmstCommandLine {

    /** コマンドラインモードかどうか */
    public boolean isCli = false;

    /** コマンドラインモードのエラーファイルのパス */
    public String errorFile = null;
}
