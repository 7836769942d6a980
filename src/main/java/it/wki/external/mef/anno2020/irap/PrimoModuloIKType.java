package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Standalone class, not derived from PrimoModuloType, holding three public-administration sections
 * plus a flag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrimoModulo_IK_Type", propOrder = {
    "moduloRiepilogativo",
    "amministrazioniAttIstituzionali",
    "amministrazioniAttCommerciali",
    "amministrazioniProdAgricoli"
})
public class PrimoModuloIKType {

    // Boxed Byte so the flag can be absent; null omits the ModuloRiepilogativo element instead of
    // writing zero.
    @XmlElement(name = "ModuloRiepilogativo")
    protected Byte moduloRiepilogativo;
    // The three Amministrazioni sections are all optional and independent; nothing here requires
    // any of them to be set.
    @XmlElement(name = "AmministrazioniAttIstituzionali")
    protected AmministrazioniAttIstituzionaliType amministrazioniAttIstituzionali;
    @XmlElement(name = "AmministrazioniAttCommerciali")
    protected AmministrazioniAttCommercialiType amministrazioniAttCommerciali;
    @XmlElement(name = "AmministrazioniProdAgricoli")
    protected AmministrazioniProdAgricoliType amministrazioniProdAgricoli;

    /**
     * Recupera il valore della proprietà moduloRiepilogativo.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getModuloRiepilogativo() {
        return moduloRiepilogativo;
    }

    /**
     * Imposta il valore della proprietà moduloRiepilogativo.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setModuloRiepilogativo(Byte value) {
        this.moduloRiepilogativo = value;
    }

    /**
     * Recupera il valore della proprietà amministrazioniAttIstituzionali.
     * 
     * @return
     *     possible object is
     *     {@link AmministrazioniAttIstituzionaliType }
     *     
     */
    public AmministrazioniAttIstituzionaliType getAmministrazioniAttIstituzionali() {
        return amministrazioniAttIstituzionali;
    }

    /**
     * Imposta il valore della proprietà amministrazioniAttIstituzionali.
     * 
     * @param value
     *     allowed object is
     *     {@link AmministrazioniAttIstituzionaliType }
     *     
     */
    public void setAmministrazioniAttIstituzionali(AmministrazioniAttIstituzionaliType value) {
        this.amministrazioniAttIstituzionali = value;
    }

    /**
     * Recupera il valore della proprietà amministrazioniAttCommerciali.
     * 
     * @return
     *     possible object is
     *     {@link AmministrazioniAttCommercialiType }
     *     
     */
    public AmministrazioniAttCommercialiType getAmministrazioniAttCommerciali() {
        return amministrazioniAttCommerciali;
    }

    /**
     * Imposta il valore della proprietà amministrazioniAttCommerciali.
     * 
     * @param value
     *     allowed object is
     *     {@link AmministrazioniAttCommercialiType }
     *     
     */
    public void setAmministrazioniAttCommerciali(AmministrazioniAttCommercialiType value) {
        this.amministrazioniAttCommerciali = value;
    }

    /**
     * Recupera il valore della proprietà amministrazioniProdAgricoli.
     * 
     * @return
     *     possible object is
     *     {@link AmministrazioniProdAgricoliType }
     *     
     */
    public AmministrazioniProdAgricoliType getAmministrazioniProdAgricoli() {
        return amministrazioniProdAgricoli;
    }

    /**
     * Imposta il valore della proprietà amministrazioniProdAgricoli.
     * 
     * @param value
     *     allowed object is
     *     {@link AmministrazioniProdAgricoliType }
     *     
     */
    public void setAmministrazioniProdAgricoli(AmministrazioniProdAgricoliType value) {
        this.amministrazioniProdAgricoli = value;
    }

}
