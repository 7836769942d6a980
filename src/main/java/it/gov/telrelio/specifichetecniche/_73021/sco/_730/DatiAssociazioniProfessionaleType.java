package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Dati_Associazioni_Professionale_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Dati_Associazioni_Professionale_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CFAssociazione"/>
 *         &lt;element name="DenominazioneAssociazione"/>
 *         &lt;element name="CFProfessionista"/>
 *         &lt;element name="CognomeProfessionista"/>
 *         &lt;element name="NomeProfessionista"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Associazioni_Professionale_Type", propOrder = {
        "cfAssociazione",
        "denominazioneAssociazione",
        "cfProfessionista",
        "cognomeProfessionista",
        "nomeProfessionista"
})
@XmlSeeAlso({
        // The listed subclasses are registered with the JAXBContext, so they can be bound where
        // this base type is expected.
        SoggettoAssistenzaFiscaleDocType.DatiAssociazioneDoc.class,
        Documento7304.SoggettoAssFiscale7304.DatiAssociazione7304.class
})
public class DatiAssociazioniProfessionaleType {

    // All five elements are required, but JAXB does not reject nulls when marshalling, so the
    // caller must set every field.
    @XmlElement(name = "CFAssociazione", required = true)
    protected String cfAssociazione;
    // The cf fields keep their lower-case Java names while their getters and setters use CF. The
    // XML names come only from the annotations.
    @XmlElement(name = "DenominazioneAssociazione", required = true)
    protected String denominazioneAssociazione;
    // CFProfessionista is stored as a plain String. Its format is not checked in this class.
    @XmlElement(name = "CFProfessionista", required = true)
    protected String cfProfessionista;
    @XmlElement(name = "CognomeProfessionista", required = true)
    protected String cognomeProfessionista;
    // NomeProfessionista comes after CognomeProfessionista in the output, because propOrder fixes
    // that order.
    @XmlElement(name = "NomeProfessionista", required = true)
    protected String nomeProfessionista;

    /**
     * Recupera il valore della proprietà cfAssociazione.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCFAssociazione() {
        return cfAssociazione;
    }

    /**
     * Imposta il valore della proprietà cfAssociazione.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCFAssociazione(String value) {
        this.cfAssociazione = value;
    }

    /**
     * Recupera il valore della proprietà denominazioneAssociazione.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDenominazioneAssociazione() {
        return denominazioneAssociazione;
    }

    /**
     * Imposta il valore della proprietà denominazioneAssociazione.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDenominazioneAssociazione(String value) {
        this.denominazioneAssociazione = value;
    }

    /**
     * Recupera il valore della proprietà cfProfessionista.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCFProfessionista() {
        return cfProfessionista;
    }

    /**
     * Imposta il valore della proprietà cfProfessionista.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCFProfessionista(String value) {
        this.cfProfessionista = value;
    }

    /**
     * Recupera il valore della proprietà cognomeProfessionista.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCognomeProfessionista() {
        return cognomeProfessionista;
    }

    /**
     * Imposta il valore della proprietà cognomeProfessionista.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCognomeProfessionista(String value) {
        this.cognomeProfessionista = value;
    }

    /**
     * Recupera il valore della proprietà nomeProfessionista.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNomeProfessionista() {
        return nomeProfessionista;
    }

    /**
     * Imposta il valore della proprietà nomeProfessionista.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNomeProfessionista(String value) {
        this.nomeProfessionista = value;
    }

}
