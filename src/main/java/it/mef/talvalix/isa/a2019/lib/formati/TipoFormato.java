/*
 * Classes a format description as numeric (N) or alphanumeric (AN) by resolving it through
 * DescrizioneFormato.
 */
package it.mef.talvalix.isa.a2019.lib.formati;

public enum TipoFormato {
	
	N,
	
	AN;
	
	public static TipoFormato getTipo(String formato) {
		final DescrizioneFormato descrizioneFormato = DescrizioneFormato.getDescrizioneFormato(formato);
		switch (descrizioneFormato) {
		case ALFANUMERICO:
		case CODICE_FISCALE:
		case CODICE_ATTIVITA:
		case CODICE_CATASTALE:
		case CODICE_MODELLO:
		case PROVINCIA:
		case REGIONE:
			return AN;
		case CASELLA:
		case IMPORTO:
		case IMPORTO_VIRGOLA_MOBILE:
		case LISTA:
		case NUMERICO:
		case NUMERICO_VIRGOLA_MOBILE:
		case PERCENTUALE:
			return N;
		// All fourteen DescrizioneFormato constants have a case above, so this branch runs only if
		// a constant is added there without one here. Unknown descriptions already throw inside
		// getDescrizioneFormato.
		default:
			throw new IllegalArgumentException("Determinazione del tipo non gestita per il formato " + formato);
		}
	}
}
