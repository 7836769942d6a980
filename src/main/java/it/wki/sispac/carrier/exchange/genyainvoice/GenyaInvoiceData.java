package it.wki.sispac.carrier.exchange.genyainvoice;

import it.wki.sispac.carrier.external.webdesk.genyainvoice.CustomerExtraInfo4GenyaInvoicing;

/**
 * One customer to extend for Genya Invoicing: its mnemonic code, the index of its kind among the
 * WebDesk's CustomerType constants, and the extra information to send.
 */
public class GenyaInvoiceData {
	public String code;
	/**
	 * An index kept as the text the print job gives.
	 */
	public String customerTypeIndex;
	public CustomerExtraInfo4GenyaInvoicing extraInfo;
}
