package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for StatusDoc complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusDoc", propOrder = {
    "idAnagraficaDocumento",
    "versioneDocumento",
    "annoDocumento",
    "numeroDocumento",
    "dataRegistrazione",
    "dataDocumento",
    "dataPubblicazione",
    "dataStoricizzazione",
    "dataChiusuraConservazione",
    "datiInvioInfoCert"
})
public class StatusDoc
    extends BaseEntity
{

    // Primitive int, so an absent element leaves 0 after unmarshalling and can't be told apart
    // from a real zero id; versioneDocumento and annoDocumento behave the same way.
    @XmlElement(name = "IdAnagraficaDocumento")
    protected int idAnagraficaDocumento;
    @XmlElement(name = "VersioneDocumento")
    protected int versioneDocumento;
    @XmlElement(name = "AnnoDocumento")
    protected int annoDocumento;
    // Unlike the dates, this element isn't required, so a null value is simply left out of the
    // output.
    @XmlElement(name = "NumeroDocumento")
    protected String numeroDocumento;
    // Required and nillable means the element is always written; a null field goes out as an
    // element with xsi:nil rather than being omitted, and the same holds for the four dates below.
    @XmlElement(name = "DataRegistrazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataRegistrazione;
    @XmlElement(name = "DataDocumento", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataDocumento;
    @XmlElement(name = "DataPubblicazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPubblicazione;
    @XmlElement(name = "DataStoricizzazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataStoricizzazione;
    @XmlElement(name = "DataChiusuraConservazione", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataChiusuraConservazione;
    // Optional element; null when the response carries no such block.
    @XmlElement(name = "DatiInvioInfoCert")
    protected InfoTerzi datiInvioInfoCert;

    /**
     * Gets the value of the idAnagraficaDocumento property.
     * 
     */
    public int getIdAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

    /**
     * Sets the value of the idAnagraficaDocumento property.
     * 
     */
    public void setIdAnagraficaDocumento(int value) {
        this.idAnagraficaDocumento = value;
    }

    /**
     * Gets the value of the versioneDocumento property.
     * 
     */
    public int getVersioneDocumento() {
        return versioneDocumento;
    }

    /**
     * Sets the value of the versioneDocumento property.
     * 
     */
    public void setVersioneDocumento(int value) {
        this.versioneDocumento = value;
    }

    /**
     * Gets the value of the annoDocumento property.
     * 
     */
    public int getAnnoDocumento() {
        return annoDocumento;
    }

    /**
     * Sets the value of the annoDocumento property.
     * 
     */
    public void setAnnoDocumento(int value) {
        this.annoDocumento = value;
    }

    /**
     * Gets the value of the numeroDocumento property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    /**
     * Sets the value of the numeroDocumento property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroDocumento(String value) {
        this.numeroDocumento = value;
    }

    /**
     * Gets the value of the dataRegistrazione property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataRegistrazione() {
        return dataRegistrazione;
    }

    /**
     * Sets the value of the dataRegistrazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataRegistrazione(XMLGregorianCalendar value) {
        this.dataRegistrazione = value;
    }

    /**
     * Gets the value of the dataDocumento property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataDocumento() {
        return dataDocumento;
    }

    /**
     * Sets the value of the dataDocumento property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataDocumento(XMLGregorianCalendar value) {
        this.dataDocumento = value;
    }

    /**
     * Gets the value of the dataPubblicazione property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataPubblicazione() {
        return dataPubblicazione;
    }

    /**
     * Sets the value of the dataPubblicazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataPubblicazione(XMLGregorianCalendar value) {
        this.dataPubblicazione = value;
    }

    /**
     * Gets the value of the dataStoricizzazione property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataStoricizzazione() {
        return dataStoricizzazione;
    }

    /**
     * Sets the value of the dataStoricizzazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataStoricizzazione(XMLGregorianCalendar value) {
        this.dataStoricizzazione = value;
    }

    /**
     * Gets the value of the dataChiusuraConservazione property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataChiusuraConservazione() {
        return dataChiusuraConservazione;
    }

    /**
     * Sets the value of the dataChiusuraConservazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataChiusuraConservazione(XMLGregorianCalendar value) {
        this.dataChiusuraConservazione = value;
    }

    /**
     * Gets the value of the datiInvioInfoCert property.
     * 
     * @return
     *     possible object is
     *     {@link InfoTerzi }
     *     
     */
    public InfoTerzi getDatiInvioInfoCert() {
        return datiInvioInfoCert;
    }

    /**
     * Sets the value of the datiInvioInfoCert property.
     * 
     * @param value
     *     allowed object is
     *     {@link InfoTerzi }
     *     
     */
    public void setDatiInvioInfoCert(InfoTerzi value) {
        this.datiInvioInfoCert = value;
    }

}
