/*
 * Declares byte indices 0 to 6 that name outcome categories for joint returns, a shared static
 * counter array and a flag getter and setter for whether a return is joint.
 */
package it.zallavo.entrate.dic.common.v4;

public interface GestoreDichCongiunte {

	public byte CONG_SCARTATE = 0;

	public byte CONG_SCARTATE_NORISP = 1;

	public byte CONG_NOASSIST = 2;

	public byte CONG_CONFERMATE = 3;

	public byte CONG_SEGNALATE = 4;

	public byte CONG_CORRETTE = 5;

	public byte CONG_TOT = 6;

	/**
	 * The array has seven slots, so each constant from CONG_SCARTATE (0) to CONG_TOT (6) is a
	 * valid index into it.
	 */
	public static int[] ctrDichCongiunte = new int[] { 0, 0, 0, 0, 0, 0, 00 };

	public boolean isDichCongiunta();

	public void setDichCongiunta(boolean dichCongiunta);

}
