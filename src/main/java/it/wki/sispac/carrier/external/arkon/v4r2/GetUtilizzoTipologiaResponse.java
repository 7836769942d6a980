/*
 * Response wrapper for GetUtilizzoTipologia whose result has no fixed shape. The content under
 * GetUtilizzoTipologiaResult is captured as arbitrary elements rather than as typed fields.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getUtilizzoTipologiaResult"
})
@XmlRootElement(name = "GetUtilizzoTipologiaResponse")
public class GetUtilizzoTipologiaResponse {

    @XmlElement(name = "GetUtilizzoTipologiaResult")
    protected GetUtilizzoTipologiaResult getUtilizzoTipologiaResult;

    public GetUtilizzoTipologiaResult getGetUtilizzoTipologiaResult() {
        return getUtilizzoTipologiaResult;
    }

    public void setGetUtilizzoTipologiaResult(GetUtilizzoTipologiaResult value) {
        this.getUtilizzoTipologiaResult = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any",
        "any2"
    })
    public static class GetUtilizzoTipologiaResult {

        @XmlAnyElement(lax = true)
        protected List<Object> any;
        @XmlAnyElement(lax = true)
        protected Object any2;

        // Creates the list on the first call and returns the live list itself. There is no setter,
        // so callers add or remove items through the returned list, and a result with no matching
        // content yields an empty list rather than null.
        public List<Object> getAny() {
            if (any == null) {
                any = new ArrayList<Object>();
            }
            return this.any;
        }

        // Returns null when nothing was bound to this field.
        public Object getAny2() {
            return any2;
        }

        public void setAny2(Object value) {
            this.any2 = value;
        }

    }

}
