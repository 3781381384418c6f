/*
 * Maps an integer status code to the CSS class string for a status icon: a base class plus one
 * image modifier class. A single static method, with no state beyond the log category name.
 */
package lanvivan.sn2.sdl.servlet.util;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;

public class SJsdlwStatusIconUtility {
    
    private static final String CLASS_NAME = SJsdlwStatusIconUtility.class.getSimpleName();

    /**
     * <ul>
     * <li>tag: getStatusIconClass</li>
     * <li>description: ステータスコードに従ったクラス名を返す。</li>
     * </ul>
     * @param _statusCode    命令制御I/Fのステータスコード
     * @return               ステータスに応じたアイコンクラス
     */
    public static String getStatusIconClass( final int _statusCode ) {

        // ログ登録
        SJsdlLogUty.putLog( CLASS_NAME, "getStatusIconClass", "Start." );
        
        // Each switch branch assigns a value, so the method never returns null.
        String classStr = null;
        
        // 命令制御I/Fのステータスコードに従い、アイコン種別を求める。
        switch ( _statusCode ) {
        // Codes 1, 2 and 3 give ready, process and stop; 4 and 5 share the warning image; 7 gives
        // unknown.
        case 0x00000001:
            classStr = "SJsdlwStatusIcon SJsdlwStatusIcon-img-ready";
            break;
        case 0x00000002:
            classStr = "SJsdlwStatusIcon SJsdlwStatusIcon-img-process";
            break;
        case 0x00000003:
            classStr = "SJsdlwStatusIcon SJsdlwStatusIcon-img-stop";
            break;
        case 0x00000004:
        case 0x00000005:
            classStr = "SJsdlwStatusIcon SJsdlwStatusIcon-img-warning";
            break;
        case 0x00000007:
            classStr = "SJsdlwStatusIcon SJsdlwStatusIcon-img-unknown";
            break;
        // Every other value, including 0, 6 and any negative code, shows the error image.
        default:
            classStr = "SJsdlwStatusIcon SJsdlwStatusIcon-img-error";
            break;
        }
        
        // ログ登録
        SJsdlFunctionManager.putLog( CLASS_NAME, "getStatusIconClass", "End." );
        
        return classStr;
    }
}
