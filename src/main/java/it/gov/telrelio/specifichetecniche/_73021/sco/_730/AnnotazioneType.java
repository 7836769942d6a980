/*
 * Represents one Annotazione_Type note: a required code plus optional row, module and amount
 * strings. All are kept as raw text and bound by JAXB through the fields in propOrder order.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Annotazione_Type", propOrder = { "codice", "rigoQuadro", "moduloQuadro", "importo" })
public class AnnotazioneType {

	@XmlElement(name = "Codice", required = true)
	protected String codice;
	// RigoQuadro and ModuloQuadro are strings, so leading zeros or letters in the XML survive a
	// read-and-write round trip unchanged.
	@XmlElement(name = "RigoQuadro")
	protected String rigoQuadro;
	@XmlElement(name = "ModuloQuadro")
	protected String moduloQuadro;
	@XmlElement(name = "Importo")
	protected String importo;

	public String getCodice() {
		return this.codice;
	}

	public void setCodice(String value) {
		this.codice = value;
	}

	public String getRigoQuadro() {
		return this.rigoQuadro;
	}

	public void setRigoQuadro(String value) {
		this.rigoQuadro = value;
	}

	public String getModuloQuadro() {
		return this.moduloQuadro;
	}

	public void setModuloQuadro(String value) {
		this.moduloQuadro = value;
	}

	public String getImporto() {
		return this.importo;
	}

	public void setImporto(String value) {
		this.importo = value;
	}

}
