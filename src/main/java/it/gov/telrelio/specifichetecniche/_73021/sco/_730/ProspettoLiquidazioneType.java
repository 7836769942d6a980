package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Prospetto_Liquidazione_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Prospetto_Liquidazione_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class ProspettoLiquidazioneType {

    // PrimoModulo is required and comes before any Modulo entries; JAXB does not check for null
    // here.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloPLType primoModulo;
    @XmlElement(name = "Modulo")
    protected List<ModuloPLType> modulo;

    /**
     * Recupera il valore della proprietà primoModulo.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloPLType }
     *     
     */
    public PrimoModuloPLType getPrimoModulo() {
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietà primoModulo.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloPLType }
     *     
     */
    public void setPrimoModulo(PrimoModuloPLType value) {
        this.primoModulo = value;
    }

    /**
     * Gets the value of the modulo property.
     * 
     * <p>Questo metodo restituisce lo stato reale dell'elenco, senza creare una copia in modo da operare modifiche sull'elenco effettivo.
     * Ciò può essere ottenuto effettuando una chiamata a metodo
     * <CODE>getModulo().add(newItem)</CODE>
     * per l'elenco <CODE>Modulo</CODE>.
     * <p>
     * Per i seguenti oggetti sono consentiti tipi compatibili
     * {@link ModuloPLType }
     * 
     * 
     * @return
     *     The value of the modulo property.
     */
    public List<ModuloPLType> getModulo() {
        // The list is created lazily, so the getter never returns null; callers change the list in
        // place because there is no setter.
        if (modulo == null) {
            modulo = new ArrayList<ModuloPLType>();
        }
        return this.modulo;
    }

}
