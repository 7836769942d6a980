/*
 * Links the section rows to the credit rows of quadro XR, which are always read from module 1, in
 * one of two modes chosen by liquidaComponente. In control mode, controlla matches XR rows and
 * section rows by column 001 in both directions. It also compares columns 002 to 004 with values
 * derived from XR. In fill mode, inserisci copies XR rows into consecutive section slots and
 * derives columns 003 and 004. preliquidaComponente deletes the section's rows from the
 * declaration.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class SezioneDeterminazioneCreditiRedditiEsteri  extends Sezione  {
	
	/**
	 * True selects inserisci even outside assistance. Only the seven-argument constructor can set
	 * it; otherwise it is false.
	 */
	boolean calcoloAccontoRideterminato;
	
    /*
     * Questa routine confronta le righe della sezione con i crediti
     * redditi esteri indicati nel quadro XR
     */
    
    private void controlla() {
        
        boolean trovato;
        String codice,modello,riga;
        String quadroCrediti = "XR";
        
        /*
         * effettua i controlli per i crediti redditi esteri
         */
        
        if (D(quadroCrediti + "001001" +"00000001") != 0) {
            
            // Runs only if XR row 001 has a non-zero column 001. Then each XR row up to 99 with a
            // non-zero column 001 is searched for in every row of every module, without stopping
            // at empty XR rows.
            for (int indriga = 1; indriga <= 99; indriga++) {
                
                riga = Util.formNum(3,indriga);
                trovato = false;
                
                if (D(quadroCrediti + riga + "001" +"00000001") != 0) {
                    
                    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
                        
                        modello = Util.formNum(8,indmod);
                        
                        for (int r = primaRiga; r <= ultimaRiga; r++) {
                            
                            if (D(quadroCrediti + riga + "001" +"00000001") != 0 &&
                                    D(quadroCrediti + riga + "001" +"00000001") == D(quadro + Util.formNum(3,r) + "001" + modello)) {
                                
                                // A second section row with the same column 001 raises 1373 on
                                // that row; the checks below still run for every match.
                                if (trovato)
                                    DIA(d.getInf().CONFERMA, "1373", quadro + Util.formNum(3,r) + "001" + modello,
                                            S(quadro + Util.formNum(3,r) + "001" + modello), "");
                                trovato = true;
                                
                                double col2 = D("XR" + riga + "002" +"00000001");
                                if (D(quadro + Util.formNum(3,r) + "002" + modello) != col2)
                                    DIA(d.getInf().CONFERMA, "1018", quadro + Util.formNum(3,r) + "002" + modello,
                                            S(quadro + Util.formNum(3,r) + "002" + modello), col2);
                                
                                // Expected column 003 is XR 003 minus XR 004, floored at zero: 500
                                // - 700 gives 0, 900 - 700 gives 200.
                                double col3 = D("XR" + riga + "003" +"00000001")-D("XR" + riga + "004" +"00000001");
                                if (col3 < 0)
                                    col3 = 0;
                                if (D(quadro + Util.formNum(3,r) + "003" + modello) != col3)
                                    DIA(d.getInf().CONFERMA, "1018", quadro + Util.formNum(3,r) + "003" + modello,
                                            S(quadro + Util.formNum(3,r) + "003" + modello), col3);
                                
                                // The cap for column 004 uses the section row's own declared 002
                                // and 003, not the XR figures. With 300 and 200 the cap is 200, so
                                // 250 is blocking and 150 only a CONFERMA.
                                double col4 = Math.min(D(quadro + Util.formNum(3,r) + "002" + modello),D(quadro + Util.formNum(3,r) + "003" + modello));
                                
                                if (D(quadro + Util.formNum(3,r) + "004" + modello) > col4)
                                    DIA(d.getInf().BLOCCANTE_NO_BP, "1018", quadro + Util.formNum(3,r) + "004" + modello,
                                            S(quadro + Util.formNum(3,r) + "004" + modello), col4);
                                else {
                                    
                                    if (D(quadro + Util.formNum(3,r) + "004" + modello) != col4)
                                        DIA(d.getInf().CONFERMA, "1018", quadro + Util.formNum(3,r) + "004" + modello,
                                                S(quadro + Util.formNum(3,r) + "004" + modello), col4);
                                }
                            }
                        }
                    }
                    
                    // An XR row with no matching section row raises 1638 on column 001 of the
                    // first section row in module 1, carrying the XR value.
                    if (!trovato) {
                        codice = quadro + Util.formNum(3, primaRiga) + "001" +"00000001";
                        DIA(d.getInf().CONFERMA, "1638", codice, S(quadroCrediti + riga + "001" +"00000001"));
                    }
                }
            }
        }
        
        /*
         * effettua i controlli su tutte le righe della sezione in ogni modulo
         */
        
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            
            modello = Util.formNum(8,indmod);
            
            for (int r = primaRiga; r <= ultimaRiga; r++) {
                
                // trovato is reset for each section row. The scan below breaks on the pass after a
                // match, and XR rows with zero in column 001 never match because this row's 001 is
                // non-zero.
                trovato = false;
                
                if (D(quadro + Util.formNum(3,r) + "001" + modello) != 0) {
                    
                    if (D(quadro + Util.formNum(3,r) + "001" + modello) > d.getInf().getAnnoRiferimento())
                        DIA(16, "1012", quadro + Util.formNum(3,r) + "001" + modello, S(quadro + Util.formNum(3,r) + "001" + modello), "");
                    
                    for (int indriga = 1; indriga <= 99; indriga++) {
                        
                        if (trovato) break;
                        riga = Util.formNum(3,indriga);
                        if (D(quadro + Util.formNum(3,r) + "001" + modello) == D(quadroCrediti + riga + "001" +"00000001"))
                            trovato = true;
                    }
                    
                    // No XR match gives 1373, the same code used above for duplicates. A row that
                    // exists with column 001 at zero is blocking 1016 instead.
                    if (!trovato)
                        DIA(d.getInf().CONFERMA, "1373", quadro + Util.formNum(3,r) + "001" + modello, S(quadro + Util.formNum(3,r) + "001" + modello), "");
                }
                
                else
                    if (doc.dich.esisteQuadroRigaModello(quadro,Util.formNum(3,r),modello))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + Util.formNum(3,r) + "001" + modello, "", "");
                    
            }
        }
    }

	@Override
	protected void liquidaComponente() {
		
		// Control runs only when neither assistance nor calcoloAccontoRideterminato is set; either
		// flag switches to inserisci.
		if (!d.getInf().ASSISTENZA && !calcoloAccontoRideterminato)
	
			controlla();
		
		else
			
			inserisci();
		
	}

	protected void inserisci() {
		double comodo = 0;
		boolean pieno = true;
		String riga;
		int indriga_sezione = primaRiga;
		int indmod_sezione = 1;
		// Copies XR rows from 001 onward and stops at the first absent XR row, so rows after a gap
		// are never copied.
		for (int indriga = 1; indriga <= 99 && pieno; indriga++) {
			riga = Util.formNum(3, indriga);
			if (doc.dich.esisteQuadroRiga("XR", riga)) {
				inserisciCampo(quadro + Util.formNum(3, indriga_sezione) + "001" + Util.formNum(8, indmod_sezione), 
					D("XR" + riga + "001" +"00000001"));
				inserisciCampo(quadro + Util.formNum(3, indriga_sezione) + "002" + Util.formNum(8, indmod_sezione), 
					D("XR" + riga + "002" +"00000001"));
				comodo = D("XR" + riga + "003" +"00000001")-D("XR" + riga + "004" +"00000001");
				if (comodo < 0)
					comodo = 0;
				inserisciCampo(quadro + Util.formNum(3, indriga_sezione) + "003" + Util.formNum(8, indmod_sezione), comodo);
				// Column 004 reads back the 002 and 003 just inserted, so those insertions must
				// stay before it.
				inserisciCampo(quadro + Util.formNum(3, indriga_sezione) + "004" + Util.formNum(8, indmod_sezione), 
					Math.min(
							D(quadro + Util.formNum(3, indriga_sezione) + "002" + Util.formNum(8, indmod_sezione)),
							D(quadro + Util.formNum(3, indriga_sezione) + "003" + Util.formNum(8, indmod_sezione))));
				indriga_sezione++;
				// Past ultimaRiga the slot wraps to primaRiga of the next module. With rows 5 to
				// 7, the fourth XR row lands in row 5 of module 2.
				if (indriga_sezione > ultimaRiga) {
					indmod_sezione++;
					indriga_sezione = primaRiga;
				}
			}
			else
				pieno = false;
		}
		
	}
	
	@Override
	protected void preliquidaComponente() {
		// Only the section's own row range is deleted; XR is left untouched.
		for (int r = primaRiga; r <= ultimaRiga; r++) {
			doc.dich.eliminaQuadroRiga(quadro + Util.formNum(3,r));
		}
	}

	/**
	 * Defaults calcoloAccontoRideterminato to false, so the mode depends on assistance alone.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteri(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		this(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, false);
	}
	
	public SezioneDeterminazioneCreditiRedditiEsteri(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, boolean calcoloAccontoRideterminato) {
		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
	}
	
	

}
