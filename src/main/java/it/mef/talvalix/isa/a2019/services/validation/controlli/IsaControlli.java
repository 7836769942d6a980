/*
 * Turns the ISA model's check definitions into calculation-engine checks ready to run.
 * getlistaControlli filters definition groups by income type and single checks by quadro.
 * aggiungiControlli then splits each formula into statements and wraps every non-empty one with
 * the check's message and error code.
 */
package it.mef.talvalix.isa.a2019.services.validation.controlli;

import it.mef.talvalix.isa.a2019.lib.isa.modello.Controlli;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Controllo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;

import java.util.ArrayList;
import java.util.List;

public class IsaControlli {

	private static final String PATTERN_NEW_LINE = "\\r\\n|\\r|\\n";
	private static final String END_EXPR = ";";
	private static final String SEP_PIECES = " ";

	public List<ControlloCalcoloWrapper> getlistaControlli(List<Controlli> listaControlliIsa, String quadro, int tipoSoggetto) {
			
		List<ControlloCalcoloWrapper> controlliWrappati = new ArrayList<ControlloCalcoloWrapper>();
		
		//filtro
		TipologiaReddito tipologiaRedditoVoluta = TipologiaReddito.IMPRESA;
		// Any tipoSoggetto other than 2 keeps business-income groups; a group with no income type
		// is kept either way.
		if(tipoSoggetto == 2){
			tipologiaRedditoVoluta  = TipologiaReddito.AUTONOMO; 
		}
		
		
		for (Controlli controlliIsa : listaControlliIsa) {
			
			
			TipologiaReddito tipologiaRedditoControlliIsa = controlliIsa.getTipoReddito();
			
			if((tipologiaRedditoControlliIsa != null)){
				if(!tipologiaRedditoVoluta.equals(tipologiaRedditoControlliIsa)){
					continue;
				}
			}
				
			
			List<Controllo> listaControlli = controlliIsa.getListaControlli();
			
			for (Controllo controlloIsa : listaControlli) {
				
				// With a quadro given, a check is kept only if its quadro list contains it.
				if(quadro != null){
					List<String> listaQuadri = controlloIsa.getListaQuadri();
					if( ! listaQuadri.contains(quadro) ){
						continue;
					}
				}	
				
				String descrizione = controlloIsa.getMessaggio();
				
				String contrStr = controlloIsa.getFormula();
				String codiceErrore = controlloIsa.getCodiceErrore();

				aggiungiControlli(controlliWrappati, descrizione, contrStr, codiceErrore);
			}

		}
		return controlliWrappati;
	}

	private void aggiungiControlli(List<ControlloCalcoloWrapper> controlliWrappati, String descrizione,
			String contrStr, String codiceErrore) {
		// Formulas that are null, blank, or start with a block comment opener add nothing.
		if(contrStr!=null && contrStr.trim().length() >0  && !contrStr.trim().startsWith("/*")) {
			String[] istrControllo = spezzaFormula(contrStr);
			
			for (String istr : istrControllo) {
				if (istr == null) continue;
				
				istr = istr.trim();
				if(istr.length() >0 ){

					it.talvalix.isa.calcolo.Controllo controllo = new it.talvalix.isa.calcolo.Controllo();
					// One definition can yield several engine checks, all sharing its message and
					// error code. After upper-casing, a doubled double quote becomes two single
					// quotes, then any remaining double quote becomes one single quote, so "a"
					// becomes 'A'.
					controllo.setFormula(istr.toUpperCase().replace("\"\"", "''").replace("\"", "'"));
					controllo.setDescrizione(descrizione);					
					ControlloCalcoloWrapper controlloCalcoloWrapper = new ControlloCalcoloWrapper();
					controlloCalcoloWrapper.setControllo(controllo);
					controlloCalcoloWrapper.setCodiceErrore(codiceErrore);				
					controlliWrappati.add(controlloCalcoloWrapper);
				}
			}				
		}
	}

	/**
	 * Joins lines with a space, splits on semicolons and appends a semicolon to every piece. For
	 * A=1; newline B=2; this gives A=1; and  B=2; with a leading space that the caller trims.
	 * Trailing text with no semicolon also gets one.
	 */
	private String[] spezzaFormula(String contrStr) {
		String[] pieces = contrStr.split(PATTERN_NEW_LINE);

		if (pieces.length > 0) {

			StringBuilder sb = new StringBuilder();
			sb.append(pieces[0]);
			for (int index = 1; index < pieces.length; index++) {
				sb.append(SEP_PIECES);
				sb.append(pieces[index]);
			}
			
			pieces = sb.toString().split(END_EXPR);
			for (int i = 0; i< pieces.length; i++) {

				pieces[i]+=END_EXPR;

			}

		}

		return pieces;
	}
}
