/*
 * Checks the sector-studies data of frames RE, RF and RG and cross-checks the self-employed and
 * business confirmation flags against it. The constructor keeps the field codes, rewrites the two
 * confirmation codes into MX field codes in assistance mode, and records which frames the
 * ColloquioStudi result reports and whether the model is U60 or U61. liquidaComponente walks the
 * three frames and emits a diagnostic wherever an activity code subject to studies lacks an
 * accepted exclusion or inapplicability. It marks each such frame in conferma_calcolato, and its
 * last two checks compare the declared confirmation flags with those marks.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2013.ColloquioStudi;
import it.zallavo.entrate.sco.generale2013.MainUnico;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

public class StudiSettore extends Sezione{
	String codice_eventi_eccezionali;
	String casellaStudi;
	String confermaAutonomo;
	String confermaImpresa;
	int softwareSettore;
	boolean isU60;
	boolean isU61;
    boolean esisteQuadroRE = false;

	boolean esisteQuadroRF = false;

	boolean esisteQuadroRG = false;

	public StudiSettore(Trace d, ContenutoDocumento doc,
			String casellaStudi, String confermaAutonomo,String confermaImpresa,
			ColloquioStudi result,int softwareSettore,String codice_eventi_eccezionali,String TIPO_MODELLO) {
		super(d, doc, "",1);
		this.codice_eventi_eccezionali = codice_eventi_eccezionali;
		this.casellaStudi = casellaStudi;
		this.confermaAutonomo = confermaAutonomo;
		this.confermaImpresa = confermaImpresa;
		if (d.getInf().ASSISTENZA){
			// In assistance mode the first character of the code is dropped, the rest is formatted
			// to six positions with Util.formNum, and the result is wrapped as "MX" + that +
			// "00000001".
			this.confermaAutonomo = "MX"+ Util.formNum(6,confermaAutonomo.substring(1,confermaAutonomo.length()))+"00000001";
			this.confermaImpresa = "MX"+ Util.formNum(6,confermaImpresa.substring(1,confermaImpresa.length()))+"00000001";
		}
		this.softwareSettore= softwareSettore ;
		// With a null result all three frame flags stay false, so the else branch in
		// liquidaComponente reports any unexcluded activity code whatever casellaStudi holds.
		if (result != null) {
		esisteQuadroRE = result.esisteQuadroRE();
		esisteQuadroRF = result.esisteQuadroRF();
		esisteQuadroRG = result.esisteQuadroRG();
	}
		this.isU60 =  TIPO_MODELLO.equals("U60");
	   this.isU61 =  TIPO_MODELLO.equals("U61");
	}

	
	protected void liquidaComponente() {
		int rcAppo = 0;
		String codice_errore = "4301";
		String codice_errore_causa8 = "4302";
		// The static MainUnico.softwareSettore picks the error codes: 2 gives 4303 in assistance
		// and 4304 otherwise, and 1 gives 4305. Any other value keeps 4301, plus 4302 for
		// exclusion cause 8.
		if (MainUnico.softwareSettore == 2){
			if(d.getInf().ASSISTENZA) {
				codice_errore = "4303";
				codice_errore_causa8 = "4303";			
			} else {
				codice_errore =  "4304";	
				codice_errore_causa8 = "4304";		
			}		
		} else if (MainUnico.softwareSettore == 1){
			codice_errore =  "4305";		
			codice_errore_causa8 = "4305";		
		}
		
		String[] quadri = {"RE","RF","RG"};
		// RF and RG are both checked against the business confirmation flag, and RE against the
		// self-employed one.
		int[] conferma = {I(confermaAutonomo),I(confermaImpresa),I(confermaImpresa)};
		int conferma_calcolato[] = new int[3];
		boolean esisteQuadroStudi[] = {esisteQuadroRE,esisteQuadroRF,esisteQuadroRG};
		String esclusione_studi_valore ="";
		for (int i = 0;i < quadri.length;i++){
			quadro = quadri[i];
			// Severity is 16 by default and drops to 4 only when the frame's confirmation flag is
			// 1 and MainUnico.softwareSettore is 0.
			rcAppo = 16;
			if (conferma[i]  == 1 && MainUnico.softwareSettore == 0 ){
				rcAppo = 4;
			}
			// Field codes are the frame, primaRiga formatted to three positions, a column and the
			// suffix 00000001. By default the activity code is column 001, the exclusion 003 and
			// the inapplicability 004. U60 moves the exclusion to 002, and U61 outside RE moves
			// the exclusion to 002 and the inapplicability to 003.
			String codice_attivita = quadro + Util.formNum(3, primaRiga)+"001" +"00000001";	
			 
			String esclusione_studi = quadro + Util.formNum(3, primaRiga)+"003" +"00000001";
			// U60
			if (isU60){
				 esclusione_studi = quadro + Util.formNum(3, primaRiga)+"002" +"00000001";
			} // fine U60
			String inapplicabilita = quadro + Util.formNum(3, primaRiga)+"004" +"00000001";
			// U61: per i quadri diversi da RE i campi sono spostati
			if (isU61 && !quadro.equals("RE")){
				 esclusione_studi = quadro + Util.formNum(3, primaRiga)+"002" +"00000001";
				 inapplicabilita = quadro + Util.formNum(3, primaRiga)+"003" +"00000001";
		}

			// Outside assistance the exclusion value is captured for the diagnostic text. In
			// assistance it keeps its previous value, which is "" for the first frame.
			if (!d.getInf().ASSISTENZA){
				esclusione_studi_valore = S(esclusione_studi);
			}		

			// Exclusion codes 3, 11 and 12 never count as an exclusion. Codes 2, 5 and 7 do not
			// count either, unless codice_eventi_eccezionali is 2.
			boolean non_esclusi = L(esclusione_studi) == 3 || L(esclusione_studi) == 11 || L(esclusione_studi) == 12;
			boolean non_sisma = (L(esclusione_studi) == 2 || L(esclusione_studi) == 5 ||
			     L(esclusione_studi) == 7) && I(codice_eventi_eccezionali) != 2;
			if (doc.esisteCampo(codice_attivita)
					&& isCodiceAttivitaStudi(S(codice_attivita))) {
				// Example: exclusion 8 with inapplicability 0 and casellaStudi 0 raises the
				// cause-8 diagnostic. Exclusion 0, 3, 11 or 12 with inapplicability 0 goes to the
				// else branch, which reports when casellaStudi is 0 or the frame is absent.
				if ((!(L(esclusione_studi) == 0) && !non_esclusi && !non_sisma) || (I(inapplicabilita) != 0)) {
					if (((L(esclusione_studi) == 8 ))
							&& I(inapplicabilita) == 0 && I(casellaStudi) == 0){
						DIA(rcAppo, codice_errore_causa8, esclusione_studi, esclusione_studi_valore);
						conferma_calcolato[i]=1;
					}
				}   else
					if (I(casellaStudi) == 0 || !esisteQuadroStudi[i]){
						DIA(rcAppo, codice_errore, esclusione_studi, esclusione_studi_valore);
							conferma_calcolato[i]=1;
				}
		}
		}

		 // The business flag counts as required when either RF or RG was reported.
		 int conferma_autonomo_calcolato = conferma_calcolato[0];
		 int conferma_impresa_calcolato = 0;
		 if (conferma_calcolato[1] == 1 || conferma_calcolato[2] == 1){
			 conferma_impresa_calcolato = 1;
		 }
		
		String codice = confermaAutonomo;
		String codiceDiagn = codice;
		if (!d.getInf().ASSISTENZA){
			codiceDiagn = restituisciCodiceCampo(codice);					
		}
		// For U60 the self-employed confirmation is not cross-checked.
		if (!isU60) {
		// Error 4300 is raised when the declared confirmation flag is 1 but no frame check
		// required it.
		if (I(codice) == 1 && conferma_autonomo_calcolato == 0){ 		
			DIA(d.getInf().BLOCCANTE_NO_BP,"4300",codiceDiagn,S(codice),conferma_autonomo_calcolato);
		}
		}
		codice = confermaImpresa;
		codiceDiagn = codice;
		if (!d.getInf().ASSISTENZA){
			codiceDiagn = restituisciCodiceCampo(codice);					
		}
		if (I(codice) == 1 && conferma_impresa_calcolato == 0){ 		
			DIA(d.getInf().BLOCCANTE_NO_BP,"4300",codiceDiagn,S(codice),conferma_impresa_calcolato);
		}
	}
	
	/**
	 * A new UtilizzaRisorsa on "cod_att_studi" is built on every call, so once for each frame that
	 * has an activity code field.
	 */
	protected boolean isCodiceAttivitaStudi(String codiceAttivita) {
		UtilizzaRisorsa ur = new UtilizzaRisorsa("cod_att_studi");
		return ur.esisteCodice(codiceAttivita);
	}
}
