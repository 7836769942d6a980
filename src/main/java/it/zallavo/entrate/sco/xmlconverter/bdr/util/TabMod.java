/*
 * Pairs a quadro name and a prog_dich number with a mod kept as raw text. Unlike Reg, mod is never
 * parsed here, so null or non-numeric values are stored as given.
 */
package it.zallavo.entrate.sco.xmlconverter.bdr.util;

public class TabMod extends BdrConst{

      private String quadro;
      private int prog_dich;
      private String mod;
      
	public TabMod(String quadro, int prog_dich, String mod)
	{
		this.quadro = quadro;
		this.prog_dich = prog_dich;
		this.mod = mod;
	}

	public String getQuadro() {
		return quadro;
	}

	public void setQuadro(String quadro) {
		this.quadro = quadro;
	}

	public int getProg_dich() {
		return prog_dich;
	}

	public void setProg_dich(int prog_dich) {
		this.prog_dich = prog_dich;
	}

	public String getMod() {
		return mod;
	}

	public void setMod(String mod) {
		this.mod = mod;
	}
}
