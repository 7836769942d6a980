package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The console deployment a message command talks to; value() is the label that
 * ConsoleEnvironment.fromString reads.
 */
@XmlType(name = "ConsoleEnvironmentType")
@XmlEnum
public enum ConsoleEnvironmentType {

    /**
     * Needed because the constant name has an underscore while the XML label has a hyphen; the
     * other constants bind by their own names.
     */
    @XmlEnumValue("TEST-CQ")
    TEST_CQ("TEST-CQ"),
    INT("INT"),
    ST("ST"),
    PROD("PROD");
    private final String value;

    ConsoleEnvironmentType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }
}
