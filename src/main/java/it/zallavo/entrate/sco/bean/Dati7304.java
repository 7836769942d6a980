/*
 * Plain holder for the substitute's tax code and the declarant's tax code, surname and name. It
 * offers setters only, so the values go in through the four setters and are stored as given, with
 * no checks.
 */
package it.zallavo.entrate.sco.bean;

/**
 * Dati di un documento 730-4: sostituto e dichiarante, letti dai builder M73004TelemBuilder.
 */
public class Dati7304 {

	private String codFiscaleSostituto;
	private String codFiscaleDichiarante;
	private String cognomeDichiarante;
	private String nomeDichiarante;

	public void setCodFiscaleSostituto(String codFiscaleSostituto) {
		this.codFiscaleSostituto = codFiscaleSostituto;
	}

	public void setCodFiscaleDichiarante(String codFiscaleDichiarante) {
		this.codFiscaleDichiarante = codFiscaleDichiarante;
	}

	public void setCognomeDichiarante(String cognomeDichiarante) {
		this.cognomeDichiarante = cognomeDichiarante;
	}

	public void setNomeDichiarante(String nomeDichiarante) {
		this.nomeDichiarante = nomeDichiarante;
	}
}
