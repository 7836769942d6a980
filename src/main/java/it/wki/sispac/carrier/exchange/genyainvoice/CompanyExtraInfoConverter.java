package it.wki.sispac.carrier.exchange.genyainvoice;

import it.wki.external.webdesk.genyainvoice.CompanyExtraInfoType;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.CustomerExtraInfo4GenyaInvoicing;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.ObjectFactory;

/**
 * Converts a company of the print job (CompanyExtraInfoType) into the data the Genya Invoicing
 * connector sends: the customer's code and kind, and the extra information (only the fields given).
 */
public final class CompanyExtraInfoConverter {
	private final CompanyExtraInfoType company;

	public CompanyExtraInfoConverter(final CompanyExtraInfoType company) {
		this.company = company;
	}

	/**
	 * Only non-null extra fields are wrapped and set, so the connector receives just the fields
	 * given. Code and customer type travel beside the extra information in GenyaInvoiceData, not
	 * inside it.
	 */
	public GenyaInvoiceData convert() {
		ObjectFactory f = new ObjectFactory();
		CustomerExtraInfo4GenyaInvoicing info = f.createCustomerExtraInfo4GenyaInvoicing();
		if (company.getRegimeFiscale() != null)
			info.setRegimeFiscale(f.createCustomerExtraInfo4GenyaInvoicingRegimeFiscale(company.getRegimeFiscale()));
		if (company.getCodiceDestinatario() != null)
			info.setCodiceDestinatario(f.createCustomerExtraInfo4GenyaInvoicingCodiceDestinatario(company.getCodiceDestinatario()));
		if (company.getPec() != null)
			info.setPec(f.createCustomerExtraInfo4GenyaInvoicingPec(company.getPec()));
		if (company.getIban() != null)
			info.setIban(f.createCustomerExtraInfo4GenyaInvoicingIban(company.getIban()));
		GenyaInvoiceData data = new GenyaInvoiceData();
		data.code = company.getCode();
		data.customerTypeIndex = company.getCustomerType();
		data.extraInfo = info;
		return data;
	}
}
