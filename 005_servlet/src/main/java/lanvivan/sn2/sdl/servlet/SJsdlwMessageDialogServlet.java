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
 * メッセージダイアログを出力するサーブレットクラス
 * </p>
 * <p>
 * リクエストパラメータのメッセージID、ユニット種別及びシリアル番号に応じたメッセージダイアログを表示するために
 * 必要なHTML、CSS及びJavaScriptのコードを出力する。<br>
 * コードの作成は共通ユーティリティ機能(lanvivan.sn2.sdl.servlet.util.SJsdlwResponseUtility)に委譲する。
 * </p>
 * <dl><dt>【スレッド安全性】</dt></dl><dd>クラスの実装はスレッドセーフ</dd>
 * <dl><dt>【プロセス外部インターフェース】</dt></dl>
 * <dd>doGet()メソッドのHTTPプロトコルによる</dd>
 * <dd>doPost()メソッドのHTTPプロトコルによる</dd>
 * <dl><dt>【サーブレットマッピング】</dt></dl>
 * <dd>実行環境のWebサーバ上でこのクラスを実行するサーブレットとして設定されるURIのパス</dd>
 *
 */
public class SJsdlwMessageDialogServlet extends HttpServlet
{

    /** シリアル番号 */
    private static final long serialVersionUID = -5778777168228582476L;

    /** クラス名 */
    private static final String CLASS_NAME = SJsdlwMessageDialogServlet.class.getSimpleName();

    /**
     * <p>
     * コンストラクタ
     * </p>
     * <p>
     * 他の基幹層モジュールと通信するために必要な共通ユーティリティ機能の初期化処理を行う
     * </p>
     *
     */
    public SJsdlwMessageDialogServlet()
    {
        //共通ユーティリティ機能の初期化処理
        SJsdlwInitializeUtility.init();
        // Runs once for each servlet instance the container creates, so the shared utilities are
        // initialised before any request reaches this instance.
        SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "Initialized.");
    }

    /**
     * <p>
     * クライアントからのGETメソッドによるリクエストを処理する
     * </p>
     * <p>
     * メッセージダイアログを出力するためのHTML、CSS、及びJavaScriptのコードを出力する。<br>
     * doPost()メソッドと同じ処理を行う。<br>
     * なお、HTML、CSS、及びJavaScriptのコードを出力する処理は共通ユーティリティクラスに委譲する。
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
        // GET and POST give the same output; this method only adds log lines around doPost.
        SJsdlFunctionManager.putLog(CLASS_NAME, "doGet", "Start.");
        //doPost()メソッドに処理を委譲する。
        doPost(request, response);
        SJsdlFunctionManager.putLog(CLASS_NAME, "doGet", "End.");
    }

    /**
     * <p>
     * クライアントからのPOSTメソッドによるリクエストを処理する
     * </p>
     * <p>
     * メッセージダイアログを出力するためのHTML、CSS、及びJavaScriptのコードを出力する。<br>
     * なお、HTML、CSS、及びJavaScriptのコードを出力する処理は共通ユーティリティクラスに委譲する。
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
        // A parameter missing from the request arrives as null and is passed on unchanged, so
        // createMessageDialogResponse decides how null is handled.
        SJsdlFunctionManager.putLog(CLASS_NAME, "doPost", "Start.");

        //メッセージダイアログを出力するためのHTML、CSS、及びJavaScriptのコードの出力
        makeResponseData(
            response,
            SJsdlwResponseUtility.createMessageDialogResponse(
                request.getParameter("messageId"),
                request.getParameter("unitType"),
                request.getParameter("serialNum")));

        SJsdlFunctionManager.putLog(CLASS_NAME, "doPost", "End.");
    }

    /**
     * <p>
     * クライアントへの出力を行う
     * </p>
     * <p>
     * 引数で送られたHTML、CSS、及びJavaScriptのコードを出力する。
     * メッセージダイアログを出力するためのレスポンスデータを出力する。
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

        //HTML、CSS、及びJavaScriptのコードが指定されない場合は空文字列を設定する
        String tmpResponseData = responseData;
        // Without this, println would write the text "null" to the client instead of an empty
        // body.
        if(null == tmpResponseData){
            tmpResponseData = "";
        }

        //レスポンスの送信
        response.setContentType("text/html; charset=UTF-8");
        // The content type is set on the line above, before getWriter is called, so the writer
        // encodes in UTF-8; println adds a line separator after the markup.
        response.getWriter().println(tmpResponseData);
        // This is not reached if the write throws IOException, which propagates to the container.
        SJsdlFunctionManager.putLog(CLASS_NAME, "makeResponseData", "End.");
    }
}
