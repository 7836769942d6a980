/*
 * JAXB wrapper for the repeated AggiornaStatoFatturaResult element returned by
 * aggiornaStatoFattura.
 */
package it.wki.sispac.carrier.external.webdesk.invoiceone;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfAggiornaStatoFatturaResult complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAggiornaStatoFatturaResult", propOrder = { "aggiornaStatoFatturaResult" })
public class ArrayOfAggiornaStatoFatturaResult {

    // Nillable entries, so the list can hold nulls.
    @XmlElement(name = "AggiornaStatoFatturaResult", nillable = true)
    protected List<AggiornaStatoFatturaResult> aggiornaStatoFatturaResult;

    // Creates the list when first asked, so it is never null, and returns the live list without
    // copying it.
    public List<AggiornaStatoFatturaResult> getAggiornaStatoFatturaResult() {
        if (aggiornaStatoFatturaResult == null) {
            aggiornaStatoFatturaResult = new ArrayList<AggiornaStatoFatturaResult>();
        }
        return this.aggiornaStatoFatturaResult;
    }
}
