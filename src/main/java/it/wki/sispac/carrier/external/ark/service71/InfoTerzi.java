/*
 * Carries three optional settings nested in a document record, marshalled by JAXB through field
 * access in the order TermineRichiestoConservazione, ToSign, DescrizioneInvio.
 */
package it.wki.sispac.carrier.external.ark.service71;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for InfoTerzi complex type.
 * What a document sent on to preservation asks for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoTerzi", propOrder = {
    "termineRichiestoConservazione",
    "toSign",
    "descrizioneInvio"
})
public class InfoTerzi {

    // Optional and not nillable: a null calendar drops the element, otherwise it is written as
    // xs:dateTime.
    @XmlElement(name = "TermineRichiestoConservazione")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar termineRichiestoConservazione;
    // Primitive, so ToSign is always written, and it reads as false both when unset and when
    // missing from parsed XML.
    @XmlElement(name = "ToSign")
    protected boolean toSign;
    @XmlElement(name = "DescrizioneInvio")
    protected String descrizioneInvio;

    public XMLGregorianCalendar getTermineRichiestoConservazione() {
        return termineRichiestoConservazione;
    }

    public void setTermineRichiestoConservazione(XMLGregorianCalendar value) {
        this.termineRichiestoConservazione = value;
    }

    public boolean isToSign() {
        return toSign;
    }

    public void setToSign(boolean value) {
        this.toSign = value;
    }

    public String getDescrizioneInvio() {
        return descrizioneInvio;
    }

    public void setDescrizioneInvio(String value) {
        this.descrizioneInvio = value;
    }
}
