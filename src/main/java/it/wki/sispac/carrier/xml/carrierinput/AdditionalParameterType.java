/*
 * Binds one key/value pair written as two XML attributes of its element rather than as child
 * elements.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Classe Java per AdditionalParameterType complex type: un parametro aggiuntivo (chiave e valore).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdditionalParameterType")
public class AdditionalParameterType {

    /**
     * Leaving either attribute out of the XML leaves its field null. The setter parameter is named
     * value for both fields.
     */
    @XmlAttribute(name = "key")
    protected String key;
    @XmlAttribute(name = "value")
    protected String value;

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
