/*
 * Checks and recomputes one row of an RF or RG section in each module, from 1 to the count that
 * maxModuliDaQuadro gives for the quadro. The constructor fixes the row once. For each module,
 * liquidaComponente calls DIA when 00A and 00B are not filled together or when 002 is missing. It
 * then derives 008, 010 and 011 in that order, because each later value reads the earlier ones.
 * Last, it compares 012 with 011 and checks whether a 002 code repeats an earlier module's code.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*  
 * MODELLO REDDITI SP (RSP)
 * 
 * QUADRO RF E RG: ESENZIONE DA IMPOSTA UTILI ANNI PRECEDENTI E PERDITE DI ESERCIZI PRECEDENTI PRODOTTE DA SOCIETA’ DI CAPITALI 
 * NON PROVENIENTI DA CONFERIMENTO D’AZIENDA O DA FUSIONE.
 */

public class SezioneEsenzioneUtiliPerditeSO_RSP extends Sezione {
	
	int rc; 
	String riga;
	/**
	 * If any of these columns is present in a module, column 002 of that module becomes required.
	 */
	String[] colonneQuadro= {
			"00A", "00B", "001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "012", "013"
			};

	public SezioneEsenzioneUtiliPerditeSO_RSP(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int rc) {
		super(d, doc, quadro, (long) doc.dich.maxModuliDaQuadro(quadro), primaRiga);
		this.rc=rc;
		// Computed once here, so every key built in liquidaComponente shares this row and only the
		// module suffix changes.
		this.riga=getRiga(this.primaRiga);
	}
	
	@Override
	protected void liquidaComponente() {		

			// Sized numMaxMod + 1 so that modules 1..numMaxMod index it directly; slot 0 stays
			// null, so any match from an earlier module is found at an index above 0.
			Integer[] statoEstero= new Integer[(int) getNumMaxMod()+1];
			
			for (int m = 1; m <= getNumMaxMod(); m++) {
					String mod = Util.formNum(8, m);
					//La casella deve essere sempre compilata.
					 if ( doc.dich.esisteCampo(this.quadro + this.riga+"00A" + mod) 
							 && !doc.dich.esisteCampo(this.quadro + this.riga+ "00B" + mod) )
						DIA(rc, "1016", quadro + riga+ "00B" + mod, "");
					
					 if ( !doc.dich.esisteCampo(this.quadro + this.riga +"00A" + mod)
							 && doc.dich.esisteCampo(this.quadro + this.riga +"00B" + mod) )
						DIA(rc, "1012", quadro + riga+ "00B" + mod, "");
					
					if (doc.dich.esisteAlmenoUnCampo(quadro, getRiga(this.primaRiga), colonneQuadro, mod))
						if (!doc.dich.esisteCampo(this.quadro + this.riga+ "002" + mod))
							DIA(rc, "1016", quadro + riga+ "002" + mod, "");
					
					if (doc.dich.esisteCampo(this.quadro + this.riga + "003" + mod)
							|| doc.dich.esisteCampo(this.quadro + this.riga+ "004" + mod)
							|| doc.dich.esisteCampo(this.quadro + this.riga+ "005" + mod)
							|| doc.dich.esisteCampo(this.quadro + this.riga+ "006" + mod)
							|| doc.dich.esisteCampo(this.quadro + this.riga+ "007" + mod)) {
						// Example: if columns 003 to 007 sum to -1234.4, Math.round gives -1234
						// and 008 = 1234; a sum of zero or more gives 008 = 0.
						double calcolato = D(this.quadro + this.riga  +"003" + mod)
								+ D(this.quadro + this.riga  +"004" + mod)
								+ D(this.quadro + this.riga  +"005" + mod)
								+ D(this.quadro + this.riga  +"006" + mod)
								+ D(this.quadro + this.riga  +"007" + mod);
						if (calcolato < 0) {
							calcolato = Math.abs(Math.round(calcolato));
						}

						else {
							calcolato = 0;
						}
						inserisciCampo(quadro + riga+ "008" + mod, calcolato);
						controllaUguaglianza(quadro + riga+ "008" +mod, calcolato, rc);
					}
					

					
					// The default 066 also applies to any quadro other than RF or RG, and such a
					// quadro skips the 5265/5266 checks; the value is used as the row part of the
					// key quadro + value + "001" + mod.
					String colonnaRedditoImpresa = "066";
					if ("RF".equalsIgnoreCase(quadro)) {
						colonnaRedditoImpresa = "066";

						if(L(quadro + riga +"009" + mod) == 0 && L(quadro + riga +"013" + mod) > 0) {
							DIA(((InfRedditi) d.getInf()).CONFERMA, "5266", quadro + riga + "009" + mod, "", "" );
						}
						
						if(L(quadro + riga +"009" + mod) > 0 && L(quadro + riga +"013" + mod) == 0) {
							DIA(((InfRedditi) d.getInf()).CONFERMA, "5265", quadro + riga + "013" + mod, "", "" );
						}					
	
					} 	else if ("RG".equalsIgnoreCase(quadro)) {
						colonnaRedditoImpresa = "034";
						
						if(L(quadro + riga +"009" + mod) == 0 && L(quadro + riga +"013" + mod) > 0) {
							DIA(((InfRedditi) d.getInf()).CONFERMA, "5266", quadro + riga + "009" + mod, "", "" );
						}
						
						if(L(quadro + riga +"009" + mod) > 0 && L(quadro + riga +"013" + mod) == 0) {
							DIA(((InfRedditi) d.getInf()).CONFERMA, "5265", quadro + riga + "013" + mod, "", "" );
						}						
					}

					double calcolato = 0;					
					// Example: a row value of 5000 against 008 = 3000 and 009 = 1000 gives 010 =
					// 4000, a row value of 2000 gives 2000, and a non-positive row value gives 0.
					if(D(quadro + colonnaRedditoImpresa + "001" + mod ) > 0.0 ) {
						calcolato =  Math.min(D(quadro + colonnaRedditoImpresa + "001" + mod),
								D(quadro + riga  + "008" + mod) + D(quadro + riga + "009" + mod));
					}

					inserisciCampo(quadro + riga + "010" + mod, calcolato);
					controllaUguaglianza(quadro + riga + "010" + mod, calcolato, rc);
					
					// Continuing the example, 3000 + 1000 - 2000 stores 2000, and the uncapped
					// 4000 case stores 0.
					calcolato = L(quadro + riga + "008" + mod) + 
								L(quadro + riga + "009" + mod) - 
								L(quadro + riga + "010" + mod);
					inserisciCampo(quadro + riga+ "011" + mod, calcolato);
					controllaUguaglianza(quadro + riga +"011" + mod, calcolato, rc);
				
					//control 5258-5259
					if ( D( quadro + riga + "012" + mod) 
							> D( quadro + riga + "011" + mod))
						DIA( rc, ("RF".equalsIgnoreCase(quadro) ? "5258" : "5259"), 
							 quadro + riga + "012" + mod, "");
					
					//Lo stesso codice stato non deve ripetersi in più moduli
					if (I(quadro + riga + "002"+ mod) > 0) {
						// Only earlier modules are searched, because statoEstero[m] is filled
						// after this test.
						if (Arrays.asList(statoEstero)
								.indexOf(I(quadro + riga + "002"+ mod)) > 0) {
							DIA(rc, "5279", quadro + riga+ "002" + mod,
									S(quadro + riga+ "002" + mod), "");
						}

						statoEstero[m] = I(quadro + riga + "002" + mod);
					}
					
			}
			
	
	}
	
	/**
	 * Puts every nonzero L value of the given field codes, module by module, into both a list and
	 * a set. It returns false at the first module where their sizes differ, which means a value
	 * has repeated within or across modules. It returns true when there are no modules or every
	 * value is zero.
	 */
	private boolean isUnivocoModuli(String codiceCampoSenzaModulo, String... altriCampiSenzaModulo) {
		
		List<Long> list = new ArrayList<>();
		
		Set<Long> set = new HashSet<>();
		
		for (int m = 1; m <= getNumMaxMod(); m++) {
		
			String mod = Util.formNum(8, m);
			
			if(altriCampiSenzaModulo != null && altriCampiSenzaModulo.length > 0)
				for(String campo : altriCampiSenzaModulo ) {
					if (L(campo + mod) != 0 ) {
						list.add(L(campo + mod));
						set.add(L(campo + mod));
					}
				}
			
			if (L(codiceCampoSenzaModulo + mod) != 0 ) {
				list.add(L(codiceCampoSenzaModulo + mod));
				set.add(L(codiceCampoSenzaModulo + mod));
			}
			
			if (list.size() != set.size()) return false;
		}

		return true;
	}
}
