package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Scheda_7301_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scheda_7301_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "cfBustaAssenteErrato"
})
public class Scheda7301Type
    extends SchedaType
{

    // Nullable flag; null omits the CFBustaAssenteErrato element. It is written after the base
    // SchedaType fields, because subclass properties follow the inherited ones.
    @XmlElement(name = "CFBustaAssenteErrato")
    protected Byte cfBustaAssenteErrato;

    /**
     * Recupera il valore della proprietà cfBustaAssenteErrato.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getCFBustaAssenteErrato() {
        return cfBustaAssenteErrato;
    }

    /**
     * Imposta il valore della proprietà cfBustaAssenteErrato.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setCFBustaAssenteErrato(Byte value) {
        this.cfBustaAssenteErrato = value;
    }

}
