package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Soggetti_Non_Operativi_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soggetti_Non_Operativi_Type", propOrder = { "esonero", "valoreProdMinimo" })
public class SoggettiNonOperativiType {

    // Boxed Byte, where null means the element is absent. Unboxing without a null check throws an
    // exception.
    @XmlElement(name = "Esonero")
    protected Byte esonero;
    // The nested value is held by reference, and a null omits the element.
    @XmlElement(name = "ValoreProdMinimo")
    protected ValoreProdMinimoType valoreProdMinimo;

    /**
     * Recupera il valore della proprietà esonero.
     *
     * @return possible object is {@link Byte }
     *
     */
    public Byte getEsonero() {
        // May be null when Esonero is absent from the input.
        return esonero;
    }

    /**
     * Imposta il valore della proprietà esonero.
     *
     * @param value
     *            allowed object is {@link Byte }
     *
     */
    public void setEsonero(Byte value) {
        this.esonero = value;
    }

    /**
     * Recupera il valore della proprietà valoreProdMinimo.
     *
     * @return possible object is {@link ValoreProdMinimoType }
     *
     */
    public ValoreProdMinimoType getValoreProdMinimo() {
        return valoreProdMinimo;
    }

    /**
     * Imposta il valore della proprietà valoreProdMinimo.
     *
     * @param value
     *            allowed object is {@link ValoreProdMinimoType }
     *
     */
    public void setValoreProdMinimo(ValoreProdMinimoType value) {
        this.valoreProdMinimo = value;
    }

}
