package lanvivan.sn2.mst.com;

import java.awt.Color;

/**
 * 定数定義クラスです。<br>
 */
public class SJmstConst {

    /** コンテンツの文字色 */
    public static final Color COLOR_CONTENTS_TEXT = new Color(0x33, 0x33, 0x33);
}
