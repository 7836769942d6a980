package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per CustomerType.
 * 
 * <p>
 * Il seguente frammento di codice specifica il contenuto previsto contenuto all'interno di questa classe.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="CustomerType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="PhysicalPerson"/>
 *     &lt;enumeration value="LegalPerson"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CustomerType")
@XmlEnum
public enum CustomerType
{

    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("PhysicalPerson")
    PHYSICAL_PERSON("PhysicalPerson"),
    @XmlEnumValue("LegalPerson")
    LEGAL_PERSON("LegalPerson");
    private final String value;

    CustomerType(String v)
    {
        value = v;
    }

    public final String value()
    {
        return value;
    }

    /**
     * Matching is case-sensitive. For example, "none" throws while "None" returns NONE.
     */
    public static CustomerType fromValue(String v)
    {
        for (CustomerType c : CustomerType.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        // A null or unknown text ends up here. A null argument gives an IllegalArgumentException
        // with a null message, because c.value.equals(null) is false.
        throw new IllegalArgumentException(v);
    }

}
