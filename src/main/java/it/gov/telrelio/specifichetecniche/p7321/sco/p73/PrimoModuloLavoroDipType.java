package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Primo_Modulo_Lavoro_Dip_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Lavoro_Dip_Type", propOrder = {
        "lavoroDipendente",
        "premiRisultato",
        "periodoLavoro",
        "altriRedditiAssLavDip",
        "ritenuteLavoroDipendente",
        "riduzionePressioneFiscale",
        "casellaCasiParticolari",
        "statoEstero",
        "compartoSicurezza"
})
public class PrimoModuloLavoroDipType {

    // The list has no setter. It is populated through the live list returned by the getter, and it
    // stays null until first accessed.
    @XmlElement(name = "LavoroDipendente")
    protected List<LavoroDipendenteType> lavoroDipendente;
    // Declared as the subclass PremiRisultatoType, so the extra flag elements are available here
    // in addition to the inherited module amounts.
    @XmlElement(name = "PremiRisultato")
    protected PremiRisultatoType premiRisultato;
    // Holds one PeriodoLavoro or null. propOrder writes it after PremiRisultato and before the
    // AltriRedditiAssLavDip items.
    @XmlElement(name = "PeriodoLavoro")
    protected PeriodoDiLavoroType periodoLavoro;
    // This is a repeated element. With FIELD access, unmarshal fills the list directly, so it
    // stays null when no AltriRedditiAssLavDip element is present.
    @XmlElement(name = "AltriRedditiAssLavDip")
    protected List<AltriRedditiAssLavType> altriRedditiAssLavDip;
    // Optional like the fields around it. Null omits the element on marshal.
    @XmlElement(name = "RitenuteLavoroDipendente")
    protected RitenuteLavoroDipType ritenuteLavoroDipendente;
    @XmlElement(name = "RiduzionePressioneFiscale")
    protected RiduzionePressioneType riduzionePressioneFiscale;
    // Raw string code. No check is made against allowed values.
    @XmlElement(name = "CasellaCasiParticolari")
    protected String casellaCasiParticolari;
    // Kept as free text, with no format validation in this class.
    @XmlElement(name = "StatoEstero")
    protected String statoEstero;
    // Last in propOrder, so CompartoSicurezza is written after StatoEstero when both are set.
    @XmlElement(name = "CompartoSicurezza")
    protected CompartoSicurezzaType compartoSicurezza;

    /**
     * Gets the value of the lavoroDipendente property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lavoroDipendente property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLavoroDipendente().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LavoroDipendenteType }
     * 
     * 
     * @return
     *     The value of the lavoroDipendente property.
     */
    public List<LavoroDipendenteType> getLavoroDipendente() {
        // Lazy creation means the getter never returns null. An untouched list and an empty list
        // both produce no LavoroDipendente elements.
        if (lavoroDipendente == null) {
            // Once created, the list is owned by this object. Callers mutate it in place, and
            // replacing it requires clear() followed by addAll.
            lavoroDipendente = new ArrayList<>();
        }
        return this.lavoroDipendente;
    }

    /**
     * Legge la proprietà premiRisultato.
     * 
     * @return
     *     possible object is
     *     {@link PremiRisultatoType }
     *     
     */
    public PremiRisultatoType getPremiRisultato() {
        // Null when PremiRisultato is absent, so callers must check it before reading its flags or
        // amounts.
        return premiRisultato;
    }

    /**
     * Imposta il valore della proprietà premiRisultato.
     * 
     * @param value
     *     allowed object is
     *     {@link PremiRisultatoType }
     *     
     */
    public void setPremiRisultato(PremiRisultatoType value) {
        // Stores the reference, not a copy. Later changes to the passed object show up on marshal.
        this.premiRisultato = value;
    }

    /**
     * Legge la proprietà periodoLavoro.
     * 
     * @return
     *     possible object is
     *     {@link PeriodoDiLavoroType }
     *     
     */
    public PeriodoDiLavoroType getPeriodoLavoro() {
        return periodoLavoro;
    }

    /**
     * Imposta il valore della proprietà periodoLavoro.
     * 
     * @param value
     *     allowed object is
     *     {@link PeriodoDiLavoroType }
     *     
     */
    public void setPeriodoLavoro(PeriodoDiLavoroType value) {
        // Passing null removes PeriodoLavoro from the next marshal.
        this.periodoLavoro = value;
    }

    /**
     * Gets the value of the altriRedditiAssLavDip property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the altriRedditiAssLavDip property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAltriRedditiAssLavDip().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AltriRedditiAssLavType }
     * 
     * 
     * @return
     *     The value of the altriRedditiAssLavDip property.
     */
    public List<AltriRedditiAssLavType> getAltriRedditiAssLavDip() {
        // Same lazy rule as lavoroDipendente. The getter is never null, and an empty list writes
        // nothing.
        if (altriRedditiAssLavDip == null) {
            // From the first getter call the list exists, even if nothing is ever added to it.
            altriRedditiAssLavDip = new ArrayList<>();
        }
        return this.altriRedditiAssLavDip;
    }

    /**
     * Legge la proprietà ritenuteLavoroDipendente.
     * 
     * @return
     *     possible object is
     *     {@link RitenuteLavoroDipType }
     *     
     */
    public RitenuteLavoroDipType getRitenuteLavoroDipendente() {
        // Null when RitenuteLavoroDipendente was not in the input.
        return ritenuteLavoroDipendente;
    }

    /**
     * Imposta il valore della proprietà ritenuteLavoroDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link RitenuteLavoroDipType }
     *     
     */
    public void setRitenuteLavoroDipendente(RitenuteLavoroDipType value) {
        this.ritenuteLavoroDipendente = value;
    }

    /**
     * Legge la proprietà riduzionePressioneFiscale.
     * 
     * @return
     *     possible object is
     *     {@link RiduzionePressioneType }
     *     
     */
    public RiduzionePressioneType getRiduzionePressioneFiscale() {
        return riduzionePressioneFiscale;
    }

    /**
     * Imposta il valore della proprietà riduzionePressioneFiscale.
     * 
     * @param value
     *     allowed object is
     *     {@link RiduzionePressioneType }
     *     
     */
    public void setRiduzionePressioneFiscale(RiduzionePressioneType value) {
        // Null omits RiduzionePressioneFiscale, and a non-null value is marshalled as the object
        // currently holds it.
        this.riduzionePressioneFiscale = value;
    }

    /**
     * Legge la proprietà casellaCasiParticolari.
     * 
     */
    public String getCasellaCasiParticolari() {
        return casellaCasiParticolari;
    }

    /**
     * Imposta il valore della proprietà casellaCasiParticolari.
     * 
     */
    public void setCasellaCasiParticolari(String value) {
        // An empty string still writes an empty CasellaCasiParticolari element. Only null omits
        // it.
        this.casellaCasiParticolari = value;
    }

    /**
     * Legge la proprietà statoEstero.
     * 
     */
    public String getStatoEstero() {
        return statoEstero;
    }

    /**
     * Imposta il valore della proprietà statoEstero.
     * 
     */
    public void setStatoEstero(String value) {
        // Same rule as the special-case code: an empty string is written and null is omitted.
        this.statoEstero = value;
    }

    /**
     * Legge la proprietà compartoSicurezza.
     * 
     * @return
     *     possible object is
     *     {@link CompartoSicurezzaType }
     *     
     */
    public CompartoSicurezzaType getCompartoSicurezza() {
        return compartoSicurezza;
    }

    /**
     * Imposta il valore della proprietà compartoSicurezza.
     * 
     * @param value
     *     allowed object is
     *     {@link CompartoSicurezzaType }
     *     
     */
    public void setCompartoSicurezza(CompartoSicurezzaType value) {
        // Stores the reference as given. Null omits CompartoSicurezza.
        this.compartoSicurezza = value;
    }

}
