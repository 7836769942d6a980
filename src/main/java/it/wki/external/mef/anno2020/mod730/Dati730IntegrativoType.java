package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both children are optional objects of the same type, so the element name alone tells them apart.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_730_Integrativo_Type", propOrder = {
        "rimborso",
        "credito"
})
public class Dati730IntegrativoType {

    // A null value omits the whole Rimborso subtree on output.
    @XmlElement(name = "Rimborso")
    protected ElementoIntegrativoType rimborso;
    @XmlElement(name = "Credito")
    protected ElementoIntegrativoType credito;

    /**
     * Recupera il valore della propriet rimborso.
     *
     * @return possible object is
     * {@link ElementoIntegrativoType }
     */
    public ElementoIntegrativoType getRimborso() {
        return this.rimborso;
    }

    /**
     * Imposta il valore della propriet rimborso.
     *
     * @param value allowed object is
     *              {@link ElementoIntegrativoType }
     */
    public void setRimborso(ElementoIntegrativoType value) {
        this.rimborso = value;
    }

    /**
     * Recupera il valore della propriet credito.
     *
     * @return possible object is
     * {@link ElementoIntegrativoType }
     */
    public ElementoIntegrativoType getCredito() {
        return this.credito;
    }

    /**
     * Imposta il valore della propriet credito.
     *
     * @param value allowed object is
     *              {@link ElementoIntegrativoType }
     */
    public void setCredito(ElementoIntegrativoType value) {
        this.credito = value;
    }

}
