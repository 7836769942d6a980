/*
 * JAXB binding for T_EVENT, which pairs an event number with its name in EVENTNO, EVENTNAME order.
 */
package it.wki.external.mef.sihot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_EVENT", propOrder = {
    "eventno",
    "eventname"
})
public class TEVENT {

    // Primitive int: a missing EVENTNO unmarshals as 0 and is always written on output.
    @XmlElement(name = "EVENTNO")
    protected int eventno;
    @XmlElement(name = "EVENTNAME", required = true)
    protected String eventname;

    public int getEVENTNO() {
        return eventno;
    }

    public void setEVENTNO(int value) {
        this.eventno = value;
    }

    // Returns null if EVENTNAME was absent, because required = true is not enforced here.
    public String getEVENTNAME() {
        return eventname;
    }

    public void setEVENTNAME(String value) {
        this.eventname = value;
    }

}
