/*
 * JAXB wrapper for the repeated InvoiceState element that aggiornaStatoFattura takes as input.
 */
package it.wki.sispac.carrier.external.webdesk.invoiceone;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ArrayOfInvoiceState complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfInvoiceState", propOrder = { "invoiceState" })
public class ArrayOfInvoiceState {

    @XmlElement(name = "InvoiceState", nillable = true)
    protected List<InvoiceState> invoiceState;

    // Never returns null. Callers fill the request by adding to the returned live list, since
    // there is no setter.
    public List<InvoiceState> getInvoiceState() {
        if (invoiceState == null) {
            invoiceState = new ArrayList<InvoiceState>();
        }
        return this.invoiceState;
    }
}
