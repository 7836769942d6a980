/*
 * Holds the same nine origin-application values as the service63 enum, declared again for this
 * package. @XmlType keeps the schema name EnumApplicativoOrigine, so only the Java name has the 1
 * suffix.
 */
package it.wki.sispac.carrier.external.ark.service71;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EnumApplicativoOrigine.
 * The application a subject comes from.
 */
@XmlType(name = "EnumApplicativoOrigine")
@XmlEnum
public enum EnumApplicativoOrigine1 {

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

    EnumApplicativoOrigine1(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in order and returns the one whose text equals v, so "SuiteIpsoa" gives
     * SUITE_IPSOA.
     */
    public static EnumApplicativoOrigine1 fromValue(String v) {
        for (EnumApplicativoOrigine1 c: EnumApplicativoOrigine1.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown, differently cased or null input ends here, with the input as the exception
        // message.
        throw new IllegalArgumentException(v);
    }

}
