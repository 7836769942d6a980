/*
 * Maps each Webdesk environment constant to the exact text it takes in XML. The @XmlEnumValue
 * annotations cover the constants whose Java names differ from that text, and value() and
 * fromValue() serve code that converts by hand.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The Webdesk deployment a command talks to; value() is the label that WebdeskEnvironment.fromString
 * reads.
 */
@XmlType(name = "WebdeskEnvironmentType")
@XmlEnum
public enum WebdeskEnvironmentType {

    AZURE("AZURE"),
    BETATEST("BETATEST"),
    /**
     * Needed because the constant name BETATEST_1 differs from its XML text; the constants without
     * the annotation use their own name, which matches their value.
     */
    @XmlEnumValue("BETATEST1")
    BETATEST_1("BETATEST1"),
    PREPROD("PREPROD"),
    @XmlEnumValue("TEST-CQ")
    TEST_CQ("TEST-CQ"),
    @XmlEnumValue("TEST-CL")
    TEST_CL("TEST-CL"),
    PROD("PROD");
    private final String value;

    WebdeskEnvironmentType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search by exact, case-sensitive match on the stored text. fromValue("TEST-CQ")
     * returns TEST_CQ, while "TEST_CQ", "test-cq" or null end the loop and throw
     * IllegalArgumentException.
     */
    public static WebdeskEnvironmentType fromValue(String v) {
        for (WebdeskEnvironmentType c: WebdeskEnvironmentType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
