/*
 * Binds the years an indicator applies to, given as a list of single years, as a range object, or
 * as both; nothing here forces exactly one of them.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAnniApplicazioneIndicatore", propOrder = {"anniApplicazioneIndicatore", "anniApplicazioneIndicatoreRange"})
public class TAnniApplicazioneIndicatore {

    // type = Integer.class binds each list item as an integer element. Nothing removes duplicates,
    // so the list can repeat a year.
    @XmlElement(type = Integer.class)
    protected List<Integer> anniApplicazioneIndicatore;
    // Null when the range element is absent.
    protected TAnniApplicazioneIndicatoreRange anniApplicazioneIndicatoreRange;

    public List<Integer> getAnniApplicazioneIndicatore() {
        // Returns the live list, created empty on the first call, so adding a year to the returned
        // list changes this object.
        if (anniApplicazioneIndicatore == null) {
            anniApplicazioneIndicatore = new ArrayList<>();
        }
        return this.anniApplicazioneIndicatore;
    }

    public TAnniApplicazioneIndicatoreRange getAnniApplicazioneIndicatoreRange() {
        return anniApplicazioneIndicatoreRange;
    }

    public void setAnniApplicazioneIndicatoreRange(TAnniApplicazioneIndicatoreRange value) {
        this.anniApplicazioneIndicatoreRange = value;
    }

}
