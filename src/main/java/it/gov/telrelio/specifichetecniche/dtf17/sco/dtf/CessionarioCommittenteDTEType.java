/*
 * Groups one customer's identity with the invoices issued to it, and is nested in DTEType. It
 * mirrors CedentePrestatoreDTRType except for the element name of the invoice list. The identity
 * reuses IdentificativiFiscaliType and AltriDatiIdentificativiType, and each invoice is a
 * DatiFatturaBodyType.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Controparte delle fatture emesse e le sue fatture.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CessionarioCommittenteDTE_Type", propOrder = {
    "identificativiFiscali",
    "altriDatiIdentificativi",
    "datiFatturaBodyDTE"
})
public class CessionarioCommittenteDTEType {

    @XmlElement(name = "IdentificativiFiscali", required = true)
    protected IdentificativiFiscaliType identificativiFiscali;
    @XmlElement(name = "AltriDatiIdentificativi")
    protected AltriDatiIdentificativiType altriDatiIdentificativi;
    // No setter exists. JAXB fills this field directly on unmarshalling, and Java code adds
    // invoices through the list that the getter returns.
    @XmlElement(name = "DatiFatturaBodyDTE", required = true)
    protected List<DatiFatturaBodyType> datiFatturaBodyDTE;

    public IdentificativiFiscaliType getIdentificativiFiscali() {
        return identificativiFiscali;
    }

    public void setIdentificativiFiscali(IdentificativiFiscaliType value) {
        this.identificativiFiscali = value;
    }

    public AltriDatiIdentificativiType getAltriDatiIdentificativi() {
        return altriDatiIdentificativi;
    }

    public void setAltriDatiIdentificativi(AltriDatiIdentificativiType value) {
        this.altriDatiIdentificativi = value;
    }

    /**
     * Live list: add to it to add an element.
     */
    public List<DatiFatturaBodyType> getDatiFatturaBodyDTE() {
        // Because the list is created on first access, the getter never returns null; an untouched
        // or empty list produces no DatiFatturaBodyDTE elements when marshalled.
        if (datiFatturaBodyDTE == null) {
            datiFatturaBodyDTE = new ArrayList<DatiFatturaBodyType>();
        }
        return this.datiFatturaBodyDTE;
    }
}
