package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 *
 * <p>
 * Java class for Impegno_A_Trasmettere_Type complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="Impegno_A_Trasmettere_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CFintermediario" type="{}CodiceFiscale_Type"/&gt;
 *         &lt;element name="ImpegnoATrasmettere" type="{}SiNo_Type"/&gt;
 *         &lt;element name="RicezioneAvvisoTelem" type="{}SiNo_Type" minOccurs="0"/&gt;
 *         &lt;element name="RicezioneAltreComunicazioni" type="{}SiNo_Type" minOccurs="0"/&gt;
 *         &lt;element name="DataImpegno" type="{}DateXSD"/&gt;
 *         &lt;element name="FirmaIntermediario" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Firma_Type" form="unqualified"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Impegno_A_Trasmettere_Type", propOrder = {
    "cFintermediario",
    "impegnoATrasmettere",
    "ricezioneAvvisoTelem",
    "ricezioneAltreComunicazioni",
    "dataImpegno",
    "firmaIntermediario"
})
public class ImpegnoATrasmettereType {

	// CFintermediario comes first, and propOrder fixes the element order of the output.
	@XmlElement(name = "CFintermediario", required = true)
	protected String cFintermediario;
	// ImpegnoATrasmettere is text while the other SiNo fields are Byte, so callers convert it
	// themselves.
	@XmlElement(name = "ImpegnoATrasmettere", required = true)
	protected String impegnoATrasmettere;
	// Boxed Byte: null omits RicezioneAvvisoTelem, while any set value, including 0, is written.
	// The type enforces only the byte range, not a valid SiNo code.
	@XmlElement(name = "RicezioneAvvisoTelem")
	protected Byte ricezioneAvvisoTelem;
	// RicezioneAltreComunicazioni exists only in this variant; null leaves it out.
	@XmlElement(name = "RicezioneAltreComunicazioni")
	protected Byte ricezioneAltreComunicazioni;
	// The date is stored as raw text with no parsing.
	@XmlElement(name = "DataImpegno", required = true)
	protected String dataImpegno;
	// Being a primitive, this field is always marshalled, with 0 as the default when nothing is
	// set.
	@XmlElement(name = "FirmaIntermediario")
	protected byte firmaIntermediario;

	/**
	 * Gets the value of the cFintermediario property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getCFintermediario() {
		return cFintermediario;
	}

	/**
	 * Sets the value of the cFintermediario property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setCFintermediario(String value) {
		// The fiscal code is stored as given, with no format or length check.
		this.cFintermediario = value;
	}

	/**
	 * Gets the value of the impegnoATrasmettere property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getImpegnoATrasmettere() {
		return impegnoATrasmettere;
	}

	/**
	 * Sets the value of the impegnoATrasmettere property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setImpegnoATrasmettere(String value) {
		// Any text is accepted here; nothing checks that it is a valid SiNo value.
		this.impegnoATrasmettere = value;
	}

	/**
	 * Gets the value of the ricezioneAvvisoTelem property.
	 *
	 * @return possible object is {@link Byte }
	 *
	 */
	public Byte getRicezioneAvvisoTelem() {
		return ricezioneAvvisoTelem;
	}

	/**
	 * Sets the value of the ricezioneAvvisoTelem property.
	 *
	 * @param value allowed object is {@link Byte }
	 *
	 */
	public void setRicezioneAvvisoTelem(Byte value) {
		// Passing null removes the element from the output again.
		this.ricezioneAvvisoTelem = value;
	}

	/**
	 * Gets the value of the ricezioneAltreComunicazioni property.
	 *
	 * @return possible object is {@link Byte }
	 *
	 */
	public Byte getRicezioneAltreComunicazioni() {
		return ricezioneAltreComunicazioni;
	}

	/**
	 * Sets the value of the ricezioneAltreComunicazioni property.
	 *
	 * @param value allowed object is {@link Byte }
	 *
	 */
	public void setRicezioneAltreComunicazioni(Byte value) {
		this.ricezioneAltreComunicazioni = value;
	}

	/**
	 * Gets the value of the dataImpegno property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDataImpegno() {
		return dataImpegno;
	}

	/**
	 * Sets the value of the dataImpegno property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDataImpegno(String value) {
		// Raw text: the caller must supply it already in the DateXSD form the schema expects.
		this.dataImpegno = value;
	}

	/**
	 * Gets the value of the firmaIntermediario property.
	 *
	 */
	public byte getFirmaIntermediario() {
		// An absent element and an explicit 0 cannot be told apart here.
		return firmaIntermediario;
	}

	/**
	 * Sets the value of the firmaIntermediario property.
	 *
	 */
	public void setFirmaIntermediario(byte value) {
		// Because the field is primitive, it cannot be unset after this call, and the element
		// stays in the output.
		this.firmaIntermediario = value;
	}

}
