package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Adds one element after those inherited from EsitoLiquidazioneType. JAXB writes the fields of the
 * superclass before the ones declared here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "codiceAddCom"
})
public class PrimoModuloPLType$Prospetto$LiquidazioneImposte$EsitoAddComunale
    extends EsitoLiquidazioneType
{

    // Required, but not enforced in Java. A null stays unset until schema validation.
    @XmlElement(name = "CodiceAddCom", required = true)
    protected String codiceAddCom;

    /**
     * Gets the value of the codiceAddCom property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceAddCom() {
        return codiceAddCom;
    }

    /**
     * Sets the value of the codiceAddCom property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceAddCom(String value) {
        this.codiceAddCom = value;
    }

}
