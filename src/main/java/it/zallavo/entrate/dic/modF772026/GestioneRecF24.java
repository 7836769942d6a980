/*
 * Runs the 2026 F77 controls over a list of fixed-width record strings and returns the errors as
 * ErroreRecNBean objects. First controla turns a leading M record into a B record. Then
 * elaboraList feeds each record to the model and runs liquidaST. Finally each diagnostic is split
 * into field code and module and located in the list. The model and the diagnostics container are
 * held by the instance and reused on every call.
 */
package it.zallavo.entrate.dic.modF772026;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.compilazione.v5.DiagnosticaDocumento;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.modF77.ModelloF7726;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Gestione dei messaggi di errore per il singolo documento.
 */
public class GestioneRecF24 {

	/*
	 * il modello specializzato
	 */
	private ModelloLiquidazione m = null;
	
	/*
	 * contenitore degli errori
	 */
	private DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(2026);

	
	/**
	 * Crea il gestore con il modello F77
	 */
	public GestioneRecF24() {
		 // elaboraList casts m to ModelloF7726, so m must stay that type.
		 m = new ModelloF7726(); 
	}

	public List<ErroreRecNBean> controlla( List<String> rec ) {
		
		// A first record starting with M is rebuilt in place as a B record. Characters 0-16 are
		// kept, formNum(11, "") fills the gap up to 28, characters 28-51 follow, then
		// formNum(1845, "") and "A". This changes the caller's list.
		if( !rec.isEmpty() && rec.get(0).charAt(0)=='M') {
			String modified = "B"+rec.get(0).substring(1);
			String recBappoggio = modified.substring( 0,  17 ) + Util.formNum( 11, "" ) +
					modified.substring( 28,52 ) + Util.formNum( 1845, "" ) + "A";
			rec.set( 0, recBappoggio );
		}
		DiagnosticaDocumento dd = elaboraList( rec );
		ArrayList<ErroreRecNBean> out = new ArrayList<ErroreRecNBean>();
		for( IDiagnostico diagn : dd.getDgnList() ) {
			DgnControllo dc = (DgnControllo)diagn;
			int pm = cercaProgressivoModulo( dc.getFieldName(), rec );

			String campo = "", mod = "";
			// Names shorter than 16 characters carry no module, so the module is "00000000" and
			// the progressivo is 0.
			if( dc.getFieldName().length()<16) {
				campo = dc.getFieldName();
				mod = "00000000";				
			} else {
				campo = dc.getFieldName().substring( 0, 8 );
				mod = dc.getFieldName().substring( 8 );				
			}
			ErroreRecNBean er = new ErroreRecNBean( pm, 
					campo, mod, 
					dc.getMessageKey(), dc.getReturnCode() );
			out.add( er );
		}
		return out;
	}

	/**
	 * @param fieldName stringa con codice campo ed il modulo
	 * @param records la lista di stringhe corrispondenti ai record file
	 * @return il progressivo del record interessato o 0 se non trovato
	 */
	private int cercaProgressivoModulo (String fieldName, List<String> records ) {
		if( fieldName.length()<16 ) return 0;
		int i=1;
		String codice  = fieldName.substring( 0, 8 ),
			   modulo = fieldName.substring( 8 );
		for( String rec : records ) {
			// indexOf counts only the first occurrence. The field code must first appear at offset
			// 89 or later, where the data read by riempiDichiarazione starts, and the module must
			// first appear at offset 17.
			if ( rec.indexOf( codice ) >= 89 && rec.indexOf( modulo ) ==17   ) return i;
			++i;
		}
		return 0;
	}

	
	/**
	 * @param records
	 * @return i controlli del modello elaborato dagli records
	 */
	private DiagnosticaDocumento elaboraList( List<String> records ) {
		
		// Only the Information is replaced here; the same container and model are reused from
		// earlier calls.
		diagnosticaDocumento.setInf( new Information( 2026 ) );
		m.setDiagnostici( diagnosticaDocumento );
		try {
			m.riempiControlli();
			m.setDichiarazione( new Dichiarazione() );
			for( String r : records ) {
				// A B record sets the send info from characters 28-51 and the record-B parser.
				// Every other record is read as data from offset 89.
				if( r.charAt(0)=='B' ) {
					((ModelloF7726)m).setInfoInvioTelematico( r.substring( 28,52 ) );
					m.setRecordB( new RecordParser( r ) );
					m.riempiRecordB();
				} else m.riempiDichiarazione( r, 89 );
			}
			((ModelloF7726)m).liquidaST();
		}catch (Exception e) {
			LiquidazioneLogger.error("Errore Liquidazione:" + e.getMessage(), e);
			// Failures are logged and rethrown unchecked, so controlla returns no partial list.
			throw new IllegalStateException("Errore Liquidazione: " + e.getMessage(), e);
		}
		return (DiagnosticaDocumento) m.getDiagnostici();
	}

	/**
	 * @param codice
	 * @return la descrizione dall'errore di codice
	 */
	public String decodificaErrore( String codice ) {
		try {
			// Descriptions are looked up under the F7726 key. If the lookup throws an IOException,
			// a fixed placeholder text is returned instead of the exception.
			return(BaseTelem.getInstance().getDescrizione("F7726",codice).trim());
		} catch (IOException e) {
			return("Testo non esistente per questo codice");
		}	
	}

}
