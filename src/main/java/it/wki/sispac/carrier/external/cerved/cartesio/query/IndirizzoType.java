/*
 * Holds the address nested in an AnagraficaImpresaType, bound field by field to named XML elements
 * through JAXB. Each value is a plain string that is returned and replaced as is, an absent
 * element leaves its field null, and the empty propOrder lets the elements arrive in any order.
 */
package it.wki.sispac.carrier.external.cerved.cartesio.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Address of a company seat: toponym, street, civic number, postcode, town and province.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndirizzoType", propOrder = {})
public class IndirizzoType {

    // Toponym, town and province each come as a code plus a description, stored independently and
    // never cross-checked.
    @XmlElement(name = "CodTopon")
    protected String codTopon;
    @XmlElement(name = "DescTopon")
    protected String descTopon;
    @XmlElement(name = "Via")
    protected String via;
    // Civic number and postcode stay text, so values like 12/A or a postcode with a leading zero
    // such as 00184 are kept exactly.
    @XmlElement(name = "NCivico")
    protected String nCivico;
    @XmlElement(name = "Cap")
    protected String cap;
    @XmlElement(name = "CodCom")
    protected String codCom;
    @XmlElement(name = "DescCom")
    protected String descCom;
    // The province is also held in AnagraficaImpresaType as SglPrvSede, and the XML fills the two
    // fields separately, so they can differ.
    @XmlElement(name = "SglPrv")
    protected String sglPrv;
    @XmlElement(name = "DescPrv")
    protected String descPrv;

    public String getCodTopon() {
        return codTopon;
    }

    public void setCodTopon(String value) {
        this.codTopon = value;
    }

    public String getDescTopon() {
        return descTopon;
    }

    public void setDescTopon(String value) {
        this.descTopon = value;
    }

    public String getVia() {
        return via;
    }

    public void setVia(String value) {
        this.via = value;
    }

    public String getNCivico() {
        return nCivico;
    }

    public void setNCivico(String value) {
        this.nCivico = value;
    }

    public String getCap() {
        return cap;
    }

    public void setCap(String value) {
        this.cap = value;
    }

    public String getCodCom() {
        return codCom;
    }

    public void setCodCom(String value) {
        this.codCom = value;
    }

    public String getDescCom() {
        return descCom;
    }

    public void setDescCom(String value) {
        this.descCom = value;
    }

    public String getSglPrv() {
        return sglPrv;
    }

    public void setSglPrv(String value) {
        this.sglPrv = value;
    }

    public String getDescPrv() {
        return descPrv;
    }

    public void setDescPrv(String value) {
        this.descPrv = value;
    }

}
