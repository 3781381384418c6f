/*
 * Renders one unit as a panel. The constructor chooses ready or stop styling from the unit's
 * status number and adds labeled children for the name, user ID, model, serial, both GUM IPs,
 * firmware and configuration versions, and description, then a status icon panel whose click opens
 * the service status dialog. For statuses 1, 4 and 5 it also resolves the SN2 URL, which toHTML
 * later uses to wrap the children in an anchor that opens a new tab; any other status renders a
 * plain div. The constructor and toHTML must agree on which statuses count as ready, because
 * SN2_Url is set only for those.
 */
package lanvivan.sn2.sdl.servlet.unitpanel;

import lanvivan.sn2.sdl.com.SJsdlException;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.data.SJsdlUnitData;
import lanvivan.sn2.sdl.servlet.base.SJsdlwIconLabel;
import lanvivan.sn2.sdl.servlet.base.SJsdlwLabel;
import lanvivan.sn2.sdl.servlet.base.SJsdlwPanel;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;
import lanvivan.sn2.sdl.servlet.util.SJsdlwHTMLUtility;
import lanvivan.sn2.sdl.servlet.util.SJsdlwJavascriptUtility;
import lanvivan.sn2.sdl.servlet.util.SJsdlwStatusIconUtility;

/**
 * ユニットパネルクラス
 *
 * ユニット情報を表示するHTMLコンポーネント。
 * 以下の情報を表す。
 * ユニットアイコン：ユニットアイコンを表す画像
 * ユニット表示名：ユニットの表示名
 * ユーザID：ユニットを所有するユーザ
 * 機種：ユニットの機種コードに対する名称
 * シリアル：ユニットのシリアル番号
 * GUM 0/1 IP：ユニットのGUMのIPアドレス
 * ファームウェア：ユニットのファームウェアの表示用バージョン
 * Configuration：ユニットのConfigurationの表示用バージョン
 * 説明：ユニットの説明。
 * ステータス：ユニットのステータス。
 *
 */
public class SJsdlwUnitPanel extends SJsdlwHTMLComponent {
	/** クラス名 */
	private static final String CLASS_NAME = SJsdlwUnitPanel.class.getSimpleName();
	/** 保持するユニット情報 */
	private SJsdlUnitData unitData = null;
	/** 選択中のユニットのSN2のURL情報 */
	private String SN2_Url;

	/**
	 *
	 * コンストラクタ
	 *
	 * @param unitData ユニット情報
	 * @param serverName リクエストを受けたサーバ名
	 * @throws SJsdlException エラー発生時
	 */
	public SJsdlwUnitPanel(SJsdlUnitData unitData, String serverName) throws SJsdlException {
		// The component ID is built from the unit ID, so unitData must not be null here. The same
		// unitID suffixes every child ID, which keeps the IDs of different panels on one page
		// distinct.
		super("UnitPanel_" + unitData.getUnitID());

		SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwUnitPanel", "Start.");

		// Kept for toHTML, which re-reads the status number at render time and returns an empty
		// string when this is null.
		this.unitData = unitData;

		String unitID = unitData.getUnitID();
		String unitIconClassSetting = "";
		String unitNameClassSetting = "";
		String unitInfoLabelClassSetting = "";

		// ステータス番号に応じて表示を変えるためにswitch
		switch (unitData.getStatusNum()) {
		case 1:
		case 4:
		case 5:
			unitIconClassSetting = "SJsdlwUnitIcon SJsdlwUnitIcon-img-ready";
			unitNameClassSetting = "SJsdlwLabel-unitName SJsdlwLabel-unitName-ready SJsdlwLabel-text-ellipsis";
			// The trailing space lets each label append its own classes directly, giving for
			// example "SJsdlwLabel-text-ready SJsdlwLabel-userID-label
			// SJsdlwLabel-single-line-height".
			unitInfoLabelClassSetting = "SJsdlwLabel-text-ready ";

			// Only ready units get a URL; toHTML reads it only in the same three cases.
			SN2_Url = SJsdlFunctionManager.getSN2URL(unitData, serverName);
			break;
		default:
			unitIconClassSetting = "SJsdlwUnitIcon SJsdlwUnitIcon-img-stop";
			unitNameClassSetting = "SJsdlwLabel-unitName SJsdlwLabel-unitName-stop SJsdlwLabel-text-ellipsis";
			unitInfoLabelClassSetting = "SJsdlwLabel-text-stop ";
			break;
		}

		// ユニットアイコンラベルを追加
		child.add(new SJsdlwLabel("UnitIcon_" + unitID, unitIconClassSetting, null));

		// ユニット表示名ラベルを追加
		child.add(new SJsdlwLabel("UnitName_" + unitID, unitNameClassSetting,
				SJsdlwHTMLUtility.escapeHTMLCharacters(unitData.getUnitViewName(), false),
				SJsdlwHTMLUtility.escapeTooltipCharacters(unitData.getUnitViewName())));

		// ユーザIDラベル（可変）を追加
		child.add(new SJsdlwLabel("UserIDLabel_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-userID-label SJsdlwLabel-single-line-height",
				SJsdlFunctionManager.getGuidance("UNITPANEL_USERNAME")));
		// Each field is a pair of labels: a caption from getGuidance, added just before, and the
		// value, escaped once as display text and once as the tooltip.
		child.add(new SJsdlwLabel("UserID_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-userID SJsdlwLabel-text-ellipsis SJsdlwLabel-single-line-height",
				SJsdlwHTMLUtility.escapeHTMLCharacters(unitData.getUserID(), false),
				SJsdlwHTMLUtility.escapeTooltipCharacters(unitData.getUserID())));

		// 機種ラベル（可変）を追加
		child.add(new SJsdlwLabel("UnitTypeLabel_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-unitType-label SJsdlwLabel-single-line-height",
				SJsdlFunctionManager.getGuidance("UNITPANEL_MODELTYPE")));
		// The model name is looked up from the unit type code twice, once for the text and once
		// for the tooltip.
		child.add(new SJsdlwLabel("UnitType_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-unitType SJsdlwLabel-text-ellipsis SJsdlwLabel-single-line-height",
				SJsdlwHTMLUtility.escapeHTMLCharacters(SJsdlFunctionManager.getModelTypeName(unitData.getUnitType()), false),
				SJsdlwHTMLUtility.escapeTooltipCharacters(SJsdlFunctionManager.getModelTypeName(unitData.getUnitType()))));


		// シリアルラベル（可変）を追加
		child.add(new SJsdlwLabel("SerialLabel_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-serial-label SJsdlwLabel-single-line-height",
				SJsdlFunctionManager.getGuidance("UNITPANEL_SERIAL")));
		child.add(new SJsdlwLabel("Serial_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-serial SJsdlwLabel-text-ellipsis SJsdlwLabel-single-line-height",
				SJsdlwHTMLUtility.escapeHTMLCharacters(unitData.getSerialNum(), false),
				SJsdlwHTMLUtility.escapeTooltipCharacters(unitData.getSerialNum())));

		// GUM 0 IPラベル（可変）を追加
		child.add(new SJsdlwLabel("GUM0Label_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-gum0-label SJsdlwLabel-single-line-height",
				SJsdlFunctionManager.getGuidance("UNITPANEL_GUM0IP")));
		// GUM index 0; the next pair uses index 1 for the second GUM.
		child.add(new SJsdlwLabel("GUM0_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-gum0 SJsdlwLabel-text-ellipsis SJsdlwLabel-single-line-height",
				SJsdlwHTMLUtility.escapeHTMLCharacters(unitData.getGumIP(0), false),
				SJsdlwHTMLUtility.escapeTooltipCharacters(unitData.getGumIP(0))));

		// GUM 1 IPラベル（可変）を追加
		child.add(new SJsdlwLabel("GUM1Label_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-gum1-label SJsdlwLabel-single-line-height",
				SJsdlFunctionManager.getGuidance("UNITPANEL_GUM1IP")));
		child.add(new SJsdlwLabel("GUM1_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-gum1 SJsdlwLabel-text-ellipsis SJsdlwLabel-single-line-height",
				SJsdlwHTMLUtility.escapeHTMLCharacters(unitData.getGumIP(1), false),
				SJsdlwHTMLUtility.escapeTooltipCharacters(unitData.getGumIP(1))));

		// ファームウェアVerラベル（可変）を追加
		child.add(new SJsdlwLabel("MicroVerLabel_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-microVer-label SJsdlwLabel-single-line-height",
				SJsdlFunctionManager.getGuidance("UNITPANEL_FIRMWARE")));
		child.add(new SJsdlwLabel("MicroVer_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-microVer SJsdlwLabel-text-ellipsis SJsdlwLabel-single-line-height",
				SJsdlwHTMLUtility.escapeHTMLCharacters(unitData.getMicroVersionView(), false),
				SJsdlwHTMLUtility.escapeTooltipCharacters(unitData.getMicroVersionView())));

		// Configuration Verラベル（可変）を追加
		child.add(new SJsdlwLabel("ConfigVerLabel_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-configVer-label SJsdlwLabel-single-line-height",
				SJsdlFunctionManager.getGuidance("UNITPANEL_CONFIG")));
		// The description label that follows is the only one escaped with isPreserveSpaces true,
		// so its text is wrapped in a pre element that keeps its spacing.
		child.add(new SJsdlwLabel("ConfigVer_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-configVer SJsdlwLabel-text-ellipsis SJsdlwLabel-single-line-height",
				SJsdlwHTMLUtility.escapeHTMLCharacters(unitData.getConfigVersionView(), false),
				SJsdlwHTMLUtility.escapeTooltipCharacters(unitData.getConfigVersionView())));

		// 説明ラベル（可変）を追加
		child.add(new SJsdlwLabel("Description_" + unitID, unitInfoLabelClassSetting
				+ "SJsdlwLabel-description SJsdlwLabel-text-wrap SJsdlwLabel-single-line-height",
				SJsdlwHTMLUtility.escapeHTMLCharacters(unitData.getDescription(), true),
				SJsdlwHTMLUtility.escapeTooltipCharacters(unitData.getDescription())));


		// ステータスアイコンのクラスを取得
		String cssClass = SJsdlwStatusIconUtility.getStatusIconClass(unitData.getStatusNum());

		// The status icon label gets its own panel with the main-screen class, and that panel is
		// added as the last child.
		SJsdlwPanel panel = new SJsdlwPanel("StatusIconLabelMainScreenPanel");
		panel.setCssClassName("SJsdlwStatusIconLabelMainScreenPanel");

		// The click script opens the service status dialog with the unit ID as the window ID and
		// unitId, unitType and serialNum as its parameters.
		String onclickFnk = SJsdlwJavascriptUtility.frameServiceStatusDialogFn(unitID,
				new String[] { "unitId", unitID }, new String[] {
						"unitType", unitData.getUnitType() }, new String[] {
						"serialNum", unitData.getSerialNum() });

			// These ID prefixes match the three prefixes that toHTML's anchor onclick passes to
			// allowHyperlinkAction. The visible text is the status and the tooltip is the status
			// description.
			panel.add(new SJsdlwIconLabel("StatusIconLabel_" + unitID, "StatusIconImage_" + unitID,
					cssClass, "StatusIconText_" + unitID, "SJsdlwLabel-status SJsdlwLabel-status-text",
					SJsdlwHTMLUtility.escapeHTMLCharacters(unitData.getStatus(), false),
					SJsdlwHTMLUtility.escapeTooltipCharacters(unitData.getStatusDescription()),
					"SJsdlwStatusIconLabel-hyperlink", onclickFnk));

			child.add(panel);


		SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwUnitPanel", "End.");
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent#toHTML()
	 */
	@Override
	public String toHTML() {
		SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "Start.");

		StringBuffer normal = new StringBuffer();
		// With no unit data the panel renders as an empty string.
		if (unitData != null) {

			// ステータス番号に応じて表示を変えるためにswitch
			switch (unitData.getStatusNum()) {
			case 1:
			case 4:
			case 5:
				// ユニットパネルのサイズと背景色
				cssClassName = "SJsdlwUnitPanel SJsdlwUnitPanel-bg-ready";
				// 表示するユニットはリンクになっているので<a href>タグ

				normal.append("<a href='" + SJsdlwHTMLUtility.SanitizingText(SN2_Url) + "' target='_blank' " + "onclick='"
						+ "return allowHyperlinkAction(event,[\"StatusIconLabel_\", \"StatusIconImage_\", \"StatusIconText_\"])'" + " ");
				// cssClassName is assigned just before getProperty in both branches, so the
				// background class follows the status at render time.
				normal.append(getProperty());
				normal.append(">" + "\n");
				normal.append(getChildHTML());
				normal.append("</a>");
				break;
			default:
				// ユニットパネルのサイズと背景色
				cssClassName = "SJsdlwUnitPanel SJsdlwUnitPanel-bg-default";

				// Non-ready units get no link, only a div with the default background.
				normal.append("<div");
				normal.append(getProperty());
				normal.append(">" + "\n");
				normal.append(getChildHTML());
				normal.append("</div>");
				break;
			}

		}
		SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "End.");
		return normal.toString();
	}
}
