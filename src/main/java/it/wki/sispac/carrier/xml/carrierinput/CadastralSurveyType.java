/*
 * JAXB binding for a cadastral survey operation. Environment and timeout come from attributes of
 * the element, while credential, reserve and check are child elements. JAXB fills the fields
 * directly, so callers read the result through the getters after unmarshalling.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CadastralSurveyType", propOrder = {})
public class CadastralSurveyType {
    @XmlAttribute(name = "environment")
    protected ConsoleEnvironmentType environment;
    // Boxed Integer, so a missing timeout attribute reads as null rather than 0; callers must
    // handle null before unboxing.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;
    @XmlElement(name = "credential")
    protected ConsoleCredentialType credential;
    // reserve and check are independent optional children, and this class requires neither of
    // them.
    @XmlElement(name = "reserve")
    protected CadastralReserveType reserve;
    @XmlElement(name = "check")
    protected CadastralCheckType check;

    public ConsoleEnvironmentType getEnvironment() {
        return environment;
    }

    public void setEnvironment(ConsoleEnvironmentType value) {
        this.environment = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    public ConsoleCredentialType getCredential() {
        return credential;
    }

    public void setCredential(ConsoleCredentialType value) {
        this.credential = value;
    }

    public CadastralReserveType getReserve() {
        return reserve;
    }

    public void setReserve(CadastralReserveType value) {
        this.reserve = value;
    }

    public CadastralCheckType getCheck() {
        return check;
    }

    public void setCheck(CadastralCheckType value) {
        this.check = value;
    }
}
