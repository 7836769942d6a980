package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Each of the three holders is optional and is written only when not null, in propOrder; nothing
 * here stops more than one being set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TValoriAmmissibili", propOrder = {
    "valoriAmmissibiliNumerici",
    "valoriAmmissibiliStringa",
    "valoriAmmissibiliStringaXL"
})
public class TValoriAmmissibili {

    // A null holder means that kind of allowed value is missing from the XML.
    protected TValoriAmmissibiliNumerici valoriAmmissibiliNumerici;
    protected TValoriAmmissibiliStringa valoriAmmissibiliStringa;
    protected TValoriAmmissibiliStringaXL valoriAmmissibiliStringaXL;

    /**
     * Gets the value of the valoriAmmissibiliNumerici property.
     *
     * @return possible object is {@link TValoriAmmissibiliNumerici }
     *
     */
    public TValoriAmmissibiliNumerici getValoriAmmissibiliNumerici() {
        return valoriAmmissibiliNumerici;
    }

    /**
     * Sets the value of the valoriAmmissibiliNumerici property.
     *
     * @param value allowed object is {@link TValoriAmmissibiliNumerici }
     *
     */
    public void setValoriAmmissibiliNumerici(TValoriAmmissibiliNumerici value) {
        this.valoriAmmissibiliNumerici = value;
    }

    /**
     * Gets the value of the valoriAmmissibiliStringa property.
     *
     * @return possible object is {@link TValoriAmmissibiliStringa }
     *
     */
    public TValoriAmmissibiliStringa getValoriAmmissibiliStringa() {
        return valoriAmmissibiliStringa;
    }

    /**
     * Sets the value of the valoriAmmissibiliStringa property.
     *
     * @param value allowed object is {@link TValoriAmmissibiliStringa }
     *
     */
    public void setValoriAmmissibiliStringa(TValoriAmmissibiliStringa value) {
        this.valoriAmmissibiliStringa = value;
    }

    /**
     * Gets the value of the valoriAmmissibiliStringaXL property.
     *
     * @return possible object is {@link TValoriAmmissibiliStringaXL }
     *
     */
    public TValoriAmmissibiliStringaXL getValoriAmmissibiliStringaXL() {
        return valoriAmmissibiliStringaXL;
    }

    /**
     * Sets the value of the valoriAmmissibiliStringaXL property.
     *
     * @param value allowed object is {@link TValoriAmmissibiliStringaXL }
     *
     */
    public void setValoriAmmissibiliStringaXL(TValoriAmmissibiliStringaXL value) {
        this.valoriAmmissibiliStringaXL = value;
    }

}
