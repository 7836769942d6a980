/*
 * Supplies JAXB with factory methods for the SIHOT document types; each returns a new, empty
 * instance from the type's no-argument constructor.
 */
package it.wki.external.mef.sihot;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}

	/**
	 * SIHOTDocument is the root element, holding the version, the invoice list and an optional
	 * reference invoice list, all null until set.
	 */
	public SIHOTDocument createSIHOTDocument() {
		return new SIHOTDocument();
	}
	
	public TSIHOTVersion createTSIHOTVersion() {
		return new TSIHOTVersion();
	}

	/**
	 * List holders such as TAINVOICELIST have no setter; their getters create the list on first
	 * call, and callers add items to it.
	 */
	public TAINVOICELIST createTAINVOICELIST() {
		return new TAINVOICELIST();
	}

	public TPAYMENT createTPAYMENT() {
		return new TPAYMENT();
	}

	public TAACCOUNTLIST createTAACCOUNTLIST() {
		return new TAACCOUNTLIST();
	}

	public TAPERSTYPE createTAPERSTYPE() {
		return new TAPERSTYPE();
	}

	public TVAT createTVAT() {
		return new TVAT();
	}

	public TPERSON createTPERSON() {
		return new TPERSON();
	}

	public TACCOUNT createTACCOUNT() {
		return new TACCOUNT();
	}

	public TINVOICE createTINVOICE() {
		return new TINVOICE();
	}

	public TAPAYMENTLIST createTAPAYMENTLIST() {
		return new TAPAYMENTLIST();
	}

	public TAPARTLIST createTAPARTLIST() {
		return new TAPARTLIST();
	}

	public TASERVICELIST createTASERVICELIST() {
		return new TASERVICELIST();
	}

	public TELEMENT createTELEMENT() {
		return new TELEMENT();
	}
	
	public TEVENT createTEVENT() {
		return new TEVENT();
	}

	public TADDPERSONSATROOM createTADDPERSONSATROOM() {
		return new TADDPERSONSATROOM();
	}

	public TAEVENTLIST createTAEVENTLIST() {
		return new TAEVENTLIST();
	}

	public TSERVICE createTSERVICE() {
		return new TSERVICE();
	}

	public TAVATLIST createTAVATLIST() {
		return new TAVATLIST();
	}

	public TAPERSTYPELIST createTAPERSTYPELIST() {
		return new TAPERSTYPELIST();
	}

}
