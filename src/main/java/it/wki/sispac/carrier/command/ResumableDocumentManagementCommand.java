/*
 * Adds a resumable cache and per-document retries to document management. The cache starts as a
 * NullConnector, and initialize replaces it with an SqliteConnector only when the request carries
 * a non-empty resume GUID. The base class's cache lookup, result recording, cached-result hook and
 * resource release all delegate to this cache. processDocument gives the subclass's
 * doProcessDocument up to three attempts.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.command.connector.NullConnector;
import it.wki.sispac.carrier.command.connector.Connector;
import it.wki.sispac.carrier.command.connector.SqliteConnector;
import it.wki.sispac.carrier.storage.CacheEntry;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DocumentManagementType;

public abstract class ResumableDocumentManagementCommand extends DocumentManagementCommand2 {
	private Connector cache = new NullConnector();
	private DocumentManagementType documentManagement = null;
	private int documentCount = 0;
	
	@Override
	public void initialize() throws CommandFailure {
		if (documentManagement != null && documentManagement.getArkManager() != null && documentManagement.getArkManager().getResumeGuid() != null && !documentManagement.getArkManager().getResumeGuid().isEmpty()) {
			// The connector is sized by the number of paths, or 0 when the path list is absent.
			documentCount = documentManagement.getPath() != null ? documentManagement.getPath().size() : 0;
			this.cache = new SqliteConnector(documentManagement.getArkManager().getResumeGuid(), documentCount);
		}
	}

	public ResumableDocumentManagementCommand(CarrierSession session,
			CarrierInput input) {
		super(session, input);
		// documentManagement stays null when any link in the input chain is missing, and
		// initialize then keeps the NullConnector.
		if (input != null && input.getOperation() != null && input.getOperation().getDocumentManagement() != null) {
			this.documentManagement = input.getOperation().getDocumentManagement();
		}
	}
	
	/**
	 * processes a single document; called by {@link #processDocument} which
	 * retries on failure
	 * @param file
	 * @param ind
	 * @return
	 * @throws CommandFailure
	 */
	public abstract CarrierMessage doProcessDocument(String file, Documento ind) throws CommandFailure;

	@Override
	protected final CacheEntry lookupCache(String file) {
		return cache.fetch(file);
	}
	
	@Override
	protected final void recordResult(Object msg, Object code, Object codeSrc, Object filePath) {
		cache.update(msg, code, codeSrc, filePath);
	}
	
	@Override
	protected final void onCachedResult() {
		cache.flush();
	}

	@Override
	protected final void releaseResources() {
		cache.close();
	}

	@Override
	public final CarrierMessage processDocument(String filePath,
			Documento ind) throws CommandFailure {
		CarrierMessage result = null;
		// Three attempts in all: failures take retries to 2, then 1, then 0, and the third failure
		// is rethrown unchanged to the base loop, which records it as that document's error.
		int retries = 3;
		while (true) {
			this.cache.pause(); // called before every attempt
			try {
				result = doProcessDocument(filePath, ind);
				break;
			} catch (Throwable e) {
				retries--;
				if (retries <= 0)
					throw e;
				else if (retries > 0) {
					continue;
				}
			}
		}

		return result;
	}
	

}
