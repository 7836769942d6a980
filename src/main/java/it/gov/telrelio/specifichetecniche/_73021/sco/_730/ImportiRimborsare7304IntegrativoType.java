package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al pagamento del rimborso in caso di 730 integrativo
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Importi_Rimborsare_730-4_Integrativo_Type", propOrder = {
    "tassazioneSepRimborsare",
    "premiRisultatoRimborsare"
})
public class ImportiRimborsare7304IntegrativoType
        extends ImportiRimborsare7304Type
{

    /**
     * Tassazione separata rimborsare
     * 
     */
    @XmlElement(name = "TassazioneSepRimborsare")
    protected Importo7304 tassazioneSepRimborsare;
    /**
     * Premi rimborsare
     * 
     */
    @XmlElement(name = "PremiRisultatoRimborsare")
    protected Importo7304 premiRisultatoRimborsare;

    /**
     * Recupera il valore dei tassazione separata rimborsare
     * 
     * @return possible object is {@link Importo7304 }
     * 
     */
    public Importo7304 getTassazioneSepRimborsare() {
        // The two elements of this subclass follow the four inherited from
        // ImportiRimborsare7304Type when marshalled, so the integrative amounts always come after
        // CedolareRimborsare. A null field means the element was absent or is to be left out.
        return tassazioneSepRimborsare;
    }

    /**
     * Imposta il valore dei tassazione separata rimborsare
     * 
     * @param value allowed object is {@link Importo7304 }
     * 
     */
    public void setTassazioneSepRimborsare(Importo7304 value) {
        // The reference is stored as given, so later changes to the same Importo7304 object show
        // up here too. Passing null removes TassazioneSepRimborsare from the next marshalled
        // output.
        this.tassazioneSepRimborsare = value;
    }

    /**
     * Recupera il valore dei premi rimborsare
     * 
     * @return possible object is {@link Importo7304 }
     * 
     */
    public Importo7304 getPremiRisultatoRimborsare() {
        // Returns the live stored object, not a copy. Null means PremiRisultatoRimborsare is not
        // present.
        return premiRisultatoRimborsare;
    }

    /**
     * Imposta il valore dei premi rimborsare
     * 
     * @param value allowed object is {@link Importo7304 }
     * 
     */
    public void setPremiRisultatoRimborsare(Importo7304 value) {
        // Null clears the element. The object is shared with the caller, not copied.
        this.premiRisultatoRimborsare = value;
    }

}
