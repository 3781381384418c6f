/*
 * Routes each GET or POST either to one unit's own screen or to the storage device list. doGet
 * hands off to doPost, which asks getRedirectionURL for a target, passing the server name the
 * request arrived on. That helper reads the unit list from SJsdlFunctionManager and counts units
 * whose status number is 1, 2 or 4. It builds a URL only when exactly one unit matches. A non-null
 * URL leads to an HTTP redirect, and null leads to a server-side forward to the
 * SJsdlwStorageDeviceList path, so the browser address stays the same.
 */
package lanvivan.sn2.sdl.servlet;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.sdl.com.SJsdlException;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.data.SJsdlUnitData;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;
import lanvivan.sn2.sdl.servlet.util.SJsdlwInitializeUtility;

/**
 * <p>
 * ストレージデバイスリスト表示画面またはストレージデバイス操作画面へ遷移するためのサーブレッドクラス
 * </p>
 * <p>
 * 基幹層のモジュールのステータスが1、2または4のユニットが一つしかないと判断した場合はその
 * ユニットの画面へリダイレクトし、そうでない場合はストレージデバイスリスト
 * 表示画面へフォワードを行う
 * </p>
 * <dl><dt>【スレッド安全性】</dt></dl><dd>クラスの実装はスレッドセーフ</dd>
 * <dl><dt>【プロセス外部インターフェース】</dt></dl>
 * <dd>doGet()メソッドのHTTPプロトコルによる</dd>
 * <dd>doPost()メソッドのHTTPプロトコルによる</dd>
 * <dl><dt>【サーブレットマッピング】</dt></dl>
 * <dd>実行環境のWebサーバ上でこのクラスを実行するサーブレットとして設定されるURIのパス</dd>
 */
public class SJsdlwURLTransferServlet extends HttpServlet
{

    /** シリアル番号 */
    private static final long serialVersionUID = 6365957922330716151L;

    /** クラス名 */
    private static final String CLASS_NAME = SJsdlwURLTransferServlet.class.getSimpleName();

    /**
     * コンストラクタ
     * <p>
     * 他の基幹層モジュールと通信するために必要な共通ユーティリティ機能の初期化処理を呼び出す
     * </p>
     */
    public SJsdlwURLTransferServlet()
    {
        //初期化処理
        SJsdlwInitializeUtility.init();
        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwURLTransferServlet", "Initialized.");
    }

    /**
     * <p>
     * クライアントからのGETメソッドによるリクエストを処理する
     * </p>
     * <p>
     * doPost()メソッドに処理を委譲する。
     * </p>
     *
     * @param request  クライアントからの要求を認可するHTTPサーブレットリクエストオブジェクト
     * @param response HTTPサーブレットレスポンスオブジェクト
     * @throws ServletException サーブレットの入出力に失敗した場合
     * @throws IOException      サーブレットの入出力に失敗した場合
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        SJsdlFunctionManager.putLog(CLASS_NAME, "doGet", "Start.");
        // GET and POST behave identically; the End log after this call is written only if doPost
        // returns without throwing.
        doPost(request, response);
        SJsdlFunctionManager.putLog(CLASS_NAME, "doGet", "End.");
    }

    /**
     * <p>
     * クライアントからのPOSTメソッドによるリクエストを処理する
     * </p>
     * <p>
     * 基幹層のモジュールのステータスを取得し、ステータスが1、2または4のユニットが一つしか
     * 無いと判断した場合はそのユニットの画面へリダイレクトする。
     * それ以外の場合はユニット特定用の画面であるストレージデバイス一覧表示画面へフォワードする。
     * </p>
     *
     * @param request  クライアントからの要求を認可するHTTPサーブレットリクエストオブジェクト
     * @param response HTTPサーブレットレスポンスオブジェクト
     * @throws ServletException サーブレットの入出力に失敗した場合
     * @throws IOException      サーブレットの入出力に失敗した場合
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        SJsdlFunctionManager.putLog(CLASS_NAME, "doPost", "Start.");

        //条件に合うユニットが一つしかない場合はそのユニットのリダイレクト先URLを取得する
        // null means no single matching unit, so the request is forwarded; any other value is an
        // absolute target for redirect.
        String redirectTarget = getRedirectionURL(request.getServerName());


        //リダイレクト先URLが取得できた場合はそのURLへリダイレクトを行う
        if (null != redirectTarget) {
            // sendRedirect commits the response, so nothing else may be written to it after this
            // call.
            response.sendRedirect(redirectTarget);
        }
        else
        {
            //リダイレクト先URLが取得できない場合は
            //ストレージデバイスリスト表示画面へフォワードを行う
            request.getRequestDispatcher("SJsdlwStorageDeviceList").forward(
                    request,
                    response);
        }

        SJsdlFunctionManager.putLog(CLASS_NAME, "doPost", "End.");
    }

    /**
     * ユニットの状態を取得し、ステータスが1、2または4のユニットが一つしか存在しない
     * と判断された場合はリダイレクト先のURLを生成して返す
     *
     * @param currentSessionAddress リクエストを受けたサーバ名
     * @return リダイレクト先のURL(該当するユニットが一つでない場合や取得に失敗した場合はnull)
     */
    static private String getRedirectionURL(String currentSessionAddress)
    {
        SJsdlFunctionManager.putLog(CLASS_NAME, "getRedirectionURL", "Start.");
        String result = null;
        try {
            // Any exception while fetching or scanning the list, including a NullPointerException
            // from a null list in the for-each, falls into the catches below and leaves result
            // null.
            ArrayList<SJsdlUnitData> unitDataList = SJsdlFunctionManager.getUnitList();
            int matchedUnitNum = 0;
            SJsdlUnitData matchedUnit = null;
            // Example: statuses 3, 1, 5 give one match and a URL; statuses 1, 0, 4 stop at the 4
            // with two matches and give null; an empty list gives zero matches and null.
            for(SJsdlUnitData unit : unitDataList){
                //ステータスが1、4、2のユニットが1つかどうかを判断する
                if(unit.getStatusNum() == 1 ||
                        unit.getStatusNum() == 4 ||
                            unit.getStatusNum() == 2){
                    matchedUnitNum++;
                    matchedUnit = unit;
                }
                // Once a second match is seen the result must be null, so scanning the rest of the
                // list could not change it.
                if(matchedUnitNum > 1){
                    //２つ目のユニットが見つかった時点で走査を停止する
                    break;
                }

            }

            //ステータスの条件に合うユニットが１つしかない場合のみリダイレクト先URLの設定を行う
            if(matchedUnitNum == 1
                    && null != matchedUnit){
                // currentSessionAddress is the value of request.getServerName() passed in by
                // doPost, that is, the host name the request was addressed to.
                result = SJsdlFunctionManager.getSN2URL(matchedUnit, currentSessionAddress);
            }
        } catch (SJsdlException e) {
            // 何もログに出力しない
        } catch (Exception e) {
            // SJsdlException is dropped above without logging, while any other exception is logged
            // here; both end in a null result and therefore a forward.
            SJsdlLogUty.putError(CLASS_NAME, "getRedirectionURL",
                    "Exception occured when trying to acquire the redirection URL", e);
        }
        SJsdlFunctionManager.putLog(CLASS_NAME, "getRedirectionURL", "End.");
        return result;
    }
}
