package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * sezione is required and written first; idQuadro is optional and left out when null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSezioneControllo", propOrder = {
    "sezione",
    "idQuadro"
})
public class TSezioneControllo {

    @XmlElement(required = true)
    protected TSezione sezione;
    // Optional element, so null leaves it out of the XML.
    protected String idQuadro;

    /**
     * Gets the value of the sezione property.
     *
     * @return possible object is {@link TSezione }
     *
     */
    public TSezione getSezione() {
        return sezione;
    }

    /**
     * Sets the value of the sezione property.
     *
     * @param value allowed object is {@link TSezione }
     *
     */
    public void setSezione(TSezione value) {
        this.sezione = value;
    }

    /**
     * Gets the value of the idQuadro property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIdQuadro() {
        return idQuadro;
    }

    /**
     * Sets the value of the idQuadro property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIdQuadro(String value) {
        this.idQuadro = value;
    }

}
