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
 * ストレージデバイスを一覧表示するサーブレットクラス
 * </p>
 * <p>
 * ストレージデバイスを一覧表示する画面を表示するために必要なHTML、CSS及びJavaScriptのコードを
 * 共通ユーティリティ機能により作成して出力する。
 * </p>
 * <p>
 * レスポンスはブラウザにキャッシュさせない。
 * </p>
 * <dl><dt>【スレッド安全性】</dt></dl><dd>クラスの実装はスレッドセーフ</dd>
 * <dl><dt>【プロセス外部インターフェース】</dt></dl>
 * <dd>doGet()メソッドのHTTPプロトコルによる</dd>
 * <dd>doPost()メソッドのHTTPプロトコルによる</dd>
 * <dl><dt>【サーブレットマッピング】</dt></dl>
 * <dd>実行環境のWebサーバ上でこのクラスを実行するサーブレットとして設定されるURIのパス</dd>
 *
 */
public class SJsdlwStorageDeviceListServlet extends HttpServlet
{
    /** シリアル番号 */
    private static final long serialVersionUID = 3095117968995597540L;

    /** クラス名 */
    private static final String CLASS_NAME = SJsdlwStorageDeviceListServlet.class.getSimpleName();

    /** Content-Type情報 */
    private static final String CONTENT_TYPE = "text/html; charset=UTF-8";

    /**
     * <p>
     * コンストラクタ
     * </p>
     * <p>
     * 他の基幹層モジュールと通信するために必要な共通ユーティリティ機能の初期化処理を行う
     * </p>
     *
     */
    public SJsdlwStorageDeviceListServlet()
    {
        //初期化処理
        SJsdlwInitializeUtility.init();
        // Init runs once per servlet instance, before the first request is handled.
        SJsdlFunctionManager.putLog(CLASS_NAME, "SJStorageDeviceListServlet", "Initialized.");
    }

    /**
     * <p>
     * クライアントからのGETメソッドによるリクエストを処理する
     * </p><p>
     * ストレージデバイスを一覧表示する画面を表示するために必要なHTML、CSS及びJavaScriptのコードを出力する。
     * </p><p>
     * doPost()メソッドに処理を委譲する。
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
        doPost(request, response);
        SJsdlFunctionManager.putLog(CLASS_NAME, "doGet", "End.");
    }

    /**
     * <p>
     * クライアントからのPOSTメソッドによるリクエストを処理する
     * </p>
     * <p>
     * リクエストを受けたサーバ名を基に、ストレージデバイスを一覧表示する画面を表示するために必要な
     * HTML、CSS及びJavaScriptのコードを作成して出力する。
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
        // The screen is built from request.getServerName(), so the output depends on the host name
        // the client used.
        SJsdlFunctionManager.putLog(CLASS_NAME, "doPost", "Start.");

        //ストレージデバイスを一覧表示する画面を表示するために必要なHTML、CSS及びJavaScriptのコードを作成して出力する
        makeResponseData(response, SJsdlwResponseUtility.createMainScreenResponse(request.getServerName()));

        SJsdlFunctionManager.putLog(CLASS_NAME, "doPost", "End.");
    }

    /**
     * <p>
     * クライアントへの出力を行う
     * </p>
     * <p>
     * ストレージデバイスを一覧表示する画面のHTML、CSS及びJavaScriptのコードを、
     * キャッシュを無効にするヘッダと共に出力する。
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

        // This must come before getWriter, otherwise the writer's character encoding would not be
        // UTF-8.
        response.setContentType(CONTENT_TYPE);
        response.setHeader("Cache-Control", "no-cache,no-store,must-revalidate");
        response.setHeader("Pragma", "no-cache");
        // An Expires value of 0 is the epoch, which a browser treats as already expired.
        response.setDateHeader("Expires", 0L);
        // responseData is written as given, with no null substitution as in the dialog servlets.
        response.getWriter().println(responseData);
        SJsdlFunctionManager.putLog(CLASS_NAME, "makeResponseData", "End.");
    }
}
