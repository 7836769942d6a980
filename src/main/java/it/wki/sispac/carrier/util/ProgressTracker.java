package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.DownloadResultType;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;

/**
 * Avanzamento di un download: i byte ricevuti (compresi quelli gia' presenti quando si riprende
 * un download interrotto) sono riportati nell'esito intermedio (codice 202).
 */
public final class ProgressTracker extends ProgressTracker3 {

	private DownloadResultType downloadResult = null;
	private final long offset;
	private long bytesRead = 0;

	public ProgressTracker(long expectedTotal) {
		this(expectedTotal, 0);
	}

	public ProgressTracker(long expectedTotal, long offset) {
		super(expectedTotal);
		this.offset = offset;
	}

	public final void update(CarrierSession session, int bytes, boolean forceTotal) {
		// bytesRead covers only this session; the resume offset is added only when reporting.
		bytesRead += bytes;
		reportProgress(session, bytes, forceTotal);
	}

	/** Byte ricevuti in questa sessione, senza quelli del download ripreso. */
	public final long getBytesRead() {
		return bytesRead;
	}

	@Override
	protected final void setUploaded(long size) {
		// Resumed downloads add the offset: 1000 bytes already on disk plus 500 received reports
		// 1500.
		downloadResult.setDownloaded(offset + size);
	}

	@Override
	protected final void setSpeed(long speed) {
		downloadResult.setSpeed(speed);
	}

	@Override
	protected final void setTotalSize(long size) {
		downloadResult.setTotalSize(size);
	}

	@Override
	protected final void attachResult(CarrierOutput carrierOutput) {
		// Must run before any setter above, since they write into this object and it starts as
		// null.
		downloadResult = new ObjectFactory().createDownloadResultType();
		carrierOutput.setDownloadResult(downloadResult);
	}
}
