package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for InfoTerzi complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="InfoTerzi"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://tempuri.org/}BaseEntity"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="TermineRichiestoConservazione" type="{http://www.w3.org/2001/XMLSchema}dateTime"/&gt;
 *         &lt;element name="DataConservazione" type="{http://www.w3.org/2001/XMLSchema}dateTime"/&gt;
 *         &lt;element name="StatoDocumento" type="{http://tempuri.org/}StatoDoc"/&gt;
 *         &lt;element name="ToSign" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="DescrizioneInvio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="MotivoAnnullamentoInvio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoTerzi", propOrder = { "termineRichiestoConservazione", "dataConservazione", "statoDocumento", "toSign", "descrizioneInvio",
                "motivoAnnullamentoInvio" })
public class InfoTerzi extends BaseEntity {

    // Required and nillable, so this element is always written; a null value goes out as an
    // element marked xsi:nil rather than being left out.
    @XmlElement(name = "TermineRichiestoConservazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar termineRichiestoConservazione;
    // Same rule as the requested term above: required and nillable, so a null date is sent as a
    // nil element, never dropped.
    @XmlElement(name = "DataConservazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataConservazione;
    // Required but not nillable, so a null value here gives output that does not match the
    // schema's required StatoDocumento element.
    @XmlElement(name = "StatoDocumento", required = true)
    @XmlSchemaType(name = "string")
    protected StatoDoc statoDocumento;
    // A primitive boolean has no null state, so ToSign is always written and defaults to false
    // when never set.
    @XmlElement(name = "ToSign")
    protected boolean toSign;
    // Optional in the schema; a null value leaves the element out of the XML entirely.
    @XmlElement(name = "DescrizioneInvio")
    protected String descrizioneInvio;
    // Optional like DescrizioneInvio; null means the element is not written.
    @XmlElement(name = "MotivoAnnullamentoInvio")
    protected String motivoAnnullamentoInvio;

    /**
     * Gets the value of the termineRichiestoConservazione property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getTermineRichiestoConservazione() {
        // Returns the stored calendar object itself, so changes made by the caller affect this
        // entity.
        return termineRichiestoConservazione;
    }

    /**
     * Sets the value of the termineRichiestoConservazione property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setTermineRichiestoConservazione(XMLGregorianCalendar value) {
        // Null is accepted and is written as a nil element, since the field is nillable.
        this.termineRichiestoConservazione = value;
    }

    /**
     * Gets the value of the dataConservazione property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDataConservazione() {
        return dataConservazione;
    }

    /**
     * Sets the value of the dataConservazione property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDataConservazione(XMLGregorianCalendar value) {
        this.dataConservazione = value;
    }

    /**
     * Gets the value of the statoDocumento property.
     * 
     * @return possible object is {@link StatoDoc }
     * 
     */
    public StatoDoc getStatoDocumento() {
        return statoDocumento;
    }

    /**
     * Sets the value of the statoDocumento property.
     * 
     * @param value
     *            allowed object is {@link StatoDoc }
     * 
     */
    public void setStatoDocumento(StatoDoc value) {
        // Null is accepted here, but the schema requires StatoDocumento to be present.
        this.statoDocumento = value;
    }

    /**
     * Gets the value of the toSign property.
     * 
     */
    public boolean isToSign() {
        // This is false on a new instance, and also when ToSign is missing from incoming XML.
        return toSign;
    }

    /**
     * Sets the value of the toSign property.
     * 
     */
    public void setToSign(boolean value) {
        this.toSign = value;
    }

    /**
     * Gets the value of the descrizioneInvio property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescrizioneInvio() {
        return descrizioneInvio;
    }

    /**
     * Sets the value of the descrizioneInvio property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDescrizioneInvio(String value) {
        // Passing null removes DescrizioneInvio from the XML that is written.
        this.descrizioneInvio = value;
    }

    /**
     * Gets the value of the motivoAnnullamentoInvio property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMotivoAnnullamentoInvio() {
        return motivoAnnullamentoInvio;
    }

    /**
     * Sets the value of the motivoAnnullamentoInvio property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMotivoAnnullamentoInvio(String value) {
        // Passing null removes MotivoAnnullamentoInvio from the XML that is written.
        this.motivoAnnullamentoInvio = value;
    }

}
