package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous XML type, so it is reached only from its enclosing element. The two children are
 * written in propOrder order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "codiceAddComAcconto",
    "accontoAddCom"
})
public class PrimoModuloPLType$Prospetto$LiquidazioneImposte$AccontoAddComunale {

    // Required by the schema, but the setter accepts null and stores it as it is.
    @XmlElement(name = "CodiceAddComAcconto", required = true)
    protected String codiceAddComAcconto;
    // The amount is held as text, so it is written without any numeric formatting or checking.
    @XmlElement(name = "AccontoAddCom", required = true)
    protected String accontoAddCom;

    /**
     * Gets the value of the codiceAddComAcconto property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceAddComAcconto() {
        return codiceAddComAcconto;
    }

    /**
     * Sets the value of the codiceAddComAcconto property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceAddComAcconto(String value) {
        this.codiceAddComAcconto = value;
    }

    /**
     * Gets the value of the accontoAddCom property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccontoAddCom() {
        return accontoAddCom;
    }

    /**
     * Sets the value of the accontoAddCom property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccontoAddCom(String value) {
        this.accontoAddCom = value;
    }

}
