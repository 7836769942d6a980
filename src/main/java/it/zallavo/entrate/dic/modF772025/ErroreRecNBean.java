package it.zallavo.entrate.dic.modF772025;

/**
 * One diagnostic per control, with rc 0 included; the module is "00000000" when the field name is
 * shorter than 16 characters.
 */
public class ErroreRecNBean {
	/**
	 * Index of the record in the input list, from 1, or 0 when the field is not tied to a module.
	 */
	private int progrRecN = 0;
	private String codiceCampo = "";
	private String modulo = "";
	private String codiceErrore = "";
	private int rc = 0;

	/**
	 * @param progRec Progressivo record
	 * @param codCampo Codice campo da controllare
	 * @param mod Modulo al quale appartiene il campo
	 * @param errore Codice Errore
	 * @param tipoRc Tipo errore
	 */
	public ErroreRecNBean(int progRec,String codCampo,String mod,String errore,int tipoRc) {
		this.progrRecN=progRec;
		this.codiceCampo=codCampo;
		this.modulo=mod;
		this.codiceErrore=errore;
		this.rc=tipoRc;
	}
	public int getProgrRecN() {
		return progrRecN;
	}
	public void setProgrRecN(int progrRecN) {
		this.progrRecN = progrRecN;
	}
	public String getCodiceCampo() {
		return codiceCampo;
	}
	public void setCodiceCampo(String codiceCampo) {
		this.codiceCampo = codiceCampo;
	}
	public String getModulo() {
		return modulo;
	}
	public void setModulo(String modulo) {
		this.modulo = modulo;
	}
	public String getCodiceErrore() {
		return codiceErrore;
	}
	public void setCodiceErrore(String codiceErrore) {
		this.codiceErrore = codiceErrore;
	}
	public int getRc() {
		return rc;
	}
	public void setRc(int rc) {
		this.rc = rc;
	}

}
