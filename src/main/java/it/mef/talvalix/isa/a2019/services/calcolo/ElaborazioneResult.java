/*
 * An IsaResult subtype for elaboration outcomes, whose constructor forwards key, message and
 * parameter arrays to IsaResult.
 */
package it.mef.talvalix.isa.a2019.services.calcolo;

import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.result.IsaResult;

public class ElaborazioneResult extends IsaResult {

	public ElaborazioneResult(Chiave chiave, String messaggio, String[]... params) {
		super(chiave, messaggio, params);
	}

}
