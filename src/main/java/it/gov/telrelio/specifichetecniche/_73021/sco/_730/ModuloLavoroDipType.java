package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al modulo del lavoro dipendente
 * 
 * <p>Java class for Modulo_Lavoro_Dip_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Lavoro_Dip_Type", propOrder = {
    "lavoroDipendente",
    "premiRisultato",
    "altriRedditiAssLavDip"
})
public class ModuloLavoroDipType {

    /**
     * Tutti i dati relativi ai lavori dipendenti.
     * 
     */
    @XmlElement(name = "LavoroDipendente")
    protected List<LavoroDipendenteType> lavoroDipendente;
    /**
     * Dati relativi ai premi di risultato
     * 
     */
    @XmlElement(name = "PremiRisultato")
    protected PremiRisultatoModuloType premiRisultato;
    /**
     * Altri redditi assimilati a lavoro dipendente
     * 
     */
    @XmlElement(name = "AltriRedditiAssLavDip")
    protected List<AltriRedditiAssLavType> altriRedditiAssLavDip;

    /**
     * Gets the value of the lavoroDipendente property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lavoroDipendente property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getLavoroDipendente().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link LavoroDipendenteType }
     * 
     * 
     */
    public List<LavoroDipendenteType> getLavoroDipendente() {
        // Created on first access so callers can add entries without checking for null.
        if (lavoroDipendente == null) {
            lavoroDipendente = new ArrayList<LavoroDipendenteType>();
        }
        // Live list; changes made through it are what gets marshalled.
        return this.lavoroDipendente;
    }

    /**
     * Gets the value of the premiRisultato property.
     * 
     * @return possible object is
     *         {@link PremiRisultatoModuloType }
     *     
     */
    public PremiRisultatoModuloType getPremiRisultato() {
        // Null when no PremiRisultato element was present.
        return premiRisultato;
    }

    /**
     * Sets the value of the premiRisultato property.
     * 
     * @param value allowed object is
     *         {@link PremiRisultatoModuloType }
     *     
     */
    public void setPremiRisultato(PremiRisultatoModuloType value) {
        // Null removes PremiRisultato from the output.
        this.premiRisultato = value;
    }

    /**
     * Gets the value of the altriRedditiAssLavDip property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the altriRedditiAssLavDip property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAltriRedditiAssLavDip().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link AltriRedditiAssLavType }
     * 
     * 
     */
    public List<AltriRedditiAssLavType> getAltriRedditiAssLavDip() {
        // Lazy creation; an empty list marshals to no AltriRedditiAssLavDip elements.
        if (altriRedditiAssLavDip == null) {
            altriRedditiAssLavDip = new ArrayList<AltriRedditiAssLavType>();
        }
        // Returned by reference, so callers share and edit the same list.
        return this.altriRedditiAssLavDip;
    }

}
