package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Prospetto_Annotazioni_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Prospetto_Annotazioni_Type", propOrder = {
    "moduloAnnotazioni"
})
public class ProspettoAnnotazioniType {

    // Marked required with a list type, yet the lazy getter yields an empty list, which marshals
    // to zero elements; the minimum count is enforced only by schema validation.
    @XmlElement(name = "Modulo_Annotazioni", required = true)
    protected List<ModuloAnnotazioniType> moduloAnnotazioni;

    /**
     * Gets the value of the moduloAnnotazioni property.
     * 
     * <p>Questo metodo restituisce lo stato reale dell'elenco, senza creare una copia in modo da operare modifiche sull'elenco effettivo.
     * Ciò può essere ottenuto effettuando una chiamata a metodo
     * <CODE>getModuloAnnotazioni().add(newItem)</CODE>
     * per l'elenco <CODE>ModuloAnnotazioni</CODE>.
     * <p>
     * Per i seguenti oggetti sono consentiti tipi compatibili
     * {@link ModuloAnnotazioniType }
     * 
     * 
     * @return
     *     The value of the moduloAnnotazioni property.
     */
    public List<ModuloAnnotazioniType> getModuloAnnotazioni() {
        // The list is created lazily so the getter never returns null; it returns the live backing
        // list.
        if (moduloAnnotazioni == null) {
            moduloAnnotazioni = new ArrayList<ModuloAnnotazioniType>();
        }
        return this.moduloAnnotazioni;
    }

}
