/*
 * Supplies the quadro and activity-code list that verificaContabileIsa passes when checking for RE
 * together with those codes.
 */
package zallavo.IDTE.isa2019.telem.cablature;

import it.mef.talvalix.isa.a2019.lib.dichiarazioni.QuadroContabileDichiarazione;

import java.util.ArrayList;
import java.util.List;

public final class CablaturaVerificaEsistenzaQuadroREeCodAtt_821909_o_829991 {
	
	public static final QuadroContabileDichiarazione QUADRO_CONTABILE = QuadroContabileDichiarazione.QUADRO_RE;
	
	/**
	 * Filled with the two codes when the class loads; the list stays modifiable.
	 */
	public static final List<String> LISTA_CODICI_ATTIVITA = new ArrayList<>();
	
	static {
		LISTA_CODICI_ATTIVITA.add("821909");
		LISTA_CODICI_ATTIVITA.add("829991");
	}

}
