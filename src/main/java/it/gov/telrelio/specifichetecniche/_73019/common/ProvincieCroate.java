/*
 * JAXB enum of the three ProvincieCroate codes; value returns the constant name and fromValue
 * parses it back via valueOf.
 */
package it.gov.telrelio.specifichetecniche._73019.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProvincieCroate")
@XmlEnum
public enum ProvincieCroate {

    FU,
    PL,
    ZA;

    public String value() {
        return name();
    }

    public static ProvincieCroate fromValue(String v) {
        return valueOf(v);
    }

}
