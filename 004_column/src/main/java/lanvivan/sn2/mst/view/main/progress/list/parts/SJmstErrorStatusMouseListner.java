/*
 * Mouse listener that opens an error dialog for one fixed exception when its component is clicked.
 */
package lanvivan.sn2.mst.view.main.progress.list.parts;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import lanvivan.sn2.mst.com.exception.SJmstException;

/**
 * エラー状態のパーツのクリックで例外のメッセージを表示するリスナーです。<br>
 */
public class SJmstErrorStatusMouseListner extends MouseAdapter {

    // 表示する例外
    private final SJmstException exception;

    /**
     * コンストラクタです。<br>
     * @param e 表示する例外
     */
    public SJmstErrorStatusMouseListner(SJmstException e) {
        this.exception = e;
    }

    /**
     * 例外のエラーコードとメッセージを表示します。<br>
     */
    @Override
    public void mouseClicked(MouseEvent event) {
        // The dialog is centred on the clicked component, with the error code as its title and the
        // message as its body.
        JOptionPane.showMessageDialog(event.getComponent(), this.exception.getMessage(), this.exception.getCode(),
                JOptionPane.ERROR_MESSAGE);
    }
}
