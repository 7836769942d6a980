/*
 * Binds the EnumApplicativoOrigine XML enumeration of this package's namespace to constants whose
 * value field holds the exact wire text, such as BPoint for B_POINT.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EnumApplicativoOrigine")
@XmlEnum
public enum EnumApplicativoOrigine {

    @XmlEnumValue("NonDefinito")
    NON_DEFINITO("NonDefinito"),
    @XmlEnumValue("Arca")
    ARCA("Arca"),
    @XmlEnumValue("BPoint")
    B_POINT("BPoint"),
    @XmlEnumValue("Teseo")
    TESEO("Teseo"),
    @XmlEnumValue("TuttoTel")
    TUTTO_TEL("TuttoTel"),
    @XmlEnumValue("Bilancio")
    BILANCIO("Bilancio"),
    @XmlEnumValue("TuttoModelli")
    TUTTO_MODELLI("TuttoModelli"),
    @XmlEnumValue("SuiteIpsoa")
    SUITE_IPSOA("SuiteIpsoa"),
    @XmlEnumValue("Giotto")
    GIOTTO("Giotto");
    private final String value;

    
    private EnumApplicativoOrigine(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Performs a linear, exact-match lookup over the constants: "TuttoTel" returns TUTTO_TEL,
     * while "tuttotel", an unknown name or null throws IllegalArgumentException. Any value the
     * service adds therefore needs a matching constant here before it can be read.
     */
    public static EnumApplicativoOrigine fromValue(String v) {
        for (EnumApplicativoOrigine c: EnumApplicativoOrigine.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
