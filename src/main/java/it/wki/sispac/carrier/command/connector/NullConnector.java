/*
 * Fulfils the connector contract with no effect: every method returns at once and fetch always
 * returns null, so callers can run without any storage.
 */
package it.wki.sispac.carrier.command.connector;

import it.wki.sispac.carrier.storage.CacheEntry;

public final class NullConnector implements Connector {

	@Override
	public final void update(Object pExport, Object pStatus, Object pTrace, Object pMessageId) {

	}

	@Override
	public final void pause() {
	}

	@Override
	public final void close() {
	}

	@Override
	public final void flush() {
	}

	@Override
	public final CacheEntry fetch(String pUUID) {
		// Callers get null for every id, as if nothing had ever been cached.
		return null;
	}
}
