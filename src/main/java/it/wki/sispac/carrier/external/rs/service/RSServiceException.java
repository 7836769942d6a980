/*
 * Fault bean wrapped by RSServiceException_Exception, which each RSWS1 operation declares; callers
 * read it through getFaultInfo.
 */
package it.wki.sispac.carrier.external.rs.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rSServiceException")
public class RSServiceException {

    /**
     * A null code means the fault carried no code element.
     */
    @XmlElement(name = "code")
    protected String code;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

}
