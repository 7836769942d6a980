package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2019.generale.QuadroRIGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRI extends QuadroRIGenerale {
    
	public QuadroRI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	@Override
    protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {
		// liquidaCalcolati runs before the parent liquidation, and inizializzaVariabili runs both
		// times afterwards. The shared working variables therefore start clean for the loop below.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		
		//calcolati
		String mod=null;
		for (int m=1; m<=getNumMaxMod(); m++) {
			mod = Util.formNum(8,m);
			
			//RI001001 - DATA
			codiceCampo = "RI001001"+mod;
			// The date in RI001001 must not be later than 31122018 (DDMMYYYY).
			calcolatoStr = "31122018";
			controllaMinoreUguale(
					false,				
					codiceCampo, 
					"DT", 
					calcolatoStr, 
					"7126", 
					d.getInf().BLOCCANTE_NO_BP
			);
	
			codiceCampo = "RI001001"+mod;		
			if (esisteUnCampoTraRighe(2, 3, "RI"))
				controllaPresenza(
						false,
						codiceCampo, 
						"DT", 
						d.getInf().CONFERMA
				);
	
			// Rows 2 and 3 repeat the same checks, with the row number inserted into each field
			// code after "RI".
			for (rigaI=2; rigaI<=3; rigaI++) {
				riga = getRiga(rigaI);
				
				//RIR001mm - CODICE VALUTA
				codiceCampo = "RI"+riga+"001"+mod;
				if (isPresenteDatoNelRigo("RI"+riga, mod))
					controllaPresenza(
						false,
						codiceCampo, 
						"AN", 
						d.getInf().CONFERMA
					);
	
				//RIR011mm - TOTALE POSSESSO 31/12
				//Se compilato RIR002mm o RIR003mm o RIR004mm o RIR005mm o RIR006mm o RIR007mm o RIR009mm o RIR010mm la differenza tra la somma di tali righi dovrà coincidere con il rigo
				//RIR011mm
				codiceCampo = "RI"+riga+"011"+mod;
				// A adds the magnitudes of the contributing columns, with 009 taken as an absolute
				// value. This way a row whose entries cancel each other out still counts as filled
				// in.
				A = D("RI"+riga+"002"+mod) + D("RI"+riga+"003"+mod) + D("RI"+riga+"004"+mod) + D("RI"+riga+"005"+mod) + D("RI"+riga+"006"+mod) + D("RI"+riga+"007"+mod) + abs(D("RI"+riga+"009"+mod)) + D("RI"+riga+"010"+mod);
				if (isPresenteDatoNelRigo("RI"+riga, mod) && A>0) {
					// RI011 is the positive part of (002+003+004+010) minus (005+006+007+009). For
					// example, 100+0+0+20-30 gives 90.
					calcolato = round(
							sePositivo(
								+ D("RI"+riga+"002"+mod)
								+ D("RI"+riga+"003"+mod)
								+ D("RI"+riga+"004"+mod)
								+ D("RI"+riga+"010"+mod)
								- D("RI"+riga+"005"+mod)
								- D("RI"+riga+"006"+mod)
								- D("RI"+riga+"007"+mod)
								- D("RI"+riga+"009"+mod)
							)
						);
					controllaUguaglianzaEIns(
							false,
							codiceCampo, 
							"NP", 
							calcolato, 
							"7127", 
							d.getInf().CONFERMA
					);
				}
	
				//RIR012mm - MINUSVALENZE ALLA FINE DELL'ANNO 
				//Se compilato RIR002mm o RIR003mm o RIR004mm o RIR005mm o RIR006mm o RIR007mm o RIR009mm o RIR010mm la differenza tra la somma di tali righi dovrà coincidere con il rigo
				//RIR012mm
				codiceCampo = "RI"+riga+"012"+mod;
				A = D("RI"+riga+"002"+mod) + D("RI"+riga+"003"+mod) + D("RI"+riga+"004"+mod) + D("RI"+riga+"005"+mod) + D("RI"+riga+"006"+mod) + D("RI"+riga+"007"+mod) + abs(D("RI"+riga+"009"+mod)) + D("RI"+riga+"010"+mod);
				if (isPresenteDatoNelRigo("RI"+riga, mod) && A>0) {
					// RI012 is the mirror image of RI011 with the signs reversed, so at most one
					// of the two is positive for a given row.
					calcolato = round(
							sePositivo(
								+ D("RI"+riga+"005"+mod)
								+ D("RI"+riga+"006"+mod)
								+ D("RI"+riga+"007"+mod)
								- D("RI"+riga+"002"+mod)
								- D("RI"+riga+"003"+mod)
								- D("RI"+riga+"004"+mod)
								- D("RI"+riga+"010"+mod)
								+ D("RI"+riga+"009"+mod)
							)
						);
					controllaUguaglianzaEIns(
							false,
							codiceCampo, 
							"NP", 
							calcolato, 
							"7128", 
							d.getInf().CONFERMA							
					);
				}
	
				//RIR013mm - VALORE NETTO FINALE
				codiceCampo = "RI"+riga+"013"+mod;
				// RI013 is 20% of the positive gap between 011 and 012. For example, 90 minus 0
				// gives 18.
				calcolato = round(
					sePositivo(
							(D("RI"+riga+"011"+mod)-D("RI"+riga+"012"+mod)) * 0.20
					)
				);
				controllaUguaglianzaEIns(
						false,
						codiceCampo, 
						"NP", 
						calcolato, 
						"7129", 
						d.getInf().CONFERMA, 
						true
				);
	
				//RIR019mm - TOTALE IMPONIBILI E IMPOSTE CAPITALE ASSICURATIVO (EXIT TAX / CFC RIBALTATE PER TRASPARENZA)
				codiceCampo = "RI"+riga+"019"+mod;
				calcolato = round(
					sePositivo(
						sePositivo(
								D("RI"+riga+"013"+mod) 
							-	D("RI"+riga+"010"+mod)
							-	D("RI"+riga+"016"+mod)
						)
					)
				);
				controllaMinoreUguale(
						false,
						codiceCampo, 
						"NP", 
						calcolato, 
						"7130", 
						d.getInf().CONFERMA
				);
	
				//RIR021mm - TOTALE RIBALTATE PER TRASPARENZA
				codiceCampo = "RI"+riga+"021"+mod;
				calcolato = round(
					sePositivo(
						sePositivo(
								D("RI"+riga+"013"+mod)
							+	D("RI"+riga+"017"+mod) 
							+	D("RI"+riga+"018"+mod)
							-	D("RI"+riga+"010"+mod)
							-	min(D("RI"+riga+"013"+mod),D("RI"+riga+"016"+mod))
							-	D("RI"+riga+"019"+mod)
							- 	D("RI"+riga+"020"+mod)
						)
					)
				);
				controllaMinoreUguale(
						false,
						codiceCampo, 
						"NP", 
						calcolato, 
						"7131", 
						d.getInf().CONFERMA
				);
	
				//RIR022mm - PLUSVALENZE O MINUSVALENZE DI FINE PERIODO RELATIVE AI REDDITI DIVERSI DI CUI AL 2° COMMA DELL'ART. 86 DEL D.P.R. DEL 22 DICEMBRE 1986 N. 917 DI ALTRI SOGGETTI CON PARTECIPAZIONI NON QUALIFICATE
				codiceCampo = "RI"+riga+"022"+mod;
				// Unlike the nearby fields, RI022 is not floored at zero and is checked as a
				// signed value ("NU"). A negative result enables the checks on 023 and 024.
				calcolato = round(				
						D("RI"+riga+"013"+mod)
						+	D("RI"+riga+"017"+mod) 
						+	D("RI"+riga+"018"+mod)
						-	D("RI"+riga+"010"+mod)
						-	min(D("RI"+riga+"013"+mod),D("RI"+riga+"016"+mod))
						-	D("RI"+riga+"019"+mod)
						- 	D("RI"+riga+"020"+mod)
						-	D("RI"+riga+"021"+mod)
				);
				controllaUguaglianzaEIns(
						false,
						codiceCampo, 
						"NU", 
						calcolato, 
						"7132", 
						d.getInf().CONFERMA
				);
	
	
				//RIR023mm - MINUSVALENZE PREGRESSE PER LE QUALI SI RICHIEDE L'UTILIZZO NEL PERIODO D'IMPOSTA
				codiceCampo = "RI"+riga+"023"+mod;
				if(D("RI"+riga+"022"+mod)<0 ){
					// RI023 can be at most the absolute value of a negative RI022. For example,
					// -40 allows up to 40.
					calcolato = round(sePositivo(abs(D("RI"+riga+"022"+mod))));
					controllaMinoreUguale(
							false,
							codiceCampo, 
							"NP", 
							calcolato, 
							"7133", 
							d.getInf().CONFERMA
					);
				}
	
				//RIR024mm - MINUSVALENZE DI PERIODO DEL PERIODO D'IMPOSTA AI FINI FISCALI
				codiceCampo = "RI"+riga+"024"+mod;
				if(D("RI"+riga+"022"+mod)<0){ 
					// RI024 is whatever part of that loss RI023 does not use. For example, 40
					// minus 15 gives 25.
					calcolato = round(
						sePositivo(
							abs(D("RI"+riga+"022"+mod))
							-	D("RI"+riga+"023"+mod)
						)
					);
					controllaUguaglianzaEIns(
							false,
							codiceCampo, 
							"NP", 
							calcolato, 
							"7134", 
							d.getInf().CONFERMA
					);
				}
	
				//RIR025mm - MINUSVALENZE (DA ACQUISTO DI TOTALITA PARTECIPAZIONE LIMITE)
				codiceCampo = "RI"+riga+"025"+mod;
				calcolato = round(
					sePositivo(
							D("RI"+riga+"016"+mod) 
						-	D("RI"+riga+"013"+mod)
					)
				);
				controllaUguaglianzaEIns(
						false,
						codiceCampo, 
						"NP", 
						calcolato, 
						"7135", 
						d.getInf().CONFERMA
				);
	
				//RIR026mm - MINUSVALENZE SU PATRIMONI RENDE LIMITA
				codiceCampo = "RI"+riga+"026"+mod;
				// RI026 is 20% of the amount by which 012 exceeds 011, the counterpart of RI013.
				calcolato = round(
					sePositivo(
						(D("RI"+riga+"012"+mod)-D("RI"+riga+"011"+mod))
						*	0.2
					)
				);
				controllaUguaglianzaEIns(
						false,
						codiceCampo, 
						"NP", 
						calcolato, 
						"7136", 
						d.getInf().CONFERMA, 
						true
				);
	
				//RIR027mm - TOTALE MINUSVALENZE SU CUI SONO STATE EFFETTUATE COMPENSAZIONE
				codiceCampo = "RI"+riga+"027"+mod;
				calcolato = round(
					sePositivo(
							D("RI"+riga+"025"+mod) 
						+ 	D("RI"+riga+"026"+mod)
					)
				);
				controllaMinoreUguale(
						false,
						codiceCampo, 
						"NP", 
						calcolato, 
						"7137", 
						d.getInf().CONFERMA
				);
	
				//RIR028mm - TOTALE MINUSVALENZE DI PERIODO
				codiceCampo = "RI"+riga+"028"+mod;
				calcolato = round(
					sePositivo(
							D("RI"+riga+"025"+mod) 
						+ 	D("RI"+riga+"026"+mod)
						-	D("RI"+riga+"027"+mod)
					)
				);
				controllaUguaglianzaEIns(
						false,
						codiceCampo, 
						"NP", 
						calcolato, 
						"7138", 
						d.getInf().CONFERMA
				);
	
			}
	
			//RI010003 – CALCOLO IMPOSTA
			codiceCampo = "RI010003"+mod;
			// The tax in RI010003 is 20% of RI010001. For example, 500 gives 100.
			calcolato = round(
				sePositivo(
					D("RI010001"+mod) * 0.20
				)
			);
			controllaUguaglianzaEIns(
					false,
					codiceCampo, 
					"NP", 
					calcolato, 
					"7139", 
					d.getInf().CONFERMA, 
					true
			);
	
			//RI011003 - CALCOLO IMPOSTA
			codiceCampo = "RI011003"+mod;
			// the value must fall within the range of RI011001 at 12.5%, 20% and 26%
			controllaCampoInclusoNelRange(
					false,
					codiceCampo, 
					"NP",
					"7140",
					d.getInf().CONFERMA, 
					new double [] {
						D("RI011001"+mod) * 0.125,
						D("RI011001"+mod) * 0.20,
						D("RI011001"+mod) * 0.26
					}					
			);
		}
	
		// Post-liquidation is called explicitly after all modules have been checked.
		super.postliquida();
	}
}
