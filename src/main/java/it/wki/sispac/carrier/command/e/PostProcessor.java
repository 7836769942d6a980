package it.wki.sispac.carrier.command.e;

import it.wki.sispac.carrier.command.CommandFailure;

/**
 * Specifies the interface that a file post-processor must
 * implement.
 *
 */
public interface PostProcessor {
	
	/**
	 * Metodo di processamento dal post processo 
	 * del file .part coinvolto nel processo.
	 * @param context Il contesto di esecuzione
	 * @throws CommandFailure L'eccezione sollevata in caso
	 * di problemi nell'elaborazione
	 */
	void process(PostProcessContext context)
		throws CommandFailure;
}
