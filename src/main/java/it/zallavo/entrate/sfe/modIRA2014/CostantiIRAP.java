/*
 * Constants shared by the IRAP sections that implement the interface; as interface fields they are
 * implicitly public, static and final.
 */
package it.zallavo.entrate.sfe.modIRA2014;

public interface CostantiIRAP {

	String res_prefix = "IRA14";
	String quadro_anag="AN";

	String coord0 = "000";
	String coord1 = "001";
	String coord2 = "002";
	String coord3 = "003";
	String mod2="00000002";

	int annoImposta = 2013;

	long ulterioreDeduzione1 = 9500;
	long ulterioreDeduzione2 = 7350;
    long ulterioreDeduzione3 = 19000;
    long ulterioreDeduzione4 = 14700;


    String CASELLA_IMMOBILI_SEQ = "B80"; //seque in SFE dell'IDTE

}
