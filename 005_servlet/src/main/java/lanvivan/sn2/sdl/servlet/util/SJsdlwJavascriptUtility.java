/*
 * Builds "javascript:" URL strings that call the page's openPopup function for the service status
 * dialog and the message dialog. Each public builder joins six arguments with commas: the quoted
 * servlet name, a JavaScript object built from name/value pairs, true, the quoted window ID (a
 * default when null), and the dialog width and height from SJsdlwConstants. Values placed inside
 * JavaScript string literals go through escapeJavaScriptString. Parameter names are written as
 * given, so they must be valid object keys.
 */
package lanvivan.sn2.sdl.servlet.util;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;
import lanvivan.sn2.sdl.servlet.consts.SJsdlwConstants;

/**
 *
 *  Javascript処理共通ユーティリティクラス
 *  フロント側Javascriptを呼び出すためのHTMLタグ文字列の取得処理を集約
 *
 *  現段階では以下の処理のみ
 *  ・各種画面オープン
 *
 *
 */
public class SJsdlwJavascriptUtility {
	/** クラス名 */
	private static final String CLASS_NAME = SJsdlwJavascriptUtility.class.getSimpleName();

	/**
	 * 状態確認のポップアップ処理の文字列をセットしたHTMLタグ文字列を取得
	 * JavascriptをHTMLタグに入れ込んでいるため、本メソッドの返り値はHTMLタグ文字列
	 *
	 * @param windowId   ポップアップウィンドウID。未指定の場合はデフォルト設定
	 * @param settings 生成するHTMLタグ文字列のsrcパラメータ。パラメータ名：値の２次元配列形式で指定
	 * @return javascript HTMLタグ文字列
	 */
	public static String frameServiceStatusDialogFn(String windowId, String[]... settings) {
		SJsdlLogUty.putLog(CLASS_NAME, "frameServiceStatusDialogFn", "Start(windowId=" + windowId + ")");
		if ( windowId == null) {
			// Example: windowId "U1" with settings {"unitId","U1"} yields
			// javascript:openPopup("SJsdlwServiceStatusDialogServlet",{unitId:"U1"},true,"U1",width,height).
			windowId = "servicestatuspopup";
		}

		StringBuilder javascript = new StringBuilder();
		javascript.append("javascript:");
		javascript.append("openPopup");

		javascript.append("(");
		String arg1 = "\"" + "SJsdlwServiceStatusDialogServlet" + "\"";
		String arg2 = frameJavaScriptObject(settings);
		String arg3 = "true";
		String arg4 = "\"" + escapeJavaScriptString(windowId) + "\"";
		String arg5 = String.valueOf(SJsdlwConstants.SERVICE_STATUS_DIALOG_WIDTH);
		String arg6 = String.valueOf(SJsdlwConstants.SERVICE_STATUS_DIALOG_HEIGHT);
		// 引数をカンマで区切って追加
		javascript.append(frameArguments(arg1, arg2, arg3, arg4, arg5, arg6));
		javascript.append(")");

		SJsdlFunctionManager.putDebugLog(CLASS_NAME, "frameServiceStatusDialogFn",
				"Javascript function:" + javascript.toString());
		SJsdlFunctionManager.putLog(CLASS_NAME, "frameServiceStatusDialogFn", "End.");

		return javascript.toString();
	}

	/**
	 * メッセージダイアログポップアップ呼び出し処理の文字列をセットしたHTMLタグ文字列を取得
	 * JavascriptをHTMLタグに入れ込んでいるため、本メソッドの返り値はHTMLタグ文字列
	 *
	 * @param windowId ポップアップウィンドウID。未指定の場合はデフォルト設定
	 * @param settings 生成するHTMLタグ文字列のsrcパラメータ。パラメータ名：値の２次元配列形式で指定
	 * @return javascript HTMLタグ文字列
	 */
	public static String frameMessageDialogFn(String windowId, String[]... settings) {
		SJsdlLogUty.putLog(CLASS_NAME, "frameMessageDialogFn", "Start(windowId=" + windowId + ")");
		if ( windowId == null) {
			// Same layout as the status dialog; only the servlet name, the default window ID and
			// the size constants differ.
			windowId = "messagepopup";
		}

		StringBuilder javascript = new StringBuilder();
		javascript.append("javascript:");
		javascript.append("openPopup");

		javascript.append("(");
		String arg1 = "\"" + "SJsdlwMessageDialogServlet" + "\"";
		String arg2 = frameJavaScriptObject(settings);
		String arg3 = "true";
		String arg4 = "\"" + escapeJavaScriptString(windowId) + "\"";
		String arg5 = String.valueOf(SJsdlwConstants.MESSAGE_DIALOG_WIDTH);
		String arg6 = String.valueOf(SJsdlwConstants.MESSAGE_DIALOG_HEIGHT);
		// 引数をカンマで区切って追加
		javascript.append(frameArguments(arg1, arg2, arg3, arg4, arg5, arg6));
		javascript.append(")");

		SJsdlFunctionManager.putDebugLog(CLASS_NAME, "frameMessageDialogFn",
				"Javascript function:" + javascript.toString());
		SJsdlFunctionManager.putLog(CLASS_NAME, "frameMessageDialogFn", "End.");

		return javascript.toString();
	}

	/**
	 * 引数をカンマで繋ぎリターンする
	 * @param args 引数群
	 * @return カンマ区切りの引数文字列
	 */
	private static String frameArguments(String... args){
		StringBuilder arguments = new StringBuilder();
		if(args!=null){

			for(String s: args){

				arguments.append(s);
				arguments.append(",");

			}
			// The last comma is removed only when something was appended; with no arguments the
			// result is an empty string.
			if(arguments.length()>0){

				// 最後のカンマを除く
				arguments.deleteCharAt(arguments.length()-1);
			}
		}
		return arguments.toString();
	}

	/**
	 * パラメータ名と値の組から、{名:"値",...}形式のJavaScriptオブジェクト文字列を作成する。
	 * @param target パラメータ名と値の配列群。要素数が2でないものやnullは無視する
	 * @return JavaScriptオブジェクト文字列
	 */

	private static String frameJavaScriptObject(String[]... target){
		StringBuilder object = new StringBuilder();
		object.append("{");

		if(target!=null){
			// セットするsrcパラメータ文字列の各要素を追加
			for (String[] arg : target) {
				// Null entries and entries without exactly two elements are skipped, so {"a"} adds
				// nothing.
				if (arg != null && arg.length == 2) {
					object.append(arg[0]);
					object.append(":");
					object.append("\"");
					// If the value is null, escapeJavaScriptString returns null and append writes
					// the text null between the quotes.
					object.append(escapeJavaScriptString(arg[1]));
					object.append("\"");
					object.append(",");
				}
			}
			// A length above 1 means at least one pair followed the "{"; with no valid pairs the
			// result is "{}".
			if(object.length()>1){
				// 最後のカンマを除く
				object.deleteCharAt(object.length() - 1);
			}

		}
		object.append("}");

		return object.toString();
	}

	/**
	 * JavaScriptの文字列リテラル内に置く値の特殊文字を\\uXXXX表記に置き換える。
	 * @param value 対象文字列。nullの場合はnullを返却する
	 * @return 置き換え後の文字列
	 */
	private static String escapeJavaScriptString(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder escaped = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&' || c == '/'
					|| c < 0x20 || c == '\u2028' || c == '\u2029') {
				escaped.append(String.format("\\u%04x", (int) c));
			} else {
				escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
