/*
 * AWT canvas that draws a percentage bar: setValue clamps the value and repaints, and paint fills
 * the matching share of the width in blue, then draws a black border and the "NN%" label.
 */
package it.zallavo.entrate.sco.applet;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Barra di avanzamento AWT leggera (percentuale 0-100) per le finestre dei controlli.
 */
public class LightProgressBar extends Canvas {

	private static final long serialVersionUID = 1L;

	private int value;

	public void setValue(long value) {
		// Clamped before the cast, so setValue(150) stores 100 and setValue(-5) stores 0.
		this.value = (int) Math.max(0, Math.min(100, value));
		repaint();
	}

	public int getValue() {
		return value;
	}

	public Dimension getPreferredSize() {
		return new Dimension(200, 16);
	}

	public void paint(Graphics g) {
		int w = getWidth() - 1;
		int h = getHeight() - 1;
		g.setColor(Color.BLUE);
		// With width 200, w is 199 and a value of 50 fills 99 pixels.
		g.fillRect(0, 0, w * value / 100, h);
		g.setColor(Color.BLACK);
		g.drawRect(0, 0, w, h);
		g.drawString(value + "%", w / 2 - 10, h - 3);
	}
}
