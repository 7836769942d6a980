package it.zallavo.entrate.sds.math.parser.simple.funzioni;

import java.util.HashMap;
import java.util.Map;

/**
 * The functions the parser knows, by the name each one gives.
 */
public class FunzioneFactory {

	/**
	 * Keyed by getNome(). If two functions return the same name, the later one in the list
	 * replaces the earlier.
	 */
	private final Map<String, IFunzione> funzioni = new HashMap<String, IFunzione>();

	public FunzioneFactory() {
		IFunzione[] elenco = { new FunzioneAbs(), new FunzioneExp(), new FunzioneLn(), new FunzioneLog10(),
				new FunzioneMax(), new FunzioneMin(), new FunzionePow(), new FunzioneRound(), new FunzioneRoundSas8(),
				new FunzioneSqrt() };
		for (IFunzione funzione : elenco) {
			funzioni.put(funzione.getNome(), funzione);
		}
	}

	/** The function of that name, or null when there is none. */
	public IFunzione createFunzione(String nome) {
		// Lookup is exact, case included. A null result must be handled by the caller.
		return funzioni.get(nome);
	}
}
