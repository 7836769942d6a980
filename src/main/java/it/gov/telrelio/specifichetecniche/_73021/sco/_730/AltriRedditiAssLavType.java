/*
 * Binds the Altri_Redditi_Ass_Lav_Type element: a small Byte value, an amount string and a free
 * string. Each is optional and null when absent, and JAXB writes them in the propOrder sequence.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Ass_Lav_Type", propOrder = { "assegnoDelConiuge", "importoRedditoAssimilato",
		"altriDati" })
public class AltriRedditiAssLavType {

	// A boxed Byte keeps an absent element distinct from zero. JAXB reads it as xs:byte, so text
	// outside -128 to 127 cannot be stored here.
	@XmlElement(name = "AssegnoDelConiuge")
	protected Byte assegnoDelConiuge;
	@XmlElement(name = "ImportoRedditoAssimilato")
	protected String importoRedditoAssimilato;
	@XmlElement(name = "AltriDati")
	protected String altriDati;

	public Byte getAssegnoDelConiuge() {
		return this.assegnoDelConiuge;
	}

	public void setAssegnoDelConiuge(Byte value) {
		this.assegnoDelConiuge = value;
	}

	public String getImportoRedditoAssimilato() {
		return this.importoRedditoAssimilato;
	}

	public void setImportoRedditoAssimilato(String value) {
		this.importoRedditoAssimilato = value;
	}

	public String getAltriDati() {
		return this.altriDati;
	}

	public void setAltriDati(String value) {
		this.altriDati = value;
	}

}
