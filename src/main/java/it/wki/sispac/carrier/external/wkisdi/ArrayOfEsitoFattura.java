/*
 * JAXB binding wrapping the sequence of EsitoFattura entries carried inside a
 * ScaricaEsitiFatturaResult.
 */
package it.wki.sispac.carrier.external.wkisdi;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEsitoFattura", propOrder = {
    "esitoFattura"
})
public class ArrayOfEsitoFattura {

    // Nillable, so an entry sent as xsi:nil becomes a null element in the list. Callers must skip
    // such entries.
    @XmlElement(name = "EsitoFattura", nillable = true)
    protected List<EsitoFattura> esitoFattura;

    // The first call on an empty response creates the list, so it is never null here.
    public List<EsitoFattura> getEsitoFattura() {
        if (esitoFattura == null) {
            esitoFattura = new ArrayList<EsitoFattura>();
        }
        return this.esitoFattura;
    }
}
