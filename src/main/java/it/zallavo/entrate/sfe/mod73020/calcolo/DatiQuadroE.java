package it.zallavo.entrate.sfe.mod73020.calcolo;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.OneriDeducibili;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.OneriDetraibili;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.OnereNonAbbattuto;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.OnereNonAbbattutoSezI;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.OnereNonAbbattutoSezII;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.OnereNonAbbattutoSezVI;

/**
 * <p>
 * L'implementazione del QuadroE prevede che si estenda la classe {@link DatiQuadro}
 * per la gestione degli oneri nella preparazione del documento.
 * </p>
 */
public class DatiQuadroE extends DatiQuadro implements Costanti730,
		OneriDetraibili,OneriDeducibili,RigaProspetto {

	public DatiQuadroE(final ContenutoDocumento documento, final String quadro) {
		super(documento,quadro);
	}
	
	// aggiorna gli oneri della sezione aggiungendo un modello nella riga ospitante
	// se necessario
	public void aggiornaOneriSezione(final OnereNonAbbattuto[] values, final DatiProspettoSoggetto datiProspetto,
									 final int primaRigaSezione, final int ultimaRigaSezione) {
		// per ogni tipologia predefinita dell'insieme
		for (final OnereNonAbbattuto onere : values) {
			final int codiceOnere = onere.getCodiceOnere();
			// The pre-aggregated amount lives in module 1, where initOneri writes the per-code
			// totals.
			long importoOnere = documento.L(quadro + onere.getCampo() + Codice.creaModulo(1));
			final long limiteOnere = onere.getLimite(datiProspetto);
			// The amount is capped at the limit for the subject; an amount of zero leads to the
			// host row being removed below.
			if (importoOnere > limiteOnere) {
				importoOnere = limiteOnere;
			}
			
			//recuperare la riga ed il modulo da inserire nel documento
			final String campoImportoOnere = this.ricercaCampoImportoOnere(primaRigaSezione, ultimaRigaSezione, codiceOnere);
			// The field code is laid out as two characters of quadro, three of row, three of
			// column, then the module; this slice takes the row, e.g. "E1008002" + module gives
			// "008".
			final String rigaOnere = campoImportoOnere.substring(2,5) ;
			// Everything after the two-character quadro, three-digit row and three-digit column is
			// the module number.
			final String moduloOnere = campoImportoOnere.substring(8) ;
			
			// se l'importo ottenuto e' nullo
			if (importoOnere == 0) {
					// elimino la riga che ospita l'onere
					documento.dich.eliminaQuadroModuloRiga(quadro, moduloOnere, rigaOnere);
			}
			else {
				// Column 001 holds the expense code and column 002 the amount, so both are written
				// into the same row and module.
				documento.inserisciCampo(quadro + rigaOnere + "001" + moduloOnere, codiceOnere);
				documento.inserisciCampo(campoImportoOnere, importoOnere);
			}
		}
	}
	
	// dato il codice onere ed indicato il primo ed ultimo rigo di riferimento per la ricerca
	// restituisco il campo da valorizzare
	public String ricercaCampoImportoOnere(final int primaRiga, final int ultimaRiga, final int codiceOnere) {
		// When the quadro has no modules, moduloMax is 0, the loop does nothing and the first row
		// of module 1 is returned.
		final int moduloMax   = documento.getMaxModulo(quadro);
		String campoDisponibile = "";
		
		// scorro tutto l'insieme di modelli
		for (int indmod = 1; indmod <= moduloMax; indmod++) {
			final String mioModello = Util.formNum(8, indmod);
			//scorro nella sezione
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				final String quadroRiga = quadro + Util.formNum(3, indriga);
				final String codice = quadroRiga + "002" + mioModello;
			 	//se la riga non esiste
				if (!documento.dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
					 //se non ho ancora trovato un campo disponibile
					 if(campoDisponibile.length() == 0) {
						 campoDisponibile = codice;
					 }
				}
				//se la riga ospita il codice onere cercato
				else if (documento.I(quadroRiga + "001" + mioModello) == codiceOnere) {
					// ritorno in caso di corrispondenza di codice onere al codice importo
					return codice;
				}
			}
		}
		// ritorno il primo campo disponibile, altrimenti la prima riga di un nuovo modulo
		return campoDisponibile.length() == 0 ? quadro + Util.formNum(3, primaRiga) + "002" + Util.formNum(8, moduloMax + 1) : campoDisponibile;
	}

	// dato il campo ed il codice onere indicati in input, valorizzo il campo
	// con l'importo dell'onere corrispondente
	public void addOnere(final String campoOnere, final int codiceOnere, final OnereNonAbbattuto[] values) {
		//cerco l'enumerazione di riferimento
		for (final OnereNonAbbattuto onere : values) {
			//se ho una corrispondenza di codiceOnere
			if (codiceOnere == onere.getCodiceOnere()) {
				//valorizzo il campo di interesse
				documento.inserisciCampo(campoOnere, documento.S(quadro + onere.getCampo() + Codice.creaModulo(1)));
			}
		}
	}
	
	/**
	 * This adds the amounts of rows primaRigaSezione..ultimaRigaSezione of one module into
	 * importiOneri, indexed by expense code; each code must be smaller than the array length.
	 */
	private void initOneriSezione(final OnereNonAbbattuto[] values, final String modulo, final long[] importiOneri,
								  final int primaRigaSezione, final int ultimaRigaSezione) {

		for (int indriga = primaRigaSezione; indriga <= ultimaRigaSezione; indriga++) {
			final String riga = Util.formNum(3, indriga);
			final String codiceOnere = quadro + riga + "001" + modulo;
			final String codiceImporto = quadro + riga + "002" + modulo;

			for (final OnereNonAbbattuto onere : values) {
				final int codice = onere.getCodiceOnere();
				if (documento.I(codiceOnere) == codice) {
					importiOneri[codice] += documento.L(codiceImporto);
				}
			}
		}
	}

	/**
	 * The per-code totals from every module are summed and then written into each expense's own
	 * field in module 1. The array sizes 100, 30 and 3 bound the codes allowed in sections I, II
	 * and VI.
	 */
	public void initOneri() {
		final long[] oneriSezI = new long[100];
		final long[] oneriSezII = new long[30];
		final long[] oneriSezVI = new long[3];
		long onerePrevidenza = 0;
		for (int indmod = 1; indmod <= documento.getMaxModulo(quadro); indmod++) {
			final String modulo = Util.formNum(8, indmod);
			initOneriSezione(OnereNonAbbattutoSezI.values(), modulo, oneriSezI, 8, 10);
			initOneriSezione(OnereNonAbbattutoSezII.values(), modulo, oneriSezII, 26, 26);
			initOneriSezione(OnereNonAbbattutoSezVI.values(), modulo, oneriSezVI, 83, 83);
			for (int indriga = 8; indriga <= 10; indriga++) {
			}
		}
		for (final OnereNonAbbattutoSezI onere : OnereNonAbbattutoSezI.values()) {
			documento.inserisciCampo(quadro + onere.getCampo() + Codice.creaModulo(1), oneriSezI[onere.getCodiceOnere()]);
		}
		for (final OnereNonAbbattutoSezII onere : OnereNonAbbattutoSezII.values()) {
			documento.inserisciCampo(quadro + onere.getCampo() + Codice.creaModulo(1), oneriSezII[onere.getCodiceOnere()]);
		}
		for (final OnereNonAbbattutoSezVI onere : OnereNonAbbattutoSezVI.values()) {
			documento.inserisciCampo(quadro + onere.getCampo() + Codice.creaModulo(1), oneriSezVI[onere.getCodiceOnere()]);
		}
	}
	
	
}
