package it.wki.sispac.carrier.xml.carriercontrol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * File di controllo con cui il chiamante chiede di sospendere o interrompere un'operazione in
 * corso (pause-download, stop-download, stop-operation).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"command"})
@XmlRootElement(name = "carrier-control")
public class CarrierControl {

    // Kept as a plain String, so any text unmarshals here; turning it into a ControlCommand is not
    // done in this class.
    @XmlElement(required = true)
    protected String command;

    public String getCommand() { return command; }
    public void setCommand(String value) { this.command = value; }
}
