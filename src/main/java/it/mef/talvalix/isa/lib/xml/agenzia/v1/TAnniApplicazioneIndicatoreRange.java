/*
 * Binds a year range as a start inzio followed by an end fine, written in that order.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAnniApplicazioneIndicatoreRange", propOrder = {"inzio", "fine"})
public class TAnniApplicazioneIndicatoreRange {

    // Both fields are primitive ints, so when an element is missing it reads as 0. Nothing checks
    // that inzio is not after fine.
    protected int inzio;
    protected int fine;

    public int getInzio() {
        return inzio;
    }

    public void setInzio(int value) {
        this.inzio = value;
    }

    public int getFine() {
        return fine;
    }

    public void setFine(int value) {
        this.fine = value;
    }

}
