package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Comunicazione_Amministratore_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Comunicazione_Amministratore_Type", propOrder = {
    "modulo"
})
public class ComunicazioneAmministratoreType {

    // required = true affects schema generation and validation only; an empty list still marshals
    // to no Modulo elements, without error.
    @XmlElement(name = "Modulo", required = true)
    protected List<ModuloComunicazioneType> modulo;

    /**
     * Gets the value of the modulo property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the modulo property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getModulo().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ModuloComunicazioneType }
     *
     *
     */
    public List<ModuloComunicazioneType> getModulo() {
        // The list is created lazily, so this getter never returns null and callers add items
        // through it. JAXB fills the same list when unmarshalling.
        if (modulo == null) {
            modulo = new ArrayList<ModuloComunicazioneType>();
        }
        return this.modulo;
    }

}
