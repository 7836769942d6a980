/*
 * JAXB binding for a name/value pair carried entirely as two required attributes, param and value,
 * on an element with no children.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One parameter of the Webdesk page to open after the automatic sign-in; "page" names the page.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebdeskParameterType")
public class WebdeskParameterType {

    @XmlAttribute(name = "param", required = true)
    protected String param;
    @XmlAttribute(name = "value", required = true)
    protected String value;

    public String getParam() {
        return param;
    }

    /**
     * The parameter is named value, like the field below, but this setter assigns param.
     */
    public void setParam(String value) {
        this.param = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
