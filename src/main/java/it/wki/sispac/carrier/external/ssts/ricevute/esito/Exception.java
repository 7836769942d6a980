/*
 * JAXB bean holding the fault detail message. It shares its simple name with java.lang.Exception
 * but is not a Throwable, and within this package that name means this class.
 */
package it.wki.sispac.carrier.external.ssts.ricevute.esito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Contenuto del fault "Exception" del servizio degli esiti.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Exception", propOrder = {
    "message"
})
public class Exception {

    protected String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }
}
