/*
 * Builds the HTML for the unit list. The constructor fetches every unit from
 * SJsdlFunctionManager.getUnitList and adds one SJsdlwUnitPanel child per unit, or a single
 * empty-message label when there are none, and sets the CSS class to match. toHTML then wraps the
 * children's HTML in a div carrying this component's properties, between a top and a bottom spacer
 * div. The serverName given to the constructor is passed unchanged to every panel.
 */
package lanvivan.sn2.sdl.servlet.unitList;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.sn2.sdl.com.SJsdlException;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.data.SJsdlUnitData;
import lanvivan.sn2.sdl.servlet.base.SJsdlwLabel;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;
import lanvivan.sn2.sdl.servlet.unitpanel.SJsdlwUnitPanel;

public class SJsdlwUnitList extends SJsdlwHTMLComponent {

	/** クラス名 */
	private static final String CLASS_NAME = SJsdlwUnitList.class.getSimpleName();

	/**
	 *  コンストラクタ。
	 * @param serverName リクエストを受けたサーバ名
	 * @throws SJsdlException システムエラー
	 */
	public SJsdlwUnitList(String serverName) throws SJsdlException {
		super("UnitList");
		SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwUnitList", "Start.");

		// SN2のユニットをすべて取得する
		ArrayList<SJsdlUnitData> unitList = SJsdlFunctionManager.getUnitList();

		// The scroll class is used only when at least one unit came back; an empty list switches
		// to the "-empty" variant and shows the guidance text instead of panels.
		if (0 < unitList.size()) {
			cssClassName = "SJsdlwUnitListScroll";

			// 取得したユニット数だけSJsdlwUnitPanelを生成する
			for (Iterator<SJsdlUnitData> iterator = unitList.iterator(); iterator.hasNext();) {
				SJsdlUnitData unitData = iterator.next();

				// Panels are added in the order getUnitList returns the units, and getChildHTML
				// emits them in that order, so it is also the display order.
				child.add(new SJsdlwUnitPanel(unitData, serverName));
			}
		} else {
			cssClassName = "SJsdlwUnitListScroll-empty";

			// ユニットがなかったことを示すメッセージを表示する
					child.add(new SJsdlwLabel("EmptyLabel",
							"SJsdlwUnitListEmptyLabel",
							SJsdlFunctionManager.getGuidance("EMPTY")));
		}
		SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwUnitList", "End.");
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent#toHTML()
	 */
	@Override
	public String toHTML() {
		// The spacer divs sit outside the list div, so they stay in place whichever CSS class the
		// list received.
		StringBuffer normal = new StringBuffer();
		// ユニット一覧の上をトップに対しある程度のサイズを空ける。
		normal.append("<div class='SJsdlwUnitListTopSpacer'></div>" + "\n");
		normal.append("<div");
		normal.append(getProperty());
		normal.append(">" + "\n");
		normal.append(getChildHTML());
		normal.append("</div>" + "\n");
		// ユニット一覧の下をトップに対しある程度のサイズを空ける。
		normal.append("<div class='SJsdlwUnitListBottomSpacer'></div>" + "\n");

		return normal.toString();

	}
}
