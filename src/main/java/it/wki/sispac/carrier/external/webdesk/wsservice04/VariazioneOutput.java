package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Named schema type living in the data-contract namespace, not the service namespace, so it can be
 * embedded inside other messages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariazioneOutput", propOrder = { "reportVariazioniCliente", "variazioneOutputData" })
public class VariazioneOutput {

	// propOrder fixes the serialisation order; reordering fields or propOrder entries changes the
	// element sequence sent on the wire.
	@XmlElementRef(name = "ReportVariazioniCliente", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
	protected JAXBElement<ArrayOfReportVariazioniCliente> reportVariazioniCliente;
	// Kept as raw text; any structure inside it is not parsed by this class.
	@XmlElementRef(name = "VariazioneOutputData", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
	protected JAXBElement<String> variazioneOutputData;

	/**
	 * Gets the value of the reportVariazioniCliente property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link ArrayOfReportVariazioniCliente }{@code >}
	 */
	public JAXBElement<ArrayOfReportVariazioniCliente> getReportVariazioniCliente() {
		return reportVariazioniCliente;
	}

	/**
	 * Sets the value of the reportVariazioniCliente property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link ArrayOfReportVariazioniCliente }{@code >}
	 */
	public void setReportVariazioniCliente(JAXBElement<ArrayOfReportVariazioniCliente> value) {
		this.reportVariazioniCliente = ((JAXBElement<ArrayOfReportVariazioniCliente>) value);
	}

	/**
	 * Gets the value of the variazioneOutputData property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public JAXBElement<String> getVariazioneOutputData() {
		return variazioneOutputData;
	}

	/**
	 * Sets the value of the variazioneOutputData property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public void setVariazioneOutputData(JAXBElement<String> value) {
		this.variazioneOutputData = ((JAXBElement<String>) value);
	}

}
