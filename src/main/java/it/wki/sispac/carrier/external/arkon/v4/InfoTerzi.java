package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.StatoDoc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java per InfoTerzi complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="InfoTerzi">
 *   &lt;complexContent>
 *     &lt;extension base="{http://tempuri.org/}BaseEntity">
 *       &lt;sequence>
 *         &lt;element name="TermineRichiestoConservazione" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="DataConservazione" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="StatoDocumento" type="{http://tempuri.org/}StatoDoc"/>
 *         &lt;element name="ToSign" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="DescrizioneInvio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MotivoAnnullamentoInvio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoTerzi", propOrder = {
    "termineRichiestoConservazione",
    "dataConservazione",
    "statoDocumento",
    "toSign",
    "descrizioneInvio",
    "motivoAnnullamentoInvio"
})
public class InfoTerzi
    extends BaseEntity
{

    // Both dates are required and nillable, so the element is always written, as an explicit nil
    // when the field is null, and reading a nil element gives null here rather than an error.
    @XmlElement(name = "TermineRichiestoConservazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar termineRichiestoConservazione;
    @XmlElement(name = "DataConservazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataConservazione;
    // The state is required but not nillable; a null value marshals with the element missing,
    // which breaks the schema's required rule.
    @XmlElement(name = "StatoDocumento", required = true)
    @XmlSchemaType(name = "string")
    protected StatoDoc statoDocumento;
    // A primitive boolean, so an absent element reads as false and the field can never be null.
    @XmlElement(name = "ToSign")
    protected boolean toSign;
    // These optional strings are null when the service leaves them out.
    @XmlElement(name = "DescrizioneInvio")
    protected String descrizioneInvio;
    @XmlElement(name = "MotivoAnnullamentoInvio")
    protected String motivoAnnullamentoInvio;

    /**
     * Recupera il valore della proprietà termineRichiestoConservazione.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTermineRichiestoConservazione() {
        // May be null, either because the element was nil or because it was never set.
        return termineRichiestoConservazione;
    }

    /**
     * Imposta il valore della proprietà termineRichiestoConservazione.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTermineRichiestoConservazione(XMLGregorianCalendar value) {
        this.termineRichiestoConservazione = value;
    }

    /**
     * Recupera il valore della proprietà dataConservazione.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataConservazione() {
        return dataConservazione;
    }

    /**
     * Imposta il valore della proprietà dataConservazione.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataConservazione(XMLGregorianCalendar value) {
        this.dataConservazione = value;
    }

    /**
     * Recupera il valore della proprietà statoDocumento.
     * 
     * @return
     *     possible object is
     *     {@link StatoDoc }
     *     
     */
    public StatoDoc getStatoDocumento() {
        return statoDocumento;
    }

    /**
     * Imposta il valore della proprietà statoDocumento.
     * 
     * @param value
     *     allowed object is
     *     {@link StatoDoc }
     *     
     */
    public void setStatoDocumento(StatoDoc value) {
        // A null value here drops the required element on output.
        this.statoDocumento = value;
    }

    /**
     * Recupera il valore della proprietà toSign.
     * 
     */
    public boolean isToSign() {
        // False both when the service sends false and when the element is missing.
        return toSign;
    }

    /**
     * Imposta il valore della proprietà toSign.
     * 
     */
    public void setToSign(boolean value) {
        this.toSign = value;
    }

    /**
     * Recupera il valore della proprietà descrizioneInvio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescrizioneInvio() {
        return descrizioneInvio;
    }

    /**
     * Imposta il valore della proprietà descrizioneInvio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescrizioneInvio(String value) {
        this.descrizioneInvio = value;
    }

    /**
     * Recupera il valore della proprietà motivoAnnullamentoInvio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMotivoAnnullamentoInvio() {
        return motivoAnnullamentoInvio;
    }

    /**
     * Imposta il valore della proprietà motivoAnnullamentoInvio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMotivoAnnullamentoInvio(String value) {
        this.motivoAnnullamentoInvio = value;
    }

}
