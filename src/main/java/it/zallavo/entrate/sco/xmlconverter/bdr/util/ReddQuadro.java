/*
 * Records one section of a declaration with its declared flag and progressive number. The
 * constructor copies flag_dich_quadro into flag_pres_quadro, so a record built with flag "1"
 * reports "1" for both, and the two differ only after one of their setters is called. It extends
 * BdrConst and so shares its static accessors.
 */
package it.zallavo.entrate.sco.xmlconverter.bdr.util;

public class ReddQuadro extends BdrConst {

	private String quadro;
	private String flag_dich_quadro;
	private String flag_pres_quadro;
	private int prog_dich;

	public ReddQuadro(String quadro, String flag_dich_quadro,	int prog_dich) {
		this.quadro = quadro;
		this.flag_dich_quadro = flag_dich_quadro;
		this.prog_dich = prog_dich;
		this.flag_pres_quadro = flag_dich_quadro;
	}

	public String getQuadro() {
		return quadro;
	}

	public void setQuadro(String quadro) {
		this.quadro = quadro;
	}

	public String getFlag_dich_quadro() {
		return flag_dich_quadro;
	}

	public void setFlag_dich_quadro(String flag_dich_quadro) {
		this.flag_dich_quadro = flag_dich_quadro;
	}

	public String getFlag_pres_quadro() {
		return flag_pres_quadro;
	}

	public void setFlag_pres_quadro(String flag_pres_quadro) {
		this.flag_pres_quadro = flag_pres_quadro;
	}

	public int getProg_dich() {
		return prog_dich;
	}

	public void setProg_dich(int prog_dich) {
		this.prog_dich = prog_dich;
	}

}
