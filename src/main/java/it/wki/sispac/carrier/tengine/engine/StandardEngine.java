package it.wki.sispac.carrier.tengine.engine;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.ProgressStatus;

/**
 * Callback delle conversioni lanciate da un comando: riporta l'avanzamento nello stato della
 * sessione ogni 100 righe.
 */
public class StandardEngine implements EngineCallbackInterface {

	private static final int STEP = 100;

	private final CarrierSession session;
	private final ProgressStatus status;

	public StandardEngine(CarrierSession session, ProgressStatus status) {
		this.session = session;
		this.status = status;
	}

	@Override
	public void refresh(int count) {
		// Only exact multiples report: 100 and 200 do, 150 does not. A count of 0 also reports.
		if (count % STEP == 0) {
			status.update(session, count);
		}
	}
}
