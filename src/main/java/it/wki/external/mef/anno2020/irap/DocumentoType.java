/*
 * Base type for submitted documents, declared in a separate common namespace. It contributes only
 * the required identificativo, which JAXB writes as an XML attribute rather than a child element.
 * XmlSeeAlso ties in DichiarazioneIRAPType.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlSeeAlso({ DichiarazioneIRAPType.class })
public class DocumentoType {

	@XmlAttribute(name = "identificativo", required = true)
	protected String identificativo;

	public String getIdentificativo() {
		return identificativo;
	}

	public void setIdentificativo(String value) {
		this.identificativo = value;
	}

}
