/*
 * Sums and checks income amounts read from a declaration document, one quadro at a time, for work
 * and pension deduction calculations. Every method walks modules 1 to the quadro's module count
 * and, inside each module, rows 1 to 3 or a row range given by the caller. It builds each field
 * key as quadro, three-digit row, three-digit column and eight-digit module number, and reads it
 * with documento.I or documento.L. In rows 1 to 3, column 001 holds a type code that selects rows
 * and column 003 holds the amount; in caller-given ranges the amount sits in column 002. Composite
 * methods such as calcTotaleRedditiDetrazioniLavoro just combine the plain totals.
 */
package it.zallavo.entrate.sco.calcolo2020;

import it.zallavo.entrate.sco.calcolo2019.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Holds only the document and recomputes every result from it on each call, so methods can be
 * called in any order.
 */
public class DatiLavoroDipAssimilati implements RedditiLavoro {
	private ContenutoDocumento documento;
	public DatiLavoroDipAssimilati(ContenutoDocumento docin) {
		documento = docin;
	}
	
	/* Calcolo del totale dei redditi della sezione I*/
	public long calcTotaleRedditiSezI(String quadro) {
		int indmod;
		int indriga;

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long RetValue = 0;
		// Unlike the totals below, this ignores column 001, so every row's column 003 amount
		// counts whatever its type code.
		for (indmod=1; indmod<=numMaxMod; indmod++) for (indriga=1; indriga<=3; indriga++) RetValue += documento.L(quadro+Util.formNum(3,indriga)+"003"+Util.formNum(8,indmod));	
		return RetValue;
	}
	
	/*totale reddito pensioni*/
	public long calcTotaleRedditiPensioni(String quadro) {
		int indmod;
		int indriga;

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long RetValue = 0;
		
	
	
		for (indmod=1; indmod<=numMaxMod; indmod++) {


			String mioModello = Util.formNum(8,indmod);
			
			for (indriga=1; indriga<=3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				int tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
				// Both codes 1 and 7 count, so this total contains what
				// calcTotaleRedditiPensioniOrfani returns; calcTotaleRedditiDetrazioniPensione
				// relies on that when it subtracts the orphan relief from it.
				if ((tipoReddito== 1 )|| (tipoReddito==7)){
					RetValue += documento.L(quadro+miaRiga+"003"+mioModello);
				}
			}
			
			
		}
		
		return RetValue;
	
		
	}
	
	/*totale reddito pensioni orfani*/
	public long calcTotaleRedditiPensioniOrfani(String quadro) {
		int indmod;
		int indriga;

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long RetValue = 0;
		
	
	
		for (indmod=1; indmod<=numMaxMod; indmod++) {


			String mioModello = Util.formNum(8,indmod);
			
			for (indriga=1; indriga<=3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				int tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
				// Only code 7, a subset of calcTotaleRedditiPensioni; unlike
				// calcTotalePensioneOrfaniNoCampione it does not look at column 004.
				if  (tipoReddito==7){
					RetValue += documento.L(quadro+miaRiga+"003"+mioModello);
				}
			}
			
			
		}
		
		return RetValue;
	
		
	}
	
	/*totale reddito dipendente LSU*/
	public long calcTotaleRedditiLsu(String quadro) {
		int indmod;
		int indriga;

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long RetValue = 0;
		
	
	
		for (indmod=1; indmod<=numMaxMod; indmod++) {


			String mioModello = Util.formNum(8,indmod);
			
			for (indriga=1; indriga<=3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				int tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
				// Code 3 rows only; calcTotaleRedditiDetrazioniLavoro adds this total only when
				// lsuConcorre returns true.
				if  (tipoReddito==3){
					RetValue += documento.L(quadro+miaRiga+"003"+mioModello);
				}
			}
			
			
		}
		
		return RetValue;
	
		
	}
	
	/* Calcolo del totale dei redditi della sezione II*/
	public long calcTotaleRedditiSezII( String quadro, int primaRiga, int ultimaRiga) {
		int indmod;
		int indriga;

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long RetValue = 0;
		// Sums column 002 over rows primaRiga to ultimaRiga inclusive with no type filter; if
		// primaRiga is greater than ultimaRiga the inner loop never runs and the result is 0.
		for (indmod=1; indmod<=numMaxMod; indmod++) for (indriga=primaRiga; indriga<=ultimaRiga; indriga++) RetValue += documento.L(quadro+Util.formNum(3,indriga)+"002"+Util.formNum(8,indmod));	
		return RetValue;
	}

	/* Calcolo del totale dei redditi di Frontalieri*/
	public long calcTotaleRedditiFrontalieri(String quadro) {
	  	 int indmod;
		 int indriga;
		
		 int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		 long RetValue=0;
		 for (indmod=1; indmod<= numMaxMod; indmod++){
			 String modello=Util.formNum(8,indmod);
			 for(indriga=1; indriga<=3;indriga++){
				 String quadroRiga=quadro + Util.formNum(3,indriga);
				// Only rows whose column 001 equals 4 count, the same rows presenzaFrontalieri
				// looks for.
				if(documento.L(quadroRiga+"001"+modello)==4)
					 RetValue += documento.L(quadroRiga+"003"+modello);
			 }
		 }
		 
		 // The 7500 reduction is taken once on the total over all modules, not per row, and the
		 // result is floored at 0: a total of 10000 gives 2500, one of 5000 gives 0.
		 RetValue = RetValue - 7500;
		 if (RetValue < 0) {
		     RetValue = 0;
		 }
		 return RetValue;
		 
	}
	
	/*calcola il totale degli importi delle imposte sostitutive redditi di lavoro dipendente*/
	public long calcTotaleImportiImpostaSostitutiva(String quadro) {
		int indmod;
		

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long RetValue = 0;
		for (indmod=1; indmod<=numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			// Row 4 is fixed: one amount per module from column 003, read without any type check.
			RetValue += documento.L(quadro+Util.formNum(3,4)+"003"+modello);
		}
		return RetValue;
	}
	
	/*calcola il totale delle ritenute imposte sostitutive redditi di lavoro dipendente*/
	public long calcTotaleRitenuteImpostaSostitutiva(String quadro) {
		int indmod;
		

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long RetValue = 0;
		for (indmod=1; indmod<=numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			// Same row 4 as calcTotaleImportiImpostaSostitutiva, but column 004.
			RetValue += documento.L(quadro+Util.formNum(3,4)+"004"+modello);
		}
		return RetValue;
	}
	
	 /*Verifica la presenza di redditi di lavoro frontalieri*/
	 public boolean presenzaFrontalieri(String quadro)
	 {
		 int indmod;
		 int indriga;

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		 for(indmod=1;indmod<=numMaxMod;indmod++)
		 {
			String mioModello = Util.formNum(8,indmod);
			for (indriga=1; indriga<=3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				// Returns at the first code 4 row found, without reading the remaining rows or
				// modules.
				if (documento.I(quadro+miaRiga+"001"+mioModello)==4)
						return true;
			}
				 
		 }
		 return false;
	 }
	
	 /*Calcolo totale delle pensioni orfani non di campione*/
	 public long calcTotalePensioneOrfaniNoCampione(String quadro) {
		int indmod;
		int indriga;

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long redditiPensione = 0,tipoTassazione;
		for(indmod=1;indmod<=numMaxMod;indmod++) {
			String modello = Util.formNum(8,indmod);
			for(indriga=1;indriga<=3;indriga++) {
				String quadroRiga = quadro+Util.formNum(3,indriga);
				int tipoReddito = documento.I(quadroRiga+"001"+modello);
				if(tipoReddito==7){
					tipoTassazione = documento.I(quadroRiga+"004"+modello);
					// Keeps code 7 rows whose column 004 is anything but 5;
					// calcImportoAgevolabilePensioneOrfani takes exactly the other code 7 rows, so
					// the two sums add up to calcTotaleRedditiPensioniOrfani.
					if (tipoTassazione != 5L)
						redditiPensione += documento.L(quadroRiga+"003"+modello);
				}
			}
		}
		return redditiPensione;
	 }

	 /*Calcolo totale assegni del coniuge*/
	 public long calcTotaleAssegniConiuge(String quadro, int primaRiga, int ultimaRiga) {
		int indmod;
		int indriga;

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long redditiPensione = 0;
		for(indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
			for(indriga=primaRiga;indriga<=ultimaRiga;indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				int tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
				// In the caller-given range the amount is in column 002, not 003; only code 1 rows
				// count.
				if(tipoReddito==1){
					redditiPensione += documento.L(quadro+miaRiga+"002"+mioModello);
				}
			}
		}
		return redditiPensione;
	 }
	
	 /*Calcolo dell'agevolazione orfani*/
	 public long calcAgevolazioneOrfani(String quadro) {
		 // Caps at 1000 the orphan pension that column 004 does not exclude: 600 gives 600, 1500
		 // gives 1000.
		 return Math.min(calcTotalePensioneOrfaniNoCampione(quadro), 1000);
	 }

	 
	 /*Calcolo del residuo dell'agevolazione orfani*/
	 public long calcResiduoDeduzioneOrfani(String quadro) {
		 // What is left of the 1000 allowance: 600 used leaves 400, 1500 used leaves 0.
		 return Math.max(1000 - calcAgevolazioneOrfani(quadro), 0);
	 }

	 
	 
	 /*Calcolo del totale dei redditi esenti*/
	 public long calcTotaleRedditoEsente(String quadro) {
		 int indmod;
	

		 int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		 long RetValue = 0;
		 for(indmod=1;indmod<=numMaxMod;indmod++) {
			 // Row 14, column 004, one value per module with no type filter.
			 RetValue += documento.L(quadro+Util.formNum(3,14)+"004"+Util.formNum(8,indmod));
		 }
    
		 return RetValue;
	 }
	 
	 /* verifica se c'è almeno un reddito a tempo determinato */
	public boolean presenzaTempoDeterminato(String quadro) {
		int indmod;
		int indriga;
		
		// Takes the module count from documento.getMaxModulo rather than dich.maxModuliDaQuadro,
		// as presenzaAssegniConiuge and presenzaRedditiDaLavoro also do.
		int numMaxMod = documento.getMaxModulo(quadro);
		for(indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
			for (indriga=1; indriga<=3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				int tipoTempoDet = documento.I(quadro+miaRiga+"002"+mioModello);
				// Column 002 equal to 2 is the same test calcImportoAgevolabileLavDipDeter uses,
				// but here any type code qualifies and the first match ends the search.
				if (tipoTempoDet == 2) return true;
			}
		}
		return false;
}

	/* verifica se c'è almeno un reddito di assegni coniuge */
	public boolean presenzaAssegniConiuge(String quadro, int primaRiga, int ultimaRiga ) {
		int indmod;
		int indriga;
		int tipoReddito ;
		
		int numMaxMod = documento.getMaxModulo(quadro);
		for(indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
			for (indriga=primaRiga; indriga<=ultimaRiga; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
				// Same code 1 test over the same range as calcTotaleAssegniConiuge, returning at
				// the first match.
				if (tipoReddito==1) return true;
			}
		}
		return false;
	}

	/*calcolo dei redditi per detrazioni lavoro*/
	public long calcTotaleRedditiDetrazioniLavoro(String quadro, long sommaRedditi)  {
		// Passes perdite as 0, so the LSU test rests on the income threshold alone.
		return calcTotaleRedditiDetrazioniLavoro(quadro, sommaRedditi, 0);
	}

	/*calcolo dei redditi per detrazioni lavoro*/
	public long calcTotaleRedditiDetrazioniLavoro(String quadro, long sommaRedditi, long perdite)  {
		// The frontalieri part enters already reduced by 7500 and floored at 0 by
		// calcTotaleRedditiFrontalieri.
		long RetValue = calcTotaleRedditiLavoro(quadro) + calcTotaleRedditiFrontalieri(quadro);

		long totaleRedditiLsu = calcTotaleRedditiLsu(quadro);

		// lsuConcorre subtracts the LSU total from sommaRedditi before comparing with 9296, so
		// sommaRedditi is treated as a total that already contains it.
		if (lsuConcorre(sommaRedditi, perdite, totaleRedditiLsu)){
			RetValue += totaleRedditiLsu;
		}
    
		return RetValue;
	}
	
	/*calcolo dei redditi per detrazioni pensione*/
	public long  calcTotaleRedditiDetrazioniPensione(String quadro) {
		// Pension codes 1 and 7 minus the orphan relief capped at 1000: pensions of 20000 with 600
		// of eligible orphan pension give 19400.
		return calcTotaleRedditiPensioni(quadro) - calcAgevolazioneOrfani(quadro);
	}
	
	/*calcolo dei redditi per detrazioni lavoro*/
	public long calcTotaleRedditiLavoro(String quadro)  {
		int indmod;
    
		int indriga;

		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long RetValue = 0;
    
		for (indmod=1; indmod<=numMaxMod; indmod++) {


			String mioModello = Util.formNum(8,indmod);
			
			for (indriga=1; indriga<=3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				int tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
			
				// Only code 2 rows; codes 3 and 4 are summed by their own methods and added in
				// calcTotaleRedditiDetrazioniLavoro.
				if (tipoReddito==2) RetValue += documento.L(quadro+miaRiga+"003"+mioModello);
				
			}
			
			
		}
		return RetValue;
	}

	/*calcolo dei redditi di lavoro dipendente assimilati*/
	 public long calcTotaleAssimilatiLavDip(String quadro, int primaRigaRedditiAssimilati, int ultimaRigaRedditiAssimilati) {
		 int indmod;
		 int indriga;

		 int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		 long RetValue = 0;
		 for (indmod=1; indmod<=numMaxMod; indmod++) {

			 String mioModello = Util.formNum(8,indmod);
			 for (indriga=primaRigaRedditiAssimilati; indriga<=ultimaRigaRedditiAssimilati; indriga++) {
				 String miaRiga = Util.formNum(3,indriga);
				 int tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
				 // Code 0 rows in the caller's range, with amounts from column 002.
				 if (tipoReddito==0) {
					 RetValue += documento.L(quadro+miaRiga+"002"+mioModello);
				 }
			 }
		 }
		 return RetValue;
	 }	
	
	/*verifica se il lsu concorre con gli altri redditi */
	public boolean lsuConcorre(long sommaRedditi, long redditoLsu)  {
		// Two-argument form, treated as having no losses.
		return lsuConcorre(sommaRedditi, 0, redditoLsu) ;
	}
	
	/*verifica se il lsu concorre con gli altri redditi */
	public boolean lsuConcorre(long sommaRedditi, long perdite, long redditoLsu)  {
		// Any positive loss makes the LSU income count, whatever the other income.
		if(perdite > 0) return true;
		// Strictly greater: sommaRedditi 12000 with LSU 2000 leaves 10000 and returns true; 11296
		// with LSU 2000 leaves 9296 and returns false.
		return (sommaRedditi - redditoLsu) > 9296;
	}
	
	/*verifica se il lsu concorre con gli altri redditi */
	public boolean lsuConcorre(long sommaRedditi, String quadro)  {
		// Reads the LSU total from the quadro and applies the no-loss test.
		return lsuConcorre(sommaRedditi, calcTotaleRedditiLsu(quadro));
	}
	
	/* verifica la presenza di redditi da lavoro (diversi da pensione) */
	public boolean presenzaRedditiDaLavoro(String quadro)  {
		int indriga;
		
		int indmod;
		int tipoReddito;
		int numMaxMod = documento.getMaxModulo(quadro);
		for(indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
			for ( indriga=1; indriga<=3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
				// Skips codes zero or below and codes 1 and 7; any other code, such as 2, 3 or 4,
				// returns true at once.
				if (tipoReddito<=0 || tipoReddito==1 || tipoReddito==7) continue;
				return true;
			}
		}
		return false;
}	
	
	/*Calcola l'erogato a tempo indeterminato e non esonerato da imposta sostitutiva*/
	public long calcImportoAgevolabileLavDipIndeter(String quadro) {
		int indriga;
		
		int indmod;
		int tipoReddito;
		int tipoTempoDeterminato;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long RetValue = 0;
		for(indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
			for (indriga=1; indriga<=3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
				tipoTempoDeterminato = documento.I(quadro+miaRiga+"002"+mioModello);
				int tassazSostitutiva = documento.I(quadro+miaRiga+"004"+mioModello);
				// All three must hold: code 2, column 002 equal to 1 and column 004 equal to 5;
				// calcImportoAgevolabileLavDipDeter differs only in requiring 2 in column 002.
				if(tipoReddito==2 && tipoTempoDeterminato==1 && tassazSostitutiva == 5){
					RetValue += documento.L(quadro+miaRiga+"003"+mioModello);
				}
				
			}
		}
		
		return RetValue;
	}
	
	/*Calcola l'erogato a tempo determinato e non esonerato da imposta sostitutiva*/
	public long calcImportoAgevolabileLavDipDeter(String quadro) {
		int indriga;
		
		int indmod;
		int tipoReddito;
		int tipoTempoDeterminato;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long RetValue = 0;
		for(indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
			for (indriga=1; indriga<=3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
				tipoTempoDeterminato = documento.I(quadro+miaRiga+"002"+mioModello);
				int tassazSostitutiva = documento.I(quadro+miaRiga+"004"+mioModello);
				// These are the column 002 rows presenzaTempoDeterminato detects, further limited
				// to code 2 and column 004 equal to 5.
				if(tipoReddito==2 && tipoTempoDeterminato==2 && tassazSostitutiva == 5){
					RetValue += documento.L(quadro+miaRiga+"003"+mioModello);
				}
				
			}
		}
		
		return RetValue;
	}
	
	
	/*Calcola l'erogato a pensione e non esonerato da imposta sostitutiva*/
	public long calcImportoAgevolabilePensione(String quadro) {
		int indriga;
		int tipoReddito;
		int indmod;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long RetValue = 0;
		for(indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
			for (indriga=1; indriga<=3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
				int tassazSostitutiva = documento.I(quadro+miaRiga+"004"+mioModello);
				// Code 1 only; code 7 rows go to calcImportoAgevolabilePensioneOrfani, whereas
				// calcTotaleRedditiPensioni takes both codes together.
				if(tipoReddito==1 && tassazSostitutiva == 5){
					RetValue += documento.L(quadro+miaRiga+"003"+mioModello);
					}
				}
	}
	
	
	return RetValue;
	}
	
	/*Calcola l'erogato a pensione orfani e non esonerato da imposta sostitutiva*/
	public long calcImportoAgevolabilePensioneOrfani(String quadro) {
		int indriga;
		int tipoReddito;
		int indmod;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
		long RetValue = 0;
		for(indmod=1;indmod<=numMaxMod;indmod++) {
			String mioModello = Util.formNum(8,indmod);
			for (indriga=1; indriga<=3; indriga++) {
				String miaRiga = Util.formNum(3,indriga);
				tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
				int tassazSostitutiva = documento.I(quadro+miaRiga+"004"+mioModello);
				if(tipoReddito==7 && tassazSostitutiva == 5){
					RetValue += documento.L(quadro+miaRiga+"003"+mioModello);
					}
				}
	}
	
	
	return RetValue;
	}
		
	
	/*Calcola l'erogato a assegni del coniuge e non esonerato da imposta sostitutiva*/
		public long calcImportoAgevolabileAssegnoConiuge(String quadro, int primaRigaRedditiAssimilati, int ultimaRigaRedditiAssimilati) {
			int indriga;
			int tipoReddito;
			int indmod;
			int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
			long RetValue = 0;
			for(indmod=1;indmod<=numMaxMod;indmod++) {
				String mioModello = Util.formNum(8,indmod);
				for (indriga=primaRigaRedditiAssimilati; indriga<=ultimaRigaRedditiAssimilati; indriga++) {
					String miaRiga = Util.formNum(3,indriga);
					tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
					// In the caller-given range the option code is read from column 003 and the
					// amount from column 002, one column lower than in rows 1 to 3.
					int tassazSostitutiva = documento.I(quadro+miaRiga+"003"+mioModello);
					if(tipoReddito==1 && tassazSostitutiva == 5){
						RetValue += documento.L(quadro+miaRiga+"002"+mioModello);
						}
					}
		}
		
		
		return RetValue;
		}
		
		/*Calcola l'erogato a redditi assimilati al lavoro dipendente e non esonerato da imposta sostitutiva*/
		public long calcImportoAgevolabileAssimilatiLavDip(String quadro, int primaRigaRedditiAssimilati, int ultimaRigaRedditiAssimilati) {
			int indriga;
			int tipoReddito;
			int indmod;
			int numMaxMod = documento.dich.maxModuliDaQuadro(quadro);
			long RetValue = 0;
			for(indmod=1;indmod<=numMaxMod;indmod++) {
				String mioModello = Util.formNum(8,indmod);
				for (indriga=primaRigaRedditiAssimilati; indriga<=ultimaRigaRedditiAssimilati; indriga++) {
					String miaRiga = Util.formNum(3,indriga);
					tipoReddito = documento.I(quadro+miaRiga+"001"+mioModello);
					int tassazSostitutiva = documento.I(quadro+miaRiga+"003"+mioModello);
					// Same layout as calcImportoAgevolabileAssegnoConiuge but for code 0 rows, so
					// it is the column 003 filtered part of calcTotaleAssimilatiLavDip.
					if(tipoReddito==0 && tassazSostitutiva == 5){
						RetValue += documento.L(quadro+miaRiga+"002"+mioModello);
						}
					}
		}
		
		
		return RetValue;
		}


}
