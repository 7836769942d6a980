package it.wki.sispac.carrier.external.wkisdirest;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.util.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Scarica dall'hub le fatture passive di un'azienda a partire da un indice: chiede all'hub l'elenco
 * delle fatture in attesa con indice (idFatturaRx) da quello in poi, ne salva nella cartella data il
 * file e il file dei metadati e tiene i metadati, per nome file. L'indice raggiunto e' il piu' alto
 * visto, o quello di partenza se non ne arrivano.
 */
public class BillScanner {

	protected final WkRestService service;
	protected final CompanyInfo company;
	/**
	 * Keyed by file name, so a second bill with the same nomeFile replaces the first one's
	 * metadata. Entries accumulate over every scan on this instance.
	 */
	private final Map<String, BillMetadata> billList = new HashMap<String, BillMetadata>();
	private Long lastIndex = null;

	public BillScanner(WkRestService service, CompanyInfo company) {
		this.service = service;
		this.company = company;
	}

	/**
	 * Scansione da fromIndex (se null, dall'indice dell'azienda; se anche questo manca, da 0).
	 * Restituisce l'indice raggiunto.
	 */
	public Long scan(Long fromIndex, String downloadPath) throws CommandFailure, IOException {
		// The priority is fromIndex, then the company's index, then 0. The company's index is read
		// here but never updated.
		Long start = fromIndex != null ? fromIndex : (company.getIndex() != null ? company.getIndex() : Long.valueOf(0));
		// lastIndex can only grow from here, so a scan that finds no bills returns the start
		// index.
		lastIndex = start;
		GetListPendingPassiveBillRequestV2 req = new GetListPendingPassiveBillRequestV2();
		req.getPartiteIva().add(company.getpIva());
		// Only the lower bound and the company's partita iva are set. The returned index is the
		// highest one seen, not one past it.
		req.setIdFatturaRxDa(start);
		fetch(req, downloadPath);
		return lastIndex;
	}

	protected final void fetch(GetListPendingPassiveBillRequestV2 req, String downloadPath) throws CommandFailure, IOException {
		BillMetadata[] list = service.getListPendingPassiveBillV2(company.getLicense(), company.getTargetCode(), req);
		// A null list means there is nothing to download, and lastIndex is left as it is.
		if (list == null) {
			return;
		}
		for (BillMetadata md : list) {
			GetPassiveBillRequest get = new GetPassiveBillRequest();
			get.setCompanyInfo(company);
			get.setIdFatturaRx(md.getIdFatturaRx());
			GetPassiveBillResponse bill = service.getPassiveBill(get);
			// The MIME decoder skips line breaks inside the Base64 text.
			byte[] file = Base64.getMimeDecoder().decode(bill.getFile());
			// Only the last name segment is kept, so the file is always written directly in
			// downloadPath.
			File local = new File(downloadPath, new File(md.getNomeFile()).getName());
			FileUtils2.writeFile(local.getPath(), file);
			md.setPathFileLocale(local.getPath());
			if (md.getFileSize() == null) {
				md.setFileSize(Long.valueOf(file.length));
			}
			if (md.getNomeFileMetadata() != null && bill.getFileMetadata() != null) {
				File meta = new File(downloadPath, new File(md.getNomeFileMetadata()).getName());
				FileUtils2.writeFile(meta.getPath(), Base64.getMimeDecoder().decode(bill.getFileMetadata()));
				md.setPathFileLocaleMetadata(meta.getPath());
			}
			billList.put(md.getNomeFile(), md);
			// This is updated per bill. After an exception, getLastIndex reports the highest index
			// among the bills already written.
			if (md.getIdFatturaRx() != null && (lastIndex == null || md.getIdFatturaRx() > lastIndex)) {
				lastIndex = md.getIdFatturaRx();
			}
		}
	}

	public Map<String, BillMetadata> getBillList() {
		return billList;
	}

	public Long getLastIndex() {
		return lastIndex;
	}
}
