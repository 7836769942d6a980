package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostProcessingType", propOrder = {})
public class PostProcessingType {

    @XmlValue
    protected String value;
    @XmlAttribute(name = "sql-command")
    protected String sqlCommand;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSqlCommand() {
        return sqlCommand;
    }

    public void setSqlCommand(String value) {
        this.sqlCommand = value;
    }

}
