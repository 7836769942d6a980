package it.mef.talvalix.isa.a2019.lib.isa.result;

import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;

import java.util.ArrayList;
import java.util.List;

/**
 * Risultato base dell'elaborazione del motore
 *
 */
public abstract class IsaResult {

	private Chiave mChiave;

	private String mMessaggio;

	private List<String[]> mParams;

	/**
	 * Null or empty params leave mParams null, not an empty list. getParams can therefore return
	 * null.
	 */
	public IsaResult(final Chiave chiave, final String messaggio, final String[]... params) {

		this.mChiave = chiave;

		this.mMessaggio = messaggio;

		if ((params != null) && (params.length > 0)) {

			this.mParams = new ArrayList<>();

			for (final String[] param : params) {

				// The arrays are stored as they are, so later changes to them show in the message.
				this.mParams.add(param);

			}

		}

	}

	/**
	 * @return chiave unica per l'esito restituito
	 */
	public Chiave getChiave() {
		return this.mChiave;
	}

	/**
	 * @param chiave chiave unica per l'esito restituito
	 */
	public void setChiave(final Chiave chiave) {
		this.mChiave = chiave;
	}

	/**
	 * @return dettaglio dell'esito restituito, con i campi sostituiti ai placeholder
	 */
	public String getMessaggio() {

		// The message goes through token replacement only when parameters exist. Otherwise any
		// ##n## tokens are returned as they are. Replacement can append padding groups to mParams.
		if ((this.mParams != null) && (this.mParams.size() > 0)) {

			return ParamsResultUtil.sostituisciToken(this.mMessaggio, this.mParams);

		} else {

			return this.mMessaggio;

		}

	}

	/**
	 * @return lista di campi di modello relativa al valore da mostrare sull'esito
	 */
	public List<String[]> getParams() {
		return this.mParams;
	}

}
