/*
 * Maps the XML enumeration values PA and PROF to constants; value() and fromValue() use the
 * constant name, so fromValue rejects any other string with IllegalArgumentException.
 */
package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Intestatario", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services.DataContract.DownloadDoc")
@XmlEnum
public enum Intestatario {

    PA,
    PROF;

    public final String value() {
        return name();
    }

    public static Intestatario fromValue(String v) {
        return valueOf(v);
    }

}
