/*
 * Identifies one declaration for a tax year: the declarant's tax code is read from the "#B002"
 * entry of frontMap, and the year, id and progressive come from the arguments. A null frontMap
 * throws NullPointerException, and a map without "#B002" leaves COD_FISC_DICH null. The setters
 * store values without checks.
 */
package it.zallavo.entrate.sco.xmlconverter.bdr.util;

import java.util.Map;

public class DichAnno {

	private String COD_FISC_DICH;
	private int AA_IMPOS;
	private String ID_DICH;
	private int PROG_DICH;
	
    public DichAnno(Map<String, String> frontMap, int AA_IMPOS, String ID_DICH, int PROG_DICH) {
    	
    	this.COD_FISC_DICH = frontMap.get("#B002");
    	this.AA_IMPOS = AA_IMPOS;
    	this.ID_DICH = ID_DICH;
    	this.PROG_DICH = PROG_DICH;
    	
    }

	public String getCOD_FISC_DICH() {
		return COD_FISC_DICH;
	}

	public void setCOD_FISC_DICH(String cod_fisc_dich) {
		COD_FISC_DICH = cod_fisc_dich;
	}

	public int getAA_IMPOS() {
		return AA_IMPOS;
	}

	public void setAA_IMPOS(int aa_impos) {
		AA_IMPOS = aa_impos;
	}

	public String getID_DICH() {
		return ID_DICH;
	}

	public void setID_DICH(String id_dich) {
		ID_DICH = id_dich;
	}

	public int getPROG_DICH() {
		return PROG_DICH;
	}

	public void setPROG_DICH(int prog_dich) {
		PROG_DICH = prog_dich;
	}
    
}
