/*
 * TagType subclass for a title element. It adds one optional testo attribute alongside the
 * inherited id, style and styleClass.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "titoloType")
public class TitoloType
    extends TagType
{

    /**
     * Plain string attribute with no whitespace adapter, unlike the inherited id. It stays null
     * when absent.
     */
    @XmlAttribute(name = "testo")
    protected String testo;

    public String getTesto() {
        return testo;
    }

    public void setTesto(String value) {
        this.testo = value;
    }

}
