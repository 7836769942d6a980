/*
 * JAXB binding for Scelta2PerMilleAssCult_Type. It extends FirmaType and adds two optional
 * elements, SceltaNonEffettuata and Anomalia, which are written after whatever FirmaType itself
 * maps.
 */
package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import it.gov.telrelio.specifichetecniche._73021.sco.common.FirmaType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelta2PerMilleAssCult_Type", propOrder = {
    "sceltaNonEffettuata",
    "anomalia"
})
public class Scelta2PerMilleAssCultType
    extends FirmaType
{

    // This is a wrapper Byte, not a byte, so null can mean the element was absent. A null value is
    // left out when marshalling.
    @XmlElement(name = "SceltaNonEffettuata")
    protected Byte sceltaNonEffettuata;
    @XmlElement(name = "Anomalia")
    protected String anomalia;

    public Byte getSceltaNonEffettuata() {
        return sceltaNonEffettuata;
    }

    public void setSceltaNonEffettuata(Byte value) {
        this.sceltaNonEffettuata = value;
    }

    public String getAnomalia() {
        return anomalia;
    }

    public void setAnomalia(String value) {
        this.anomalia = value;
    }

}
