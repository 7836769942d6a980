/*
 * Holds one declaration's values, pulled from a map keyed by codes such as "#B009" into typed
 * fields. The constructor routes each entry through its setter. Every setter that takes a String
 * skips null, so a missing key keeps the field's default, while the three int fields are parsed
 * with Integer.parseInt and throw on non-numeric text. Fields the map does not feed keep their
 * defaults until a caller sets them. The four inherited accessor pairs are overridden onto
 * instance fields, so TIPO_MOD, COD_STATO, COD_PROC and DTA_AGG belong to each object and never
 * touch BdrConst's shared static values.
 */
package it.zallavo.entrate.sco.xmlconverter.bdr.util;

import java.util.Map;

public class DichIrap extends BdrConst {

    /**
     * A null map throws NullPointerException at the first get. Java applies the field initializers
     * below before this body runs, so each setter replaces a default only when the map holds a
     * non-null value for its code. If any parseInt setter throws, construction stops partway and
     * no object is returned.
     */
    public DichIrap(Map<String, String> map) {

        // COD_REG is stored as an int: "05" becomes 5, while an empty or blank string, or any
        // non-digit text, throws NumberFormatException out of the constructor.
        this.setCOD_REG(map.get("#B009"));
        this.setREGIONE(map.get("#B010"));
        this.setIND_MAIL(map.get("#B021"));
        this.setNUM_TEL_DICH(map.get("#B022"));
        this.setNUM_FAX_DICH(map.get("#B023"));
        this.setDTA_VAR_RES(map.get("#B033"));
        // Both MMAAAA values pass through Integer.parseInt, so a leading zero is lost: "032021" is
        // stored as 32021.
        this.setVAR_SEDLEG_MMAAAA(map.get("#B035"));
        this.setVAR_DOMFIS_MMAAAA(map.get("#B041"));
        this.setDTA_APPROV_BIL(map.get("#B047"));
        this.setTERM_APPROV_BIL(map.get("#B048"));
        this.setPERIODO_IMPOS_DA(map.get("#B049"));
        this.setPERIODO_IMPOS_A(map.get("#B050"));
        this.setNUM_ID_EE(map.get("#B055"));

        //Dati dei sottoscrittori
        this.setSOG1(map.get("#B065"));
        // Each of the five signer slots reads three consecutive codes in the order subject, tax
        // code, signature; slot 1 uses #B065 to #B067 and slot 5 uses #B077 to #B079.
        this.setCOD_FISC1(map.get("#B066"));
        this.setFIRMA1(map.get("#B067"));
        this.setSOG2(map.get("#B068"));
        this.setCOD_FISC2(map.get("#B069"));
        this.setFIRMA2(map.get("#B070"));
        this.setSOG3(map.get("#B071"));
        this.setCOD_FISC3(map.get("#B072"));
        this.setFIRMA3(map.get("#B073"));
        this.setSOG4(map.get("#B074"));
        this.setCOD_FISC4(map.get("#B075"));
        this.setFIRMA4(map.get("#B076"));
        this.setSOG5(map.get("#B077"));
        this.setCOD_FISC5(map.get("#B078"));
        this.setFIRMA5(map.get("#B079"));
        // The same code #B113 feeds three fields.
        this.setCOD_FISC_SOC_DIC(map.get("#B113"));
        // These two fields get the same text as COD_FISC_SOC_DIC and can differ from it only if a
        // caller later sets them separately.
        this.setCOD_VAL_CF_SOCDIC(map.get("#B113"));
        this.setCOD_ESI_CF_SOCDIC(map.get("#B113"));
        this.setDTA_INI_PROC_CONC(map.get("#B126"));
        this.setFLAG_PROC_CONC(map.get("#B127"));
        // Not read here: TIPO_MOD, PROG_DICH, COD_STATO, each signer's COD_VAL_CF and COD_ESI_CF,
        // FLAG_SED_DICH, FLAG_RES_DICH, FLAG_RES_EE, COD_PROC and DTA_AGG, which keep their
        // initial values until set.
        this.setDTA_FIN_PROC_CONC(map.get("#B128"));

    }




	/**
	 * This instance field, not BdrConst's static one, backs the overridden getTIPO_MOD and
	 * setTIPO_MOD below.
	 */
	String TIPO_MOD = "P"; // Dichiarazione sostitutiva "S" / Dichiarazione ordinaria "P"
	int PROG_DICH = 0;// Progressivo della dichiarazione per anno d'imposta 99
	/**
	 * Starts as " " here, while BdrConst's static COD_STATO starts as "0"; the overridden getter
	 * reads only this field.
	 */
	String COD_STATO = " ";
	/**
	 * Stays 0 when #B009 is missing from the map.
	 */
	int COD_REG = 0; // Codice della regione dove si trova il dichiarante 99
	String REGIONE = " "; // Denominazione della regione
    /**
     * A single-space default stands for a value not supplied; a missing map key or a null setter
     * argument keeps it.
     */
    String NUM_ID_EE = " "; // Numero identificativo dell'ente
    String NUM_TEL_DICH = " ";
    String NUM_FAX_DICH = " ";
    String IND_MAIL = " ";
    /**
     * Date fields start at "0001-01-01" and take the map text unchanged, with no format check, so
     * any string that arrives is stored.
     */
    String PERIODO_IMPOS_DA = "0001-01-01"; //Da data formato AAAA-MM-GG
    String PERIODO_IMPOS_A = "0001-01-01"; //A data formato AAAA-MM-GG
    String DTA_APPROV_BIL = "0001-01-01"; //Data approvazione bilancio formato AAAA-MM-GG
    String TERM_APPROV_BIL = "0001-01-01"; //Termine approvazione bilancio formato AAAA-MM-GG
    String DTA_VAR_RES = "0001-01-01"; //Da Data variazione di residenza AAAA-MM-GG
	/**
	 * Both MMAAAA fields stay 0 when their code is absent.
	 */
	int VAR_SEDLEG_MMAAAA = 0; //Variazione sede legale formato MMAAAA
	int VAR_DOMFIS_MMAAAA = 0; //Variazione domicilio fiscale formato MMAAAA

	// dati del sottoscrittore
	String SOG1 = " ";
	String COD_FISC1 = " ";
    /**
     * COD_VAL_CF and COD_ESI_CF are never filled by the constructor for any signer slot, so they
     * stay " " unless their setters are called.
     */
    String COD_VAL_CF1 = " ";
	String COD_ESI_CF1 = " ";
	String FIRMA1 = " ";

    String SOG2 = " ";
    String COD_FISC2 = " ";
    String COD_VAL_CF2 = " ";
    String COD_ESI_CF2 = " ";
    String FIRMA2 = " ";

    String SOG3 = " ";
    String COD_FISC3 = " ";
    String COD_VAL_CF3 = " ";
    String COD_ESI_CF3 = " ";
    String FIRMA3 = " ";

    String SOG4 = " ";
    String COD_FISC4 = " ";
    String COD_VAL_CF4 = " ";
    String COD_ESI_CF4 = " ";
    String FIRMA4 = " ";

    String SOG5 = " ";
    String COD_FISC5 = " ";
    String COD_VAL_CF5 = " ";
    String COD_ESI_CF5 = " ";
    String FIRMA5 = " ";

	/**
	 * The value from #B113 is kept as text, leading zeros included.
	 */
	String COD_FISC_SOC_DIC = " ";
	String COD_VAL_CF_SOCDIC = " ";
	String COD_ESI_CF_SOCDIC = " ";//Codice di esistenza del codice fiscale della società dichiarante formato CCCC
	String DTA_INI_PROC_CONC = "0001-01-01"; //Data inizio procedimento di concordato AAAA-MM-GG
	String DTA_FIN_PROC_CONC = "0001-01-01"; //Data fine procedimento di concordato AAAA-MM-GG
	String FLAG_PROC_CONC = " "; //Flag procedimento di concordato
	/**
	 * These three flags are not filled by the constructor; only their setters change them.
	 */
	String FLAG_SED_DICH = " "; //Flag sede dichiarante per IRAP
	String FLAG_RES_DICH = " ";//Flag residente per IRAP
	String FLAG_RES_EE = " "; //Flag residente per IRAP

	/**
	 * COD_PROC starts at " " here, while BdrConst's static COD_PROC starts at "ABB1IN", so a
	 * DichIrap reports " " until its own setter is called.
	 */
	String COD_PROC = " ";
	String DTA_AGG = "0001-01-01";

	/**
	 * The override makes TIPO_MOD per instance: setting it here neither reads nor changes the
	 * static value that BdrConst's non-overriding subclasses share. A null argument is ignored.
	 */
	@Override
	public String getTIPO_MOD() {
		return TIPO_MOD;
	}
	@Override
	public void setTIPO_MOD(String tIPO_MOD) {
		if(tIPO_MOD != null)  	TIPO_MOD = tIPO_MOD;
	}
	/**
	 * PROG_DICH is a primitive int, so its setter has no null guard and stores any value,
	 * negatives included.
	 */
	public int getPROG_DICH() {
		return PROG_DICH;
	}
	public void setPROG_DICH(int pROG_DICH) {
		PROG_DICH = pROG_DICH;
	}
	/**
	 * Same per-instance override as TIPO_MOD, with a " " starting value.
	 */
	@Override
	public String getCOD_STATO() {
		return COD_STATO;
	}
	@Override
	public void setCOD_STATO(String cOD_STATO) {
		if(cOD_STATO != null)  	COD_STATO = cOD_STATO;
	}
	public int getCOD_REG() {
		return COD_REG;
	}
	/**
	 * Null is skipped, but "" or " " throws NumberFormatException before the assignment, so
	 * COD_REG keeps its previous value.
	 */
	public void setCOD_REG(String cOD_REG) {
		if(cOD_REG != null)  	COD_REG = Integer.parseInt(cOD_REG);
	}
	public String getREGIONE() {
		return REGIONE;
	}
	public void setREGIONE(String rEGIONE) {
		if(rEGIONE != null)  	REGIONE = rEGIONE;
	}
    public String getNUM_ID_EE() {
        return NUM_ID_EE;
    }
    public void setNUM_ID_EE(String nUM_ID_EE) {
		if(nUM_ID_EE != null)  	NUM_ID_EE = nUM_ID_EE;
    }
    public String getNUM_TEL_DICH() {
        return NUM_TEL_DICH;
    }
    public void setNUM_TEL_DICH(String nUM_TEL_DICH) {
    	if(nUM_TEL_DICH != null)  NUM_TEL_DICH = nUM_TEL_DICH;
    }
    public String getNUM_FAX_DICH() {
        return NUM_FAX_DICH;
    }
    public void setNUM_FAX_DICH(String nUM_FAX_DICH) {
    	if(nUM_FAX_DICH != null)  	NUM_FAX_DICH = nUM_FAX_DICH;
    }
    public String getIND_MAIL() {
    	return IND_MAIL;
    }
    public void setIND_MAIL(String iND_MAIL) {
    	if(iND_MAIL != null)  	IND_MAIL = iND_MAIL;
    }
    public String getPERIODO_IMPOS_DA() {
        return PERIODO_IMPOS_DA;
	}
	public void setPERIODO_IMPOS_DA(String pERIODO_IMPOS_DA) {
		if(pERIODO_IMPOS_DA != null)  PERIODO_IMPOS_DA = pERIODO_IMPOS_DA; 
	}
    public String getPERIODO_IMPOS_A() {
        return PERIODO_IMPOS_A;
	}
	public void setPERIODO_IMPOS_A(String pERIODO_IMPOS_A) {
		if(pERIODO_IMPOS_A != null)  PERIODO_IMPOS_A = pERIODO_IMPOS_A; 
	}
    public String getDTA_APPROV_BIL() {
        return DTA_APPROV_BIL;
    }
    public void setDTA_APPROV_BIL(String dTA_APPROV_BIL) {
		if(dTA_APPROV_BIL != null) DTA_APPROV_BIL = dTA_APPROV_BIL;
    }
    public String getTERM_APPROV_BIL() {
        return TERM_APPROV_BIL;
    }
    public void setTERM_APPROV_BIL(String tERM_APPROV_BIL) {
		if(tERM_APPROV_BIL != null)  TERM_APPROV_BIL = tERM_APPROV_BIL;
    }
	public String getDTA_VAR_RES() {
		return DTA_VAR_RES;
	}
	public void setDTA_VAR_RES(String dTA_VAR_RES) {
		if(dTA_VAR_RES != null) DTA_VAR_RES = dTA_VAR_RES;
	}
	public int getVAR_SEDLEG_MMAAAA() {
		return VAR_SEDLEG_MMAAAA;
	}
	/**
	 * Same parsing rule as setCOD_REG; on bad text the exception leaves the previous value in
	 * place.
	 */
	public void setVAR_SEDLEG_MMAAAA(String vAR_SEDLEG_MMAAAA) {
		if(vAR_SEDLEG_MMAAAA != null) VAR_SEDLEG_MMAAAA = Integer.parseInt(vAR_SEDLEG_MMAAAA);
	}
	public int getVAR_DOMFIS_MMAAAA() {
		return VAR_DOMFIS_MMAAAA;
	}
	public void setVAR_DOMFIS_MMAAAA(String vAR_DOMFIS_MMAAAA) {
		if(vAR_DOMFIS_MMAAAA != null) VAR_DOMFIS_MMAAAA = Integer.parseInt(vAR_DOMFIS_MMAAAA);
	}
    /**
     * The five signer slots have identical accessors; a slot with no data keeps " " in all five of
     * its fields.
     */
    public String getSOG1() {
        return SOG1;
    }
    public void setSOG1(String sOG1) {
		if(sOG1 != null)  	SOG1 = sOG1;
    }
    public String getCOD_FISC1() {
        return COD_FISC1;
    }
    public void setCOD_FISC1(String cOD_FISC1) {
		if(cOD_FISC1 != null)  	COD_FISC1 = cOD_FISC1;
    }
    /**
     * COD_VAL_CF1 is filled only through this setter, never from the map.
     */
    public String getCOD_VAL_CF1() {  
        return COD_VAL_CF1;
    }
    public void setCOD_VAL_CF1(String cOD_VAL_CF1) {
		if(cOD_VAL_CF1 != null)  	COD_VAL_CF1 = cOD_VAL_CF1;
    }
    public String getCOD_ESI_CF1() {
        return COD_ESI_CF1;
	}
	public void setCOD_ESI_CF1(String cOD_ESI_CF1) {
		if(cOD_ESI_CF1 != null)  	COD_ESI_CF1 = cOD_ESI_CF1;
	}

	public String getFIRMA1() {
        return FIRMA1;
    }
    public void setFIRMA1(String fIRMA1) {
		if(fIRMA1 != null)  	FIRMA1 = fIRMA1;
    }

    public String getSOG2() {
        return SOG2;
    }
    public void setSOG2(String sOG2) {
		if(sOG2 != null)  	SOG2 = sOG2;
    }
    public String getCOD_FISC2() {
        return COD_FISC2;
    }
    public void setCOD_FISC2(String cOD_FISC2) {
		if(cOD_FISC2 != null) COD_FISC2 = cOD_FISC2;
    }
    public String getCOD_VAL_CF2() {
        return COD_VAL_CF2;
    }
    public void setCOD_VAL_CF2(String cOD_VAL_CF2) {
		if(cOD_VAL_CF2 != null)  	COD_VAL_CF2 = cOD_VAL_CF2;
    }
    public String getCOD_ESI_CF2() {
        return COD_ESI_CF2;
	}
	public void setCOD_ESI_CF2(String cOD_ESI_CF2) {
		if(cOD_ESI_CF2 != null)  	COD_ESI_CF2 = cOD_ESI_CF2;
	}

	public String getFIRMA2() {
        return FIRMA2;
    }
    public void setFIRMA2(String fIRMA2) {
		if(fIRMA2 != null) FIRMA2 = fIRMA2;
    }

    public String getSOG3() {
        return SOG3;
    }
    public void setSOG3(String sOG3) {
		if(sOG3 != null)  	SOG3 = sOG3;
    }
    public String getCOD_FISC3() {
        return COD_FISC3;
    }
    public void setCOD_FISC3(String cOD_FISC3) {
		if(cOD_FISC3 != null) COD_FISC3 = cOD_FISC3;
    }
    public String getCOD_VAL_CF3() {
        return COD_VAL_CF3;
    }
    public void setCOD_VAL_CF3(String cOD_VAL_CF3) {
		if(cOD_VAL_CF3 != null)  	COD_VAL_CF3 = cOD_VAL_CF3;
    }
    public String getCOD_ESI_CF3() {
        return COD_ESI_CF3;
	}
	public void setCOD_ESI_CF3(String cOD_ESI_CF3) {
		if(cOD_ESI_CF3 != null)  	COD_ESI_CF3 = cOD_ESI_CF3;
	}
	public String getFIRMA3() {
        return FIRMA3;
    }
    public void setFIRMA3(String fIRMA3) {
		if(fIRMA3 != null)  	FIRMA3 = fIRMA3;
    }

    public String getSOG4() {
        return SOG4;
    }
    public void setSOG4(String sOG4) {
		if(sOG4 != null)  	SOG4 = sOG4;
    }
    public String getCOD_FISC4() {
        return COD_FISC4;
    }
    public void setCOD_FISC4(String cOD_FISC4) {
		if(cOD_FISC4 != null)  	COD_FISC4 = cOD_FISC4;
    }
    public String getCOD_VAL_CF4() {
        return COD_VAL_CF4;
    }
    public void setCOD_VAL_CF4(String cOD_VAL_CF4) {
		if(cOD_VAL_CF4 != null)  	COD_VAL_CF4 = cOD_VAL_CF4;
    }
    public String getCOD_ESI_CF4() {
        return COD_ESI_CF4;
	}
	public void setCOD_ESI_CF4(String cOD_ESI_CF4) {
		if(cOD_ESI_CF4 != null)  	COD_ESI_CF4 = cOD_ESI_CF4;
	}

	public String getFIRMA4() {
        return FIRMA4;
    }
    public void setFIRMA4(String fIRMA4) {
		if(fIRMA4 != null)  	FIRMA4 = fIRMA4;
    }

    public String getSOG5() {
        return SOG5;
    }
    public void setSOG5(String sOG5) {
    	if(sOG5 != null)	SOG5 = sOG5;
    }
    public String getCOD_FISC5() {
        return COD_FISC5;
    }
    public void setCOD_FISC5(String cOD_FISC5) {
		if(cOD_FISC5 != null)	COD_FISC5 = cOD_FISC5;
    }
    public String getCOD_VAL_CF5() {
        return COD_VAL_CF5;
    }
    public void setCOD_VAL_CF5(String cOD_VAL_CF5) {
		if(cOD_VAL_CF5 != null)  	COD_VAL_CF5 = cOD_VAL_CF5;
    }
    public String getCOD_ESI_CF5() {
        return COD_ESI_CF5;
	}
	public void setCOD_ESI_CF5(String cOD_ESI_CF5) {
		if(cOD_ESI_CF5 != null)  	COD_ESI_CF5 = cOD_ESI_CF5;
	}

	public String getFIRMA5() {
        return FIRMA5;
    }
    public void setFIRMA5(String fIRMA5) {
		if(fIRMA5 != null)  	FIRMA5 = fIRMA5;
    }

    public String getCOD_FISC_SOC_DIC() {
        return COD_FISC_SOC_DIC;
    }
    /**
     * A null argument keeps the previous value.
     */
    public void setCOD_FISC_SOC_DIC(String cOD_FISC_SOC_DIC) {
    	if(cOD_FISC_SOC_DIC != null)  COD_FISC_SOC_DIC = cOD_FISC_SOC_DIC;
    }
    public String getCOD_VAL_CF_SOCDIC() {
        return COD_VAL_CF_SOCDIC;
    }
    public void setCOD_VAL_CF_SOCDIC(String cOD_VAL_CF_SOCDIC) {
		if(cOD_VAL_CF_SOCDIC != null)  	COD_VAL_CF_SOCDIC = cOD_VAL_CF_SOCDIC;
    }
    public String getCOD_ESI_CF_SOCDIC() {
        return COD_ESI_CF_SOCDIC;
    }
    public void setCOD_ESI_CF_SOCDIC(String cOD_ESI_CF_SOCDIC) {
		if(cOD_ESI_CF_SOCDIC != null)  	COD_ESI_CF_SOCDIC = cOD_ESI_CF_SOCDIC;
    }
    /**
     * Both procedure dates keep "0001-01-01" when #B126 or #B128 is missing.
     */
    public String getDTA_INI_PROC_CONC() {
        return DTA_INI_PROC_CONC;
    }
    public void setDTA_INI_PROC_CONC(String dTA_INI_PROC_CONC) {
		if(dTA_INI_PROC_CONC != null)  	DTA_INI_PROC_CONC = dTA_INI_PROC_CONC;
    }
    public String getDTA_FIN_PROC_CONC() {
        return DTA_FIN_PROC_CONC;
    }
    public void setDTA_FIN_PROC_CONC(String dTA_FIN_PROC_CONC) {
		if(dTA_FIN_PROC_CONC != null)  	DTA_FIN_PROC_CONC = dTA_FIN_PROC_CONC;
    }
    public String getFLAG_PROC_CONC() {
        return FLAG_PROC_CONC;
    }
    public void setFLAG_PROC_CONC(String fLAG_PROC_CONC) {
		if(fLAG_PROC_CONC != null)  	FLAG_PROC_CONC = fLAG_PROC_CONC;
    }

	/**
	 * The FLAG_SED_DICH, FLAG_RES_DICH and FLAG_RES_EE accessors are the only way these flags
	 * leave " ".
	 */
	public String getFLAG_SED_DICH() {
		return FLAG_SED_DICH;
	}
	public void setFLAG_SED_DICH(String fLAG_SED_DICH) {
		if(fLAG_SED_DICH != null)  	FLAG_SED_DICH = fLAG_SED_DICH;
	}
    public String getFLAG_RES_DICH() {
        return FLAG_RES_DICH;
    }
    public void setFLAG_RES_DICH(String fLAG_RES_DICH) {
		if(fLAG_RES_DICH != null)  	FLAG_RES_DICH = fLAG_RES_DICH;
    }
    public String getFLAG_RES_EE() {
        return FLAG_RES_EE;
    }
    public void setFLAG_RES_EE(String fLAG_RES_EE) {
		if(fLAG_RES_EE != null)		FLAG_RES_EE = fLAG_RES_EE;
    }

	/**
	 * Overridden like TIPO_MOD, so reads and writes go to this object's COD_PROC rather than
	 * BdrConst's static one.
	 */
	@Override
	public String getCOD_PROC() {
		return COD_PROC;
	}
	@Override
	public void setCOD_PROC(String cOD_PROC) {
		if(cOD_PROC != null)  	COD_PROC = cOD_PROC;
	}
	/**
	 * DTA_AGG is also per instance. Its default matches BdrConst's "0001-01-01", but changes on
	 * either side do not reach the other.
	 */
	@Override
	public String getDTA_AGG() {
		return DTA_AGG;
	}
	@Override
	public void setDTA_AGG(String dTA_AGG) {
		if(dTA_AGG != null)  	DTA_AGG = dTA_AGG;
	}

}
