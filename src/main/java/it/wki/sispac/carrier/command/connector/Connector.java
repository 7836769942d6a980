/*
 * Defines what callers use to record export progress, wait between steps, flush, close, and look
 * up a cached entry by id.
 */
package it.wki.sispac.carrier.command.connector;

import it.wki.sispac.carrier.storage.CacheEntry;

public interface Connector {

	public abstract void update(Object pExport, Object pStatus, Object pTrace, Object pMessageId);

	public abstract void pause();

	public abstract void close();

	public abstract void flush();

	public abstract CacheEntry fetch(String pUUID);

}
