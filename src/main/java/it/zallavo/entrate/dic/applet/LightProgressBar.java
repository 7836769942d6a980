package it.zallavo.entrate.dic.applet;

import javax.swing.JProgressBar;

/**
 * Barra di avanzamento (0-100) del pannello dei controlli.
 */
public class LightProgressBar extends JProgressBar {

	private static final long serialVersionUID = 1L;

	/**
	 * Clamps to 0-100 before the cast to int, so a large long value cannot wrap.
	 */
	public void setValue(long value) {
		setValue((int) Math.max(0, Math.min(100, value)));
	}
}
