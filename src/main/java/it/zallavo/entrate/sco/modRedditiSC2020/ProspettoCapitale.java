/*
 * Checks the capital-reserve prospect on module 00000001 only. The row at primaRiga holds twelve
 * columns in three groups of four; the fourth column of each group is a final balance, and limit
 * checks relate the other columns to each other. The next ten rows each get a column 003 limit and
 * a final balance in 004. Rows primaRiga + 5 and + 6 are also compared with row primaRiga + 4, and
 * row primaRiga + 6 gets an extra 0A1/0A3/0A4 group. Every final balance goes through
 * controllaSaldoFinale, which derives the expected value and zeroes negatives for some field
 * formats.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ProspettoCapitale extends Sezione {
	
	/*
	 * Prospetto Capitale - Società di capitali (RSC)
	 */
	
	public ProspettoCapitale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga) {
		super(d, doc, quadro, primaRiga);
	}

	@Override
	protected void liquidaComponente() {
		String codice;
		String addendi;
		// Holds either a sommaTolleranza sum or a single earlier-row field value, depending on the
		// check.
		double calcolato = 0;
		long tolleranza = 0;
		String riga;
		String PIU = "+";
		String MENO = "-";
		// Overwritten by each sommaTolleranza call: element 0 is used as the sum, element 1 as the
		// tolerance.
		long [] ritorno = new long[2];
		long limiteCapitaleSociale;
		long limiteCapitaleSocialeUtili;
		long limiteCapitaleSocialeRiserve;
		long limiteRiserve;		
		
		riga = Util.formNum(3, primaRiga);
		
		/**************************************************************************/
		/*                                                                        */
		/* PROSPETTO DELLE VARIAZIONI (CAPITALE SOCIALE STATUTARIO)               */
		/*                                                                        */
		/**************************************************************************/
		
		/**************************************************************************/
		/*                                                                        */
		/* Controllo campo 3 > della somma tra campo 1 e campo 2                  */
		/* 																			*/
		/**************************************************************************/
		codice = quadro + riga + "003" + "00000001";
		// Column 003 above 001 + 002 raises 5060 at the CONFERMA level; e.g. 1000 and 500 allow up
		// to 1500.
		limiteCapitaleSociale = (	L(quadro + riga + "001" + "00000001") + 
									L(quadro + riga + "002" + "00000001")	);
		if ( L(codice) > limiteCapitaleSociale ) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5060", codice, S(codice), limiteCapitaleSociale);
		} 
		
		/**************************************************************************/
		/*                                                                        */
		/* Controllo campo 3 >= somma dei campi 7 e 11                            */
		/* 																			*/
		/**************************************************************************/
		long limite = ( L(quadro + riga + "007" + "00000001") +
				        L(quadro + riga + "011" + "00000001")   );
		// controllaMaggioreUguale is called only when 003 is below 007 + 011; equal or larger
		// values skip it.
		if ( L(codice) < limite ) {
			controllaMaggioreUguale(codice, limite, d.getInf().CONFERMA);
		}
		
		/**************************************************************************/
		/*                                                                        */
		/* Controllo su riga anno appena trascorso SOMMA dei campi 5+6>=7         */
		/*                                                                        */
		/**************************************************************************/
		codice = quadro + riga + "007" + "00000001";
		
		// Same 5060 rule for the second group: 007 may not exceed 005 + 006.
		limiteCapitaleSocialeUtili = (	L(quadro + riga + "005" + "00000001") + 
										L(quadro + riga + "006" + "00000001")	);
		if ( L(codice) > limiteCapitaleSocialeUtili ) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5060", codice, S(codice), limiteCapitaleSocialeUtili);
		} 
		
		/**************************************************************************/
		/*                                                                        */
		/* Controllo su riga anno appena trascorso  SOMMA dei campi 9+10>=11      */
		/*                                                                        */
		/**************************************************************************/
		codice = quadro + riga + "011" + "00000001";
		
		// And for the third group: 011 may not exceed 009 + 010.
		limiteCapitaleSocialeRiserve = (	L(quadro + riga + "009" + "00000001") + 
											L(quadro + riga + "010" + "00000001")	);
		if ( L(codice) > limiteCapitaleSocialeRiserve ) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5060", codice, S(codice), limiteCapitaleSocialeRiserve);
		} 		
		
		/**************************************************************************/
		
		for(int c = 1; c <= 3; c++){
			/*
			 * Controllo su riga iniziale: campo c >= campo c+4 + campo c+8
			 */
			codice = quadro + riga + Util.formNum(3, c) + "00000001";
			// For c = 1, 2, 3 this compares 001, 002, 003 with 005 + 009, 006 + 010, 007 + 011,
			// raising 5045 only when the column falls short of the sum by more than the tolerance.
			addendi = (quadro + riga + Util.formNum(3, c + 4) + PIU + quadro + riga + Util.formNum(3, c + 8));			
			ritorno = sommaTolleranza(addendi,"00000001");
			calcolato = ritorno[0];
			tolleranza = ritorno[1];
			
			if(L(codice) < calcolato - tolleranza) {
				DIA(((InfRedditi) d.getInf()).CONFERMA, "5045", codice, S(codice), calcolato);
			}
			
			/*
			 * Controllo saldo alla fine del periodo da capitalizzare
			 */
			
			codice = quadro + riga + Util.formNum(3, c * 4) + "00000001";
			// The final balance of group c sits at column 4c and equals its first two columns
			// minus the third: 004 = 001 + 002 - 003, 008 = 005 + 006 - 007, 012 = 009 + 010 -
			// 011.
			addendi = (quadro + riga + Util.formNum(3, c * 4 - 3) + PIU + quadro + riga + 
					Util.formNum(3, c * 4 - 2) + MENO + quadro + riga + Util.formNum(3, c * 4 - 1));
			controllaSaldoFinale(codice, addendi);
		}
		
		for(int r = primaRiga + 1; r <= primaRiga + 10; r++) {
			riga = Util.formNum(3, r);
			
			
			/**************************************************************************/
			/*                                                                        */
			/*    Controllo su riga anno precedente per quadratura                    */
			/**************************************************************************/
			
			/*
			 * Per il campo 1 il controllo e' applicato solo se il valore
			 * della riga precedente e' maggiore di zero.
			 */				
			if(r == primaRiga + 5) {
				// Row primaRiga + 5 is compared with row primaRiga + 4 (r - 1). Column 001 is
				// checked only when the earlier value is positive, column 003 always; either
				// raises 5433 when the current value is larger.
				codice = quadro + riga + "001" + "00000001";
				calcolato = L(quadro+Util.formNum(3, r - 1) + "001" + "00000001");
				if(calcolato > 0 && L(codice) > calcolato) {
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5433", codice, S(codice), calcolato);		
				}
				
				codice = quadro + riga + "003" + "00000001";
				calcolato = L(quadro+Util.formNum(3, r - 1) + "003" + "00000001");
				if(L(codice) > calcolato) {
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5433", codice, S(codice), calcolato);		
				}
			}
			if(r == primaRiga + 6) {
				codice = quadro + riga + "001" + "00000001";
				// Row primaRiga + 6 uses r - 2, so it is compared with the same row primaRiga + 4
				// as the previous case.
				calcolato = L(quadro+Util.formNum(3, r - 2) + "001" + "00000001");
				if(calcolato > 0 && L(codice) > calcolato) {
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5433", codice, S(codice), calcolato);		
				}
				
				codice = quadro + riga + "003" + "00000001";
				calcolato = L(quadro+Util.formNum(3, r - 2) + "003" + "00000001");
				if(L(codice) > calcolato) {
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5433", codice, S(codice), calcolato);
				}
			}
			
			/**************************************************************************/
			/*                                                                        */
			/*    Controllo su riga anno precedente per quadratura, colonne 0A1 e 0A3 */
			/*       (0A1 solo se il campo 1 precedente e' maggiore di zero)          */
			/**************************************************************************/
			
			if(r == primaRiga + 6) {
				// Columns 0A1 and 0A3 are checked only on this row and get the same bounds from
				// 001 and 003 of row primaRiga + 4.
				codice = quadro + riga + "0A1" + "00000001";
				calcolato = L(quadro+Util.formNum(3, r - 2) + "001" + "00000001");
				if(calcolato > 0 && L(codice) > calcolato) {
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5433", codice, S(codice), calcolato);		
				}
				
				codice = quadro + riga + "0A3" + "00000001";
				calcolato = L(quadro+Util.formNum(3, r - 2) + "003" + "00000001");
				if(L(codice) > calcolato) {
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5433", codice, S(codice), calcolato);
				}
			} 
			
			
			/**************************************************************************/
			/*                                                                        */
			/*                  Riserva di capitale (campo 3)                         */
			/*                                                                        */
			/* campo 3 <= campo 1 + campo 2 se la somma e' maggiore di zero           */
			/**************************************************************************/		
			codice = quadro + riga + "003" + "00000001";
			limiteRiserve = (	L(quadro+riga + "001" + "00000001") + 
							  	L(quadro+riga + "002" + "00000001")	);
			// When 001 + 002 is zero or negative no 5060 is raised, unlike the first row's
			// unconditional check; e.g. 001 = 0, 002 = 0, 003 = 50 passes.
			if( limiteRiserve > 0 && L(codice) > limiteRiserve ) {
				DIA(((InfRedditi) d.getInf()).CONFERMA, "5060", codice, S(codice), limiteRiserve);
			}
			
			/*
			 * Controllo saldo alla fine del periodo da capitalizzare
			 */
			
			codice = quadro + riga + "004" + "00000001";
			// Each of the ten rows gets its own final balance 004 = 001 + 002 - 003.
			addendi = (quadro + riga + "001" + PIU + quadro + riga + "002" + MENO + quadro + riga + "003");
			controllaSaldoFinale(codice, addendi);
			
			
			/**************************************************************************/
			/*                                                                        */
			/*                  Riserva di capitale (campo 0A)                        */
			/*                                                                        */
			/* 0A4 = 0A1 - 0A3                                                        */
			/**************************************************************************/
			if(r == primaRiga + 6) {
				/*
				 * Controllo saldo alla fine del periodo da capitalizzare
				 */
				codice = quadro + riga + "0A4" + "00000001";
				// Runs only on row primaRiga + 6, after the column 004 balance of the same row.
				addendi = (quadro + riga + "0A1" + MENO + quadro + riga + "0A3");
				controllaSaldoFinale(codice, addendi);
			} 
		}
	}

	/**
	 * Derives the expected value of a balance field from the addendi expression via
	 * sommaTolleranza on module 00000001. It then passes that value to inserisciCampo, and passes
	 * it with the tolerance to controllaMoltiplicazione.
	 */
	private void controllaSaldoFinale(String codice, String addendi) {
		/*
		 * Controllo saldo alla fine del periodo da capitalizzare
		 */
		
		codice.substring(2, 5);
		long calcolato;
		long [] ritorno = sommaTolleranza(addendi, "00000001");
		calcolato = ritorno[0];
		long tolleranza = ritorno[1];
		
		/*
		 * Per i campi di formato diverso da 100 il saldo negativo e' azzerato.
		 */
		
		int codFormato;
		
		// Default used when the format lookup fails. Both exceptions are only printed, so a failed
		// lookup keeps 100 and negative balances stay negative.
		codFormato = 100;
		
		try {
			// The format is looked up from the first eight characters of codice, for the RSC form
			// and the current year.
			codFormato = Util.restituisciTipo(codice.substring(0, 8), "RSC",
					d.getInf().ANNO_CORRENTE);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// e.g. 001 = 100, 002 = 0, 003 = 150 gives -50, which stays -50 for format 100 and becomes
		// 0 for any other format.
		if((codFormato != 100) && 
				(calcolato < 0)) {
			calcolato = 0;
		}
		
		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		// The tolerance is narrowed to int for this call; the value checked is the same calcolato
		// that was just inserted.
		controllaMoltiplicazione(codice, calcolato, ((InfRedditi) d.getInf()).CONFERMA, (int) tolleranza);
	}
}
