package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Premi_Risultato_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Premi_Risultato_Type", propOrder = {
        "tassazOrdinaria",
        "tassazSostitutiva",
        "assenzaRequisiti"
})
public class PremiRisultatoType
    extends PremiRisultatoModuloType
{

    // Each flag is a boxed Byte, so null means the element is absent, which is different from an
    // explicit zero. With a single byte, values are limited to the range -128 to 127.
    @XmlElement(name = "TassazOrdinaria")
    protected Byte tassazOrdinaria;
    @XmlElement(name = "TassazSostitutiva")
    protected Byte tassazSostitutiva;
    // Written after the inherited elements, since JAXB emits the superclass propOrder before the
    // propOrder declared here.
    @XmlElement(name = "AssenzaRequisiti")
    protected Byte assenzaRequisiti;

    /**
     * Legge la proprietà tassazOrdinaria.
     * 
     */
    public Byte getTassazOrdinaria() {
        return tassazOrdinaria;
    }

    /**
     * Imposta il valore della proprietà tassazOrdinaria.
     * 
     */
    public void setTassazOrdinaria(Byte value) {
        this.tassazOrdinaria = value;
    }

    /**
     * Legge la proprietà tassazSostitutiva.
     * 
     */
    public Byte getTassazSostitutiva() {
        return tassazSostitutiva;
    }

    /**
     * Imposta il valore della proprietà tassazSostitutiva.
     * 
     */
    public void setTassazSostitutiva(Byte value) {
        this.tassazSostitutiva = value;
    }

    /**
     * Legge la proprietà assenzaRequisiti.
     * 
     */
    public Byte getAssenzaRequisiti() {
        return assenzaRequisiti;
    }

    /**
     * Imposta il valore della proprietà assenzaRequisiti.
     * 
     */
    public void setAssenzaRequisiti(Byte value) {
        this.assenzaRequisiti = value;
    }

}
