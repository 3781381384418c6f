/*
 * Builds title strings. A dialog title is formed from a prefix, a model code and a serial number,
 * and the browser title from guidance text plus the server IP. Both methods are static, log start
 * and end entries and return a non-null string. They share only the log category name.
 */
package lanvivan.sn2.sdl.servlet.util;

import lanvivan.sn2.sdl.com.SJsdlException;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;

public class SJsdlwTitleUtility {
    
    private static final String CLASS_NAME = SJsdlwTitleUtility.class.getSimpleName();

    /**
     * <ul>
     * <li>tag: frameDialogTitle</li>
     * <li>description: ダイアログタイトルを組み立てる。</li>
     * </ul>
     * @param _operationTypeStr                  タイトルの接頭辞
     * @param _modelTypeStr                      機種コード
     * @param _serialNumStr                      シリアル番号
     * @return                                   ダイアログタイトル
     */
    public static String frameDialogTitle(
        final String _operationTypeStr,
        final String _modelTypeStr,
        final String _serialNumStr ) {
        // ログ登録
        StringBuilder logStr = new StringBuilder();
        logStr.append( "Start(" );
        logStr.append( "titlePrefix=" ).append( _operationTypeStr );
        logStr.append( ",unitType=" ).append( _modelTypeStr );
        logStr.append( ",serialNum=" ).append( _serialNumStr );
        logStr.append( ")" );
        SJsdlLogUty.putLog( CLASS_NAME, "frameDialogTitle", logStr.toString() );
        
        String title = "";
        // All three parts must be non-null and non-empty; otherwise the empty string initialised
        // above is returned.
        if ( _operationTypeStr != null
             && _modelTypeStr != null
             && _serialNumStr != null
             && !_operationTypeStr.equals( "" )
             && !_modelTypeStr.equals( "" )
             && !_serialNumStr.equals( "" ) ) {
            
            // Only the serial number passes through escapeTooltipCharacters; the prefix and the
            // looked-up model name are joined as they come. For prefix P, model M and serial S the
            // result is "P (" + model name of M + " " + TITLE_SN guidance + " " + escaped S + ")".
            String encodedSn = SJsdlwHTMLUtility.escapeTooltipCharacters( _serialNumStr );
            title = _operationTypeStr + " " + "(" + SJsdlFunctionManager.getModelTypeName( _modelTypeStr ) + " " + SJsdlFunctionManager.getGuidance( "TITLE_SN" ) + " " + encodedSn + ")";
        }
        
        // ログ登録
        SJsdlFunctionManager.putLog( CLASS_NAME, "frameDialogTitle", "End." );
        
        return title;
    }

    /**
     * <ul>
     * <li>tag: getBrowserTitle</li>
     * <li>description: ブラウザのタイトルを組み立てる。</li>
     * </ul>
     * @return タイトル
     */
    public static String getBrowserTitle() {
        // ログ登録
        SJsdlLogUty.putLog( CLASS_NAME, "getBrowserTitle", "Start." );
        
        StringBuilder title = new StringBuilder();
        // TITLE_WEB guidance is the base title; it stays alone when no IP can be appended.
        title.append( SJsdlFunctionManager.getGuidance( "TITLE_WEB" ) );
        try{
            String[] serverIP = SJsdlFunctionManager.getServerIPAddress();
            if ( serverIP != null ) {
                // Only the element at index 1 is used. A null array, an array shorter than two, or
                // a null or empty second element leaves the base title unchanged.
                if ( serverIP.length > 1 ) {
                    String hostIp = serverIP[ 1 ];
                    if ( hostIp != null && !hostIp.equals( "" ) ) {
                        title.append( " " );
                        title.append( "-" );
                        title.append( " " );
                        title.append( SJsdlFunctionManager.getGuidance( "TITLE_IP" ) );
                        // The IP follows the TITLE_IP guidance with no separator, giving base + "
                        // - " + TITLE_IP + ip.
                        title.append( hostIp );
                    }
                }
            }
        } catch ( SJsdlException e ) {
            // 無処理
        }
        
        // ログ登録
        SJsdlFunctionManager.putLog( CLASS_NAME, "getBrowserTitle", "End." );
        
        return title.toString();
    }
}
