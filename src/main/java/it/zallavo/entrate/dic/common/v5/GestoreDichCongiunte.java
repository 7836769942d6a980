/*
 * Implementers get and set a boolean flag; the byte constants index the array below.
 */
package it.zallavo.entrate.dic.common.v5;

public interface GestoreDichCongiunte {

	byte CONG_SCARTATE = 0x00;
	byte CONG_SCARTATE_NORISP = 0x01;
	byte CONG_NOASSIST = 0x02;
	byte CONG_CONFERMATE = 0x03;
	byte CONG_SEGNALATE = 0x04;
	byte CONG_CORRETTE = 0x05;
	byte CONG_TOT = 0x06;

	/**
	 * Implicitly static final: one mutable seven-slot array shared by every user of the interface.
	 */
	int[] ctrDichCongiunte = new int[] { 0, 0, 0, 0, 0, 0, 0 };

	public boolean isDichCongiunta();

	public void setDichCongiunta(boolean cong);


}
