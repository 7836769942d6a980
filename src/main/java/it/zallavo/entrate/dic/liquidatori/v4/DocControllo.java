package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Documento di controllo.
 *
 */
public class DocControllo extends ContenutoDocumento {

	/**
	 * Costruttore per un documento
	 * 
	 * @param r
	 *            record B
	 * @param dich
	 *            oggetto Dichiarazione
	 */
	protected DocControllo(RecordParser r, Dichiarazione dich) {
		// This document only accepts records as parsed; each of the three inserisciCampo variants
		// below throws.
		super(r, dich);
	}

	/**
	 * Operazione non supportata: solleva sempre UnsupportedOperationException.
	 * 
	 * @param codiceCampo
	 *            codice campo
	 * @param valore
	 *            valore da inserire
	 */
	@Override
	public void inserisciCampo(final String codiceCampo, final double valore) {
		// This throws without checking its arguments, so any caller that writes fields must handle
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	/**
	 * Operazione non supportata: solleva sempre UnsupportedOperationException.
	 * 
	 * @param codiceCampo
	 *            codice campo
	 * @param valore
	 *            valore da inserire
	 * @param arrotonda
	 *            se arrotondare il valore
	 */
	@Override
	public void inserisciCampoConVirgola(final String codiceCampo, final double valore, final boolean arrotonda) {
		// It throws before any rounding happens, whatever the value of arrotonda.
		throw new UnsupportedOperationException();
	}

	/**
	 * Operazione non supportata: solleva sempre UnsupportedOperationException.
	 * 
	 * @param codiceCampo
	 *            codice campo
	 * @param valore
	 *            valore da inserire
	 */
	@Override
	public void inserisciCampo(final String codiceCampo, final String valore) {
		// The string overload is refused in the same way as the numeric ones.
		throw new UnsupportedOperationException();
	}

}
