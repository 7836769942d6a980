/*
 * Holds record-wide values in static fields behind instance getters and setters, so a setter
 * called on any instance whose class does not override it changes the value every such instance
 * sees. DEF_SPACE and DEF_ZERO are public and read directly.
 */
package it.zallavo.entrate.sco.xmlconverter.bdr.util;

public class BdrConst {

	private static String TIPO_MOD = "P"; 
	private static String COD_STATO = "0";
	private static String COD_PROC = "ABB1IN";
	private static String DTA_AGG = "0001-01-01";
	public static String DEF_SPACE = " ";
	public static String DEF_ZERO  = "0";
	
	
	public String getTIPO_MOD() {
		return TIPO_MOD;
	}
	public void setTIPO_MOD(String tipo_mod) {
		TIPO_MOD = tipo_mod;
	}
	public String getCOD_STATO() {
		return COD_STATO;
	}
	public void setCOD_STATO(String cod_stato) {
		COD_STATO = cod_stato;
	}
	public String getCOD_PROC() {
		return COD_PROC;
	}
	public void setCOD_PROC(String cod_proc) {
		COD_PROC = cod_proc;
	}
	public String getDTA_AGG() {
		return DTA_AGG;
	}
	public void setDTA_AGG(String dta_agg) {
		DTA_AGG = dta_agg;
	}			
	
}
