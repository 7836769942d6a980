package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidates the net business income block of a quadro for every module. Field codes are quadro,
 * three-digit row, three-digit column and eight-digit module, as in "RS04501100000001".
 */
public class RedditoImpresaNetto extends Sezione {
	public RedditoImpresaNetto(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int rcBloccante, int rcConferma) {
		super(d,doc, quadro, primaRiga);
		rcAppoBloccante = rcBloccante;
		rcAppoConferma = rcConferma;
	}

	/**
	 * Defaults only; the constructor always overwrites both.
	 */
	int rcAppoBloccante = 4;
	int rcAppoConferma = 4;

	@Override
	protected void liquidaComponente() {

		// Liquidazione di tutti i moduli del quadro
		for (int iMod = 1; iMod <= doc.getMaxModulo(quadro); iMod++) {

			// genero i codici campo
			String iModulo = Util.formNum(8, iMod);

			// The minimum income row sits five rows above primaRiga; losses, ACE and net income
			// follow at +1, +2 and +3.
			String reddito_minimo = quadro+Util.formNum(3,primaRiga-5)+"001"+iModulo;
			String reddito_lordo = quadro+Util.formNum(3,primaRiga)+"001"+iModulo;

			String perdite_diPeriodo = quadro+Util.formNum(3,primaRiga+1)+"001"+iModulo;
			String perdite_limitate = quadro+Util.formNum(3,primaRiga+1)+"002"+iModulo;
			String perdite_piene = quadro+Util.formNum(3,primaRiga+1)+"003"+iModulo;
			String perdite_totali = quadro+Util.formNum(3,primaRiga+1)+"004"+iModulo;

			String ACE = quadro+Util.formNum(3,primaRiga+2)+"001"+iModulo;
			String reddito_netto = quadro+Util.formNum(3,primaRiga+3)+"001"+iModulo;
			

			// **************************************************
			// PERDITE DEL PERIODO
            if(iMod > 1 &&  L(perdite_diPeriodo)>0)
                DIA(d.getInf().BLOCCANTE_NO_BP,"5282",perdite_diPeriodo,"");

            // Perdite Limitate - Pregresse - Piene
            PerditePregresseRSP sez = new PerditePregresseRSP(d, doc, quadro, rcAppoConferma);
            sez.controllaPerditePregresse(perdite_diPeriodo, perdite_limitate,perdite_piene, L(reddito_lordo), L(reddito_minimo));

			// Perdite Totali
			long calcolato_perdite = L(perdite_diPeriodo)+L(perdite_limitate)+L(perdite_piene);
			// Total losses must be written before the ACE limit and the net income, which both
			// read perdite_totali.
			inserisciCampo(perdite_totali, calcolato_perdite);
			controllaUguaglianza(perdite_totali, calcolato_perdite,d.getInf().BLOCCANTE_NO_BP);


			// Calcolo ACE sul modulo 1
			if (iMod == 1) {
	            // ACE checks run only when ACE is declared positive.
	            if (L(ACE)>0) {
		            // recupero una serie di valori che mi serviranno per il controllo successivo
	        		String codiceControlloRS = "";
	        		// For a quadro other than RF or RG this stays null, so esisteAlmenoUnQuadro
	        		// returns false and ACE is forced to the limit.
	        		String[] quadriControllo = null;
	        		if ("RF".equals(quadro)) {
	        			codiceControlloRS = "RS134001";
	        			quadriControllo = new String[] {"RD", "RG", "RH", "RJ"};
	        		} else if ("RG".equals(quadro)) {
	        			codiceControlloRS = "RS134002";
	        			quadriControllo = new String[] {"RD", "RF", "RH"};
	        		}

	        		// Limite ACE: reddito lordo meno perdite e RS134 (non negativo),
	        		// non oltre il campo RS045 col. 11 del primo modulo
		            if (L(reddito_lordo) < 0)
		                DIA(d.getInf().CONFERMA, "3475", ACE ,S(ACE));

	        		// Example: lordo 1000, losses 300, RS134 200 gives 500; with RS045 col. 11 at
	        		// 400 the limit is 400.
	        		long limiteA = L(reddito_lordo) - L(perdite_totali) - L(codiceControlloRS + "00000001");
	        		if (limiteA < 0) {
	        			// forzo lo zero
	        			limiteA = 0;
	        		}
	        		// prendere il minimo
	        		long limite = Math.min(limiteA, L("RS04501100000001"));

		            // Controllo se esiste almeno uno degli altri quadri di reddito
		            if (! esisteAlmenoUnQuadro(quadriControllo)) {
		                inserisciCampo(ACE,limite);
		                controllaUguaglianza(ACE,limite,d.getInf().CONFERMA);
		            } else if (L(ACE) > limite) {
		            	DIA(rcAppoConferma, "5210", ACE, S(ACE), limite);
		            }

	            }
			} else {
				// Moduli successivi al primo: il limite ACE viene dal modulo RS045
				// con lo stesso codice stato estero
	            if (L(ACE)>0) {

	                // Codice paese
	                String codStatoEstero = S("RF130002"+iModulo);


	                // -1 means no RS module carries the same foreign state code.
	                long limite1 = -1;
	                long limite2 = L(reddito_lordo) - L(perdite_totali);
	        		if (limite2 < 0) {
	        			// forzo lo zero
	        			limite2 = 0;
	        		}
	                // RS modules are scanned from 1 and the first matching state code wins.
	                for( int rsMod = 0; rsMod < doc.dich.maxModuliDaQuadro("RS"); rsMod++) {
	                    String rsModulo = Util.formNum(8,rsMod+1);
	                    String rsCodStatoEstero = S("RS045014"+rsModulo);
	                    if(codStatoEstero.equals(rsCodStatoEstero)) {

	                        // capienza ACE del modulo RS con lo stesso stato estero
	                        limite1 = L("RS045011"+rsModulo);
	                        break;
	                    }
	                }


	                if( limite1 > -1 ) {
	                	// minimo tra la capienza RS045 e il reddito al netto delle perdite del modulo
	                	long limite = Math.min(limite1, limite2);

	                	// confronto con il campo da liquidare
	                    inserisciCampo(ACE,limite);
	                    controllaUguaglianza(ACE,limite,d.getInf().CONFERMA);
		                if (L(ACE)>limite) {
		                    DIA(rcAppoBloccante,"5260",ACE,S(ACE),limite);
		                }
	                } else {
	                    // Assistance mode reports 5262 instead of 5261.
	                    String cod = "5261";

	                    if( isAssistenza() )
	                        cod = "5262";

	                    DIA(rcAppoBloccante,cod,ACE,"","");
	                }
	            }

			}

			// **************************************************
			// REDDITO NETTO
			long calcolato = (L(reddito_lordo) >0 ? L(reddito_lordo)-L(perdite_totali)-L(ACE) : L(reddito_lordo)); 
			// Losses and ACE are deducted only from a positive lordo. Example: lordo 1000, losses
			// 300, ACE 400 gives 300; lordo -500 stays -500.
			inserisciCampo(reddito_netto, calcolato);
			controllaUguaglianza(reddito_netto, calcolato, d.getInf().BLOCCANTE_NO_BP);

		}
	}

	/**
	 * Returns false for a null or empty array.
	 */
	private boolean esisteAlmenoUnQuadro(String[] quadri) {
		boolean res = false;
		if (quadri != null) {
			for (String quadro : quadri) {
				if (doc.dich.esisteQuadro(quadro)) {
					res = true;
					break;
				}
			}
		}
		return res;
	}

}
