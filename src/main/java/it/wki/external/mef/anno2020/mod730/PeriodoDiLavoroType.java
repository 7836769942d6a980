/*
 * Binds the GiorniLavoroDipendente and GiorniPensione elements, both kept as raw strings with no
 * parsing, so values must already be in their expected text form.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Periodo_Di_Lavoro_Type",
		propOrder = {"giorniLavoroDipendente", "giorniPensione"})
public class PeriodoDiLavoroType  {
	// Either field may be null, which leaves its element out when marshalling.
	@XmlElement(name = "GiorniLavoroDipendente")
	protected String giorniLavoroDipendente;
	@XmlElement(name = "GiorniPensione")
	protected String giorniPensione;

	public String getGiorniLavoroDipendente() {
		return giorniLavoroDipendente;
	}

	public void setGiorniLavoroDipendente(String v) {
		this.giorniLavoroDipendente = v;
	}

	public String getGiorniPensione() {
		return giorniPensione;
	}

	public void setGiorniPensione(String v) {
		this.giorniPensione = v;
	}

}
