/*
 * Root of the carrier input XML: a carrier-input document unmarshals into this class. It carries
 * an identifier, an output file, a debug file, proxy settings and the operation to run, plus a
 * security-feature attribute. propOrder lists the fields by Java name and fixes the marshal order,
 * so renaming a field without updating it makes JAXBContext creation fail.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarrierInput", propOrder = {"identifier", "outputFile", "debugFile", "proxy", "operation"})
@XmlRootElement(name = "carrier-input")
public class CarrierInput {

    @XmlElement(name = "identifier")
    protected String identifier;
    @XmlElement(name = "output-file")
    protected String outputFile;
    @XmlElement(name = "debug-file")
    protected DebugType debugFile;
    @XmlElement(name = "proxy")
    protected ProxyType proxy;
    @XmlElement(name = "operation")
    protected OperationType operation;
    // Kept as a nullable Boolean, so the field itself tells an absent attribute apart from an
    // explicit false.
    @XmlAttribute(name = "security-feature")
    protected Boolean securityFeature;

    public String getIdentifier() { return identifier; }
    public void setIdentifier(String value) { this.identifier = value; }
    public String getOutputFile() { return outputFile; }
    public void setOutputFile(String value) { this.outputFile = value; }
    public DebugType getDebugFile() { return debugFile; }
    public void setDebugFile(DebugType value) { this.debugFile = value; }
    public ProxyType getProxy() { return proxy; }
    public void setProxy(ProxyType value) { this.proxy = value; }
    public OperationType getOperation() { return operation; }
    public void setOperation(OperationType value) { this.operation = value; }
    // Collapses the nullable attribute to a primitive: absent or false gives false, and only an
    // explicit true gives true.
    public boolean isSecurityFeature() { return securityFeature != null && securityFeature; }
    public void setSecurityFeature(Boolean value) { this.securityFeature = value; }
}
