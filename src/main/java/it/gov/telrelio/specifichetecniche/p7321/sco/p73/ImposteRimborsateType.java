package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Imposte_Rimborsate_Type complex type.</p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Imposte_Rimborsate_Type", propOrder = {
    "tipoReddito",
    "tassazioneSeparata"
})
public class ImposteRimborsateType {

    // Both elements are optional. Either one can be null on its own after unmarshalling.
    @XmlElement(name = "TipoReddito")
    protected String tipoReddito;
    // The nested object is held by reference. Changes made through the returned object show up
    // when this object is marshalled.
    @XmlElement(name = "TassazioneSeparata")
    protected TassazioneSeparataType tassazioneSeparata;

    /**
     * @return possible object is {@link String
     *     }
     *     
     */
    public String getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Sets the value of the tipoReddito property.
     * 
     * @param value
     *     allowed object is {@link String
     *     }
     *     
     */
    public void setTipoReddito(String value) {
        this.tipoReddito = value;
    }

    /**
     * @return possible object is {@link TassazioneSeparataType
     *     }
     *     
     */
    public TassazioneSeparataType getTassazioneSeparata() {
        return tassazioneSeparata;
    }

    /**
     * Sets the value of the tassazioneSeparata property.
     * 
     * @param value
     *     allowed object is {@link TassazioneSeparataType
     *     }
     *     
     */
    public void setTassazioneSeparata(TassazioneSeparataType value) {
        this.tassazioneSeparata = value;
    }
}
