package it.wki.sispac.carrier.external.arkon.v4r2;

import it.wki.sispac.carrier.command.result.ArkResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per RispostaWS complex type.
 *
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 *
 * <pre>
 * &lt;complexType name="RispostaWS">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="idError" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CodiceErrore" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="DescrizioneErrore" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DescrizioneWarning" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Esito" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RispostaWS", propOrder = {
    "idError",
    "codiceErrore",
    "descrizioneErrore",
    "descrizioneWarning",
    "esito"
})
@XmlSeeAlso({
    // Lists the subclasses so a JAXBContext built from this base type also knows them. A new
    // subclass that is not listed here cannot be bound through the base type.
    DocumentResultWS.class,
    DocumentInfoWS.class,
    RicercaDocumentoWS.class,
    AziendaWS.class,
    OperatoreWS.class,
    StatusDocResultWS.class,
    InfoLicenzaWS.class,
    RicercaDocResultWS.class,
    InfoLicenzaArkON.class,
    it.wki.sispac.carrier.external.arkon.v4r2.WKIGetDocumentiResponse.class,
    TicketWS.class
})
public class RispostaWS implements ArkResult {

    // No @XmlElement here, so the element name is the field name "idError", lower-case, unlike the
    // capitalised siblings.
    protected String idError;
    @XmlElement(name = "CodiceErrore")
    protected int codiceErrore;
    @XmlElement(name = "DescrizioneErrore")
    protected String descrizioneErrore;
    @XmlElement(name = "DescrizioneWarning")
    protected String descrizioneWarning;
    // Required, so a null esito is still expected on the wire. The enum is bound as an xs:string.
    @XmlElement(name = "Esito", required = true)
    @XmlSchemaType(name = "string")
    protected TEsito esito;

    // The getter and setter rely on field access for binding, so they need no annotations.
    public String getIdError() {
        return idError;
    }

    public void setIdError(String idError) {
        this.idError = idError;
    }
    
    /**
     * Recupera il valore della proprietÃ  codiceErrore.
     * 
     */
    public int getCodiceErrore() {
        return codiceErrore;
    }

    /**
     * Imposta il valore della proprietÃ  codiceErrore.
     * 
     */
    public void setCodiceErrore(int value) {
        this.codiceErrore = value;
    }

    /**
     * Recupera il valore della proprietÃ  descrizioneErrore.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescrizioneErrore() {
        return descrizioneErrore;
    }

    /**
     * Imposta il valore della proprietÃ  descrizioneErrore.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescrizioneErrore(String value) {
        this.descrizioneErrore = value;
    }

    /**
     * Recupera il valore della proprietÃ  descrizioneWarning.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescrizioneWarning() {
        return descrizioneWarning;
    }

    /**
     * Imposta il valore della proprietÃ  descrizioneWarning.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescrizioneWarning(String value) {
        this.descrizioneWarning = value;
    }

    /**
     * Recupera il valore della proprietÃ  esito.
     * 
     * @return
     *     possible object is
     *     {@link TEsito }
     *     
     */
    public TEsito getEsito() {
        return esito;
    }

    /**
     * Imposta il valore della proprietÃ  esito.
     * 
     * @param value
     *     allowed object is
     *     {@link TEsito }
     *     
     */
    public void setEsito(TEsito value) {
        this.esito = value;
    }

    @Override
    public int getCode() {
        return codiceErrore;
    }

    @Override
    public String getDescription() {
        return descrizioneErrore;
    }

}
