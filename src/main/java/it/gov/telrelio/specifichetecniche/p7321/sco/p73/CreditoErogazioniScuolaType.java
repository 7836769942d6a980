package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Credito_Erogazioni_Scuola_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Erogazioni_Scuola_Type", propOrder = {
    "spesaDueAnniPrec",
    "residuoAnnoPrec"
})
public class CreditoErogazioniScuolaType {

    // The element order must match the schema: SpesaDueAnniPrec comes before ResiduoAnnoPrec.
    @XmlElement(name = "SpesaDueAnniPrec")
    protected String spesaDueAnniPrec;
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;

    /**
     * Recupera il valore della proprietà spesaDueAnniPrec.
     * 
     * {@link String }
     *     
     */
    public String getSpesaDueAnniPrec() {
        return spesaDueAnniPrec;
    }

    /**
     * Definisce il valore della proprietà spesaDueAnniPrec.
     * 
     * {@link String }
     *     
     */
    public void setSpesaDueAnniPrec(String value) {
        this.spesaDueAnniPrec = value;
    }

    /**
     * Recupera il valore della proprietà residuoAnnoPrec.
     * 
     * {@link String }
     *     
     */
    public String getResiduoAnnoPrec() {
        return residuoAnnoPrec;
    }

    /**
     * Definisce il valore della proprietà residuoAnnoPrec.
     * 
     * {@link String }
     *     
     */
    public void setResiduoAnnoPrec(String value) {
        // Stored as given.
        this.residuoAnnoPrec = value;
    }

}
