package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are read and written directly by JAXB because of FIELD access, so logic added to a getter
 * or setter is skipped during marshalling and unmarshalling. propOrder fixes the order of child
 * elements in the XML, and every name in it must match a field name exactly, or the JAXB context
 * fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Lavoro_Dip_Type", propOrder = {
    "lavoroDipendente",
    "premiRisultato",
    "periodoLavoro",
    "altriRedditiAssLavDip",
    "ritenuteLavoroDipendente",
    "bonusIrpef",
    "casellaCasiParticolari",
    "compartoSicurezza"
})
public class PrimoModuloLavoroDipType {

    // Repeating element: each LavoroDipendente occurrence becomes one list entry, in document
    // order.
    @XmlElement(name = "LavoroDipendente")
    protected List<it.wki.external.mef.anno2020.mod730.LavoroDipendenteType> lavoroDipendente;
    // Optional single element; null means the element is left out of the output.
    @XmlElement(name = "PremiRisultato")
    protected it.wki.external.mef.anno2020.mod730.PremiRisultatoType premiRisultato;
    @XmlElement(name = "PeriodoLavoro")
    protected it.wki.external.mef.anno2020.mod730.PeriodoDiLavoroType periodoLavoro;
    @XmlElement(name = "AltriRedditiAssLavDip")
    protected List<it.wki.external.mef.anno2020.mod730.AltriRedditiAssLavType> altriRedditiAssLavDip;
    @XmlElement(name = "RitenuteLavoroDipendente")
    protected it.wki.external.mef.anno2020.mod730.RitenuteLavoroDipType ritenuteLavoroDipendente;
    @XmlElement(name = "BonusIrpef")
    protected it.wki.external.mef.anno2020.mod730.BonusIrpefType bonusIrpef;
    // Mapped as a plain String, so no format or length rule is checked here; any limit comes only
    // from schema validation, if enabled.
    @XmlElement(name = "CasellaCasiParticolari")
    protected String casellaCasiParticolari;
    @XmlElement(name = "CompartoSicurezza")
    protected it.wki.external.mef.anno2020.mod730.CompartoSicurezzaType compartoSicurezza;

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
     * {@link it.wki.external.mef.anno2020.mod730.LavoroDipendenteType }
     * 
     * 
     */
    public List<it.wki.external.mef.anno2020.mod730.LavoroDipendenteType> getLavoroDipendente() {
        // The list is created on first access, so this getter never returns null and callers can
        // add to it at once. An empty list writes no LavoroDipendente elements, the same as null.
        if (lavoroDipendente == null) {
            lavoroDipendente = new ArrayList<it.wki.external.mef.anno2020.mod730.LavoroDipendenteType>();
        }
        // The live field is returned, not a copy: changes by the caller go straight into the
        // object that will be marshalled.
        return this.lavoroDipendente;
    }

    /**
     * Legge la proprietà premiRisultato.
     * 
     * @return
     *     possible object is
     *     {@link it.wki.external.mef.anno2020.mod730.PremiRisultatoType }
     *     
     */
    public it.wki.external.mef.anno2020.mod730.PremiRisultatoType getPremiRisultato() {
        return premiRisultato;
    }

    /**
     * Imposta il valore della proprietà premiRisultato.
     * 
     * @param value
     *     allowed object is
     *     {@link it.wki.external.mef.anno2020.mod730.PremiRisultatoType }
     *     
     */
    public void setPremiRisultato(it.wki.external.mef.anno2020.mod730.PremiRisultatoType value) {
        this.premiRisultato = value;
    }

    /**
     * Legge la proprietà periodoLavoro.
     * 
     * @return
     *     possible object is
     *     {@link it.wki.external.mef.anno2020.mod730.PeriodoDiLavoroType }
     *     
     */
    public it.wki.external.mef.anno2020.mod730.PeriodoDiLavoroType getPeriodoLavoro() {
        return periodoLavoro;
    }

    /**
     * Imposta il valore della proprietà periodoLavoro.
     * 
     * @param value
     *     allowed object is
     *     {@link it.wki.external.mef.anno2020.mod730.PeriodoDiLavoroType }
     *     
     */
    public void setPeriodoLavoro(it.wki.external.mef.anno2020.mod730.PeriodoDiLavoroType value) {
        this.periodoLavoro = value;
    }

    /**
     * Gets the value of the altriRedditiAssLavDip property.
     * 
     * <p>This accessor method returns a reference to the list,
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
     * {@link it.wki.external.mef.anno2020.mod730.AltriRedditiAssLavType }
     * 
     * 
     */
    public List<it.wki.external.mef.anno2020.mod730.AltriRedditiAssLavType> getAltriRedditiAssLavDip() {
        // Same lazy creation as the other list getters: never null, and an empty list writes no
        // AltriRedditiAssLavDip elements.
        if (altriRedditiAssLavDip == null) {
            altriRedditiAssLavDip = new ArrayList<it.wki.external.mef.anno2020.mod730.AltriRedditiAssLavType>();
        }
        // Returns the stored list itself, so adding or removing items here changes what is written
        // out.
        return this.altriRedditiAssLavDip;
    }

    /**
     * Legge la proprietà ritenuteLavoroDipendente.
     * 
     * @return
     *     possible object is
     *     {@link it.wki.external.mef.anno2020.mod730.RitenuteLavoroDipType }
     *     
     */
    public it.wki.external.mef.anno2020.mod730.RitenuteLavoroDipType getRitenuteLavoroDipendente() {
        return ritenuteLavoroDipendente;
    }

    /**
     * Imposta il valore della proprietà ritenuteLavoroDipendente.
     * 
     * @param value
     *     allowed object is
     *     {@link it.wki.external.mef.anno2020.mod730.RitenuteLavoroDipType }
     *     
     */
    public void setRitenuteLavoroDipendente(it.wki.external.mef.anno2020.mod730.RitenuteLavoroDipType value) {
        this.ritenuteLavoroDipendente = value;
    }

    /**
     * Legge la proprietà bonusIrpef.
     * 
     * @return
     *     possible object is
     *     {@link it.wki.external.mef.anno2020.mod730.BonusIrpefType }
     *     
     */
    public it.wki.external.mef.anno2020.mod730.BonusIrpefType getBonusIrpef() {
        return bonusIrpef;
    }

    /**
     * Imposta il valore della proprietà bonusIrpef.
     * 
     * @param value
     *     allowed object is
     *     {@link it.wki.external.mef.anno2020.mod730.BonusIrpefType }
     *     
     */
    public void setBonusIrpef(it.wki.external.mef.anno2020.mod730.BonusIrpefType value) {
        this.bonusIrpef = value;
    }

    /**
     * Legge la proprietà casellaCasiParticolari.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCasellaCasiParticolari() {
        return casellaCasiParticolari;
    }

    /**
     * Imposta il valore della proprietà casellaCasiParticolari.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCasellaCasiParticolari(String value) {
        this.casellaCasiParticolari = value;
    }

    /**
     * Legge la proprietà compartoSicurezza.
     * 
     * @return
     *     possible object is
     *     {@link it.wki.external.mef.anno2020.mod730.CompartoSicurezzaType }
     *     
     */
    public it.wki.external.mef.anno2020.mod730.CompartoSicurezzaType getCompartoSicurezza() {
        return compartoSicurezza;
    }

    /**
     * Imposta il valore della proprietà compartoSicurezza.
     * 
     * @param value
     *     allowed object is
     *     {@link it.wki.external.mef.anno2020.mod730.CompartoSicurezzaType }
     *     
     */
    public void setCompartoSicurezza(it.wki.external.mef.anno2020.mod730.CompartoSicurezzaType value) {
        this.compartoSicurezza = value;
    }

}
