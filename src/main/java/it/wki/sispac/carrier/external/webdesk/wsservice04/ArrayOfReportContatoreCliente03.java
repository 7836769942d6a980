package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfReportContatoreCliente03 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfReportContatoreCliente03", propOrder = {
    "reportContatoreCliente03"
})
public class ArrayOfReportContatoreCliente03 {

    // Entries are nillable, so the unmarshalled list may include null ReportContatoreCliente03
    // items, and each must be checked before it is read.
    @XmlElement(name = "ReportContatoreCliente03", nillable = true)
    protected List<ReportContatoreCliente03> reportContatoreCliente03;

    /**
     * Gets the value of the reportContatoreCliente03 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the reportContatoreCliente03 property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReportContatoreCliente03().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReportContatoreCliente03 }
     * 
     * 
     */
    public List<ReportContatoreCliente03> getReportContatoreCliente03() {
        // The list is created lazily, so this getter never returns null. Since there is no setter,
        // entries are added through the live list it returns.
        if (reportContatoreCliente03 == null) {
            reportContatoreCliente03 = new ArrayList<ReportContatoreCliente03>();
        }
        return this.reportContatoreCliente03;
    }

}
