package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.carrieroutput.UploadResultType;

/**
 * Reports upload progress as an UploadResultType attached to each carrier output, supplying the
 * field setters the base class calls from reportProgress.
 */
public final class ProgressTracker2 extends ProgressTracker3 {

	/**
	 * Null until attachResult runs; the setters below rely on reportProgress calling attachResult
	 * before them.
	 */
	private UploadResultType uploadResult = null;
	
	public ProgressTracker2 ( long expectedTotal ) {
		super ( 0 );
	}
	
	/**
	 * Always passes false as forceTotal to the base class, whatever the caller gives.
	 */
	public final void update ( CarrierSession session, int bytes, boolean forceTotal ) {
		reportProgress ( session, bytes, false );
	}

	public final void advance ( CarrierSession session, int bytes, boolean forceTotal ) {
		update ( session, bytes, forceTotal );
	}

	@Override
	protected final void setUploaded(long size) {
		uploadResult.setUploaded(size);
	}

	@Override
	protected final void setSpeed(long speed) {
		uploadResult.setSpeed(speed);
	}

	@Override
	protected final void attachResult(CarrierOutput carrierOutput) {
		// A new result object for each output, because each progress message is a new
		// CarrierOutput.
		uploadResult = new ObjectFactory().createUploadResultType();
		carrierOutput.setUploadResult(uploadResult);
	}

	@Override
	protected final void setTotalSize(long size) {
		uploadResult.setTotalSize(size);
	}
}
