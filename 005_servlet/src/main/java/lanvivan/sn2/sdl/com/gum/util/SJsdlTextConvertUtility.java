package lanvivan.sn2.sdl.com.gum.util;

import java.util.Map;

import com.google.gson.Gson;

/**
 * GUMとの通信テキスト（JSON）の変換ユーティリティクラス
 */
public class SJsdlTextConvertUtility {

    /**
     * JSON文字列をオブジェクト（Map、List、String、Double、Boolean）に変換する。
     * @param json JSON文字列
     * @return 変換後のオブジェクト
     */
    public static Object convJSON2Object(String json) {
        // With Object as the target, Gson gives maps for objects, lists for arrays, and Double for
        // every number, including whole ones.
        return new Gson().fromJson(json, Object.class);
    }

    /**
     * JSONオブジェクトをMapとして返す。
     * @param obj JSONオブジェクト
     * @return Map
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> castMap(Object obj) {
        // A non-null value that is not a Map throws ClassCastException here. Null passes through.
        return (Map<String, Object>) obj;
    }
}
