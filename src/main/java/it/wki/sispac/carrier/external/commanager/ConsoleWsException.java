/*
 * JAXB bean for the console service's fault detail, with code written before message as propOrder
 * fixes. ConsoleWsException_Exception wraps it.
 */
package it.wki.sispac.carrier.external.commanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Dettaglio del fault restituito dal servizio COMmanager.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsoleWsException", propOrder = {"code", "message"})
public class ConsoleWsException {

    // Both plain strings. JAXB fills them from the fault detail and leaves them null when an
    // element is absent.
    protected String code;
    protected String message;

    public String getCode() { return code; }
    public void setCode(String value) { this.code = value; }
    public String getMessage() { return message; }
    public void setMessage(String value) { this.message = value; }
}
