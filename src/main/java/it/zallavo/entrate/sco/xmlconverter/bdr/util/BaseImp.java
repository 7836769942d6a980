/*
 * Carries one positioned value record: six identifying parts fixed by the constructor, plus four
 * optional attributes (codFisc, casella, tipoBene, codatt) that start blank and are filled later
 * through setters. Getters return exactly what was stored. No setter checks for null, so a null
 * passed in is later returned as is. It extends BdrConst, so its inherited accessors read and
 * write the static values shared with BdrConst's other subclasses.
 */
package it.zallavo.entrate.sco.xmlconverter.bdr.util;

public class BaseImp extends BdrConst {


	private String quadro;
	private int prog_dich;
	private String mod;
	private String numImp;
	private String riga;
	private String colonna;

	private String codFisc;
	private String casella;
	private String tipoBene;
	private String codatt;

	public void setQuadro(String quadro) {
		this.quadro = quadro;
	}

	public void setProg_dich(int prog_dich) {
		this.prog_dich = prog_dich;
	}

	public void setMod(String mod) {
		this.mod = mod;
	}

	public void setNumImp(String numImp) {
		this.numImp = numImp;
	}

	public void setRiga(String riga) {
		this.riga = riga;
	}

	public void setColonna(String colonna) {
		this.colonna = colonna;
	}

	public BaseImp(String quadro, int prog_dich, String mod, String numImp, String riga, String colonna) {
		this.quadro = quadro;
		this.prog_dich = prog_dich;
		this.mod = mod;
		this.numImp = numImp;
		this.riga = riga;
		this.colonna = colonna;

		// The four optional fields take DEF_SPACE as read at construction time; that static field
		// is public and not final, so any earlier change to it is the value copied here.
		codFisc = DEF_SPACE;
		casella = DEF_SPACE;
		tipoBene = DEF_SPACE;
		codatt = DEF_SPACE;

	}

	public void setCodFisc(String codFisc) {
		this.codFisc = codFisc;
	}

	public void setCasella(String casella) {
		this.casella = casella;
	}

	public void setTipoBene(String tipoBene) {
		this.tipoBene = tipoBene;
	}

	public void setCodatt(String codatt) {
		this.codatt = codatt;
	}

	public String getQuadro() {
		return quadro;
	}

	public int getProg_dich() {
		return prog_dich;
	}

	public String getMod() {
		return mod;
	}

	public String getNumImp() {
		return numImp;
	}

	public String getRiga() {
		return riga;
	}

	public String getColonna() {
		return colonna;
	}

	public String getCodFisc() {
		return codFisc;
	}

	public String getCasella() {
		return casella;
	}

	public String getTipoBene() {
		return tipoBene;
	}

	public String getCodatt() {
		return codatt;
	}

}
