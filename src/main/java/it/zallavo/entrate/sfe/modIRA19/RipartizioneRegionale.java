/*
 * Validates each row of a regional split, module by module, reporting through DIA and writing
 * column 005 with inserisciCampo. Each row's region, the deductions in column 004 and the
 * incentive code in column 006 are checked against the regional table. Column 005 is recomputed
 * from columns 002, 003 and 004, and the rate in column 007 is matched to the table. Flags
 * gathered over all modules feed one final check tied to B12.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.QuadroIR;

public class RipartizioneRegionale extends SezioneConDeduzioni {
	
	
	QuadroIR.AgevolazioniRegionali agevolazioniRegionali;
	String primoPositivo = new String();

	String primoNegativo = new String();
	String primoGEIEPositivo = "";
	String primoGEIENegativo = "";

	/**
	 * Receives the region of the latest row whose region is among the eight listed codes; being a
	 * field, it keeps that value after liquidaComponente returns.
	 */
	AreaSvantaggiata areaSvantaggiata = new AreaSvantaggiata();

	protected class AreaSvantaggiata {
		int codiceRegione = 0;

	}
	
	public RipartizioneRegionale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga,QuadroIR.AgevolazioniRegionali agevolazioniRegionali) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.agevolazioniRegionali = agevolazioniRegionali;
	}

	protected void liquidaComponente() {
		
		super.liquidaComponente();
		
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		int regione=0;
		// isEsenteTotale and isIC are set by any row of any module and never reset, so the final
		// check covers the whole section.
		boolean isImpresaConcessionaria =I("B12")>0;
		boolean isEsenteTotale = false;
		boolean isIC = false;
		boolean isCR = false;
		boolean isXX = false;
		boolean isEsente = false;
		boolean isEsenteSpeciale = false;
		long produzione =0;
		long quotaGEIE =0;

		// Ciclo 1: sui moduli
		for (int j = 1; j < maxModulo +1; j++) {

			String modulo = Util.formNum(8, j);
			// Warns 4625 once per module when row 041 column 001 exists and
			// doc.esisteSezione(quadro, 1, 8, j) is true.
			if (
					doc.esisteCampo(quadro+"041"+"001"+modulo) &&
					doc.esisteSezione(quadro, 1, 8, j))
				DIA(d.getInf().CONFERMA, "4625", quadro+"      "+modulo, "");				

			// Ciclo 2: sulle righe del quadro
			for (int i = primaRiga; i < ultimaRiga+1; i++) {

				String riga = Util.formNum(3, i);
				String codiceAgevolazione = quadro + riga + "006" + modulo;
				String agevolazione =  S(codiceAgevolazione).trim();
				boolean agevolazioneAssente = agevolazione.length()==0 || agevolazione.equals("0");
				isCR = agevolazione.startsWith("CR");
				isXX = agevolazione.equals("XX");
				isEsente = agevolazione.startsWith("E");
				String codiceRegione = quadro + riga + "001" + modulo;
				
				regione = I(codiceRegione);

				
				// esistenza di almeno un'agevolazione di esenzione
				if (isEsente)
					isEsenteTotale = true;
				isIC = isIC ? true : agevolazione.startsWith("IC");

				// Exempt pairs are region 3 with A2 and region 18 with A4, A8, A9, A10, A17 or
				// A18; like CR and E codes, they may leave the rate empty.
				isEsenteSpeciale =  
					(regione == 3 && agevolazione.equals("A2")) ||
					(regione == 18 && (
							agevolazione.equals("A4") || 
							agevolazione.equals("A8") || 
							agevolazione.equals("A9") || 
							agevolazione.equals("A10") ||
							agevolazione.equals("A17") ||
							agevolazione.equals("A18") 
					)
				);
				
				
				String codiceDeduzioniRegionali = quadro + riga + "004" + modulo;
				long deduzioniRegionali = L(codiceDeduzioniRegionali);
				
				if (regione==0) 
				{
					if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
						DIA(d.getInf().CONFERMA, "4708", codiceRegione, "", "");
				} else {
					if (regione == 1 || regione==2 || regione == 4 || regione==5 || regione==12 || regione ==14 || regione == 15 || regione == 16) {
						areaSvantaggiata.codiceRegione = regione;
					}
					
					// Only regions 3, 10 and 18 accept deductions; a positive column 004 elsewhere
					// blocks with 4734.
					if (!isRegioneConDeduzioni(regione) && deduzioniRegionali>0) 
						DIA(d.getInf().BLOCCANTE_NO_BP, "4734", codiceDeduzioniRegionali,"","");

					
					// With no code, a positive column 005 only warns 4729. Exactly "AP" blocks
					// with 1012. Any other non-XX code must be in the table, and 4661 carries the
					// table's rate.
					if (agevolazioneAssente) {
						if (L(quadro + riga + "005" + modulo) > 0L)
							DIA(d.getInf().CONFERMA, "4729", codiceAgevolazione, "", "");
					} else if (agevolazione.equals("AP"))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceAgevolazione, agevolazione, "");
					else if (!isXX && 
							!agevolazioniRegionali.esisteAgevolazione(Util.formNum(2, S(codiceRegione)), agevolazione)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4661", codiceAgevolazione, agevolazione,
								agevolazioniRegionali.getAliquota(Util.formNum(2, S(codiceRegione)), agevolazione));
					}
				}
				if (isCR && doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "002", "003", "004",
						"005", "007", "008", "009" }, modulo))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4649", quadro + "      " + modulo, "", "");

				
				String codProduzione = quadro + riga + "002" + modulo;
				String codQuotaGEIE = quadro + riga + "003" + modulo;

				// Controllo 005
				produzione = L(codProduzione);
				quotaGEIE = L(codQuotaGEIE);

				String codice = quadro + riga + "005" + modulo;

				// Taxable = production + GEIE share − deductions; e.g. 1000 + 200 − 300 = 900 goes
				// to column 005. At 0 or less nothing is written, and a non-zero column 005 raises
				// 4693.
				long calcolato = produzione + quotaGEIE - deduzioniRegionali;
				if (calcolato > 0) {
					inserisciCampo(codice, calcolato);
					if (L(codice) != calcolato)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
				} else if (L(codice) != 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4693", codice, S(codice));

				// controllo aliquota
				codice = quadro + riga + "007" + modulo;
				double aliquota = D(codice);
				boolean aliquotaAssente = aliquota == 0.0;
				// A positive column 005 needs a rate, except for CR, E codes and the exempt pairs;
				// with column 005 at 0, any rate warns 4727.
				if (L(quadro + riga + "005" + modulo) > 0) {
					if (aliquotaAssente && !isCR && !isEsente && !isEsenteSpeciale)
						DIA(d.getInf().CONFERMA, "4728", codice, "", "");
				} else if (!aliquotaAssente)
						DIA(d.getInf().CONFERMA, "4727", codice, "", "");

				String codice_regione = Util.formNum(2, I(codiceRegione));
				
				// With XX the rate must differ from the region's non-zero OR rate. Otherwise a
				// declared rate must equal the code's table rate exactly, as doubles.
				if (isXX) {
					double aliquotaOR = Util.valoreDouble(agevolazioniRegionali.getAliquota(codice_regione, "OR"));
					if (aliquota == aliquotaOR && aliquotaOR != 0.0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "4651", codice, "", "");
				} else if (!aliquotaAssente) {
					double aliquotaCalcolata = Util.valoreDouble(agevolazioniRegionali.getAliquota(codice_regione, agevolazione));
					if (D(codice) != aliquotaCalcolata)
						DIA(d.getInf().BLOCCANTE_NO_BP, "4726", codice, S(codice), aliquotaCalcolata);
				}

			}
		}// Ciclo 1
		
		
		// A positive B12 needs at least one E or IC code anywhere in the section, else warning
		// 4803.
		if (isImpresaConcessionaria && !(isEsenteTotale || isIC))
			DIA(d.getInf().CONFERMA, "4803", "", "", "");

	}

	private boolean isRegioneConDeduzioni(int regione) {
		int[] regioniConDeduzioni = new int[] { 3, 10, 18 };
		for(int i=0; i<regioniConDeduzioni.length; i++)
			if (regione == regioniConDeduzioni[i])
				return true;
		return false;
	}


}
