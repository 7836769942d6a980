package it.zallavo.entrate.sds.math.parser.simple.util;

/**
 * The positions of an opening bracket and of its closing one in the expression being reduced.
 */
public class CoppiaParentesi {

	private int indiceSx;

	private int indiceDx;

	public CoppiaParentesi(int indiceSx, int indiceDx) {
		this.indiceSx = indiceSx;
		this.indiceDx = indiceDx;
	}

	public int getIndiceSx() {
		return indiceSx;
	}

	public int getIndiceDx() {
		return indiceDx;
	}

	/**
	 * Shifts the stored position when text before it changes length. A negative increment moves it
	 * left.
	 */
	public void incrementaIndiceSx(int incremento) {
		indiceSx += incremento;
	}

	public void incrementaIndiceDx(int incremento) {
		indiceDx += incremento;
	}
}
