/*
 * Anomaly indicator made of the inherited indicator fields plus an anomalia flag. The flag is
 * marshalled after the parent's elements.
 */
package it.talvalix.isa;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "indicatoreAnomaliaOutputBean", propOrder = {
    "anomalia"
})
public class IndicatoreAnomaliaOutputBean
    extends AbstractIndicatoreOutputBean
{

    // Declared as a primitive boolean, so it defaults to false and is always written. There is no
    // absent state to tell apart from false.
    protected boolean anomalia;

    public boolean isAnomalia() {
        return anomalia;
    }

    public void setAnomalia(boolean value) {
        this.anomalia = value;
    }

}
