package it.wki.sispac.carrier.external.wkisdirest;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.IOException;

/**
 * Scarica dall'hub le fatture passive che rispondono al filtro dato (partite iva dello stesso
 * codice destinatario, intervallo di date o di indici), come BillScanner.
 */
public class BillScannerRange extends BillScanner {

	private final GetListPendingPassiveBillRequestV2 request;

	public BillScannerRange(WkRestService service, CompanyInfo company, GetListPendingPassiveBillRequestV2 request) {
		super(service, company);
		this.request = request;
	}

	/**
	 * This method does not set lastIndex. On a new instance it stays null unless a listed bill
	 * carries an index.
	 */
	public void scan(String downloadPath) throws CommandFailure, IOException {
		fetch(request, downloadPath);
	}
}
