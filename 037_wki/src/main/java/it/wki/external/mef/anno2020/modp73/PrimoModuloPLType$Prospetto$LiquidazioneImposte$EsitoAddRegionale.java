package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Adds one element after those inherited from EsitoLiquidazioneType. Superclass fields come first
 * in the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "codAddReg"
})
public class PrimoModuloPLType$Prospetto$LiquidazioneImposte$EsitoAddRegionale
    extends EsitoLiquidazioneType
{

    // Required, but not enforced in Java. A null stays unset until schema validation.
    @XmlElement(name = "CodAddReg", required = true)
    protected String codAddReg;

    /**
     * Gets the value of the codAddReg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodAddReg() {
        return codAddReg;
    }

    /**
     * Sets the value of the codAddReg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodAddReg(String value) {
        this.codAddReg = value;
    }

}
