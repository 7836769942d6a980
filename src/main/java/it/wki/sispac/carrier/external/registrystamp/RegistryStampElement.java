/*
 * Bean for one stamp, serialized by JAXB field access with its elements written in the fixed
 * propOrder, Timestamp first and CustomTag4 last. Instances are gathered in
 * ArrayOfRegistryStampElement and sent through RSwsSoap.stamp. Every field starts null and changes
 * only through its plain setter.
 */
package it.wki.sispac.carrier.external.registrystamp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Una marcatura: applicazione, licenza, istante e codice dell'operazione, piu' quattro dati liberi.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistryStampElement", propOrder = {
    "timestamp",
    "idApplication",
    "idLicense",
    "idOperation",
    "customTag1",
    "customTag2",
    "customTag3",
    "customTag4"
})
public class RegistryStampElement {

    // The only field the mapping marks required. It is written as an xsd:dateTime, so the
    // calendar's time zone, if one is set, goes out with it.
    @XmlElement(name = "Timestamp", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;
    // None of these string fields is declared nillable, so a null value leaves its element out of
    // the XML.
    @XmlElement(name = "IdApplication")
    protected String idApplication;
    @XmlElement(name = "IdLicense")
    protected String idLicense;
    @XmlElement(name = "IdOperation")
    protected String idOperation;
    // The custom tags are passed through unchanged, with no format or length check applied here.
    @XmlElement(name = "CustomTag1")
    protected String customTag1;
    @XmlElement(name = "CustomTag2")
    protected String customTag2;
    @XmlElement(name = "CustomTag3")
    protected String customTag3;
    @XmlElement(name = "CustomTag4")
    protected String customTag4;

    public XMLGregorianCalendar getTimestamp() {
        return timestamp;
    }

    // Stores the calendar object itself, so changing that object afterwards changes the timestamp
    // sent.
    public void setTimestamp(XMLGregorianCalendar value) {
        this.timestamp = value;
    }

    public String getIdApplication() {
        return idApplication;
    }

    public void setIdApplication(String value) {
        this.idApplication = value;
    }

    public String getIdLicense() {
        return idLicense;
    }

    public void setIdLicense(String value) {
        this.idLicense = value;
    }

    public String getIdOperation() {
        return idOperation;
    }

    public void setIdOperation(String value) {
        this.idOperation = value;
    }

    public String getCustomTag1() {
        return customTag1;
    }

    public void setCustomTag1(String value) {
        this.customTag1 = value;
    }

    public String getCustomTag2() {
        return customTag2;
    }

    public void setCustomTag2(String value) {
        this.customTag2 = value;
    }

    public String getCustomTag3() {
        return customTag3;
    }

    public void setCustomTag3(String value) {
        this.customTag3 = value;
    }

    public String getCustomTag4() {
        return customTag4;
    }

    public void setCustomTag4(String value) {
        this.customTag4 = value;
    }

}
