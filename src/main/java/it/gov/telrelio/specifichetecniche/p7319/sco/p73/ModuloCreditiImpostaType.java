package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Modulo_Crediti_Imposta_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Modulo_Crediti_Imposta_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CreditiImpostaFondiPensione" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Crediti_Imposta_Fondi_Pensione_Type" minOccurs="0"/>
 *         &lt;element name="CreditiImpostaRedditiEsteri" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Crediti_Imposta_Redditi_Esteri_Type" minOccurs="0"/>
 *         &lt;element name="CreditoPrimaCasaSismaAbruzzo" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Credito_Immobile_Sisma_Abruzzo_Type" minOccurs="0"/>
 *         &lt;element name="CreditoAltriSismaAbruzzo" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Crediti_Imposta_Altri_Sisma_Abruzzo_Type" minOccurs="0"/>
 *         &lt;element name="CreditoNegoziazione" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Modulo_Credito_Negoziazione_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Crediti_Imposta_Type", propOrder = {"creditiImpostaFondiPensione",
        "creditiImpostaRedditiEsteri", "creditoPrimaCasaSismaAbruzzo", "creditoAltriSismaAbruzzo",
        "creditoNegoziazione"})
public class ModuloCreditiImpostaType {

    // Each of the five credit sections is optional and independent; propOrder fixes their output
    // order regardless of which are set.
    @XmlElement(name = "CreditiImpostaFondiPensione")
    protected CreditiImpostaFondiPensioneType creditiImpostaFondiPensione;
    @XmlElement(name = "CreditiImpostaRedditiEsteri")
    protected CreditiImpostaRedditiEsteriType creditiImpostaRedditiEsteri;
    // The Java type name differs from the field name here: the CreditoPrimaCasaSismaAbruzzo
    // element uses CreditoImmobileSismaAbruzzoType, so keep the two in step if either is renamed.
    @XmlElement(name = "CreditoPrimaCasaSismaAbruzzo")
    protected CreditoImmobileSismaAbruzzoType creditoPrimaCasaSismaAbruzzo;
    // The element is named CreditoAltriSismaAbruzzo, singular, but its type is
    // CreditiImpostaAltriSismaAbruzzoType, plural; the @XmlElement name is what reaches the XML.
    @XmlElement(name = "CreditoAltriSismaAbruzzo")
    protected CreditiImpostaAltriSismaAbruzzoType creditoAltriSismaAbruzzo;
    // The nested negotiation credit is wrapped in its own type even though it holds a single
    // string, so an absent CreditoSpettante and an absent section look different in the XML.
    @XmlElement(name = "CreditoNegoziazione")
    protected ModuloCreditoNegoziazioneType creditoNegoziazione;

    /**
     * Gets the value of the creditiImpostaFondiPensione property.
     *
     * @return possible object is {@link CreditiImpostaFondiPensioneType }
     */
    public CreditiImpostaFondiPensioneType getCreditiImpostaFondiPensione() {
        // Null means the section was not present; callers must null-check before reading nested
        // fields.
        return creditiImpostaFondiPensione;
    }

    /**
     * Sets the value of the creditiImpostaFondiPensione property.
     *
     * @param value allowed object is {@link CreditiImpostaFondiPensioneType }
     */
    public void setCreditiImpostaFondiPensione(CreditiImpostaFondiPensioneType value) {
        this.creditiImpostaFondiPensione = value;
    }

    /**
     * Gets the value of the creditiImpostaRedditiEsteri property.
     *
     * @return possible object is {@link CreditiImpostaRedditiEsteriType }
     */
    public CreditiImpostaRedditiEsteriType getCreditiImpostaRedditiEsteri() {
        return creditiImpostaRedditiEsteri;
    }

    /**
     * Sets the value of the creditiImpostaRedditiEsteri property.
     *
     * @param value allowed object is {@link CreditiImpostaRedditiEsteriType }
     */
    public void setCreditiImpostaRedditiEsteri(CreditiImpostaRedditiEsteriType value) {
        this.creditiImpostaRedditiEsteri = value;
    }

    /**
     * Gets the value of the creditoPrimaCasaSismaAbruzzo property.
     *
     * @return possible object is {@link CreditoImmobileSismaAbruzzoType }
     */
    public CreditoImmobileSismaAbruzzoType getCreditoPrimaCasaSismaAbruzzo() {
        return creditoPrimaCasaSismaAbruzzo;
    }

    /**
     * Sets the value of the creditoPrimaCasaSismaAbruzzo property.
     *
     * @param value allowed object is {@link CreditoImmobileSismaAbruzzoType }
     */
    public void setCreditoPrimaCasaSismaAbruzzo(CreditoImmobileSismaAbruzzoType value) {
        this.creditoPrimaCasaSismaAbruzzo = value;
    }

    /**
     * Gets the value of the creditoAltriSismaAbruzzo property.
     *
     * @return possible object is {@link CreditiImpostaAltriSismaAbruzzoType }
     */
    public CreditiImpostaAltriSismaAbruzzoType getCreditoAltriSismaAbruzzo() {
        return creditoAltriSismaAbruzzo;
    }

    /**
     * Sets the value of the creditoAltriSismaAbruzzo property.
     *
     * @param value allowed object is {@link CreditiImpostaAltriSismaAbruzzoType }
     */
    public void setCreditoAltriSismaAbruzzo(CreditiImpostaAltriSismaAbruzzoType value) {
        this.creditoAltriSismaAbruzzo = value;
    }

    /**
     * Gets the value of the creditoNegoziazione property.
     *
     * @return possible object is {@link ModuloCreditoNegoziazioneType }
     */
    public ModuloCreditoNegoziazioneType getCreditoNegoziazione() {
        return creditoNegoziazione;
    }

    /**
     * Sets the value of the creditoNegoziazione property.
     *
     * @param value allowed object is {@link ModuloCreditoNegoziazioneType }
     */
    public void setCreditoNegoziazione(ModuloCreditoNegoziazioneType value) {
        this.creditoNegoziazione = value;
    }

}
