package it.wki.sispac.carrier.command.e;

import it.wki.sispac.carrier.command.CommandFailure;

/**
 * Questa fabrica in singleton permette di ottenere un'istanza del {@link PostProcessor}
 * passando il tipo ({@link PostProcessType}).
 *
 */
public final class PostProcessorFactory {

	private PostProcessorFactory() { }

	private static PostProcessorFactory instance = null;

	/**
	 * Fornisce l'unica istanza ammessa.
	 * @return l'unica istanza in RAM per la fabrica.
	 */
	public static PostProcessorFactory getInstance() {
		// Lazy creation without synchronization. forType is static and never needs the instance.
		if (instance==null) {
			instance = new PostProcessorFactory();
		}
		return instance;
	}

	/**
	 * Fornisce una istanza di post processo sulla base del tipo richiesto.
	 * @param type il tipo di post processamento richiesto.
	 * @return un elemento che implementa il post processing richiesto
	 * @throws CommandFailure il comando ritorna errore nel caso in cui
	 *  il tipo richiesto non esista.
	 */
	public static PostProcessor forType(PostProcessType type) throws CommandFailure {

		// A new processor is created on every call, so no state is shared between runs.
		if (PostProcessType.NONE.equals(type)) {
			return new PlainRenameProcessor();
		}
		else
			if (PostProcessType.NETUP.equals(type)) {
				return new NetupPostProcessor();
			}
		else
			if (PostProcessType.COMPLETED.equals(type)) {
				return new RenameWithDateProcessor();
			}

		// Reached only for a null type or an unmapped value. A null type throws
		// NullPointerException here instead of CommandFailure.
		throw new CommandFailure(10000L, "post-processing non gestito: "+type.toString());
	}

}
