/*
 * For each module of the quadro, computes the total losses and the net business income, and checks
 * or caps the ACE deduction. It works on rows placed relative to primaRiga. Prior-year loss
 * columns are checked through PerditePregresseRSP against the gross and minimum income. In module
 * 1, ACE is limited by the income left after losses, the RS134 field for RF or RG, and RS045011 of
 * the first RS module. Later modules match the state code in RF130002 against RS045014 in each RS
 * module.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoImpresaNetto extends Sezione {

	/**
	 * These defaults of 4 are always replaced by the constructor arguments.
	 */
	int rcAppoBloccante = 4;
	int rcAppoConferma = 4;
	
	public RedditoImpresaNetto(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int rcBloccante, int rcConferma) {
		super(d,doc,quadro,primaRiga);
		this.rcAppoBloccante = rcBloccante;
		this.rcAppoConferma = rcConferma;
	}

	@Override
 	protected void liquidaComponente() {
		int iMod;
		String iModulo;
		for(iMod=1;iMod<=doc.getMaxModulo(quadro);iMod++){		
			iModulo = Util.formNum(8, iMod);

			// For quadro RF, primaRiga 63 and module 1, these codes are RF058001…, RF063001…,
			// RF064001 to RF064004…, RF065001… and RF066001…, each ending in 00000001.
			String reddito_minimo = quadro+ Util.formNum(3,primaRiga-5)+"001" +iModulo;
			String reddito_lordo = quadro+ Util.formNum(3,primaRiga)+"001" +iModulo;
			String perdite_diPeriodo = quadro+ Util.formNum(3,primaRiga+1)+"001" +iModulo;
			String perdite_limitate = quadro+ Util.formNum(3,primaRiga+1)+"002" +iModulo;
			String perdite_piene = quadro+ Util.formNum(3,primaRiga+1)+"003" +iModulo;
			String perdite_totali = quadro+ Util.formNum(3,primaRiga+1)+"004" +iModulo;
			String ACE = quadro+ Util.formNum(3,primaRiga+2)+"001" +iModulo;
			String reddito_netto = quadro+ Util.formNum(3,primaRiga+3)+"001" +iModulo;

			// CONTROLLO 5282
			if (iMod>1 && L(perdite_diPeriodo)>0) {
				// Only module 1 may carry current-period losses.
				DIA (d.getInf().BLOCCANTE_NO_BP, "5282", perdite_diPeriodo,"");
			}
			
			PerditePregresseRSP sez = new PerditePregresseRSP(d, doc,quadro); 
			sez.controllaPerditePregresse(perdite_diPeriodo, perdite_limitate,perdite_piene,
					L(reddito_lordo),L(reddito_minimo));
			
			long calcolato_perdite=L(perdite_diPeriodo)+L(perdite_limitate)+L(perdite_piene);
			inserisciCampo(perdite_totali,calcolato_perdite);
			controllaUguaglianza(perdite_totali, calcolato_perdite, d.getInf().BLOCCANTE_NO_BP);

			if (iMod==1) {
				if (L(ACE)>0) {
					String codiceControlloRS = "";
					String [] quadriControllo = null;
					// For any quadro other than RF or RG, quadriControllo stays null.
					// esisteAlmenoUnQuadro then returns false, so ACE is overwritten with the
					// limit.
					if ("RF".equals(quadro)) {
						codiceControlloRS = "RS134001";
						quadriControllo = new String [] {"RD","RG","RH","RJ"};
					} else if ("RG".equals(quadro)) {
						codiceControlloRS = "RS134002";
						quadriControllo = new String [] {"RD","RF","RH"};
					}
					
					if (L(reddito_lordo)<0) {
						// CONTROLLO 3475
						DIA (d.getInf().CONFERMA, "3475", ACE, S(ACE));
					}
					
					// Example: gross 1000, losses 300 and RS134001 200 give 500, which is floored
					// at 0 and then capped by RS045011.
					long limiteA = L(reddito_lordo)-L(perdite_totali)-L(codiceControlloRS+"00000001");
					if (limiteA<0) {
						limiteA = 0;
					}

					long limite = Math.min(limiteA, L("RS04501100000001"));
					// If none of the listed quadri exists, ACE is forced to the limit. Otherwise
					// the declared value is kept, and control 5210 is raised only when it exceeds
					// the limit.
					if (!esisteAlmenoUnQuadro(quadriControllo)) {
						inserisciCampo(ACE, limite);
						controllaUguaglianza(ACE, limite, d.getInf().CONFERMA);
					} else {
						if (L(ACE)>limite) {
							DIA (rcAppoConferma, "5210", ACE,S(ACE),limite);
						}
					}
				} 
			} else {
				if (L(ACE)>0) {
					String codStatoEstero = S("RF130002"+iModulo);
					long limite1 = -1;
					long limite2 = L(reddito_lordo)-L(perdite_totali);
					if (limite2<0) {
						limite2 = 0;
					}
					
					// RS modules are scanned from 1 and the first matching state code wins. A
					// limite1 still at -1 means no match was found.
					for (int rsMod=0; rsMod<doc.dich.maxModuliDaQuadro("RS"); rsMod++) {
						String rsModulo = Util.formNum(8, rsMod+1);
						String rsCodStatoEstero = S("RS045014"+rsModulo);
						if (codStatoEstero.equals(rsCodStatoEstero)) {
							limite1 = L("RS045011"+rsModulo);
							break;
						}
					}
					if (limite1>-1) {
						long limite = Math.min(limite1,limite2);
						inserisciCampo(ACE, limite);
						controllaUguaglianza(ACE, limite, d.getInf().CONFERMA);
						if (L(ACE)>limite) {
							DIA (rcAppoBloccante, "5260", ACE, S(ACE),limite);
						}
					} else {
						// Stato estero non trovato nel quadro RS
						String cod = "5261";
						// Control 5261 is used normally and 5262 in assistance mode.
						if (isAssistenza()) {
							cod = "5262";
						}
						DIA (rcAppoBloccante, cod, ACE, "","");
					}
				}
			}
			
			// With positive gross income, losses and ACE are subtracted (1000 - 300 - 500 = 200).
			// Otherwise the gross amount, including a loss, is copied unchanged.
			long calcolato = L(reddito_lordo)>0 ?
					L(reddito_lordo)- L(perdite_totali) - L(ACE) : L(reddito_lordo);
			inserisciCampo(reddito_netto,calcolato);
			controllaUguaglianza(reddito_netto, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
	}

	/**
	 * Stops at the first existing quadro. A null or empty array gives false.
	 */
	private boolean esisteAlmenoUnQuadro(String[] quadri) {
		boolean res = false;
		if (quadri!=null) {
			for (String quadro: quadri) {
				if (doc.dich.esisteQuadro(quadro)) {
					res = true;
					break;
				}
			}
		}
		return res;
	}
}
