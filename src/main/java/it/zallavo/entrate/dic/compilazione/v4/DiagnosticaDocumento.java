/*
 * Collects the diagnostics raised by the checks and turns each one into a readable message. Each
 * superDia call appends a DgnControllo to the inherited list and raises the highest return code
 * seen so far. decodificaDgn looks up the error description through BaseTelem and splits the field
 * code into quadro, rigo, colonna and module. It picks a message form from those parts, adds the
 * declared and corrected values, and passes the text to Util.accapo.
 */
package it.zallavo.entrate.dic.compilazione.v4;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.Diagnostica;
import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class DiagnosticaDocumento extends Trace implements Diagnostica {
	
	public static final int MSG_LENGTH = 100;
	public static final String COD_QUADRO_M    = "MM";
	public static final String COD_QUADRO_X    = "XX";
	
	private Map<String, String> documentoMap;
	/**
	 * Highest rcNew seen by superDia; because it starts at 0, negative codes never change it.
	 */
	private int maxRc = 0;
	
	
	public DiagnosticaDocumento(final int anno) {
		this.inf = new Information(anno);
		this.inf.ASSISTENZA        = true;			
		this.inf.WARNING_CONTROLLI = 16;
		this.inf.currentSystem     = 0;
		this.dgnList               = new ArrayList<>();
	}
	
	
	public Map<String, String> getDocumentoMap() {
		return this.documentoMap;
	}
	
	public void setDocumentoMap(Map<String, String> documentoMap) {
		this.documentoMap = documentoMap;
	}
	
	
	@Override
	public void superDia(int rcNew, final String CF, final String codiceErrore, 
			final String codiceCampo, final String vDic, final String vCal, final String vCal2, final String cfPerc) {
		// Only the error code, rc, field name, vDic and vCal are stored; CF, vCal2 and cfPerc are
		// not kept.
		this.dgnList.add(new DgnControllo(codiceErrore, rcNew, codiceCampo, vDic, vCal));
		this.maxRc = Math.max(rcNew, this.maxRc);
	}

	
	/**
	 * 	Decodifica messaggio di errore.
	 */
	public String decodificaDgn(final DgnControllo dgnControllo, final String docId, final boolean hideField) {
		
		try {
			String messaggioAssistenza = "";
			final String coderr = dgnControllo.getMessageKey();
			int varComb         = 0;
			String descErr      = BaseTelem.getInstance().getDescrizione(docId, coderr);	
			
			// The substrings below assume the formatted field has at least 8 characters: 0-2 is
			// the quadro, 2-5 the rigo, 5-8 the colonna, and the trimmed rest is the module.
			final String campo = Util.formStr(16, dgnControllo.getFieldName(), 'R');
			final String quadro = campo.substring(0,2);
			final String rig    = campo.substring(2,5);
			final String col    = campo.substring(5,8);
			final String mod    = campo.substring(8,campo.length()).trim();				
			final String dich   = Util.formStr(16, dgnControllo.getFieldValue(), 'L');
			final String calc   = Util.formStr(16, dgnControllo.getFieldCalcValue(), 'L');		
			
			
			// An empty description means the code has no entry, which leads to the fixed fallback
			// message.
			if (!descErr.equals("")) {
				
				final int coderrInt = Util.valoreInt(coderr);
				
				// Se il quadro è vuoto la descrizione è già pronta;				
				if (quadro.trim().length() == 0) {
					messaggioAssistenza = descErr;
					
				} else {
					
				  // Modulistica: scrivere il titolo del modulo
				  if (quadro.equals(COD_QUADRO_M)) {
					messaggioAssistenza = descErr + mod;
					
				  // Errori generici: descrizione del rigo seguita dalla descrizione dell'errore
				  } else if (quadro.equals(COD_QUADRO_X)) {
					  messaggioAssistenza = BaseTelem.getInstance().getDescrizione(docId, rig) + " - " + descErr;
					
				  } else {
					  
					// Fissiamo una variabile che funziona come flag della composizione del messaggio
					// LSB=1 <=> Rigo
					// LSB=2 <=> Colonna
					// LSB=4 <=> Modello
					
					// Estraiamo i campi  dich. e calc. dalla diagnostica
					String dich3 = dich;
					if (dich.length() > 8)
						dich3 = dich.substring(0,8);
					String calc3 = calc;
					if (calc.length() > 8)
						calc3 = calc.substring(0,8);				
			
					// For codes 1080 to 1084, the declared and calculated values hold field codes.
					// Each one, cut to 8 characters, is replaced by its description, or by
					// "Campo"/"campo" plus the code when no description is found.
					if ((1080 <= coderrInt) && (coderrInt <= 1084)) {
						String descrizione = BaseTelem.getInstance().getDescrizione(docId, dich3).trim();
						if (descrizione.equals("")) {
							dich3 = "Campo " + dich3;
						} else {
							dich3 = descrizione;
						}
						descrizione = BaseTelem.getInstance().getDescrizione(docId, calc3).trim();
						if (descrizione.equals("")) {
							calc3 = "campo " + calc3;
						} else {
							calc3 = descrizione;
						}
						
						messaggioAssistenza = dich3 + " " + descErr + " " + calc3;
						
					} else {
						
						// varComb adds 1 when the rigo is set, 2 for the colonna and 4 for the
						// module; for example, a rigo and colonna without a module gives 3.
						// hideField forces 0, which leaves only the bare description.
						if (hideField)
							varComb = 0;
						else {
							if (!rig.equals("   ")) // il campo rig  inizia con tre spazi se vuoto
								varComb = varComb + 1;
							if (!col.equals("   "))
								varComb = varComb + 2;
							if (!mod.equals("")) 
								varComb = varComb + 4;
						}
						// The values 2 and 6 match no case, so the message stays the initial empty
						// string.
						switch (varComb) {
							case 0:
								messaggioAssistenza = descErr;
								break;
							// Rigo
							case 1:
								messaggioAssistenza = "Rigo " + rig + " - " + descErr;
								break;
							// Rigo e colonna
							case 3:
								String descrizione = BaseTelem.getInstance().getDescrizione(docId, campo).trim();
								if (descrizione.equals("")) {
									descrizione = "Rigo " + rig + " Colonna " + col;
								}
								messaggioAssistenza = descrizione + " - " + descErr;
								break;
							// Modello  - descrizione intera
							case 4:
								messaggioAssistenza = descErr;
								break;
							// ModRig
							case 5:
								messaggioAssistenza = "Rigo " + rig + " - " + descErr;
								break;
							// ModRigCol
							case 7:
								// Three lookups in order: the first 8 characters of the field,
								// then the same key with the rigo replaced by "XXX", and last a
								// "Codice" text built from quadro, rigo and colonna.
								String descrizione2 = BaseTelem.getInstance().getDescrizione(docId, campo.substring(0,8)).trim();
								if (descrizione2.length() == 0) {
			        				descrizione2 = BaseTelem.getInstance().getDescrizione(docId, campo.substring(0,2) + "XXX" + campo.substring(5,8));
			        				if (descrizione2.trim().length() == 0) {
			        					descrizione2 = "Codice " + quadro + " " + rig + " " + col + " ";
			        				}
			        			}
								messaggioAssistenza = descrizione2 + " - " + descErr;
								break;
						}					
					}
				  }
				}
				// Values are appended only outside 1080-1084, because in that range they are
				// already part of the message text.
				if ((dich.trim().length() > 0) && ((1080 > coderrInt) || (coderrInt > 1084))) {
					messaggioAssistenza += "\n" + "Valore dichiarato: " + dich;
				}
				if ((calc.trim().length() > 0) && ((1080 > coderrInt) || (coderrInt > 1084))) {
					messaggioAssistenza += "\n" + "Valore corretto  : " + calc + "\n";
				}
			} else {
				messaggioAssistenza = "La procedura ha incontrato un codice errore non previsto!";
			}
			
			return Util.accapo(MSG_LENGTH, messaggioAssistenza);
		} catch (IOException e) {
			// A lookup IOException makes the method return null, so callers have to handle a null
			// message.
			return null;
		}
	}
	
	
	/**
	 * 	@param dgnControllo
	 * 						Chiave diagnostica
	 *  @param docId
	 * 						Id Documento
	 * 	@return
	 * 						Messaggio d'errore.
	 * 						
	 */
	public String decodificaDgn(final DgnControllo dgnControllo, final String docId) {
		// Passes hideField as false, so the rigo, colonna and module all shape the message.
		return decodificaDgn(dgnControllo, docId, false);
	}

	/**
	 *	@return
	 *		Valore MaxRc.
	 */
	public int getMaxRc() {
		return maxRc;
	}

}
