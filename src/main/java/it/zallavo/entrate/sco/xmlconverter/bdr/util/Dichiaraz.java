package it.zallavo.entrate.sco.xmlconverter.bdr.util;

import java.util.Map;

/**
 * Holds one record's values, filled from a map of string keys. Every field starts with a non-null
 * default, so a getter returns that default until a setter replaces it.
 */
public class Dichiaraz extends BdrConst {

	/**
	 * Field initializers run before this body, even though the fields are declared at the end of
	 * the class. A key missing from the map gives null, and the null-guarded setters then keep the
	 * default.
	 */
	public Dichiaraz(Map<String, String> input) {

		// Keys are looked up exactly as written. A key that differs only in case or spacing counts
		// as absent and leaves the default.
		this.setCOD_FISC_ASS_FISC(input.get("#B138"));
		// Kept as text, leading zeros included.
		this.setPART_IVA_CONTRIB(input.get("#B018"));
		this.setCOD_FISC_RAPP(input.get("#B110"));
		this.setNUM_TEL_RAPP(input.get("#B125"));
		// Parsed to int, so blank or non-numeric input throws.
		this.setCOD_CARICA(input.get("#B111"));
		this.setDATA_CARICA(input.get("#B112"));
		this.setCOD_FISC_INTER(input.get("#B131"));
		// Parsed to int, so blank or non-numeric input throws.
		this.setNUM_ISC_ALBO_INT(input.get("#B132"));
		this.setFLAG_IMPEG(input.get("#B133"));
		this.setFLAG_FIRMA_INTERM(input.get("#B136"));
		this.setDT_PRES_INTER(input.get("#B135"));
		this.setFLAG_FIRMA(input.get("#B064"));
		this.setFLAG_RIC_AVVISO(input.get("#B134"));
		this.setCOD_FISC_PROF(input.get("#B140"));
		this.setFLAG_CONFERMA(input.get("#B008"));
		this.setCF_PROD_SW(input.get("#B007"));
		// STATO, NAT_GIUR and SITUAZ are parsed to int here. STATO and NAT_GIUR have only a String
		// setter, so parsing is the only way to set them.
		this.setSTATO(input.get("#B051"));
		this.setNAT_GIUR(input.get("#B034"));
		this.setSITUAZ(input.get("#B052"));
		this.setCAS_INTEGRATIVO(input.get("#B013"));
		this.setCAS_INTEG_FAV(input.get("#B012"));
		this.setCAS_RETTIFICATIVO(input.get("#B011"));
		this.setTIPO_REDD(input.get("#B019"));
		this.setEVENTI_ECCZNL(input.get("#B014"));
		this.setCOD_FISC_CAF(input.get("#B139"));
	}

	/**
	 * Overrides the accessor declared in BdrConst, so callers holding a BdrConst reference get
	 * this class's TIPO_MOD.
	 */
	@Override
	/**
	 * @return the tIPO_MOD
	 */
	public String getTIPO_MOD() {
		return TIPO_MOD;
	}

	/**
	 * A null argument is ignored and the current value stays, so TIPO_MOD can never become null
	 * through this setter.
	 */
	@Override
	/**
	 * @param TIPO_MOD the tIPO_MOD to set
	 */
	public void setTIPO_MOD(String TIPO_MOD) {

		// Without this guard, a map lookup that found nothing would overwrite the default "P" with
		// null.
		if (TIPO_MOD != null) {
			this.TIPO_MOD = TIPO_MOD;
		}
	}

	/**
	 * @return the pROG_DICH
	 */
	public int getPROG_DICH() {
		return PROG_DICH;
	}

	/**
	 * @param pROG_DICH the pROG_DICH to set
	 */
	public void setPROG_DICH(int pROG_DICH) {
		PROG_DICH = pROG_DICH;
	}

	@Override
	/**
	 * @return the cOD_STATO
	 */
	public String getCOD_STATO() {
		return COD_STATO;
	}

	/**
	 * Overrides BdrConst. Null is ignored, so COD_STATO keeps "0" or the last non-null value.
	 */
	@Override
	/**
	 * @param cOD_STATO the cOD_STATO to set
	 */
	public void setCOD_STATO(String cOD_STATO) {

		if (cOD_STATO != null) {
			this.COD_STATO = cOD_STATO;
		}
	}

	/**
	 * @return the cOD_FISC_ASS_FISC
	 */
	public String getCOD_FISC_ASS_FISC() {
		return COD_FISC_ASS_FISC;
	}

	/**
	 * @param cOD_FISC_ASS_FISC the cOD_FISC_ASS_FISC to set
	 */
	public void setCOD_FISC_ASS_FISC(String cOD_FISC_ASS_FISC) {

		if (cOD_FISC_ASS_FISC != null) {
			this.COD_FISC_ASS_FISC = cOD_FISC_ASS_FISC;
		}
	}

	/**
	 * @return the pART_IVA_CONTRIB
	 */
	public String getPART_IVA_CONTRIB() {
		return PART_IVA_CONTRIB;
	}

	/**
	 * @param pART_IVA_CONTRIB the pART_IVA_CONTRIB to set
	 */
	public void setPART_IVA_CONTRIB(String pART_IVA_CONTRIB) {
		if (pART_IVA_CONTRIB != null) {
			this.PART_IVA_CONTRIB = pART_IVA_CONTRIB;
		}
	}

	/**
	 * @param pART_IVA_CONTRIB the pART_IVA_CONTRIB to set
	 */
	public void setPART_IVA_CONTRIB(int pART_IVA_CONTRIB) {
		PART_IVA_CONTRIB = String.valueOf(pART_IVA_CONTRIB);
	}

	/**
	 * @return the cOD_FISC_RAPP
	 */
	public String getCOD_FISC_RAPP() {
		return COD_FISC_RAPP;
	}

	/**
	 * @param cOD_FISC_RAPP the cOD_FISC_RAPP to set
	 */
	public void setCOD_FISC_RAPP(String cOD_FISC_RAPP) {

		if (cOD_FISC_RAPP != null) {
			this.COD_FISC_RAPP = cOD_FISC_RAPP;
		}
	}

	/**
	 * @return the nUM_TEL_RAPP
	 */
	public String getNUM_TEL_RAPP() {
		return NUM_TEL_RAPP;
	}

	/**
	 * @param nUM_TEL_RAPP the nUM_TEL_RAPP to set
	 */
	public void setNUM_TEL_RAPP(String nUM_TEL_RAPP) {

		if (nUM_TEL_RAPP != null) {
			this.NUM_TEL_RAPP = nUM_TEL_RAPP;
		}
	}

	/**
	 * @return the cOD_CARICA
	 */
	public int getCOD_CARICA() {
		return COD_CARICA;
	}

	/**
	 * @param cOD_CARICA the cOD_CARICA to set
	 */
	public void setCOD_CARICA(String cOD_CARICA) {
		if (cOD_CARICA != null) {
			this.COD_CARICA = Integer.parseInt(cOD_CARICA);
		}
	}

	/**
	 * @param cOD_CARICA the cOD_CARICA to set
	 */
	public void setCOD_CARICA(int cOD_CARICA) {
		COD_CARICA = cOD_CARICA;
	}

	/**
	 * @return the dATA_CARICA
	 */
	public String getDATA_CARICA() {
		return DATA_CARICA;
	}

	/**
	 * @param dATA_CARICA the dATA_CARICA to set
	 */
	public void setDATA_CARICA(String dATA_CARICA) {

		if (dATA_CARICA != null) {
			this.DATA_CARICA = dATA_CARICA;
		}
	}

	/**
	 * @return the cOD_FISC_INTER
	 */
	public String getCOD_FISC_INTER() {
		return COD_FISC_INTER;
	}

	/**
	 * @param cOD_FISC_INTER the cOD_FISC_INTER to set
	 */
	public void setCOD_FISC_INTER(String cOD_FISC_INTER) {

		if (cOD_FISC_INTER != null) {
			this.COD_FISC_INTER = cOD_FISC_INTER;
		}
	}

	/**
	 * @return the nUM_ISC_ALBO_INT
	 */
	public int getNUM_ISC_ALBO_INT() {
		return NUM_ISC_ALBO_INT;
	}

	/**
	 * @param nUM_ISC_ALBO_INT the nUM_ISC_ALBO_INT to set
	 */
	public void setNUM_ISC_ALBO_INT(String nUM_ISC_ALBO_INT) {

		if (nUM_ISC_ALBO_INT != null) {
			this.NUM_ISC_ALBO_INT = Integer.parseInt(nUM_ISC_ALBO_INT);
		}
	}

	/**
	 * @param nUM_ISC_ALBO_INT the nUM_ISC_ALBO_INT to set
	 */
	public void setNUM_ISC_ALBO_INT(int nUM_ISC_ALBO_INT) {
		NUM_ISC_ALBO_INT = nUM_ISC_ALBO_INT;
	}

	/**
	 * @return the fLAG_IMPEG
	 */
	public String getFLAG_IMPEG() {
		return FLAG_IMPEG;
	}

	/**
	 * @param fLAG_IMPEG the fLAG_IMPEG to set
	 */
	public void setFLAG_IMPEG(String fLAG_IMPEG) {

		if (fLAG_IMPEG != null) {
			this.FLAG_IMPEG = fLAG_IMPEG;
		}
	}

	/**
	 * @return the fLAG_FIRMA_INTERM
	 */
	public String getFLAG_FIRMA_INTERM() {
		return FLAG_FIRMA_INTERM;
	}

	/**
	 * @param fLAG_FIRMA_INTERM the fLAG_FIRMA_INTERM to set
	 */
	public void setFLAG_FIRMA_INTERM(String fLAG_FIRMA_INTERM) {

		if (fLAG_FIRMA_INTERM != null) {
			this.FLAG_FIRMA_INTERM = fLAG_FIRMA_INTERM;
		}
	}

	/**
	 * @return the dT_PRES_INTER
	 */
	public String getDT_PRES_INTER() {
		return DT_PRES_INTER;
	}

	/**
	 * @param dT_PRES_INTER the dT_PRES_INTER to set
	 */
	public void setDT_PRES_INTER(String dT_PRES_INTER) {

		if (dT_PRES_INTER != null) {
			this.DT_PRES_INTER = dT_PRES_INTER;
		}
	}

	/**
	 * @return the fLAG_FIRMA
	 */
	public String getFLAG_FIRMA() {
		return FLAG_FIRMA;
	}

	/**
	 * @param fLAG_FIRMA the fLAG_FIRMA to set
	 */
	public void setFLAG_FIRMA(String fLAG_FIRMA) {

		if (fLAG_FIRMA != null) {
			this.FLAG_FIRMA = fLAG_FIRMA;
		}
	}

	/**
	 * @return the fLAG_FIRMA_VSTCNF
	 */
	public String getFLAG_FIRMA_VSTCNF() {
		return FLAG_FIRMA_VSTCNF;
	}

	/**
	 * @param fLAG_FIRMA_VSTCNF the fLAG_FIRMA_VSTCNF to set
	 */
	public void setFLAG_FIRMA_VSTCNF(String fLAG_FIRMA_VSTCNF) {

		if (fLAG_FIRMA_VSTCNF != null) {
			this.FLAG_FIRMA_VSTCNF = fLAG_FIRMA_VSTCNF;
		}
	}

	/**
	 * @return the fLAG_AVVISO
	 */
	public String getFLAG_AVVISO() {
		return FLAG_AVVISO;
	}

	/**
	 * @param fLAG_AVVISO the fLAG_AVVISO to set
	 */
	public void setFLAG_AVVISO(String fLAG_AVVISO) {

		if (fLAG_AVVISO != null) {
			this.FLAG_AVVISO = fLAG_AVVISO;
		}
	}

	/**
	 * @return the fLAG_RIC_AVVISO
	 */
	public String getFLAG_RIC_AVVISO() {
		return FLAG_RIC_AVVISO;
	}

	/**
	 * @param fLAG_RIC_AVVISO the fLAG_RIC_AVVISO to set
	 */
	public void setFLAG_RIC_AVVISO(String fLAG_RIC_AVVISO) {

		if (fLAG_RIC_AVVISO != null) {
			this.FLAG_RIC_AVVISO = fLAG_RIC_AVVISO;
		}
	}

	/**
	 * @return the cOD_FISC_PROF
	 */
	public String getCOD_FISC_PROF() {
		return COD_FISC_PROF;
	}

	/**
	 * @param cOD_FISC_PROF the cOD_FISC_PROF to set
	 */
	public void setCOD_FISC_PROF(String cOD_FISC_PROF) {

		if (cOD_FISC_PROF != null) {
			this.COD_FISC_PROF = cOD_FISC_PROF;
		}
	}

	/**
	 * @return the fLAG_CONFERMA
	 */
	public String getFLAG_CONFERMA() {
		return FLAG_CONFERMA;
	}

	/**
	 * @param fLAG_CONFERMA the fLAG_CONFERMA to set
	 */
	public void setFLAG_CONFERMA(String fLAG_CONFERMA) {

		if (fLAG_CONFERMA != null) {
			this.FLAG_CONFERMA = fLAG_CONFERMA;
		}
	}

	/**
	 * @return the cF_PROD_SW
	 */
	public String getCF_PROD_SW() {
		return CF_PROD_SW;
	}

	/**
	 * @param cF_PROD_SW the cF_PROD_SW to set
	 */
	public void setCF_PROD_SW(String cF_PROD_SW) {

		if (cF_PROD_SW != null) {
			this.CF_PROD_SW = cF_PROD_SW;
		}
	}

	/**
	 * @return the sTATO
	 */
	public int getSTATO() {
		return STATO;
	}

	/**
	 * @param sTATO the sTATO to set
	 */
	public void setSTATO(String sTATO) {

		if (sTATO != null) {
			this.STATO = Integer.parseInt(sTATO);
		}
	}

	/**
	 * @return the nAT_GIUR
	 */
	public int getNAT_GIUR() {
		return NAT_GIUR;
	}

	/**
	 * @param nAT_GIUR the nAT_GIUR to set
	 */
	public void setNAT_GIUR(String nAT_GIUR) {

		if (nAT_GIUR != null) {
			this.NAT_GIUR = Integer.parseInt(nAT_GIUR);
		}
	}

	/**
	 * @return the sITUAZ
	 */
	public int getSITUAZ() {
		return SITUAZ;
	}

	/**
	 * @param sITUAZ the sITUAZ to set
	 */
	public void setSITUAZ(String sITUAZ) {

		if (sITUAZ != null) {
			this.SITUAZ = Integer.parseInt(sITUAZ);
		}
	}

	/**
	 * @param sITUAZ the sITUAZ to set
	 */
	public void setSITUAZ(int sITUAZ) {
		SITUAZ = sITUAZ;
	}

	/**
	 * @return the cAS_INTEGRATIVO
	 */
	public String getCAS_INTEGRATIVO() {
		return CAS_INTEGRATIVO;
	}

	/**
	 * @param cAS_INTEGRATIVO the cAS_INTEGRATIVO to set
	 */
	public void setCAS_INTEGRATIVO(String cAS_INTEGRATIVO) {

		if (cAS_INTEGRATIVO != null) {
			this.CAS_INTEGRATIVO = cAS_INTEGRATIVO;
		}
	}

	/**
	 * @return the cAS_INTEG_FAV
	 */
	public String getCAS_INTEG_FAV() {
		return CAS_INTEG_FAV;
	}

	/**
	 * @param cAS_INTEG_FAV the cAS_INTEG_FAV to set
	 */
	public void setCAS_INTEG_FAV(String cAS_INTEG_FAV) {

		if (cAS_INTEG_FAV != null) {
			this.CAS_INTEG_FAV = cAS_INTEG_FAV;
		}
	}

	/**
	 * @return the cAS_RETTIFICATIVO
	 */
	public String getCAS_RETTIFICATIVO() {
		return CAS_RETTIFICATIVO;
	}

	/**
	 * @param cAS_RETTIFICATIVO the cAS_RETTIFICATIVO to set
	 */
	public void setCAS_RETTIFICATIVO(String cAS_RETTIFICATIVO) {

		if (cAS_RETTIFICATIVO != null) {
			this.CAS_RETTIFICATIVO = cAS_RETTIFICATIVO;
		}
	}

	/**
	 * @return the tIPO_REDD
	 */
	public String getTIPO_REDD() {
		return TIPO_REDD;
	}

	/**
	 * @param tIPO_REDD the tIPO_REDD to set
	 */
	public void setTIPO_REDD(String tIPO_REDD) {

		if (tIPO_REDD != null) {
			this.TIPO_REDD = tIPO_REDD;
		}
	}

	/**
	 * @return the eVENTI_ECCZNL
	 */
	public String getEVENTI_ECCZNL() {
		return EVENTI_ECCZNL;
	}

	/**
	 * @param eVENTI_ECCZNL the eVENTI_ECCZNL to set
	 */
	public void setEVENTI_ECCZNL(String eVENTI_ECCZNL) {

		if (eVENTI_ECCZNL != null) {
			this.EVENTI_ECCZNL = eVENTI_ECCZNL;
		}
	}

	/**
	 * @return the cOD_FISC_CAF
	 */
	public String getCOD_FISC_CAF() {
		return COD_FISC_CAF;
	}

	/**
	 * @param cOD_FISC_CAF the cOD_FISC_CAF to set
	 */
	public void setCOD_FISC_CAF(String cOD_FISC_CAF) {

		if (cOD_FISC_CAF != null) {
			this.COD_FISC_CAF = cOD_FISC_CAF;
		}
	}

	/**
	 * @return the sIT_PART
	 */
	public int getSIT_PART() {
		return SIT_PART;
	}

	/**
	 * @param sIT_PART the sIT_PART to set
	 */
	public void setSIT_PART(int sIT_PART) {
		SIT_PART = sIT_PART;
	}

	/**
	 * @return the cOD_VAL_CF_ASS
	 */
	public String getCOD_VAL_CF_ASS() {
		return COD_VAL_CF_ASS;
	}

	/**
	 * @param cOD_VAL_CF_ASS the cOD_VAL_CF_ASS to set
	 */
	public void setCOD_VAL_CF_ASS(String cOD_VAL_CF_ASS) {
		COD_VAL_CF_ASS = cOD_VAL_CF_ASS;
	}

	/**
	 * @return the cOD_ESI_CF_ASS
	 */
	public String getCOD_ESI_CF_ASS() {
		return COD_ESI_CF_ASS;
	}

	/**
	 * @param cOD_ESI_CF_ASS the cOD_ESI_CF_ASS to set
	 */
	public void setCOD_ESI_CF_ASS(String cOD_ESI_CF_ASS) {
		COD_ESI_CF_ASS = cOD_ESI_CF_ASS;
	}

	/**
	 * @return the cOD_FISC_SOST
	 */
	public String getCOD_FISC_SOST() {
		return COD_FISC_SOST;
	}

	/**
	 * @param cOD_FISC_SOST the cOD_FISC_SOST to set
	 */
	public void setCOD_FISC_SOST(String cOD_FISC_SOST) {
		COD_FISC_SOST = cOD_FISC_SOST;
	}

	/**
	 * @return the cOD_VAL_CF_SOST
	 */
	public String getCOD_VAL_CF_SOST() {
		return COD_VAL_CF_SOST;
	}

	/**
	 * @param cOD_VAL_CF_SOST the cOD_VAL_CF_SOST to set
	 */
	public void setCOD_VAL_CF_SOST(String cOD_VAL_CF_SOST) {
		COD_VAL_CF_SOST = cOD_VAL_CF_SOST;
	}

	/**
	 * @return the cOD_ESI_CF_SOST
	 */
	public String getCOD_ESI_CF_SOST() {
		return COD_ESI_CF_SOST;
	}

	/**
	 * @param cOD_ESI_CF_SOST the cOD_ESI_CF_SOST to set
	 */
	public void setCOD_ESI_CF_SOST(String cOD_ESI_CF_SOST) {
		COD_ESI_CF_SOST = cOD_ESI_CF_SOST;
	}

	/**
	 * @return the fLAG_RES_SOST
	 */
	public String getFLAG_RES_SOST() {
		return FLAG_RES_SOST;
	}

	/**
	 * @param fLAG_RES_SOST the fLAG_RES_SOST to set
	 */
	public void setFLAG_RES_SOST(String fLAG_RES_SOST) {
		FLAG_RES_SOST = fLAG_RES_SOST;
	}

	/**
	 * @return the cOD_VAL_PIVA
	 */
	public String getCOD_VAL_PIVA() {
		return COD_VAL_PIVA;
	}

	/**
	 * @param cOD_VAL_PIVA the cOD_VAL_PIVA to set
	 */
	public void setCOD_VAL_PIVA(String cOD_VAL_PIVA) {
		COD_VAL_PIVA = cOD_VAL_PIVA;
	}

	/**
	 * @return the cOD_ESI_PIVA
	 */
	public String getCOD_ESI_PIVA() {
		return COD_ESI_PIVA;
	}

	/**
	 * @param cOD_ESI_PIVA the cOD_ESI_PIVA to set
	 */
	public void setCOD_ESI_PIVA(String cOD_ESI_PIVA) {
		COD_ESI_PIVA = cOD_ESI_PIVA;
	}

	/**
	 * @return the cOD_FISC_FORN
	 */
	public String getCOD_FISC_FORN() {
		return COD_FISC_FORN;
	}

	/**
	 * @param cOD_FISC_FORN the cOD_FISC_FORN to set
	 */
	public void setCOD_FISC_FORN(String cOD_FISC_FORN) {
		COD_FISC_FORN = cOD_FISC_FORN;
	}

	/**
	 * @return the cOD_VAL_CF_RAPP
	 */
	public String getCOD_VAL_CF_RAPP() {
		return COD_VAL_CF_RAPP;
	}

	/**
	 * @param cOD_VAL_CF_RAPP the cOD_VAL_CF_RAPP to set
	 */
	public void setCOD_VAL_CF_RAPP(String cOD_VAL_CF_RAPP) {
		COD_VAL_CF_RAPP = cOD_VAL_CF_RAPP;
	}

	/**
	 * @return the cOD_ESI_CF_RAPP
	 */
	public String getCOD_ESI_CF_RAPP() {
		return COD_ESI_CF_RAPP;
	}

	/**
	 * @param cOD_ESI_CF_RAPP the cOD_ESI_CF_RAPP to set
	 */
	public void setCOD_ESI_CF_RAPP(String cOD_ESI_CF_RAPP) {
		COD_ESI_CF_RAPP = cOD_ESI_CF_RAPP;
	}

	/**
	 * @return the fLAG_RES_RAPP
	 */
	public String getFLAG_RES_RAPP() {
		return FLAG_RES_RAPP;
	}

	/**
	 * @param fLAG_RES_RAPP the fLAG_RES_RAPP to set
	 */
	public void setFLAG_RES_RAPP(String fLAG_RES_RAPP) {
		FLAG_RES_RAPP = fLAG_RES_RAPP;
	}

	/**
	 * @return the dATA_FALL
	 */
	public String getDATA_FALL() {
		return DATA_FALL;
	}

	/**
	 * @param dATA_FALL the dATA_FALL to set
	 */
	public void setDATA_FALL(String dATA_FALL) {
		DATA_FALL = dATA_FALL;
	}

	/**
	 * @return the cOD_VAL_CF_INTER
	 */
	public String getCOD_VAL_CF_INTER() {
		return COD_VAL_CF_INTER;
	}

	/**
	 * @param cOD_VAL_CF_INTER the cOD_VAL_CF_INTER to set
	 */
	public void setCOD_VAL_CF_INTER(String cOD_VAL_CF_INTER) {
		COD_VAL_CF_INTER = cOD_VAL_CF_INTER;
	}

	/**
	 * @return the cOD_ESI_CF_INTER
	 */
	public String getCOD_ESI_CF_INTER() {
		return COD_ESI_CF_INTER;
	}

	/**
	 * @param cOD_ESI_CF_INTER the cOD_ESI_CF_INTER to set
	 */
	public void setCOD_ESI_CF_INTER(String cOD_ESI_CF_INTER) {
		COD_ESI_CF_INTER = cOD_ESI_CF_INTER;
	}

	/**
	 * @return the fLAG_RICEZ
	 */
	public String getFLAG_RICEZ() {
		return FLAG_RICEZ;
	}

	/**
	 * @param fLAG_RICEZ the fLAG_RICEZ to set
	 */
	public void setFLAG_RICEZ(String fLAG_RICEZ) {
		FLAG_RICEZ = fLAG_RICEZ;
	}

	/**
	 * @return the cOD_VAL_CF_PROF
	 */
	public String getCOD_VAL_CF_PROF() {
		return COD_VAL_CF_PROF;
	}

	/**
	 * @param cOD_VAL_CF_PROF the cOD_VAL_CF_PROF to set
	 */
	public void setCOD_VAL_CF_PROF(String cOD_VAL_CF_PROF) {
		COD_VAL_CF_PROF = cOD_VAL_CF_PROF;
	}

	/**
	 * @return the cOD_ESI_CF_PROF
	 */
	public String getCOD_ESI_CF_PROF() {
		return COD_ESI_CF_PROF;
	}

	/**
	 * @param cOD_ESI_CF_PROF the cOD_ESI_CF_PROF to set
	 */
	public void setCOD_ESI_CF_PROF(String cOD_ESI_CF_PROF) {
		COD_ESI_CF_PROF = cOD_ESI_CF_PROF;
	}

	/**
	 * @return the fLAG_TRASM_PROF
	 */
	public String getFLAG_TRASM_PROF() {
		return FLAG_TRASM_PROF;
	}

	/**
	 * @param fLAG_TRASM_PROF the fLAG_TRASM_PROF to set
	 */
	public void setFLAG_TRASM_PROF(String fLAG_TRASM_PROF) {
		FLAG_TRASM_PROF = fLAG_TRASM_PROF;
	}

	/**
	 * @return the fLAG_FIRMA_PROF
	 */
	public String getFLAG_FIRMA_PROF() {
		return FLAG_FIRMA_PROF;
	}

	/**
	 * @param fLAG_FIRMA_PROF the fLAG_FIRMA_PROF to set
	 */
	public void setFLAG_FIRMA_PROF(String fLAG_FIRMA_PROF) {
		FLAG_FIRMA_PROF = fLAG_FIRMA_PROF;
	}

	/**
	 * @return the dTA_PRES
	 */
	public String getDTA_PRES() {
		return DTA_PRES;
	}

	/**
	 * @param dTA_PRES the dTA_PRES to set
	 */
	public void setDTA_PRES(String dTA_PRES) {
		DTA_PRES = dTA_PRES;
	}

	/**
	 * @return the cOD_DRE_COMP_RES
	 */
	public String getCOD_DRE_COMP_RES() {
		return COD_DRE_COMP_RES;
	}

	/**
	 * @param cOD_DRE_COMP_RES the cOD_DRE_COMP_RES to set
	 */
	public void setCOD_DRE_COMP_RES(String cOD_DRE_COMP_RES) {
		COD_DRE_COMP_RES = cOD_DRE_COMP_RES;
	}

	/**
	 * @return the cOD_UFF_COMP_RES
	 */
	public String getCOD_UFF_COMP_RES() {
		return COD_UFF_COMP_RES;
	}

	/**
	 * @param cOD_UFF_COMP_RES the cOD_UFF_COMP_RES to set
	 */
	public void setCOD_UFF_COMP_RES(String cOD_UFF_COMP_RES) {
		COD_UFF_COMP_RES = cOD_UFF_COMP_RES;
	}

	/**
	 * @return the tPOUT_RESP
	 */
	public String getTPOUT_RESP() {
		return TPOUT_RESP;
	}

	/**
	 * @param tPOUT_RESP the tPOUT_RESP to set
	 */
	public void setTPOUT_RESP(String tPOUT_RESP) {
		TPOUT_RESP = tPOUT_RESP;
	}

	/**
	 * @return the cOD_TIPO_UFF_RES
	 */
	public String getCOD_TIPO_UFF_RES() {
		return COD_TIPO_UFF_RES;
	}

	/**
	 * @param cOD_TIPO_UFF_RES the cOD_TIPO_UFF_RES to set
	 */
	public void setCOD_TIPO_UFF_RES(String cOD_TIPO_UFF_RES) {
		COD_TIPO_UFF_RES = cOD_TIPO_UFF_RES;
	}

	/**
	 * @return the cAS_VST_CNFRMT
	 */
	public String getCAS_VST_CNFRMT() {
		return CAS_VST_CNFRMT;
	}

	/**
	 * @param cAS_VST_CNFRMT the cAS_VST_CNFRMT to set
	 */
	public void setCAS_VST_CNFRMT(String cAS_VST_CNFRMT) {
		CAS_VST_CNFRMT = cAS_VST_CNFRMT;
	}

	/**
	 * @return the dTA_PRES_CONTR
	 */
	public String getDTA_PRES_CONTR() {
		return DTA_PRES_CONTR;
	}

	/**
	 * @param dTA_PRES_CONTR the dTA_PRES_CONTR to set
	 */
	public void setDTA_PRES_CONTR(String dTA_PRES_CONTR) {
		DTA_PRES_CONTR = dTA_PRES_CONTR;
	}

	/**
	 * @return the tIPO_FORN
	 */
	public String getTIPO_FORN() {
		return TIPO_FORN;
	}

	/**
	 * @param tIPO_FORN the tIPO_FORN to set
	 */
	public void setTIPO_FORN(String tIPO_FORN) {
		TIPO_FORN = tIPO_FORN;
	}

	/**
	 * @return the cOD_CDS
	 */
	public String getCOD_CDS() {
		return COD_CDS;
	}

	/**
	 * @param cOD_CDS the cOD_CDS to set
	 */
	public void setCOD_CDS(String cOD_CDS) {
		COD_CDS = cOD_CDS;
	}

	/**
	 * @return the lISTA_DICH
	 */
	public String getLISTA_DICH() {
		return LISTA_DICH;
	}

	/**
	 * @param lISTA_DICH the lISTA_DICH to set
	 */
	public void setLISTA_DICH(String lISTA_DICH) {
		LISTA_DICH = lISTA_DICH;
	}

	/**
	 * @return the pROT_DICH
	 */
	public int getPROT_DICH() {
		return PROT_DICH;
	}

	/**
	 * @param pROT_DICH the pROT_DICH to set
	 */
	public void setPROT_DICH(int pROT_DICH) {
		PROT_DICH = pROT_DICH;
	}

	/**
	 * @return the cAB_PACCO
	 */
	public int getCAB_PACCO() {
		return CAB_PACCO;
	}

	/**
	 * @param cAB_PACCO the cAB_PACCO to set
	 */
	public void setCAB_PACCO(int cAB_PACCO) {
		CAB_PACCO = cAB_PACCO;
	}

	/**
	 * @return the cOD_ONLUS
	 */
	public int getCOD_ONLUS() {
		return COD_ONLUS;
	}

	/**
	 * @param cOD_ONLUS the cOD_ONLUS to set
	 */
	public void setCOD_ONLUS(int cOD_ONLUS) {
		COD_ONLUS = cOD_ONLUS;
	}

	/**
	 * @return the aTT_ONLUS
	 */
	public int getATT_ONLUS() {
		return ATT_ONLUS;
	}

	/**
	 * @param aTT_ONLUS the aTT_ONLUS to set
	 */
	public void setATT_ONLUS(int aTT_ONLUS) {
		ATT_ONLUS = aTT_ONLUS;
	}

	/**
	 * @return the fLG_BANC_POST_FOE
	 */
	public String getFLG_BANC_POST_FOE() {
		return FLG_BANC_POST_FOE;
	}

	/**
	 * @param fLG_BANC_POST_FOE the fLG_BANC_POST_FOE to set
	 */
	public void setFLG_BANC_POST_FOE(String fLG_BANC_POST_FOE) {
		FLG_BANC_POST_FOE = fLG_BANC_POST_FOE;
	}

	/**
	 * @return the fLG_BANC_POST_IDM
	 */
	public String getFLG_BANC_POST_IDM() {
		return FLG_BANC_POST_IDM;
	}

	/**
	 * @param fLG_BANC_POST_IDM the fLG_BANC_POST_IDM to set
	 */
	public void setFLG_BANC_POST_IDM(String fLG_BANC_POST_IDM) {
		FLG_BANC_POST_IDM = fLG_BANC_POST_IDM;
	}

	/**
	 * @return the fLG_BANC_POST_IND
	 */
	public String getFLG_BANC_POST_IND() {
		return FLG_BANC_POST_IND;
	}

	/**
	 * @param fLG_BANC_POST_IND the fLG_BANC_POST_IND to set
	 */
	public void setFLG_BANC_POST_IND(String fLG_BANC_POST_IND) {
		FLG_BANC_POST_IND = fLG_BANC_POST_IND;
	}

	/**
	 * @return the fLG_BANC_POST_SIP
	 */
	public String getFLG_BANC_POST_SIP() {
		return FLG_BANC_POST_SIP;
	}

	/**
	 * @param fLG_BANC_POST_SIP the fLG_BANC_POST_SIP to set
	 */
	public void setFLG_BANC_POST_SIP(String fLG_BANC_POST_SIP) {
		FLG_BANC_POST_SIP = fLG_BANC_POST_SIP;
	}

	/**
	 * @return the fLG_BANC_DICH_SMA
	 */
	public String getFLG_BANC_DICH_SMA() {
		return FLG_BANC_DICH_SMA;
	}

	/**
	 * @param fLG_BANC_DICH_SMA the fLG_BANC_DICH_SMA to set
	 */
	public void setFLG_BANC_DICH_SMA(String fLG_BANC_DICH_SMA) {
		FLG_BANC_DICH_SMA = fLG_BANC_DICH_SMA;
	}

	/**
	 * @return the fLAG_PRES_SEGN
	 */
	public String getFLAG_PRES_SEGN() {
		return FLAG_PRES_SEGN;
	}

	/**
	 * @param fLAG_PRES_SEGN the fLAG_PRES_SEGN to set
	 */
	public void setFLAG_PRES_SEGN(String fLAG_PRES_SEGN) {
		FLAG_PRES_SEGN = fLAG_PRES_SEGN;
	}

	/**
	 * @return the cAS_RETTIF_PARZ
	 */
	public String getCAS_RETTIF_PARZ() {
		return CAS_RETTIF_PARZ;
	}

	/**
	 * @param cAS_RETTIF_PARZ the cAS_RETTIF_PARZ to set
	 */
	public void setCAS_RETTIF_PARZ(String cAS_RETTIF_PARZ) {
		CAS_RETTIF_PARZ = cAS_RETTIF_PARZ;
	}

	/**
	 * @return the pROT_FUORI_TERM
	 */
	public String getPROT_FUORI_TERM() {
		return PROT_FUORI_TERM;
	}

	/**
	 * @param pROT_FUORI_TERM the pROT_FUORI_TERM to set
	 */
	public void setPROT_FUORI_TERM(String pROT_FUORI_TERM) {
		PROT_FUORI_TERM = pROT_FUORI_TERM;
	}

	/**
	 * @return the tIPO_UNICO
	 */
	public String getTIPO_UNICO() {
		return TIPO_UNICO;
	}

	/**
	 * @param tIPO_UNICO the tIPO_UNICO to set
	 */
	public void setTIPO_UNICO(String tIPO_UNICO) {
		TIPO_UNICO = tIPO_UNICO;
	}

	/**
	 * @return the tIPO_IVA
	 */
	public String getTIPO_IVA() {
		return TIPO_IVA;
	}

	/**
	 * @param tIPO_IVA the tIPO_IVA to set
	 */
	public void setTIPO_IVA(String tIPO_IVA) {
		TIPO_IVA = tIPO_IVA;
	}

	/**
	 * @return the fLG_CONTR_DOC
	 */
	public String getFLG_CONTR_DOC() {
		return FLG_CONTR_DOC;
	}

	/**
	 * @param fLG_CONTR_DOC the fLG_CONTR_DOC to set
	 */
	public void setFLG_CONTR_DOC(String fLG_CONTR_DOC) {
		FLG_CONTR_DOC = fLG_CONTR_DOC;
	}

	/**
	 * @return the tIPO_RW
	 */
	public String getTIPO_RW() {
		return TIPO_RW;
	}

	/**
	 * @param tIPO_RW the tIPO_RW to set
	 */
	public void setTIPO_RW(String tIPO_RW) {
		TIPO_RW = tIPO_RW;
	}

	/**
	 * @return the cAS_STUDI_SETTORE
	 */
	public String getCAS_STUDI_SETTORE() {
		return CAS_STUDI_SETTORE;
	}

	/**
	 * @param cAS_STUDI_SETTORE the cAS_STUDI_SETTORE to set
	 */
	public void setCAS_STUDI_SETTORE(String cAS_STUDI_SETTORE) {
		CAS_STUDI_SETTORE = cAS_STUDI_SETTORE;
	}

	/**
	 * @return the pARAMETRI
	 */
	public String getPARAMETRI() {
		return PARAMETRI;
	}

	/**
	 * @param pARAMETRI the pARAMETRI to set
	 */
	public void setPARAMETRI(String pARAMETRI) {
		PARAMETRI = pARAMETRI;
	}

	/**
	 * @return the iNDICATORI
	 */
	public String getINDICATORI() {
		return INDICATORI;
	}

	/**
	 * @param iNDICATORI the iNDICATORI to set
	 */
	public void setINDICATORI(String iNDICATORI) {
		INDICATORI = iNDICATORI;
	}

	/**
	 * @return the qUADRO_AC
	 */
	public String getQUADRO_AC() {
		return QUADRO_AC;
	}

	/**
	 * @param qUADRO_AC the qUADRO_AC to set
	 */
	public void setQUADRO_AC(String qUADRO_AC) {
		QUADRO_AC = qUADRO_AC;
	}

	/**
	 * @return the qUADRO_VO
	 */
	public String getQUADRO_VO() {
		return QUADRO_VO;
	}

	/**
	 * @param qUADRO_VO the qUADRO_VO to set
	 */
	public void setQUADRO_VO(String qUADRO_VO) {
		QUADRO_VO = qUADRO_VO;
	}

	/**
	 * @return the nUM_MOD_IVA
	 */
	public int getNUM_MOD_IVA() {
		return NUM_MOD_IVA;
	}

	/**
	 * @param nUM_MOD_IVA the nUM_MOD_IVA to set
	 */
	public void setNUM_MOD_IVA(int nUM_MOD_IVA) {
		NUM_MOD_IVA = nUM_MOD_IVA;
	}

	/**
	 * @return the cOD_FISC_SOGDIV
	 */
	public String getCOD_FISC_SOGDIV() {
		return COD_FISC_SOGDIV;
	}

	/**
	 * @param cOD_FISC_SOGDIV the cOD_FISC_SOGDIV to set
	 */
	public void setCOD_FISC_SOGDIV(String cOD_FISC_SOGDIV) {
		COD_FISC_SOGDIV = cOD_FISC_SOGDIV;
	}

	/**
	 * @return the cOD_VAL_SOGDIV
	 */
	public String getCOD_VAL_SOGDIV() {
		return COD_VAL_SOGDIV;
	}

	/**
	 * @param cOD_VAL_SOGDIV the cOD_VAL_SOGDIV to set
	 */
	public void setCOD_VAL_SOGDIV(String cOD_VAL_SOGDIV) {
		COD_VAL_SOGDIV = cOD_VAL_SOGDIV;
	}

	/**
	 * @return the cOD_ESI_SOGDIV
	 */
	public String getCOD_ESI_SOGDIV() {
		return COD_ESI_SOGDIV;
	}

	/**
	 * @param cOD_ESI_SOGDIV the cOD_ESI_SOGDIV to set
	 */
	public void setCOD_ESI_SOGDIV(String cOD_ESI_SOGDIV) {
		COD_ESI_SOGDIV = cOD_ESI_SOGDIV;
	}

	/**
	 * @return the cOD_VAL_CF_CAF
	 */
	public String getCOD_VAL_CF_CAF() {
		return COD_VAL_CF_CAF;
	}

	/**
	 * @param cOD_VAL_CF_CAF the cOD_VAL_CF_CAF to set
	 */
	public void setCOD_VAL_CF_CAF(String cOD_VAL_CF_CAF) {
		COD_VAL_CF_CAF = cOD_VAL_CF_CAF;
	}

	/**
	 * @return the cOD_ESI_CF_CAF
	 */
	public String getCOD_ESI_CF_CAF() {
		return COD_ESI_CF_CAF;
	}

	/**
	 * @param cOD_ESI_CF_CAF the cOD_ESI_CF_CAF to set
	 */
	public void setCOD_ESI_CF_CAF(String cOD_ESI_CF_CAF) {
		COD_ESI_CF_CAF = cOD_ESI_CF_CAF;
	}

	/**
	 * @return the cOD_FISC_PRO_CT
	 */
	public String getCOD_FISC_PRO_CT() {
		return COD_FISC_PRO_CT;
	}

	/**
	 * @param cOD_FISC_PRO_CT the cOD_FISC_PRO_CT to set
	 */
	public void setCOD_FISC_PRO_CT(String cOD_FISC_PRO_CT) {
		COD_FISC_PRO_CT = cOD_FISC_PRO_CT;
	}

	/**
	 * @return the cOD_VAL_CF_PRO_CT
	 */
	public String getCOD_VAL_CF_PRO_CT() {
		return COD_VAL_CF_PRO_CT;
	}

	/**
	 * @param cOD_VAL_CF_PRO_CT the cOD_VAL_CF_PRO_CT to set
	 */
	public void setCOD_VAL_CF_PRO_CT(String cOD_VAL_CF_PRO_CT) {
		COD_VAL_CF_PRO_CT = cOD_VAL_CF_PRO_CT;
	}

	/**
	 * @return the cOD_ESI_CF_PRO_CT
	 */
	public String getCOD_ESI_CF_PRO_CT() {
		return COD_ESI_CF_PRO_CT;
	}

	/**
	 * @param cOD_ESI_CF_PRO_CT the cOD_ESI_CF_PRO_CT to set
	 */
	public void setCOD_ESI_CF_PRO_CT(String cOD_ESI_CF_PRO_CT) {
		COD_ESI_CF_PRO_CT = cOD_ESI_CF_PRO_CT;
	}

	/**
	 * @return the cF_CONTR_CONT
	 */
	public String getCF_CONTR_CONT() {
		return CF_CONTR_CONT;
	}

	/**
	 * @param cF_CONTR_CONT the cF_CONTR_CONT to set
	 */
	public void setCF_CONTR_CONT(String cF_CONTR_CONT) {
		CF_CONTR_CONT = cF_CONTR_CONT;
	}

	/**
	 * @return the cOD_VAL_CF_CONT
	 */
	public String getCOD_VAL_CF_CONT() {
		return COD_VAL_CF_CONT;
	}

	/**
	 * @param cOD_VAL_CF_CONT the cOD_VAL_CF_CONT to set
	 */
	public void setCOD_VAL_CF_CONT(String cOD_VAL_CF_CONT) {
		COD_VAL_CF_CONT = cOD_VAL_CF_CONT;
	}

	/**
	 * @return the cOD_ESI_CF_CONT
	 */
	public String getCOD_ESI_CF_CONT() {
		return COD_ESI_CF_CONT;
	}

	/**
	 * @param cOD_ESI_CF_CONT the cOD_ESI_CF_CONT to set
	 */
	public void setCOD_ESI_CF_CONT(String cOD_ESI_CF_CONT) {
		COD_ESI_CF_CONT = cOD_ESI_CF_CONT;
	}

	/**
	 * @return the sOGG
	 */
	public String getSOGG() {
		return SOGG;
	}

	/**
	 * @param sOGG the sOGG to set
	 */
	public void setSOGG(String sOGG) {
		SOGG = sOGG;
	}

	/**
	 * @return the fLAG_FIRMA_CONT
	 */
	public String getFLAG_FIRMA_CONT() {
		return FLAG_FIRMA_CONT;
	}

	/**
	 * @param fLAG_FIRMA_CONT the fLAG_FIRMA_CONT to set
	 */
	public void setFLAG_FIRMA_CONT(String fLAG_FIRMA_CONT) {
		FLAG_FIRMA_CONT = fLAG_FIRMA_CONT;
	}

	/**
	 * @return the cF_PRESID
	 */
	public String getCF_PRESID() {
		return CF_PRESID;
	}

	/**
	 * @param cF_PRESID the cF_PRESID to set
	 */
	public void setCF_PRESID(String cF_PRESID) {
		CF_PRESID = cF_PRESID;
	}

	/**
	 * @return the cOD_VAL_CF_PRESID
	 */
	public String getCOD_VAL_CF_PRESID() {
		return COD_VAL_CF_PRESID;
	}

	/**
	 * @param cOD_VAL_CF_PRESID the cOD_VAL_CF_PRESID to set
	 */
	public void setCOD_VAL_CF_PRESID(String cOD_VAL_CF_PRESID) {
		COD_VAL_CF_PRESID = cOD_VAL_CF_PRESID;
	}

	/**
	 * @return the cOD_ESI_CF_PRESID
	 */
	public String getCOD_ESI_CF_PRESID() {
		return COD_ESI_CF_PRESID;
	}

	/**
	 * @param cOD_ESI_CF_PRESID the cOD_ESI_CF_PRESID to set
	 */
	public void setCOD_ESI_CF_PRESID(String cOD_ESI_CF_PRESID) {
		COD_ESI_CF_PRESID = cOD_ESI_CF_PRESID;
	}

	/**
	 * @return the fLAG_FIRMA_PRESID
	 */
	public String getFLAG_FIRMA_PRESID() {
		return FLAG_FIRMA_PRESID;
	}

	/**
	 * @param fLAG_FIRMA_PRESID the fLAG_FIRMA_PRESID to set
	 */
	public void setFLAG_FIRMA_PRESID(String fLAG_FIRMA_PRESID) {
		FLAG_FIRMA_PRESID = fLAG_FIRMA_PRESID;
	}

	/**
	 * @return the fLAG_CONFERMA_V
	 */
	public String getFLAG_CONFERMA_V() {
		return FLAG_CONFERMA_V;
	}

	/**
	 * @param fLAG_CONFERMA_V the fLAG_CONFERMA_V to set
	 */
	public void setFLAG_CONFERMA_V(String fLAG_CONFERMA_V) {
		FLAG_CONFERMA_V = fLAG_CONFERMA_V;
	}

	/**
	 * @return the fLAG_CONFERMA_S
	 */
	public String getFLAG_CONFERMA_S() {
		return FLAG_CONFERMA_S;
	}

	/**
	 * @param fLAG_CONFERMA_S the fLAG_CONFERMA_S to set
	 */
	public void setFLAG_CONFERMA_S(String fLAG_CONFERMA_S) {
		FLAG_CONFERMA_S = fLAG_CONFERMA_S;
	}

	/**
	 * @return the fLAG_CONFERMA_SS
	 */
	public String getFLAG_CONFERMA_SS() {
		return FLAG_CONFERMA_SS;
	}

	/**
	 * @param fLAG_CONFERMA_SS the fLAG_CONFERMA_SS to set
	 */
	public void setFLAG_CONFERMA_SS(String fLAG_CONFERMA_SS) {
		FLAG_CONFERMA_SS = fLAG_CONFERMA_SS;
	}

	/**
	 * @return the fLG_CONFERMA_REGC
	 */
	public String getFLG_CONFERMA_REGC() {
		return FLG_CONFERMA_REGC;
	}

	/**
	 * @param fLG_CONFERMA_REGC the fLG_CONFERMA_REGC to set
	 */
	public void setFLG_CONFERMA_REGC(String fLG_CONFERMA_REGC) {
		FLG_CONFERMA_REGC = fLG_CONFERMA_REGC;
	}

	@Override
	/**
	 * @return the cOD_PROC
	 */
	public String getCOD_PROC() {
		return COD_PROC;
	}

	/**
	 * Overrides BdrConst. Unlike setTIPO_MOD and setCOD_STATO, it has no null guard.
	 */
	@Override
	/**
	 * @param cOD_PROC the cOD_PROC to set
	 */
	public void setCOD_PROC(String cOD_PROC) {
		COD_PROC = cOD_PROC;
	}

	@Override
	/**
	 * @return the dTA_AGG
	 */
	public String getDTA_AGG() {
		return DTA_AGG;
	}

	/**
	 * Overrides BdrConst with no null guard. The value is stored as text, with no date check.
	 */
	@Override
	/**
	 * @param dTA_AGG the dTA_AGG to set
	 */
	public void setDTA_AGG(String dTA_AGG) {
		DTA_AGG = dTA_AGG;
	}

	/**
	 * @return the fLAG_CONFERMA_R
	 */
	public String getFLAG_CONFERMA_R() {
		return FLAG_CONFERMA_R;
	}

	/**
	 * @param fLAG_CONFERMA_R the fLAG_CONFERMA_R to set
	 */
	public void setFLAG_CONFERMA_R(String fLAG_CONFERMA_R) {
		FLAG_CONFERMA_R = fLAG_CONFERMA_R;
	}

	/**
	 * @return the cAS_IVA_BASE
	 */
	public String getCAS_IVA_BASE() {
		return CAS_IVA_BASE;
	}

	/**
	 * @param cAS_IVA_BASE the cAS_IVA_BASE to set
	 */
	public void setCAS_IVA_BASE(String cAS_IVA_BASE) {
		CAS_IVA_BASE = cAS_IVA_BASE;
	}

	/**
	 * Defaults applied before the constructor body runs. String fields use " " (one space) rather
	 * than null or "", and date-like fields use "0001-01-01", so getters return a non-null value
	 * when the input map lacks a key.
	 */
	String TIPO_MOD = "P";
	int PROG_DICH = 0;
	String COD_STATO = "0";
	String COD_FISC_ASS_FISC = " ";
	String PART_IVA_CONTRIB = " ";
	String COD_FISC_RAPP = " ";
	String NUM_TEL_RAPP = " ";
	/**
	 * Int fields default to 0. A parsed input of "0" therefore gives the same value as an absent
	 * key.
	 */
	int COD_CARICA = 0;
	String DATA_CARICA = "0001-01-01";
	String COD_FISC_INTER = " ";
	int NUM_ISC_ALBO_INT = 0;
	String FLAG_IMPEG = " ";
	String FLAG_FIRMA_INTERM = " ";
	String DT_PRES_INTER = "0001-01-01";
	String FLAG_FIRMA = " ";
	String FLAG_FIRMA_VSTCNF = " ";
	String FLAG_AVVISO = " ";
	String FLAG_RIC_AVVISO = " ";
	String COD_FISC_PROF = " ";
	String FLAG_CONFERMA = " ";
	String CF_PROD_SW = " ";
	int STATO = 0;
	int NAT_GIUR = 0;
	int SITUAZ = 0;
	String CAS_INTEGRATIVO = " ";
	String CAS_INTEG_FAV = " ";
	String CAS_RETTIFICATIVO = " ";
	String TIPO_REDD = " ";
	String EVENTI_ECCZNL = " ";
	String COD_FISC_CAF = " ";
	int SIT_PART = 0;
	String COD_VAL_CF_ASS = " ";
	String COD_ESI_CF_ASS = " ";
	String COD_FISC_SOST = " ";
	String COD_VAL_CF_SOST = " ";
	String COD_ESI_CF_SOST = " ";
	String FLAG_RES_SOST = " ";
	String COD_VAL_PIVA = " ";
	String COD_ESI_PIVA = " ";
	String COD_FISC_FORN = " ";
	String COD_VAL_CF_RAPP = " ";
	String COD_ESI_CF_RAPP = " ";
	String FLAG_RES_RAPP = " ";
	String DATA_FALL = "0001-01-01";
	String COD_VAL_CF_INTER = " ";
	String COD_ESI_CF_INTER = " ";
	String FLAG_RICEZ = " ";
	String COD_VAL_CF_PROF = " ";
	String COD_ESI_CF_PROF = " ";
	String FLAG_TRASM_PROF = " ";
	String FLAG_FIRMA_PROF = " ";
	String DTA_PRES = "0001-01-01";
	String COD_DRE_COMP_RES = " ";
	String COD_UFF_COMP_RES = " ";
	String TPOUT_RESP = " ";
	String COD_TIPO_UFF_RES = " ";
	String CAS_VST_CNFRMT = " ";
	String DTA_PRES_CONTR = "0001-01-01";
	String TIPO_FORN = " ";
	String COD_CDS = " ";
	String LISTA_DICH = " ";
	int PROT_DICH = 0;
	int CAB_PACCO = 0;
	int COD_ONLUS = 0;
	int ATT_ONLUS = 0;
	/**
	 * Unlike the other flags, these five start non-blank. Their defaults are stored as given and
	 * are not derived from any input.
	 */
	String FLG_BANC_POST_FOE = "R";
	String FLG_BANC_POST_IDM = "E";
	String FLG_BANC_POST_IND = "D";
	String FLG_BANC_POST_SIP = "A";
	String FLG_BANC_DICH_SMA = "R";
	String FLAG_PRES_SEGN = " ";
	String CAS_RETTIF_PARZ = " ";
	String PROT_FUORI_TERM = " ";
	String TIPO_UNICO = " ";
	String TIPO_IVA = " ";
	String FLG_CONTR_DOC = " ";
	String TIPO_RW = " ";
	String CAS_STUDI_SETTORE = " ";
	String PARAMETRI = " ";
	String INDICATORI = " ";
	String QUADRO_AC = " ";
	String QUADRO_VO = " ";
	int NUM_MOD_IVA = 0;
	String COD_FISC_SOGDIV = " ";
	String COD_VAL_SOGDIV = " ";
	String COD_ESI_SOGDIV = " ";
	String COD_VAL_CF_CAF = " ";
	String COD_ESI_CF_CAF = " ";
	String COD_FISC_PRO_CT = " ";
	String COD_VAL_CF_PRO_CT = " ";
	String COD_ESI_CF_PRO_CT = " ";
	String CF_CONTR_CONT = " ";
	String COD_VAL_CF_CONT = " ";
	String COD_ESI_CF_CONT = " ";
	String SOGG = " ";
	String FLAG_FIRMA_CONT = " ";
	String CF_PRESID = " ";
	String COD_VAL_CF_PRESID = " ";
	String COD_ESI_CF_PRESID = " ";
	String FLAG_FIRMA_PRESID = " ";
	String FLAG_CONFERMA_V = " ";
	String FLAG_CONFERMA_S = " ";
	String FLAG_CONFERMA_SS = " ";
	/**
	 * Also non-blank by default, unlike the other confirmation flags, which start as " ".
	 */
	String FLG_CONFERMA_REGC = "F";
	String COD_PROC = " ";
	String DTA_AGG = "0001-01-01";
	String FLAG_CONFERMA_R = " ";
	String CAS_IVA_BASE = " ";

	/**
	 * These four fields have names that extend the FLG_BANC_* names above, but they are separate
	 * fields with their own " " defaults. Setting one does not change the other.
	 */
	String FLG_BANC_DICH_SMAR = " ";
	String FLG_BANC_POST_SIPA = " ";
	String FLG_BANC_POST_INDD = " ";
	String FLG_BANC_POST_IDME = " ";

	/**
	 * Plain accessors without javadoc; the constructor sets none of these four fields.
	 */
	public String getFLG_BANC_DICH_SMAR() {
		return FLG_BANC_DICH_SMAR;
	}

	/**
	 * No null guard; null is stored as given.
	 */
	public void setFLG_BANC_DICH_SMAR(String fLG_BANC_DICH_SMAR) {
		FLG_BANC_DICH_SMAR = fLG_BANC_DICH_SMAR;
	}

	public String getFLG_BANC_POST_SIPA() {
		return FLG_BANC_POST_SIPA;
	}

	public void setFLG_BANC_POST_SIPA(String fLG_BANC_POST_SIPA) {
		FLG_BANC_POST_SIPA = fLG_BANC_POST_SIPA;
	}

	public String getFLG_BANC_POST_INDD() {
		return FLG_BANC_POST_INDD;
	}

	public void setFLG_BANC_POST_INDD(String fLG_BANC_POST_INDD) {
		FLG_BANC_POST_INDD = fLG_BANC_POST_INDD;
	}

	public String getFLG_BANC_POST_IDME() {
		return FLG_BANC_POST_IDME;
	}

	public void setFLG_BANC_POST_IDME(String fLG_BANC_POST_IDME) {
		FLG_BANC_POST_IDME = fLG_BANC_POST_IDME;
	}

}
