package lanvivan.sn2.sdl.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.util.SJsdlwInitializeUtility;
import lanvivan.sn2.sdl.servlet.util.SJsdlwResponseUtility;

/**
 * <p>
 * 基幹層のモジュールの状態に応じたメッセージダイアログを出力するサーブレットクラス
 * </p>
 * <p>
 * 基幹層のモジュールの状態に応じたメッセージダイアログを表示するために必要なHTML、CSS及びJavaScriptのコードを出力する。<br>
 * クライアントからのユニットID、ユニット種別及びシリアル番号を引数とするリクエストに対して、
 * 参照対象の基幹層のモジュールの状態に応じたメッセージダイアログを表現するためのレスポンスデータを返す。
 * </p>
 * <p>
 * 参照対象の基幹層のモジュールの状態に応じたメッセージダイアログを出力するためにHTMLなどのコードを自作クラスの
 * 共通ユーティリティ機能(lanvivan.sn2.sdl.servlet.util.SJsdlwResponseUtility)に委譲する。
 * </p>
 * <dl><dt>【スレッド安全性】</dt></dl><dd>クラスの実装はスレッドセーフ</dd>
 * <dl><dt>【プロセス外部インターフェース】</dt></dl>
 * <dd>doGet()メソッドのHTTPプロトコルによる</dd>
 * <dd>doPost()メソッドのHTTPプロトコルによる</dd>
 * <dl><dt>【サーブレットマッピング】</dt></dl>
 * <dd>実行環境のWebサーバ上でこのクラスを実行するサーブレットとして設定されるURIのパス</dd>
 *
 */
public class SJsdlwServiceStatusDialogServlet extends HttpServlet
{

    /** シリアル番号 */
    private static final long serialVersionUID = 3579741456490860414L;

    /** クラス名 */
    private static final String CLASS_NAME = SJsdlwServiceStatusDialogServlet.class.getSimpleName();

    /**
     * <p>
     * コンストラクタ
     * </p>
     * <p>
     * 他の基幹層モジュールと通信するために必要な共通ユーティリティ機能の初期化処理を行う
     * </p>
     *
     */
    public SJsdlwServiceStatusDialogServlet()
    {
        //共通ユーティリティ機能の初期化処理
        SJsdlwInitializeUtility.init();
        // Runs once for each servlet instance, before any request is served, so the module can be
        // reached from doPost.
        SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "Initialized.");
    }

    /**
     * <p>
     * クライアントからのGETメソッドによるリクエストを処理する。
     * </p>
     * <p>
     * HTTP POSTリクエストを処理するメソッドdoPost()に処理を委譲する。
     * </p>
     *
     * @param request クライアントからの要求を認可するHTTPサーブレットリクエストオブジェクト
     * @param response HTTPサーブレットレスポンスオブジェクト
     * @throws ServletException サーブレットの入出力に失敗した場合
     * @throws IOException サーブレットの入出力に失敗した場合
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        SJsdlFunctionManager.putLog(CLASS_NAME, "doGet", "Start.");
        // GET is handled exactly like POST, so both methods accept the same parameters.
        doPost(request, response);
        SJsdlFunctionManager.putLog(CLASS_NAME, "doGet", "End.");
    }

    /**
     * <p>
     * クライアントからのPOSTメソッドによるリクエストを処理する。
     * </p>
     *<p>
     * リクエストのパラメータに基づく基幹層のモジュールの状態に応じたメッセージダイアログを
     * 出力するためのHTMLなどのコードを共通ユーティリティ機能のSJsdlwResponseUtilityにより作成する。
     * </p>
     *
     * @param request クライアントからの要求を認可するHTTPサーブレットリクエストオブジェクト
     * @param response HTTPサーブレットレスポンスオブジェクト
     * @throws ServletException サーブレットの入出力に失敗した場合
     * @throws IOException サーブレットの入出力に失敗した場合
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {

        // The unitId, unitType and serialNum parameters may each be null when absent and are
        // forwarded as they are.
        SJsdlFunctionManager.putLog(CLASS_NAME, "doPost", "Start.");

        //参照対象の基幹層のモジュールの状態に応じたメッセージダイアログを出力するためのHTML文字列の出力
        makeResponseData(
            response,
            SJsdlwResponseUtility.createServiceStatusDialogResponse(
                request.getParameter("unitId"),
                request.getParameter("unitType"),
                request.getParameter("serialNum")));

        SJsdlFunctionManager.putLog(CLASS_NAME, "doPost", "End.");
    }

    /**
     * <p>
     * 引数で送られたHTMLなどのコードのレスポンスデータをHTTPレスポンスとして出力する
     * </p>
     *
     * @param response HTTPサーブレットレスポンスオブジェクト
     * @param responseData レスポンスデータ
     * @throws IOException サーブレットの入出力に失敗した場合
     */
    private void makeResponseData(HttpServletResponse response, String responseData)
            throws IOException
    {
        SJsdlFunctionManager.putLog(CLASS_NAME, "makeResponseData", "Start.");

        //参照対象の基幹層のモジュールの状態に応じたメッセージダイアログを出力するためのHTMLなどのコードが
        //指定されない場合は空文字列を設定する
        String tmpResponseData = responseData;
        // A null result becomes an empty body rather than the literal text "null" from println.
        if(null == tmpResponseData){
            tmpResponseData = "";
        }

        //レスポンスの送信
        response.setContentType("text/html; charset=UTF-8");
        // The content type is set before getWriter so the writer uses UTF-8; the empty-string case
        // still sends a lone line separator.
        response.getWriter().println(tmpResponseData);
        SJsdlFunctionManager.putLog(CLASS_NAME, "makeResponseData", "End.");
    }

}
