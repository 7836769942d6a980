package it.wki.sispac.carrier.command.publish;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.command.DocumentPublisherCommand;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sceglie il publisher di un documento. L'unica destinazione e' il WebDesk: ogni comando ha un suo
 * WebDeskPublisher, che tiene servizio e credenziali per tutti i documenti del batch.
 */
public final class PublisherStrategyFactory {

	private static final PublisherStrategyFactory instance = new PublisherStrategyFactory();

	/**
	 * Weak keys let a publisher be dropped once its command is no longer referenced.
	 */
	private final Map<DocumentPublisherCommand, DocumentPublisher> publishers = new WeakHashMap<DocumentPublisherCommand, DocumentPublisher>();

	private PublisherStrategyFactory() {
	}

	public static PublisherStrategyFactory getInstance() {
		return instance;
	}

	/**
	 * Synchronized because WeakHashMap is not thread-safe. Every document of the same command gets
	 * the same publisher.
	 */
	public synchronized DocumentPublisher getPublisher(DocumentPublisherCommand context, Documento documento) {
		DocumentPublisher publisher = publishers.get(context);
		if (publisher == null) {
			publisher = new WebDeskPublisher(context);
			publishers.put(context, publisher);
		}
		return publisher;
	}
}
