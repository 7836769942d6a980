package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Impegno a trasmettere il documento informatico da parte di chi trasmette
 * (intermediario che attesta la conformita??? della dichiarazione rispetto ai
 * documenti trasmessi)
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
 *         &lt;element name="CFintermediario" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}CodiceFiscale_Type"/&gt;
 *         &lt;element name="NumeroIscrAlboCAF" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}NumeroIscrAlboCAF_Type" minOccurs="0"/&gt;
 *         &lt;element name="ImpegnoATrasmettere" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}SiNo"/&gt;
 *         &lt;element name="RicezioneAvvisoTelem" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}SiNo" minOccurs="0"/&gt;
 *         &lt;element name="DataImpegno" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}DateXSD"/&gt;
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
@XmlType(name = "Impegno_A_Trasmettere_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "cFintermediario",
    "numeroIscrAlboCAF",
    "impegnoATrasmettere",
    "ricezioneAvvisoTelem",
    "dataImpegno",
    "firmaIntermediario"
})
public class ImpegnoATrasmettereTmType {

	// This is the common-namespace variant; unlike ImpegnoATrasmettereType it has
	// NumeroIscrAlboCAF and no RicezioneAltreComunicazioni.
	@XmlElement(name = "CFintermediario", required = true)
	protected String cFintermediario;
	@XmlElement(name = "NumeroIscrAlboCAF")
	protected String numeroIscrAlboCAF;
	// A SiNo element kept as a String, so it does not match the Byte used for
	// RicezioneAvvisoTelem.
	@XmlElement(name = "ImpegnoATrasmettere", required = true)
	protected String impegnoATrasmettere;
	@XmlElement(name = "RicezioneAvvisoTelem")
	protected Byte ricezioneAvvisoTelem;
	// The date is kept as raw text, and nothing here parses or checks its format.
	@XmlElement(name = "DataImpegno", required = true)
	protected String dataImpegno;
	// A primitive byte cannot be null, so FirmaIntermediario is always written, and 0 is used when
	// it was never set.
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
		this.cFintermediario = value;
	}

	/**
	 * Gets the value of the numeroIscrAlboCAF property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNumeroIscrAlboCAF() {
		return numeroIscrAlboCAF;
	}

	/**
	 * Sets the value of the numeroIscrAlboCAF property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setNumeroIscrAlboCAF(String value) {
		this.numeroIscrAlboCAF = value;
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
		this.ricezioneAvvisoTelem = value;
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
		this.dataImpegno = value;
	}

	/**
	 * Gets the value of the firmaIntermediario property.
	 *
	 */
	public byte getFirmaIntermediario() {
		// This returns 0 both when the element was absent and when it was explicitly 0.
		return firmaIntermediario;
	}

	/**
	 * Sets the value of the firmaIntermediario property.
	 *
	 */
	public void setFirmaIntermediario(byte value) {
		this.firmaIntermediario = value;
	}

}
