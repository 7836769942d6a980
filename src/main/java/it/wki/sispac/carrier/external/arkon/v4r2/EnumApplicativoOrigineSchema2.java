/*
 * Mirrors EnumApplicativoOrigine constant for constant, but binds to the namespace named in its
 * @XmlType, which lets the same local type name exist twice. The two Java enums are distinct types
 * and do not convert to each other implicitly.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EnumApplicativoOrigine", namespace = "http://arkm.wki.it/arkws/1/0/0/")
@XmlEnum
public enum EnumApplicativoOrigineSchema2 {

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

    
    private EnumApplicativoOrigineSchema2(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Uses the same exact, case-sensitive scan as the other enums: a match returns the constant,
     * and anything else, null included, throws IllegalArgumentException.
     */
    public static EnumApplicativoOrigineSchema2 fromValue(String v) {
        for (EnumApplicativoOrigineSchema2 c: EnumApplicativoOrigineSchema2 .values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
