/*
 * Holds the parameters of a stamp web service call: application id, license id, operation code and
 * four generic data strings. With an empty propOrder the seven elements may appear in any order,
 * and each one is optional, so any getter can return null.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StampWSType", propOrder = {})
public class StampWSType {

    // Field access binds each hyphenated element name, such as id-application, to its camel-case
    // field; JAXB does not use the getters and setters.
    @XmlElement(name = "id-application")
    protected String idApplication;
    @XmlElement(name = "id-license")
    protected String idLicense;
    @XmlElement(name = "operation-code")
    protected String operationCode;
    // data1 to data4 are plain strings with no type or format checks here; their meaning is left
    // to the code that reads them.
    @XmlElement(name = "data1")
    protected String data1;
    @XmlElement(name = "data2")
    protected String data2;
    @XmlElement(name = "data3")
    protected String data3;
    @XmlElement(name = "data4")
    protected String data4;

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

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String value) {
        this.operationCode = value;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String value) {
        this.data1 = value;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String value) {
        this.data2 = value;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String value) {
        this.data3 = value;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String value) {
        this.data4 = value;
    }

}
