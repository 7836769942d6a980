package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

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
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "intestazione", "esitoRichiesta" })
@XmlRootElement(name = "Fornitura")
public class Fornitura {

    // The root element of the document; both children are declared required.
    @XmlElement(name = "Intestazione", required = true)
    protected IntestazioneP73Type       intestazione;
    // Each entry becomes one EsitoRichiesta element, in list order.
    @XmlElement(name = "EsitoRichiesta", required = true)
    protected List<EsitoRichiestaType>  esitoRichiesta;

    /**
     * Recupera il valore della proprietÃ  intestazione.
     *
     * @return possible object is {@link IntestazioneP73Type }
     *
     */
    public IntestazioneP73Type getIntestazione() {
        return intestazione;
    }

    /**
     * Imposta il valore della proprietÃ  intestazione.
     *
     * @param value
     *            allowed object is {@link IntestazioneP73Type }
     *
     */
    public void setIntestazione(IntestazioneP73Type value) {
        this.intestazione = value;
    }

    /**
     * Gets the value of the esitoRichiesta property. This accessor method
     * returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the
     * JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * esitoRichiesta property.
     *
     * <p>
     * Per esempio, per aggiungere un nuovo item, non fare altro che aggiungere
     * una nuova istanza dell'oggetto {@link EsitoRichiestaType } a:
     *
     * <pre>
     * getEsitoRichiesta().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Vengono allora richiamati: {@link EsitoRichiestaType }
     *
     *
     */
    public List<EsitoRichiestaType> getEsitoRichiesta() {
        // Created on first access, so adding to the returned list is the only way to populate it.
        if (esitoRichiesta == null) {
            esitoRichiesta = new ArrayList<EsitoRichiestaType>();
        }
        return this.esitoRichiesta;
    }

}
