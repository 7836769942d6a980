/*
 * Carries one entry of codice, importo, codiceRegione and importoAliquota for XML binding. All
 * four are plain strings, written in propOrder sequence with no validation.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VersamentiSospesiCovid_Type", propOrder = {
    "codice",
    "importo",
    "codiceRegione",
    "importoAliquota"
})
public class VersamentiSospesiCovidType {

    // None of the four elements is marked required, so any of them may be null after unmarshalling
    // and is then left out when marshalling.
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "Importo")
    protected String importo;
    @XmlElement(name = "CodiceRegione")
    protected String codiceRegione;
    @XmlElement(name = "ImportoAliquota")
    protected String importoAliquota;

    public String getCodice() {
		return codice;
	}

	public void setCodice(String value) {
		this.codice = value;
	}

	public String getImporto() {
		return importo;
	}

	public void setImporto(String value) {
		this.importo = value;
	}

	public String getCodiceRegione() {
		return codiceRegione;
	}

	public void setCodiceRegione(String value) {
		this.codiceRegione = value;
	}

	public String getImportoAliquota() {
		return importoAliquota;
	}

	public void setImportoAliquota(String value) {
		this.importoAliquota = value;
	}

}
