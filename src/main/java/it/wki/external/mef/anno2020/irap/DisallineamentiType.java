/*
 * Describes one Disallineamenti entry: TipoBeni, ValoreFiscaleDanteCausa, the ValoreCivile and
 * ValoreFiscale objects, and DifferenzaImpostaSostitutiva. Only TipoBeni is required. The amounts
 * stay as text, so no arithmetic happens here, and the difference is stored as given rather than
 * derived from the two values.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Disallineamenti_Type", propOrder = { "tipoBeni",
		"valoreFiscaleDanteCausa", "valoreCivile", "valoreFiscale",
		"differenzaImpostaSostitutiva" })
public class DisallineamentiType {

	@XmlElement(name = "TipoBeni", required = true)
	protected String tipoBeni;
	@XmlElement(name = "ValoreFiscaleDanteCausa")
	protected String valoreFiscaleDanteCausa;
	// ValoreCivile and ValoreFiscale are ValoreType objects rather than text, so that class
	// decides their XML form, and a null reference leaves the element out.
	@XmlElement(name = "ValoreCivile")
	protected ValoreType valoreCivile;
	@XmlElement(name = "ValoreFiscale")
	protected ValoreType valoreFiscale;
	@XmlElement(name = "DifferenzaImpostaSostitutiva")
	protected String differenzaImpostaSostitutiva;

	public String getTipoBeni() {
		return tipoBeni;
	}

	public void setTipoBeni(String value) {
		this.tipoBeni = value;
	}

	public String getValoreFiscaleDanteCausa() {
		return valoreFiscaleDanteCausa;
	}

	public void setValoreFiscaleDanteCausa(String value) {
		this.valoreFiscaleDanteCausa = value;
	}

	public ValoreType getValoreCivile() {
		return valoreCivile;
	}

	public void setValoreCivile(ValoreType value) {
		this.valoreCivile = value;
	}

	public ValoreType getValoreFiscale() {
		return valoreFiscale;
	}

	public void setValoreFiscale(ValoreType value) {
		this.valoreFiscale = value;
	}

	public String getDifferenzaImpostaSostitutiva() {
		return differenzaImpostaSostitutiva;
	}

	public void setDifferenzaImpostaSostitutiva(String value) {
		this.differenzaImpostaSostitutiva = value;
	}

}
