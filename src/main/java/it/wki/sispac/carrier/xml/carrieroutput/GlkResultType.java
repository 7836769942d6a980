/*
 * Binds a trademarkid and an errore string in any element order; both are optional and stay null
 * when absent. Nothing here makes them exclusive, so both may be set or both may be null.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlkResultType", propOrder = {})
public class GlkResultType {

    @XmlElement(name = "trademarkid")
    protected String trademarkid;
    @XmlElement(name = "errore")
    protected String errore;

    public String getTrademarkid() {
        return trademarkid;
    }

    public void setTrademarkid(String value) {
        this.trademarkid = value;
    }

    public String getErrore() {
        return errore;
    }

    public void setErrore(String value) {
        this.errore = value;
    }

}
