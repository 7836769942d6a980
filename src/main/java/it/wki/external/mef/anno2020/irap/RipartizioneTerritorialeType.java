package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Ripartizione_Territoriale_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ripartizione_Territoriale_Type", propOrder = { "casiParticolari", "ammontareRetribuzioni",
        "ammontareDepositi", "ammontareImpieghi", "ammontarePremi" })
public class RipartizioneTerritorialeType {

    // Byte is a boxed value, so null means the element is absent. Values outside the range -128 to
    // 127 fail to unmarshal into this field.
    @XmlElement(name = "CasiParticolari")
    protected Byte casiParticolari;
    // The four amount groups share one nested type, so each holds a separate Estero/Italia pair. A
    // null reference omits the whole group from the output.
    @XmlElement(name = "AmmontareRetribuzioni")
    protected TerritorialeEsteroItaliaType ammontareRetribuzioni;
    @XmlElement(name = "AmmontareDepositi")
    protected TerritorialeEsteroItaliaType ammontareDepositi;
    @XmlElement(name = "AmmontareImpieghi")
    protected TerritorialeEsteroItaliaType ammontareImpieghi;
    @XmlElement(name = "AmmontarePremi")
    protected TerritorialeEsteroItaliaType ammontarePremi;

    /**
     * Recupera il valore della proprietà casiParticolari.
     *
     * @return possible object is {@link Byte }
     *
     */
    public Byte getCasiParticolari() {
        // Callers must check for null before unboxing, or they get a NullPointerException.
        return casiParticolari;
    }

    /**
     * Imposta il valore della proprietà casiParticolari.
     *
     * @param value
     *            allowed object is {@link Byte }
     *
     */
    public void setCasiParticolari(Byte value) {
        this.casiParticolari = value;
    }

    /**
     * Recupera il valore della proprietà ammontareRetribuzioni.
     *
     * @return possible object is {@link TerritorialeEsteroItaliaType }
     *
     */
    public TerritorialeEsteroItaliaType getAmmontareRetribuzioni() {
        // Returns the live nested object, not a copy, so changes made through it alter this
        // instance.
        return ammontareRetribuzioni;
    }

    /**
     * Imposta il valore della proprietà ammontareRetribuzioni.
     *
     * @param value
     *            allowed object is {@link TerritorialeEsteroItaliaType }
     *
     */
    public void setAmmontareRetribuzioni(TerritorialeEsteroItaliaType value) {
        this.ammontareRetribuzioni = value;
    }

    /**
     * Recupera il valore della proprietà ammontareDepositi.
     *
     * @return possible object is {@link TerritorialeEsteroItaliaType }
     *
     */
    public TerritorialeEsteroItaliaType getAmmontareDepositi() {
        return ammontareDepositi;
    }

    /**
     * Imposta il valore della proprietà ammontareDepositi.
     *
     * @param value
     *            allowed object is {@link TerritorialeEsteroItaliaType }
     *
     */
    public void setAmmontareDepositi(TerritorialeEsteroItaliaType value) {
        this.ammontareDepositi = value;
    }

    /**
     * Recupera il valore della proprietà ammontareImpieghi.
     *
     * @return possible object is {@link TerritorialeEsteroItaliaType }
     *
     */
    public TerritorialeEsteroItaliaType getAmmontareImpieghi() {
        return ammontareImpieghi;
    }

    /**
     * Imposta il valore della proprietà ammontareImpieghi.
     *
     * @param value
     *            allowed object is {@link TerritorialeEsteroItaliaType }
     *
     */
    public void setAmmontareImpieghi(TerritorialeEsteroItaliaType value) {
        this.ammontareImpieghi = value;
    }

    /**
     * Recupera il valore della proprietà ammontarePremi.
     *
     * @return possible object is {@link TerritorialeEsteroItaliaType }
     *
     */
    public TerritorialeEsteroItaliaType getAmmontarePremi() {
        return ammontarePremi;
    }

    /**
     * Imposta il valore della proprietà ammontarePremi.
     *
     * @param value
     *            allowed object is {@link TerritorialeEsteroItaliaType }
     *
     */
    public void setAmmontarePremi(TerritorialeEsteroItaliaType value) {
        this.ammontarePremi = value;
    }

}
