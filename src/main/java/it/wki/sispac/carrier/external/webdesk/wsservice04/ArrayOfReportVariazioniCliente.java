package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfReportVariazioniCliente complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfReportVariazioniCliente", propOrder = {
    "reportVariazioniCliente"
})
public class ArrayOfReportVariazioniCliente {

    // Entries are nillable, so null ReportVariazioniCliente items can appear in the list after
    // unmarshalling and must be handled.
    @XmlElement(name = "ReportVariazioniCliente", nillable = true)
    protected List<ReportVariazioniCliente> reportVariazioniCliente;

    /**
     * Gets the value of the reportVariazioniCliente property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the reportVariazioniCliente property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReportVariazioniCliente().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReportVariazioniCliente }
     * 
     * 
     */
    public List<ReportVariazioniCliente> getReportVariazioniCliente() {
        // This getter never returns null. It makes an empty live list on first call, and entries
        // are added to that list because there is no setter.
        if (reportVariazioniCliente == null) {
            reportVariazioniCliente = new ArrayList<ReportVariazioniCliente>();
        }
        return this.reportVariazioniCliente;
    }

}
