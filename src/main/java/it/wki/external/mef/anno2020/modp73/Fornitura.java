package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"intestazione", "esitoRichiesta"})
@XmlRootElement(name = "Fornitura")
public class Fornitura {

    // The root element of the document; both children are required by the schema, but a null
    // header is not rejected while marshalling.
    @XmlElement(name = "Intestazione", required = true)
    protected IntestazioneP73Type intestazione;
    // There is no setter; results are added through the live list the getter returns.
    @XmlElement(name = "EsitoRichiesta", required = true)
    protected List<EsitoRichiestaType> esitoRichiesta;

    /**
     * Recupera il valore della proprietà intestazione.
     *
     * @return possible object is {@link IntestazioneP73Type }
     */
    public IntestazioneP73Type getIntestazione() {
        return intestazione;
    }

    /**
     * Imposta il valore della proprietà intestazione.
     *
     * @param value allowed object is {@link IntestazioneP73Type }
     */
    public void setIntestazione(IntestazioneP73Type value) {
        this.intestazione = value;
    }

    /**
     * Gets the value of the esitoRichiesta property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the esitoRichiesta property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getEsitoRichiesta().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EsitoRichiestaType }
     */
    public List<EsitoRichiestaType> getEsitoRichiesta() {
        // Created on first access, so the getter never returns null, even for a document read
        // without any results.
        if (esitoRichiesta == null) {
            esitoRichiesta = new ArrayList<EsitoRichiestaType>();
        }
        return this.esitoRichiesta;
    }

}
