package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KnowHostsType", propOrder = {})
public class KnowHostsType {

    @XmlElement(name = "trusted-host")
    protected List<String> trustedHost;

    public List<String> getTrustedHost() {
        if (trustedHost == null) {
            trustedHost = new ArrayList<String>();
        }
        return this.trustedHost;
    }

}
