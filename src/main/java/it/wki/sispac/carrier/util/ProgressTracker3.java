/*
 * Computes upload progress and speed and sends them as a status-202 carrier output, at most once a
 * second. Subclasses decide where the values go: reportProgress calls attachResult on a new output
 * first, then setTotalSize, setUploaded and setSpeed, so a subclass can create its target object
 * in attachResult.
 */
package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.util.Date;

public abstract class ProgressTracker3 {

	
	/**
	 * Time in milliseconds of the last message sent; 0 means none yet, so the first report is
	 * always sent.
	 */
	private long lastUpdate = 0;

	private long expectedTotal = 0;

	/**
	 * Reset at the end of each report, so the speed covers only the interval since the previous
	 * call.
	 */
	private long startTime = 0;

	private long bytesDone = 0;
	
	public ProgressTracker3 ( long expectedTotal ) {
		this.expectedTotal = expectedTotal;
		startTime = (new Date()).getTime();
	}
	
	protected abstract void setUploaded ( long size );
	
	protected abstract void setSpeed ( long speed );

	protected abstract void setTotalSize ( long size );
	
	protected abstract void attachResult ( CarrierOutput output );

	protected final void reportProgress ( CarrierSession session, int bytes, boolean forceTotal ) {
		Date updateInstant = new Date();
		// Whole seconds since the previous report; under one second the speed is the raw byte
		// count. Example: 5000 bytes after 2.5 s gives 2 s and 2500 bytes per second.
		long timeElapsed = (updateInstant.getTime()-startTime)/1000;
		long speed = bytes;
		if ( timeElapsed > 0) {
			speed = bytes / timeElapsed;
		}
		bytesDone += bytes;
		try {
			CarrierOutput carrierOutput = CarrierResponses.createOutput( session, 202L, null );
			attachResult(carrierOutput);
			setTotalSize(this.expectedTotal);
			// With forceTotal and a known total, the uploaded value is capped one below the total,
			// e.g. 99 of 100 even when 150 bytes are done; otherwise it is bytesDone minus one.
			if ( forceTotal && (expectedTotal > 0) ) {
				setUploaded(Math.min( expectedTotal-1, bytesDone ));
			} else {
				setUploaded( bytesDone-1 );
			}
			setSpeed(speed);

			// notifica al massimo una volta al secondo
			boolean doUpdate = false;
			if (lastUpdate == 0) {
				lastUpdate = (new Date()).getTime();
				doUpdate = true;

			} else {
				long since = (new Date()).getTime();
				// Outputs built within a second of the last one sent are dropped, though bytesDone
				// and startTime still advance.
				if (since - lastUpdate > 1000) {
					lastUpdate = since;
					doUpdate = true;
				}
			}
			if ( doUpdate ) {	
				CarrierResponses.sendOutput( session, carrierOutput );
			}
		} catch ( Throwable ex ) {
			// errori di notifica ignorati
		}
		// Runs even when building or sending fails, because those errors are swallowed above and
		// the caller sees none.
		startTime = updateInstant.getTime();
	
	}
}
