/*
 * Groups one supplier's identity with the invoices received from it, and is nested in DTRType. The
 * identity reuses IdentificativiFiscaliType and AltriDatiIdentificativiType, and each invoice is a
 * DatiFatturaBodyType in a repeated element.
 */
package it.gov.telrelio.specifichetecniche.dtf17.sco.dtf;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Controparte delle fatture ricevute e le sue fatture.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CedentePrestatoreDTR_Type", propOrder = {
    "identificativiFiscali",
    "altriDatiIdentificativi",
    "datiFatturaBodyDTR"
})
public class CedentePrestatoreDTRType {

    @XmlElement(name = "IdentificativiFiscali", required = true)
    protected IdentificativiFiscaliType identificativiFiscali;
    @XmlElement(name = "AltriDatiIdentificativi")
    protected AltriDatiIdentificativiType altriDatiIdentificativi;
    // This repeated element has no setter. During unmarshalling JAXB fills the field directly, and
    // Java code fills it only through the list that the getter returns.
    @XmlElement(name = "DatiFatturaBodyDTR", required = true)
    protected List<DatiFatturaBodyType> datiFatturaBodyDTR;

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
    public List<DatiFatturaBodyType> getDatiFatturaBodyDTR() {
        // The list is created on first access, so the getter never returns null; an empty list is
        // marshalled as no DatiFatturaBodyDTR elements.
        if (datiFatturaBodyDTR == null) {
            datiFatturaBodyDTR = new ArrayList<DatiFatturaBodyType>();
        }
        return this.datiFatturaBodyDTR;
    }
}
