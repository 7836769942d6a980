package talvalix.BQJAA000.utility;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Posizionamento delle finestre sullo schermo.
 */
public class ScreenUtil {

	private ScreenUtil() {
	}

	/** Porta la finestra al centro dello schermo (in alto a sinistra se piu' grande). */
	public static void center(Window w) {
		Dimension schermo = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension d = w.getSize();
		// Clamped at 0 so a window larger than the screen starts at its top-left; a 1920 screen
		// and an 800 window give x=560.
		w.setLocation(Math.max(0, (schermo.width - d.width) / 2), Math.max(0, (schermo.height - d.height) / 2));
	}
}
