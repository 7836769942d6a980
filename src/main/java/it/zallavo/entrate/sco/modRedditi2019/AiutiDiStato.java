/*
 * Checks the state-aid rows of one section row against the rest of the tax return and fills in the
 * values that are derived. liquidaComponente first calls verificaCodiceAiuto, which finds which
 * aid codes the other sections call for, writes any missing code into a free module and records
 * the start-up and credit totals. It then groups modules by aid code in tabAiuti and checks the
 * columns of each module. Last, it rebuilds the table and writes the per-code total into column
 * 014 of the first module that holds each code. Diagnostics are raised through DIA, with the
 * severity in rc or a fixed severity.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;

public class AiutiDiStato extends Sezione {

	/**
	 * Filled by verificaCodiceAiuto from restituisciStartUp and read in the per-module loop for
	 * column 026 of codes 3 and 4. They stay 0 when the section condition guarding that step
	 * fails.
	 */
	long startUp1 = 0;
	long startUp2 = 0;
	/**
	 * Index c pairs codiciCredito[c] with aid code 50+c and diagnostic 3584+c. crediti[c] keeps
	 * the RU total for that credit, or 0 when none is found.
	 */
	String codiciCredito[] = {"F5", "C4", "E3", "E5", "F7", "F3", "38", "E4"};
	long crediti[] = new long[codiciCredito.length]; // crediti[0..7] <=> AI50..AI57
	/**
	 * Severity passed to DIA for the diagnostics about a missing or unexpected aid code.
	 */
	int rc = 0;
	
	/**
	 * Accumulates, for one aid code, the sum of column 026 over its modules and where the code
	 * first appears. esisteUnSoloModulo turns false on the second module that has the code.
	 */
	protected class Aiuto {
		boolean esisteUnSoloModulo;
		long totale;
		String primaRigaAiuto;
		String primoModuloAiuto;
		
		protected boolean getEsisteUnSoloModulo() {
			return esisteUnSoloModulo;
		}
	}
	class TabellaAiuti extends OrderedHashtable<Integer, Aiuto> {		
		/**
		 * Looks the code up in the enclosing section's tabAiuti and returns false when the code is
		 * not there.
		 */
		boolean getEsisteUnSoloModulo(int codiceAiuto) {
			Aiuto currAiuto = tabAiuti.get(codiceAiuto);
			if(currAiuto!=null)
				return currAiuto.esisteUnSoloModulo;
			return false;
		}
	}
	
	/**
	 * Keyed by the integer value of column 001. It is built twice in liquidaComponente, before and
	 * after the per-module checks.
	 */
	TabellaAiuti tabAiuti;
	/**
	 * Row number formatted by Util.formNum(3, ...) in the constructor. It forms the row part of
	 * every field code quadro+riga+column+module.
	 */
	String riga;
	
	@Override
	protected void liquidaComponente() {
		// verificaCodiceAiuto must run before the table is filled, because it can write new codes
		// into column 001 and sets startUp1, startUp2 and crediti, which are used below.
		tabAiuti = new TabellaAiuti();
		verificaCodiceAiuto();
		riempiTabellaCodiciAiuto();
		Enumeration<Integer> listaCodiciAiuto = tabAiuti.keys();
		while(listaCodiciAiuto.hasMoreElements()) {
			int codiceAiutoTab = listaCodiciAiuto.nextElement();
			Aiuto currAiuto = tabAiuti.get(codiceAiutoTab);
			// Codes in this list may repeat across modules. Any other code found in more than one
			// module raises 3536.
			if(codiceAiutoTab!=6	&& 
					codiceAiutoTab!=7	&&
					codiceAiutoTab!=8	&&		
					codiceAiutoTab!=9	&&	
					codiceAiutoTab!=18	&&
					codiceAiutoTab!=19	&&
					codiceAiutoTab!=51	&&		
					codiceAiutoTab!=52	&&
					codiceAiutoTab!=53	&&
					codiceAiutoTab!=57	&&
					codiceAiutoTab!=999&&
					currAiuto.esisteUnSoloModulo==false)
				DIA(d.getInf().BLOCCANTE_NO_BP, "3536", "RS401001", Util.format(codiceAiutoTab));
		}
		// Modules with no data in this row are skipped. Every check below applies to a single
		// module.
		for(int indmodulo=1; indmodulo<=doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if(!doc.esisteQuadroRigaModello(quadro, riga, modulo)) continue;
			int codiceAiuto = I(quadro+riga+"001"+modulo);
			int tipoNorma = I(quadro+riga+"002"+modulo);
			String codice = quadro+riga+"001"+modulo;
			if(!doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			// A column 001 holding 7, 8, 9, 10 or 13 is rejected with 1012.
			if(isCampoUgualeAUnoDeiValori(codice, new long[] {7,8,9,10,13})) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
			}			
			// Only code 999 may fill columns 002 to 008. For any other code, each of those fields
			// that is present raises 3531.
			if(codiceAiuto!=999) {
				for(int c=2; c<=8; c++) {
					codice = quadro+riga+Util.formNum(3, c)+modulo;
					if(doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "3531", codice, S(codice));
				}
			} else {
				codice = quadro+riga+"002"+modulo;
				if(!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro+riga+"003"+modulo;
				// With code 999, column 003 is allowed only for type 4, 9, 10 or 11 and is
				// required for type 4 or 10. For example, type 9 with column 003 empty passes both
				// checks.
				if(tipoNorma!=4 && tipoNorma!=9 && tipoNorma!=10 && tipoNorma!=11 && doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "3532", codice, S(codice));
				}
				if((tipoNorma==4 || tipoNorma==10) && !doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "3533", codice, "");
				}
				codice = quadro+riga+"004"+modulo;
				if(!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro+riga+"005"+modulo;
				// Column 005 is required only when the type is 1, 2, 3 or 6.
				if(tipoNorma==1 || tipoNorma==2 || tipoNorma==3 || tipoNorma==6) {
					if(!doc.esisteCampo(codice)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "3534", codice, "");
					}
				} 
				codice = quadro+riga+"006"+modulo;
				if(tipoNorma!=9 && !doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "3535", codice, "");
				codice = quadro+riga+"006"+modulo;
				if(tipoNorma!=9 && !doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				// Column 007 is required whenever column 008 is filled.
				codice = quadro+riga+"008"+modulo;
				if(doc.esisteCampo(codice)) {
					if(!doc.esisteCampo(quadro+riga+"007"+modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1017", quadro+riga+"007"+modulo, "");
				}
			}
			// Columns 009 and 010 are required only in module 1. Later modules may leave them
			// empty.
			codice = quadro+riga+"009"+modulo;
			if(!doc.esisteCampo(codice) && indmodulo==1)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			codice = quadro+riga+"010"+modulo;
			if(!doc.esisteCampo(codice) && indmodulo==1)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			codice = quadro+riga+"011"+modulo;
			// Column 011 is required when any of the listed sections is present, or RC is present
			// under a model name starting with RNC.
			if(!doc.esisteCampo(codice) && (doc.esisteQuadro("RD") || doc.esisteQuadro("RE") || doc.esisteQuadro("RF") || doc.esisteQuadro("RG") || doc.esisteQuadro("RJ") || doc.esisteQuadro("LM") || (doc.esisteQuadro("RC") && d.getInf().getNomeModello().startsWith("RNC"))))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			codice = quadro+riga+"012"+modulo;
			if(!doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			codice = quadro+riga+"013"+modulo;
			// Column 013 goes with a column 012 value of 3: it is required when 012 is 3 and must
			// be absent otherwise.
			if(!doc.esisteCampo(codice) && L(quadro+riga+"012"+modulo)==3)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			if(doc.esisteCampo(codice) && L(quadro+riga+"012"+modulo)!=3)
				controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
			String dataInizio = quadro+riga+"015"+modulo;
			String dataFine = quadro+riga+"016"+modulo;
			// If either date (columns 015, 016) is filled, both are required. When both are
			// filled, the end must not come before the start.
			if(L(dataInizio)!=0 || L(dataFine)!=0) {
				if(L(dataInizio)==0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1352", dataInizio, "", "");
				if(L(dataFine)==0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1352", dataFine, "", "");
			}
			if(L(dataInizio)!=0 && L(dataFine)!=0) {
				if(!isDateCongruenti(S(dataInizio), S(dataFine))) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1361", "XX"+dataInizio, "", "");
				}
			}			
			// A filled column 021 makes 017 and 018 required.
			if(doc.esisteCampo(quadro+riga+"021"+modulo)) {
				codice = quadro+riga+"017"+modulo;
				if(!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro+riga+"018"+modulo;
				if(!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}
			// Columns 019, 020 and 021 come as a group: one filled requires all three. When all
			// are empty, codes 51 to 53 get only a confirmation-level 1016 on column 021.
			if(doc.esisteCampo(quadro+riga+"019"+modulo) || doc.esisteCampo(quadro+riga+"020"+modulo) || doc.esisteCampo(quadro+riga+"021"+modulo)) {
				for(int c=19; c<=21; c++) {
					codice = quadro+riga+Util.formNum(3, c)+modulo;
					if(!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
			} else {
				codice = quadro+riga+"021"+modulo;				
				if(codiceAiuto==51||codiceAiuto==52||codiceAiuto==53)
					DIA(d.getInf().CONFERMA, "1016", codice, "");
				
			}
			codice = quadro+riga+"022"+modulo;
			if(!doc.esisteCampo(quadro+riga+"021"+modulo)) 
				controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
			codice = quadro+riga+"023"+modulo;
			// Expected value of column 023: 3 for codes 51 to 53, 11 for code 54, and 20
			// otherwise. After inserisciCampo, a value that differs is reported at confirmation
			// level as 3537.
			long calcolato = 20;
			if(codiceAiuto==51||codiceAiuto==52||codiceAiuto==53)
				calcolato = 3;
			else if(codiceAiuto==54)
				calcolato = 11;
			inserisciCampo(codice, calcolato);
			if(!doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			else if(L(codice)!=calcolato)
				DIA(d.getInf().CONFERMA, "3537", codice, S(codice), calcolato);
			codice = quadro+riga+"024"+modulo;
			// Column 024 is needed whenever column 023 holds something other than 20.
			if(!doc.esisteCampo(codice) && L(quadro+riga+"023"+modulo)!=20)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			codice = quadro+riga+"026"+modulo;
			// Column 026 must equal the start-up total for codes 3 and 4. For other codes it is
			// required, except for code 1.
			if(codiceAiuto==3) {
				inserisciCampo(codice, startUp1);
				if(L(codice)!=startUp1)
					DIA(d.getInf().CONFERMA, "3538", codice, S(codice), startUp1);
			} else if(codiceAiuto==4) {
				inserisciCampo(codice, startUp2);
				if(L(codice)!=startUp2)
					DIA(d.getInf().CONFERMA, "3539", codice, S(codice), startUp2);
			} else if(!doc.esisteCampo(codice) && codiceAiuto!=1)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		}
		// Rebuilt so that the totals read column 026 again after the writes made in the loop
		// above.
		tabAiuti = new TabellaAiuti();
		riempiTabellaCodiciAiuto();
		for(int indmodulo=1; indmodulo<=doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if(!doc.esisteQuadroRigaModello(quadro, riga, modulo)) continue;
			String codice = quadro+riga+"014"+modulo;
			int codiceAiuto = I(quadro+riga+"001"+modulo);
			// The module was counted when the table was filled, with the same existence test, so
			// the lookup finds an entry.
			Aiuto currAiuto = tabAiuti.get(I(quadro+riga+"001"+modulo));
			long calcolato = 0L;
			// Only the first module of a code gets that code's column 026 total in column 014.
			// Every later module gets 0. Column 027 in that first module raises 1218.
			if(currAiuto.primoModuloAiuto.equals(modulo) && currAiuto.primaRigaAiuto.equals(riga)) {
				calcolato = currAiuto.totale;
				if(doc.esisteCampo(quadro+riga+"027"+modulo))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1218", codice, "");
			}
			if(codiceAiuto!=999) {
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
				// For codes 50 to 57, column 014 of the first module is compared with
				// crediti[code-50]. For example, code 52 is checked against the RU total of credit
				// "E3", and a mismatch raises 3592 at confirmation level.
				if(currAiuto.primoModuloAiuto.equals(modulo) && currAiuto.primaRigaAiuto.equals(riga) && codiceAiuto>=50) {
					for(int c=0; c<codiciCredito.length; c++) {
						if(codiceAiuto==50+c && L(codice)!=crediti[c]) {
							DIA(d.getInf().CONFERMA, "3592", codice, S(codice), crediti[c]);
						}
					}						
				}
			} 
		}		
	}
 
	public AiutiDiStato(Trace d, ContenutoDocumento doc, int nRiga, int rc) {
		// Passes "RS" and the row number to Sezione. rc is kept as the severity for the aid-code
		// diagnostics.
		super(d, doc, "RS", nRiga);
		riga = Util.formNum(3, nRiga);
		this.rc = rc;
	}	
	/**
	 * Groups the existing modules by the value of column 001. A new entry starts with its module's
	 * column 026. A repeat adds its 026 value and clears esisteUnSoloModulo.
	 */
	private void riempiTabellaCodiciAiuto() {		
		for(int indmodulo=1; indmodulo<=doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if(!doc.esisteQuadroRigaModello(quadro, riga, modulo)) continue;
			String codice = quadro+riga+"001"+modulo;
			Aiuto currAiuto = tabAiuti.get(I(codice));	
			if(currAiuto==null) {
				currAiuto = new Aiuto();
				currAiuto.esisteUnSoloModulo=true;
				currAiuto.primaRigaAiuto=riga;
				currAiuto.primoModuloAiuto=modulo;
				currAiuto.totale=L(quadro+riga+"026"+modulo);
			} else {
				currAiuto.esisteUnSoloModulo=false;
				currAiuto.totale+=L(quadro+riga+"026"+modulo);
			}
			tabAiuti.put(I(codice), currAiuto);
		}
	}
	/**
	 * Returns the 1-based index of the first module whose column 001 equals the code, or -1. The
	 * code string is parsed with Integer.parseInt, so it must be numeric.
	 */
	protected int esisteCodiceAiuto(String codiceAiuto) {
		for(int indmodulo=1; indmodulo<=doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if(!doc.esisteQuadroRigaModello(quadro, riga, modulo)) continue;
			int codiceAiutoN = I(quadro+riga+"001"+modulo);
			if(codiceAiutoN==Integer.parseInt(codiceAiuto))
				return indmodulo;
		}
		return -1;
	}	
	/**
	 * Scans at least module 1, even when the section has no modules, to learn whether the code
	 * exists and which module first lacks RS401001.
	 */
	protected void inserisciCodiceAiuto(String codiceAiuto) {
		boolean esisteCodice = false;
		int primoModLibero = 0;
		// ricerca della tabella
		for(int indmodulo=1; indmodulo<=Math.max(1, doc.getMaxModulo(quadro)); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if(doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
				int codiceAiutoN = I(quadro+riga+"001"+modulo);
				if(codiceAiutoN==Integer.parseInt(codiceAiuto))
					esisteCodice = true;
			}
			// Remembers only the first module with no RS401001, because the test requires
			// primoModLibero to still be 0.
			if(!doc.dich.esisteCampo("RS401001"+modulo)  && primoModLibero==0)
				primoModLibero = indmodulo;
		}
		// When every scanned module is taken, the code goes into a new module. For example, with
		// modules 1 and 2 filled, maxModulo is 2 and the code is written to module 3.
		if(!esisteCodice) {
			if(primoModLibero==0) // non e' stato trovato un primoModLibero
				primoModLibero = doc.getMaxModulo(quadro)+1;
			int codiceAiutoN = Integer.parseInt(codiceAiuto);
			inserisciCampo("RS401001"+Util.formNum(8, primoModLibero), Util.formNum(3, codiceAiutoN));
		}
	}

	/**
	 * For each aid code, checks whether the return's other sections call for it. If so, the code
	 * is inserted and its presence confirmed. If not, controllaAssenzaCodiceAiuto flags the code
	 * if it is present. The diagnostic numbers depend on the prefix of the model name.
	 */
	protected void verificaCodiceAiuto() {
		String codiceAiuto = "1";
		if(doc.esisteQuadro("RJ")) {
			inserisciCodiceAiuto(codiceAiuto);
			if(esisteCodiceAiuto(codiceAiuto)==-1)
				DIA(rc, "3541", "RS401001", "");
		} else  {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}
		codiceAiuto = "2";
		if( verificaAltriComponenti("RF", 55, 67) 	|| 
			verificaAltriComponenti("RG", 22, 35) 	||
			(verificaAltriComponenti("RC", 6, 35) && d.getInf().getNomeModello().startsWith("RNC"))
		) {
			String diagnostico = "3562";
			if(d.getInf().getNomeModello().startsWith("RSC"))
				diagnostico = "3542";
			else if(d.getInf().getNomeModello().startsWith("RNC"))
				diagnostico = "3542";
			inserisciCodiceAiuto(codiceAiuto);
			if(esisteCodiceAiuto(codiceAiuto)==-1)
				DIA(rc, diagnostico, "RS401001", "");
		} else  {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}
		// Start-up totals are looked up in RS rows 160-162, column 3. Model RSP uses rows 121-123,
		// and model RPF uses section RP, row 80, column 4. Kind 1 feeds code 3 and kind 2 feeds
		// code 4.
		if(doc.esisteQuadro("RD") || doc.esisteQuadro("RE") || doc.esisteQuadro("RF") || doc.esisteQuadro("RG") || doc.esisteQuadro("LM") || doc.esisteQuadro("RJ") || (doc.esisteQuadro("RC") && d.getInf().getNomeModello().startsWith("RNC"))) {
			codiceAiuto = "3";
			String quadroS = "RS";
			int primaRiga = 160, ultimaRiga = 162;
			int colonna = 3;
			int codiceStartup = 1;
			if(d.getInf().getNomeModello().startsWith("RSP")) {
				primaRiga = 121;
				ultimaRiga = 123;
			} else if(d.getInf().getNomeModello().startsWith("RPF")) {
				quadroS = "RP";
				primaRiga = 80;
				ultimaRiga = 80;
				colonna = 4;
			}
			startUp1 = restituisciStartUp(quadroS, primaRiga, ultimaRiga, colonna, codiceStartup);
			if(startUp1!=-1) {
				String diagnostico = "3543";
				inserisciCodiceAiuto(codiceAiuto);
				if(esisteCodiceAiuto(codiceAiuto)==-1)
					DIA(rc, diagnostico, "RS401001", "");
			} else  {
				controllaAssenzaCodiceAiuto(codiceAiuto);				
			}
			codiceAiuto = "4";
			codiceStartup = 2;
			startUp2 = restituisciStartUp(quadroS, primaRiga, ultimaRiga, colonna, codiceStartup);
			if(startUp2!=-1) {
				String diagnostico = "3544";				
				inserisciCodiceAiuto(codiceAiuto);
				if(esisteCodiceAiuto(codiceAiuto)==-1)
					DIA(rc, diagnostico, "RS401001", "");
			} else  {
				controllaAssenzaCodiceAiuto(codiceAiuto);
			}
		}
		if(!d.getInf().getNomeModello().startsWith("RNC")) {
			String colonna_navi = "005";
			if(d.getInf().getNomeModello().startsWith("RPF"))
				colonna_navi = "003";
			else if(d.getInf().getNomeModello().startsWith("RSP"))
				colonna_navi = "004";

				codiceAiuto = "5";
				// Code 5 is not inserted. Any one of codes 5, 16 or 17 is enough. When the
				// condition fails, all three must be absent.
				if(
					doc.esisteCampo("RF050"+colonna_navi+"00000001") ||
					doc.esisteCampo("RG023"+colonna_navi+"00000001")
				) {
					String diagnostico = "3565";
					if(d.getInf().getNomeModello().startsWith("RSC"))
						diagnostico = "3545";
					if(esisteCodiceAiuto("5")==-1 && esisteCodiceAiuto("16")==-1 && esisteCodiceAiuto("17")==-1)
						DIA(rc, diagnostico, "RS401001", "");
				} else  {
					controllaAssenzaCodiceAiuto("5");
					controllaAssenzaCodiceAiuto("16");
					controllaAssenzaCodiceAiuto("17");
				}
		}
		codiceAiuto = "6";
		if(
			verificaAltriComponenti("RF", 55, 66) 	|| 
			verificaAltriComponenti("RG", 22, 33) 	||
			(verificaAltriComponenti("RC", 6, 33) && d.getInf().getNomeModello().startsWith("RNC"))
		) {
			String diagnostico = "3566";
			if(d.getInf().getNomeModello().startsWith("RSC"))
				diagnostico = "3546";
			else if(d.getInf().getNomeModello().startsWith("RNC"))
				diagnostico = "3580";
			inserisciCodiceAiuto(codiceAiuto);
			if(esisteCodiceAiuto(codiceAiuto)==-1)
				DIA(rc, diagnostico, "RS401001", "");
		} else  {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}
		codiceAiuto = "7";
		if(
			verificaAltriComponenti("RF", 55, 70) 	|| 
			verificaAltriComponenti("RG", 22, 40)
		) {
			String diagnostico = "3567";
			if(d.getInf().getNomeModello().startsWith("RSC"))
				diagnostico = "3547";
			inserisciCodiceAiuto(codiceAiuto);
			if(esisteCodiceAiuto(codiceAiuto)==-1)
				DIA(rc, diagnostico, "RS401001", "");
		} else  {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}
		// Codes 8 and 9 share the same condition and are skipped for model RPF.
		if(!d.getInf().getNomeModello().startsWith("RPF")) {
			String colonna_sociali = "003";
			codiceAiuto = "8";
			if(
				doc.esisteCampo("RF050"+colonna_sociali+"00000001") ||
				doc.esisteCampo("RG023"+colonna_sociali+"00000001")
			) {
				String diagnostico = "3548";
				inserisciCodiceAiuto(codiceAiuto);
				if(esisteCodiceAiuto(codiceAiuto)==-1)
					DIA(rc, diagnostico, "RS401001", "");
			} else  {
				controllaAssenzaCodiceAiuto(codiceAiuto);
			}
		}
		if(!d.getInf().getNomeModello().startsWith("RPF")) {
			String colonna_sociali = "003";
			codiceAiuto = "9";
			if(
				doc.esisteCampo("RF050"+colonna_sociali+"00000001") ||
				doc.esisteCampo("RG023"+colonna_sociali+"00000001")
			) {
				String diagnostico = "3548";
				if(d.getInf().getNomeModello().startsWith("RNC"))
					diagnostico = "3593";
				inserisciCodiceAiuto(codiceAiuto);
				if(esisteCodiceAiuto(codiceAiuto)==-1)
					DIA(rc, diagnostico, "RS401001", "");
			} else  {
				controllaAssenzaCodiceAiuto(codiceAiuto);
			}
		}
		codiceAiuto = "10";
		if(
			verificaAltriComponenti("RF", 55, 29) 	|| 
			verificaAltriComponenti("RG", 10, 3) ||
			(verificaAltriComponenti("RC", 6, 33) && d.getInf().getNomeModello().startsWith("RNC"))
		) {
			String diagnostico = "3570";
			if(d.getInf().getNomeModello().startsWith("RSC"))
				diagnostico = "3550";
			else if(d.getInf().getNomeModello().startsWith("RNC"))
				diagnostico = "3581";
			inserisciCodiceAiuto(codiceAiuto);
			if(esisteCodiceAiuto(codiceAiuto)==-1)
				DIA(rc, diagnostico, "RS401001", "");
		} else  {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}
		codiceAiuto = "11";
		// Code 11 depends on row RP073 for model RPF, and on a non-zero RN01702600000001 for model
		// RSP.
		if((d.getInf().getNomeModello().startsWith("RPF") && doc.esisteQuadroRiga("RP", "073")) || 
		   (d.getInf().getNomeModello().startsWith("RSP") && L("RN01702600000001")!=0)) {
			String diagnostico = "3551";
			if(d.getInf().getNomeModello().startsWith("RSP"))
				diagnostico = "3552";
			inserisciCodiceAiuto(codiceAiuto);
			if(esisteCodiceAiuto(codiceAiuto)==-1)
				DIA(rc, diagnostico, "RS401001", "");
		} else  {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}	
		codiceAiuto = "12";
		if(verificaAltriComponenti("RF", 55, 78)) {
			String diagnostico = "3553";
			inserisciCodiceAiuto(codiceAiuto);
			if(esisteCodiceAiuto(codiceAiuto)==-1)
				DIA(rc, diagnostico, "RS401001", "");
		} else  {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}	
		codiceAiuto = "13";
		if(
			verificaAltriComponenti("RF", 55, 77) 	|| 
			verificaAltriComponenti("RG", 26, 10) 
			// verifica su RE non fatta
		) {
			String diagnostico = "3574";
			if(d.getInf().getNomeModello().startsWith("RSC"))
				diagnostico = "3554";
			inserisciCodiceAiuto(codiceAiuto);
			if(esisteCodiceAiuto(codiceAiuto)==-1)
				DIA(rc, diagnostico, "RS401001", "");
		} else  {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}
		// Codes 14 and 15 are checked only for model RPF.
		if(d.getInf().getNomeModello().startsWith("RPF")) {
			codiceAiuto = "14";
			if(doc.esisteCampo("RE02100100000001")) {
				inserisciCodiceAiuto(codiceAiuto);
				if(esisteCodiceAiuto(codiceAiuto)==-1)
					DIA(rc, "3555", "RS401001", "");
			} else  {
				controllaAssenzaCodiceAiuto(codiceAiuto);
			}
			codiceAiuto = "15";
			if(doc.esisteCampo("RE00000100000001") ||
			   doc.esisteCampo("RF00000200000001") ||
			   doc.esisteCampo("RG00000200000001") ||
			   doc.esisteCampo("RD00000200000001")) {
				inserisciCodiceAiuto(codiceAiuto);
				if(esisteCodiceAiuto(codiceAiuto)==-1)
					DIA(rc, "3556", "RS401001", "");
			} else  {
				controllaAssenzaCodiceAiuto(codiceAiuto);
			}
		}
		codiceAiuto = "18";
		if(
			verificaAltriComponenti("RF", 55, 71) 	|| 
			verificaAltriComponenti("RG", 22, 41) 	||
			(d.getInf().getNomeModello().startsWith("RNC") && verificaAltriComponenti("RC", 6, 41))
		) {
			String diagnostico = "3577";
			if(d.getInf().getNomeModello().startsWith("RSC"))
				diagnostico = "3557";
			else if(d.getInf().getNomeModello().startsWith("RNC"))
				diagnostico = "3582";
			inserisciCodiceAiuto(codiceAiuto);
			if(esisteCodiceAiuto(codiceAiuto)==-1)
				DIA(rc, diagnostico, "RS401001", "");
		} else  {
			controllaAssenzaCodiceAiuto(codiceAiuto);
		}		
		codiceAiuto = "19";
		// For model RPF, a column 001 value above 9 other than 13 in any module of the sample
		// section calls for code 19. For other models, the sample row only has to exist. Code 19
		// has no absence check.
		boolean aiutiImpresa = false;
		if(d.getInf().getNomeModello().startsWith("RPF")) {
			for(int indmodulo=1; indmodulo<=doc.getMaxModulo(((InfRedditi)d.getInf()).QUADRO_CAMPIONE); indmodulo++) {
				String codiceCampoAiuti = ((InfRedditi)d.getInf()).QUADRO_CAMPIONE+Util.formNum(3, Util.formNum(3, ((InfRedditi)d.getInf()).RIGO_CAMPIONE))+"001"+Util.formNum(8, indmodulo);
				if(L(codiceCampoAiuti)>9 && L(codiceCampoAiuti)!=13)
					aiutiImpresa = true;
			}
		} else {
			if(doc.esisteQuadroRiga(((InfRedditi)d.getInf()).QUADRO_CAMPIONE, Util.formNum(3, Util.formNum(3, ((InfRedditi)d.getInf()).RIGO_CAMPIONE))))
				aiutiImpresa = true;
		}
		if(aiutiImpresa) {
			String diagnostico = "3558";
			inserisciCodiceAiuto(codiceAiuto);
			if(esisteCodiceAiuto(codiceAiuto)==-1)
				DIA(rc, diagnostico, "RS401001", "");
		}		
		// Loops over codes 50 to 57. When there is no RU total (-1), the code must be absent and
		// crediti[c] is reset to 0, so the later check on column 014 compares against 0.
		for(int c=0; c<codiciCredito.length; c++) {
			codiceAiuto = Integer.toString(50+c);
			String diagnostico = Integer.toString(3584+c);
			crediti[c]= restituisciCreditoRU(codiciCredito[c]);
			if(crediti[c]!=-1) {
				inserisciCodiceAiuto(codiceAiuto);
				if(esisteCodiceAiuto(codiceAiuto)==-1)
					DIA(rc, diagnostico, "RS401001", "");
			} else {
				controllaAssenzaCodiceAiuto(codiceAiuto);
				crediti[c] = 0;
			}
		}
		return;
	}
	/**
	 * Raises 3540 on the RS401001 field of the first module that holds the code. Nothing is raised
	 * when the code is missing (m is -1).
	 */
	private void controllaAssenzaCodiceAiuto(String codiceAiuto) {
		int m=esisteCodiceAiuto(codiceAiuto);
		String modulo = Util.formNum(8, m);		   
		if(m!=-1)
			DIA(rc, "3540", "RS401001"+modulo, S("RS401001"+modulo));
	}	
	/**
	 * Reads module 1 of the given row as up to 50 code/value pairs: odd columns 001 to 099 hold a
	 * code and the next even column holds its value. A match needs the value field to exist, so a
	 * pair with only the code does not count.
	 */
	private boolean verificaAltriComponenti(String quadro, int nRiga, int codiceDaCercare) {
		String codice = null;
		String valore = null;
		for(int i=0; i<50; i++) {
			codice = quadro+Util.formNum(3, nRiga)+Util.formNum(3, 2*i+1)+"00000001";
			valore = quadro+Util.formNum(3, nRiga)+Util.formNum(3, 2*i+2)+"00000001";
			if(doc.esisteCampo(valore) && L(codice)==codiceDaCercare)
				return true;
		}
		return false;
	}
	
	/**
	 * Sums column 005 over every module and row in the range where column colonna equals
	 * codiceStartup.
	 */
	private long restituisciStartUp(String quadro, int primaRiga, int ultimaRiga, int colonna, int codiceStartup) {
		long calcolato = 0;		
		for(int indmodulo=1; indmodulo<=doc.getMaxModulo(quadro); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			for(int r=primaRiga; r<=ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if(L(quadro+Util.formNum(3, r)+Util.formNum(3, colonna)+modulo)==codiceStartup) {
					calcolato+=L(quadro+Util.formNum(3, r)+"005"+modulo);
				}
			}
		}
		// A zero sum becomes -1, so finding no row and finding only zero amounts both count as no
		// start-up.
		if(calcolato==0)
			calcolato = -1;
		return calcolato;
	}	
	/**
	 * Sums RU005003 over the RU modules whose RU001001 equals the credit code. Zero amounts are
	 * ignored, so amounts of 100 and 0 give 100, and only zeros give -1.
	 */
	private long restituisciCreditoRU(String codiceCredito) {
		long calcolato = -1;		
		for(int indmodulo=1; indmodulo<=doc.getMaxModulo("RU"); indmodulo++) {
			String modulo = Util.formNum(8, indmodulo);
			if(S("RU001001"+modulo).equals(codiceCredito)) {
				if(L("RU005003"+modulo)!=0) {
					if(calcolato==-1) calcolato = 0;
					calcolato+=L("RU005003"+modulo);
				}
			} 
		}
		return calcolato;
	}	
	
	/**
	 * Turns ddmmyyyy into a yyyymmdd integer so dates compare as numbers. For example, "15032019"
	 * becomes 20190315 and "01022019" becomes 20190201, so that pair is incongruent. A string that
	 * is not 8 characters long counts as 0.
	 */
	private boolean isDateCongruenti(String data1, String data2) {
		int dataInizio = 0;
		int dataFine = 0;
		if(data1.length()==8)
			dataInizio = Integer.parseInt(data1.substring(4, 8)+data1.substring(2, 4)+data1.substring(0, 2));
		if(data2.length()==8)
			dataFine = Integer.parseInt(data2.substring(4, 8)+data2.substring(2, 4)+data2.substring(0, 2));		
		if(dataFine<dataInizio)
			return false;
		return true;
	}
}
