/*
 * Holds three string amounts for XML binding, written in the order importoArt2Co2, importoIFRS9,
 * then importo.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Variazioni_IAS_Type", propOrder = {
    "importoArt2Co2",
    "importoIFRS9",
    "importo"
})
public class VariazioniIASType {

    // Amounts stay as text exactly as read or set. Nothing here parses, checks or sums them, so
    // any numeric rule must be enforced by callers.
    @XmlElement(name = "ImportoArt2Co2")
    protected String importoArt2Co2;
    @XmlElement(name = "ImportoIFRS9")
    protected String importoIFRS9;
    @XmlElement(name = "Importo")
    protected String importo;

    public String getImportoArt2Co2() {
		return importoArt2Co2;
	}

	public void setImportoArt2Co2(String value) {
		this.importoArt2Co2 = value;
	}

	public String getImportoIFRS9() {
		return importoIFRS9;
	}

	public void setImportoIFRS9(String value) {
		this.importoIFRS9 = value;
	}

	public String getImporto() {
		return importo;
	}

	public void setImporto(String value) {
		this.importo = value;
	}

}
