package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Prospetto di liquidazione.
 * 
 * <p>Classe Java per Prospetto_Liquidazione_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Prospetto_Liquidazione_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="PrimoModulo" type="{}Primo_Modulo_PL_Type"/&gt;
 *         &lt;element name="Modulo" type="{}Modulo_PL_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Prospetto_Liquidazione_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class ProspettoLiquidazioneType {

    // Required in the schema but not checked at runtime; if left null, the PrimoModulo element is
    // omitted on output.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloPLType primoModulo;
    // Each Modulo element in the document becomes one entry, kept in document order; an empty or
    // null list writes nothing.
    @XmlElement(name = "Modulo")
    protected List<ModuloPLType> modulo;

    /**
     * Ottiene il valore della proprietà primoModulo.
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
     * Ottiene la lista della proprietà modulo, creandola se assente.
     * 
     * <p>La lista restituita è quella interna: le modifiche si riflettono sull'oggetto.
     * 
     * 
     */
    public List<ModuloPLType> getModulo() {
         // Created on first call rather than at construction, so an untouched object holds null
         // here. There is no setter: callers add modules through the returned live list.
         if (modulo == null) {
            modulo = new ArrayList<ModuloPLType>();
        }
        return this.modulo;
    }

}
