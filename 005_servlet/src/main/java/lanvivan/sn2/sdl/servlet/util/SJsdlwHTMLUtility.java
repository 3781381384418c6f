/*
 * HTML escaping helpers for text placed in page content and in tooltips. Both public escape
 * methods delegate to SanitizingText, which replaces &, <, >, ', " and / with character
 * references. escapeHTMLCharacters can also wrap the result in a pre element so that whitespace is
 * kept. A null input reaches SanitizingText unchanged and comes back as null.
 */
package lanvivan.sn2.sdl.servlet.util;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;

/** *
 * HTMLの共通処理ユーティリティクラス
 *
 */
public class SJsdlwHTMLUtility {

	/** クラス名 */
	private static final String CLASS_NAME = SJsdlwHTMLUtility.class.getSimpleName();

	/**
	 * HTMLエスケープし、指定時はプリフォーマットのタグで文字列を囲う
	 * @param text 対象文字列
	 * @param isPreserveSpaces trueの場合プリフォーマットのタグで囲う
	 * @return escapedText HTMLエスケープした文字列
	 */
	public static String escapeHTMLCharacters(String text, boolean isPreserveSpaces) {
		SJsdlLogUty.putLog(CLASS_NAME, "escapeHTMLCharacters","Start(text=" + text+",isPreserveSpaces="+isPreserveSpaces+ ")");

		// Wrapping happens after escaping, so the pre tags themselves stay as real markup.
		String escapedText = SanitizingText(text);

		if(isPreserveSpaces){
			escapedText = "<pre class='SJsdlwLabel-preserve-spaces'>" + escapedText + "</pre>";
		}

		SJsdlFunctionManager.putLog(CLASS_NAME, "escapeHTMLCharacters", "End.");

		return escapedText;
	}

	/**
	 * ツールチップの表示用にサニタイジングする
	 * @param text 対象文字列
	 * @return サニタイジングした文字列
	 */
	public static String escapeTooltipCharacters(String text) {
		SJsdlLogUty.putLog(CLASS_NAME, "escapeTooltipCharacters","Start(text=" + text+ ")");
		// Same escaping as display text, but never wrapped in pre, since the result is used as
		// tooltip text.
		String escapedText = SanitizingText(text);

		SJsdlFunctionManager.putLog(CLASS_NAME, "escapeTooltipCharacters", "End.");

		return escapedText;

	}

	/**
	 * 入力文字列を該当するHTMLエスケープ表記に置き換え、文字列を返却する
	 * @param text 対象文字列。nullの場合はnullを返却する
	 * @return エスケープした文字列
	 */
	public static String SanitizingText(String text){
		SJsdlLogUty.putLog(CLASS_NAME, "SanitizingText", "Start : Converts string into escape sequences");
		String sanitizingText = text;
		// Used only in log messages; it holds the most recent replacement made.
		String changedCharacters="";

		if(sanitizingText != null){
			// '&' must be replaced first; otherwise the ampersands of entities added by later
			// steps would be escaped again, e.g. "<" would become "&amp;lt;".
			if (sanitizingText.contains("&")) {
				// replaceAll takes a regular expression, but none of these six characters is
				// special in a pattern, and none of the replacements contains $ or a backslash, so
				// each call acts as a plain literal replacement.
				sanitizingText = sanitizingText.replaceAll("&", "&amp;");
				changedCharacters = "&amp;";
				SJsdlLogUty.putLog(CLASS_NAME, "SanitizingText", "Replace " + text + " with " + changedCharacters + ".");
			}
			if (sanitizingText.contains("<")) {
				sanitizingText = sanitizingText.replaceAll("<", "&lt;");
				changedCharacters = "&lt;";
				SJsdlLogUty.putLog(CLASS_NAME, "SanitizingText", "Replace " + text + " with " + changedCharacters + ".");
			}
			if (sanitizingText.contains(">")) {
				sanitizingText = sanitizingText.replaceAll(">", "&gt;");
				changedCharacters = "&gt;";
				SJsdlLogUty.putLog(CLASS_NAME, "SanitizingText", "Replace " + text + " with " + changedCharacters + ".");
			}
			if (sanitizingText.contains("'")) {
				// Both quote kinds are escaped so the result can sit in an attribute value quoted
				// either way, such as the single-quoted href in the unit panel.
				sanitizingText = sanitizingText.replaceAll("'", "&#x27;");
				changedCharacters = "&#x27;";
				SJsdlLogUty.putLog(CLASS_NAME, "SanitizingText", "Replace " + text + " with " + changedCharacters + ".");
			}
			if (sanitizingText.contains("\"")) {
				sanitizingText = sanitizingText.replaceAll("\"", "&quot;");
				changedCharacters = "&quot;";
				SJsdlLogUty.putLog(CLASS_NAME, "SanitizingText", "Replace " + text + " with " + changedCharacters + ".");
			}
			// Example: "a/b" becomes "a&#x2F;b".
			if (sanitizingText.contains("/")) {
				sanitizingText = sanitizingText.replaceAll("/", "&#x2F;");
				changedCharacters = "&#x2F;";
				SJsdlLogUty.putLog(CLASS_NAME, "SanitizingText", "Replace " + text + " with " + changedCharacters + ".");
			}

		}else{
			SJsdlFunctionManager.putLog(CLASS_NAME, "SanitizingText", "sanitizingText is null." );
		}

		SJsdlFunctionManager.putLog(CLASS_NAME, "SanitizingText", "End.");
		// Example: "Tom's <a>" becomes "Tom&#x27;s &lt;a&gt;".
		return sanitizingText;
	}

}
