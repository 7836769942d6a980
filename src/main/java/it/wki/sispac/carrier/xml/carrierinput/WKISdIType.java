/*
 * Describes an operation toward an SdI hub. The license, action, the bills to handle and a result
 * print-job file are elements, while environment and timeout are attributes of the same element.
 * Bills wraps a list of Bill entries, each with two ids, a file and a receipts path.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Operazione wkisdi: azione (SEND, QUERY, RESEND) verso l'hub WKI-SdI, licenza, fatture e print job
 * dei risultati; ambiente e timeout (millisecondi) sono attributi.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WKISdIType", propOrder = { "license", "action", "bills", "pjResult" })
public class WKISdIType {

	// license and action have no @XmlElement, so field access maps them to elements with the same
	// names; action is free text and is not checked against a set of values here.
	protected String license;
	protected String action;
	// Bound to a bills element that wraps the repeated bill entries; null when the element is
	// absent.
	protected WKISdIType.Bills bills;
	@XmlElement(name = "pj-result")
	protected String pjResult;
	@XmlAttribute(name = "environment")
	protected String environment;
	// An Integer attribute, so a missing timeout stays null rather than 0.
	@XmlAttribute(name = "timeout")
	protected Integer timeout;

	public String getLicense() {
		return license;
	}

	public void setLicense(String value) {
		this.license = value;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String value) {
		this.action = value;
	}

	public WKISdIType.Bills getBills() {
		return bills;
	}

	public void setBills(WKISdIType.Bills value) {
		this.bills = value;
	}

	public String getPjResult() {
		return pjResult;
	}

	public void setPjResult(String value) {
		this.pjResult = value;
	}

	public String getEnvironment() {
		return environment;
	}

	public void setEnvironment(String value) {
		this.environment = value;
	}

	public Integer getTimeout() {
		return timeout;
	}

	public void setTimeout(Integer value) {
		this.timeout = value;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "bill" })
	public static class Bills {

		@XmlElement(required = true)
		protected List<Bill> bill;

		// Creates the list on the first call and returns it live. An empty bills element gives an
		// empty list, and callers add to it since there is no setter.
		public List<Bill> getBill() {
			if (bill == null) {
				bill = new ArrayList<Bill>();
			}
			return this.bill;
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "idBpoint", "idHubsdi", "file", "receiptsPath" })
		public static class Bill {

			@XmlElement(name = "id-bpoint")
			protected String idBpoint;
			@XmlElement(name = "id-hubsdi")
			protected String idHubsdi;
			protected String file;
			@XmlElement(name = "receipts-path")
			protected String receiptsPath;

			public String getIdBpoint() {
				return idBpoint;
			}

			public void setIdBpoint(String value) {
				this.idBpoint = value;
			}

			public String getIdHubsdi() {
				return idHubsdi;
			}

			public void setIdHubsdi(String value) {
				this.idHubsdi = value;
			}

			public String getFile() {
				return file;
			}

			public void setFile(String value) {
				this.file = value;
			}

			public String getReceiptsPath() {
				return receiptsPath;
			}

			public void setReceiptsPath(String value) {
				this.receiptsPath = value;
			}
		}
	}
}
