package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.DownloadResultType;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;

/**
 * Fills a DownloadResultType for each progress report; the bytes read count from the offset
 * already on disk.
 */
public final class ProgressTracker extends ProgressTracker3 {

	private DownloadResultType downloadResult = null;

	private long bytesRead = 0;

	public ProgressTracker(long expectedTotal) {
		this(expectedTotal, 0L);
	}

	public ProgressTracker(long expectedTotal, long offset) {
		super(expectedTotal);
		bytesRead = offset;
	}

	public final void update(CarrierSession session, int bytes, boolean forceTotal) {
		bytesRead += bytes;
		reportProgress(session, bytes, forceTotal);
	}

	public final long getBytesRead() {
		return bytesRead;
	}

	@Override
	protected final void setUploaded(long size) {
		downloadResult.setDownloaded(size);
	}

	@Override
	protected final void setSpeed(long speed) {
		downloadResult.setSpeed(speed);
	}

	@Override
	protected final void attachResult(CarrierOutput carrierOutput) {
		downloadResult = new ObjectFactory().createDownloadResultType();
		carrierOutput.setDownloadResult(downloadResult);
	}

	@Override
	protected final void setTotalSize(long size) {
		downloadResult.setTotalSize(size);
	}
}
