/*
 * JAXB binding for one outcome message about an invoice: its message type, two timestamps and the
 * attached file. Elements are written in propOrder order.
 */
package it.wki.sispac.carrier.external.wkisdi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EsitoFattura", propOrder = {
    "tipoMessaggio",
    "ricevutaIl",
    "consegnataIl",
    "fileSdIType"
})
public class EsitoFattura {

    // Optional element, so it is null when the hub omits it.
    @XmlElement(name = "TipoMessaggio")
    protected String tipoMessaggio;
    // Marked required, so it is always written on marshal. A null value still leaves this field
    // null after reading a response that lacks it.
    @XmlElement(name = "RicevutaIl", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar ricevutaIl;
    // Required and nillable: the element is always present, and a null value is sent as xsi:nil. A
    // nil in a response unmarshals to null.
    @XmlElement(name = "ConsegnataIl", required = true, nillable = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar consegnataIl;
    // Null when the outcome carries no file. The name and bytes live in FileSdIType.
    @XmlElement(name = "FileSdIType")
    protected FileSdIType fileSdIType;

    public String getTipoMessaggio() {
        return tipoMessaggio;
    }

    public void setTipoMessaggio(String value) {
        this.tipoMessaggio = value;
    }

    public XMLGregorianCalendar getRicevutaIl() {
        return ricevutaIl;
    }

    public void setRicevutaIl(XMLGregorianCalendar value) {
        this.ricevutaIl = value;
    }

    public XMLGregorianCalendar getConsegnataIl() {
        return consegnataIl;
    }

    public void setConsegnataIl(XMLGregorianCalendar value) {
        this.consegnataIl = value;
    }

    public FileSdIType getFileSdIType() {
        return fileSdIType;
    }

    public void setFileSdIType(FileSdIType value) {
        this.fileSdIType = value;
    }
}
