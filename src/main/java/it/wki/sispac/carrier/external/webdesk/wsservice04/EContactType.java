package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per EContactType.
 * 
 * <p>
 * Il seguente frammento di codice specifica il contenuto previsto contenuto all'interno di questa classe.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="EContactType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Phone"/>
 *     &lt;enumeration value="TeleFax"/>
 *     &lt;enumeration value="Mobile"/>
 *     &lt;enumeration value="EMail"/>
 *     &lt;enumeration value="Skype"/>
 *     &lt;enumeration value="Icq"/>
 *     &lt;enumeration value="Pec"/>
 *     &lt;enumeration value="Other"/>
 *     &lt;enumeration value="None"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "EContactType")
@XmlEnum
public enum EContactType
{

    /**
     * The declaration order of these constants sets the order of values() that fromValue scans.
     * The XML texts are unique, so order does not affect the result.
     */
    @XmlEnumValue("Phone")
    PHONE("Phone"),
    @XmlEnumValue("TeleFax")
    TELE_FAX("TeleFax"),
    @XmlEnumValue("Mobile")
    MOBILE("Mobile"),
    @XmlEnumValue("EMail")
    E_MAIL("EMail"),
    @XmlEnumValue("Skype")
    SKYPE("Skype"),
    @XmlEnumValue("Icq")
    ICQ("Icq"),
    @XmlEnumValue("Pec")
    PEC("Pec"),
    @XmlEnumValue("Other")
    OTHER("Other"),
    @XmlEnumValue("None")
    NONE("None");
    private final String value;

    EContactType(String v)
    {
        value = v;
    }

    public final String value()
    {
        return value;
    }

    /**
     * Matching is case-sensitive against the XML text. For example, "EMail" returns E_MAIL, while
     * "Email" throws.
     */
    public static EContactType fromValue(String v)
    {
        for (EContactType c : EContactType.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        // Null or unrecognised input throws here instead of returning a default.
        throw new IllegalArgumentException(v);
    }

}
