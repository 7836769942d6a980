/*
 * Binds three optional identifier strings (id-license, id-operator, id-trademark) from an
 * IndentityType element. The elements may come in any order, and each is null when absent.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty propOrder lets the three elements appear in any order. None is required, so all three
 * may be missing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndentityType", propOrder = {})
public class IndentityType {

    @XmlElement(name = "id-license")
    protected String idLicense;
    @XmlElement(name = "id-operator")
    protected String idOperator;
    @XmlElement(name = "id-trademark")
    protected String idTrademark;

    public String getIdLicense() {
        return idLicense;
    }

    public void setIdLicense(String value) {
        this.idLicense = value;
    }

    public String getIdOperator() {
        return idOperator;
    }

    public void setIdOperator(String value) {
        this.idOperator = value;
    }

    public String getIdTrademark() {
        return idTrademark;
    }

    public void setIdTrademark(String value) {
        this.idTrademark = value;
    }
}
