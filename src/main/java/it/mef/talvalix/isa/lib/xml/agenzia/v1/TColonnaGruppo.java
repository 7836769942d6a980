/*
 * Binds a group of columns with an optional label, an optional position and a list of generic
 * columns, written in that order.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TColonnaGruppo", propOrder = {"etichettaColonna", "posizione", "colonne"})
public class TColonnaGruppo {

    protected String etichettaColonna;
    // Integer rather than int, so a missing position reads as null. Unboxing it into an int
    // without a check throws NullPointerException.
    protected Integer posizione;
    protected List<TColonnaGenerica> colonne;

    public String getEtichettaColonna() {
        return etichettaColonna;
    }

    public void setEtichettaColonna(String value) {
        this.etichettaColonna = value;
    }

    public Integer getPosizione() {
        return posizione;
    }

    public void setPosizione(Integer value) {
        this.posizione = value;
    }

    public List<TColonnaGenerica> getColonne() {
        // Creates the list on the first call. There is no setter, so columns are added through the
        // returned list.
        if (colonne == null){
            colonne = new ArrayList<>();
        }
        return this.colonne;
    }

}
