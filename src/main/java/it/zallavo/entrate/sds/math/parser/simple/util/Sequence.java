package it.zallavo.entrate.sds.math.parser.simple.util;

/**
 * Progressive numbers 1, 2, 3... that name the sub-expressions of one calculation.
 */
public class Sequence {

	private int valore;

	/**
	 * Pre-increment: the first call returns 1, then 2, 3. A value is never repeated within one
	 * instance.
	 */
	public int getSequence() {
		return ++valore;
	}
}
