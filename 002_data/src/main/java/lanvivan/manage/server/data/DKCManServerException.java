package lanvivan.manage.server.data;

/**
 * 目的：管理サーバの検査例外。<br>
 * エラーコードは機能コード、モジュールコード、詳細コードを区切り文字で連結したもので、
 * toString() はそれを角括弧で囲んで先頭に置く（例："[215-42-005001]"）。
 * そのため詳細コードは常に toString() の 8 文字目から 6 文字に位置する。
 */
public class DKCManServerException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 *
	 * @param funcCode 機能コード
	 * @param moduleCode モジュールコード
	 * @param errorCode 詳細エラーコード
	 * @param cause 原因
	 */
	public DKCManServerException(String funcCode, String moduleCode, String errorCode, Throwable cause) {
		// The message is only the joined codes; the cause is kept separately and is not part of
		// getMessage().
		super(funcCode + DKCManServerErrorDef.ERR_CODE_DELIMITER + moduleCode
				+ DKCManServerErrorDef.ERR_CODE_DELIMITER + errorCode, cause);
	}

	/**
	 * "[機能-モジュール-詳細]" の後に原因を続けた文字列を返します。
	 */
	@Override
	public String toString() {
		// With no cause, the string is just the bracketed code, with no trailing space.
		return "[" + getMessage() + "]" + (getCause() == null ? "" : " " + getCause());
	}
}
