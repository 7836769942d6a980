/*
 * Checks and recomputes the RI section of a return, module by module, through the
 * liquidaComponente override of Quadro, built here with the code "RI". For each module it checks
 * RI001001 and its date, then walks rows 002 and 003, deriving tax figures from the declared
 * amounts, writing them with inserisciCampo and raising DIA diagnostics where declared values
 * differ or exceed a limit. Within a row the steps must keep their order, because later formulas
 * read fields written earlier, such as RI010 feeding RI016 through RI025. Rows 004 and 005 are
 * checked last in each module.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRI extends Quadro 
{
	public QuadroRI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "RI", quadroDaLiquidare);
	}
			
	protected void liquidaComponente()
	{	
		String riga;
		String modulo;
		String codice;
		double calcolato=0;
		double positivo;
		double negativo;
		
		// Modules run from 1 to getNumMaxMod(), and every field code is built by concatenating
		// "RI", the row, the column and this module string.
		for (int mm = 1; mm <= getNumMaxMod(); mm++)
		{
			modulo = Util.formNum(8, mm); 
			
			codice = "RI001001" + modulo;
				
			// Controllo presenza di RI001001 se sono presenti le righe RI002 o RI003
			if ((doc.dich.esisteQuadroRigaModello("RI002" + modulo) || 
				doc.dich.esisteQuadroRigaModello("RI003" + modulo)) &&
				!doc.dich.esisteCampo(codice)) 
				DIA(((InfUnico)d.getInf()).CONFERMA,"5034","RI001001" + modulo, "", "");
				
			// Controllo data minore uguale al 31/12 dell'anno di riferimento
			if (!Util.isData1minoreUgualeData2(S(codice),"3112" + d.getInf().ANNO_RIFERIMENTO))
				DIA(16,"1012",codice,S(codice),"");
					
			for (int r = 2; r <= 3; r++)
			{
				riga = Util.formNum(3, r); 
				
				// A row that is absent from this module gets no zeroed fields and no diagnostics.
				if (doc.dich.esisteQuadroRigaModello("RI" + riga + modulo) )
				{
					// Inizializzo i campi come se fossero tutti presenti in modo che se viene cancellato un campo 
					// mantiene il valore 0.
					inserisciCampo("RI"+riga+"010" + modulo, 0.0);
					inserisciCampo("RI"+riga+"019" + modulo, 0.0);
					inserisciCampo("RI"+riga+"021" + modulo, 0.0);
					inserisciCampo("RI"+riga+"022" + modulo, 0.0);
					inserisciCampo("RI"+riga+"023" + modulo, 0.0);
					inserisciCampo("RI"+riga+"025" + modulo, 0.0);
					
					if (!doc.dich.esisteCampo("RI" + riga + "001"  + modulo))
						DIA(((InfUnico)d.getInf()).CONFERMA,"5035","RI" + riga + "001" + modulo,"","");
					
					// positivo and negativo are only compared with RI008 and RI009, never written,
					// so the steps below read the declared RI008 and RI009.
					if (doc.dich.esisteCampo("RI" + riga + "002" + modulo) || 
						doc.dich.esisteCampo("RI" + riga + "003" + modulo) || 
						doc.dich.esisteCampo("RI" + riga + "004" + modulo) ||
						doc.dich.esisteCampo("RI" + riga + "005" + modulo) ||
						doc.dich.esisteCampo("RI" + riga + "006" + modulo) ||
						doc.dich.esisteCampo("RI" + riga + "007" + modulo) )
					{						
						// Calcolo dei totali positivo e negativo della riga
						
						calcolato = D("RI"+riga+"002" + modulo) + 
									D("RI"+riga+"003" + modulo) + 
									D("RI"+riga+"007" + modulo) -
									D("RI"+riga+"004" + modulo) - 
									D("RI"+riga+"005" + modulo) - 
									D("RI"+riga+"006" + modulo);
		
						// For example 002=1000, 003=200 and 004=1500, with the rest empty, give
						// -300, so RI008 should be 0 and RI009 should be 300.
						if (calcolato > 0)
						{
							positivo = calcolato; 
							negativo = 0;
						}
						else
						{
							positivo = 0;
							negativo = Math.abs(calcolato);  
						}
	
						codice = "RI"+riga+"008" + modulo;
						if(D(codice) != positivo)
							DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),positivo);
						codice = "RI"+riga+"009" + modulo;
						if(D(codice)!= negativo) 	
							DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),negativo);
					}
					
					// Controllo dell'imposta sostitutiva o ritenuta alla fonte 
					calcolato = Math.max(0.0,
							Math.round((D("RI"+riga+"008" + modulo) - D("RI"+riga+"009" + modulo))*0.11)); 
					
					// RI010 is 11% of RI008 minus RI009, rounded and floored at zero: 1234 and 0
					// give 135.74, stored as 136, and a declared 135 or 137 still passes the
					// one-unit tolerance.
					codice = "RI"+riga+"010" + modulo;
					inserisciCampo(codice,calcolato);
					//   se la differenza e' maggiore di 1 : diagnostico non bloccante
					if (Math.abs(D(codice) - calcolato) > 1)
						DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);
					
					// Controllo quota di imposta di competenza 
					
					codice = "RI"+riga+"016" + modulo;
					// The result is only an upper bound for RI016, so any smaller declared value
					// passes.
					calcolato = D("RI"+riga+"010" + modulo) - D("RI"+riga+"007" + modulo) + D("RI"+riga+"013" + modulo) ; 
					if(calcolato<0)
						calcolato = 0;
			   		if (D(codice) > calcolato )
						DIA(((InfUnico) d.getInf()).CONFERMA,"5027",codice,S(codice),calcolato);
					
					// Controllo ritenute
			   		
					codice = "RI"+riga+"018" + modulo;
					// Math.min subtracts only the part of RI013 that RI010 can absorb: RI010=110,
					// RI013=50 and RI016=20, with the other terms zero, give a ceiling of 40, and
					// a zero or empty RI018 is never flagged.
					calcolato = D("RI"+riga+"010" + modulo) + D("RI"+riga+"014" + modulo) +
								D("RI"+riga+"015" + modulo) - D("RI"+riga+"007" + modulo) - 
								Math.min(D("RI"+riga+"010" + modulo),D("RI"+riga+"013" + modulo)) - D("RI"+riga+"016" + modulo) - 
								D("RI"+riga+"017" + modulo);
					if (calcolato < 0)
						calcolato = 0;
			   		if (D(codice) > 0 && D(codice) > calcolato)
						DIA(((InfUnico) d.getInf()).CONFERMA,"5553",codice,S(codice),calcolato);
			   		
					// Controllo imposta netta 
					
					codice = "RI"+riga+"019" + modulo;
					// Same formula minus RI018, but not floored, so a negative result is stored
					// and selects the credit branch below.
					calcolato = D("RI"+riga+"010" + modulo) + D("RI"+riga+"014" + modulo) +
								D("RI"+riga+"015" + modulo) - D("RI"+riga+"007" + modulo) - 
								Math.min(D("RI"+riga+"010" + modulo),D("RI"+riga+"013" + modulo)) - D("RI"+riga+"016" + modulo) - 
								D("RI"+riga+"017" + modulo) - D("RI"+riga+"018" + modulo);
					
					inserisciCampo(codice,calcolato);
					if (D(codice) != calcolato)
						DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);

					
					// Example: RI007=30 with RI010 and RI013 zero gives RI019=-30, so RI020 may be
					// at most 30 and RI021 becomes 30 minus RI020, never below zero; otherwise
					// RI021 keeps the zero set above.
					if (D("RI"+riga+"019" + modulo) < 0)
					{
						// imposta a credito
						
						codice = "RI"+riga+"020" + modulo;
						calcolato = Math.abs(D("RI"+riga+"019" + modulo)); 
				   		if (D(codice) > calcolato )
							DIA(((InfUnico) d.getInf()).CONFERMA,"5067",codice,S(codice),calcolato);

						codice = "RI"+riga+"021" + modulo;
						calcolato = Math.max(calcolato - D("RI"+riga+"020" + modulo),0); 

						inserisciCampo(codice,calcolato);
						if (D(codice)!= calcolato)	
							DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);
					}
					
					codice = "RI"+riga+"022" + modulo;
					// RI022 is the excess of RI013 over RI010, e.g. 150 and 110 give 40, the part
					// that the Math.min term for RI018 and RI019 left out.
					calcolato = D("RI"+riga+"013" + modulo) - D("RI"+riga+"010" + modulo);
					
					if (calcolato < 0 )
						calcolato = 0;
										
					inserisciCampo(codice,calcolato);
					if (D(codice)!= calcolato)	
						DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);

					// Mirrors RI010 on the opposite difference, so at most one of RI010 and RI023
					// is nonzero.
					codice = "RI"+riga+"023" + modulo;
					calcolato = Math.max(0.0, 
											Math.round((D("RI"+riga+"009" + modulo) - D("RI"+riga+"008" + modulo)) * 0.11));
					
					inserisciCampo(codice,calcolato);
					//   se la differenza e' maggiore di 1 : diagnostico non bloccante
					if (Math.abs(D(codice) - calcolato) > 1)
						DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);
					
	   				// Controllo imposta a debito 
					
					codice = "RI"+riga+"024" + modulo;
					// RI025 below takes what remains after RI024, so it is negative only when this
					// cap is exceeded.
					calcolato = D("RI"+riga+"022" + modulo) + D("RI"+riga+"023" + modulo);
			   		if (D(codice) > calcolato )
						DIA(((InfUnico) d.getInf()).CONFERMA,"5028",codice,S(codice),calcolato);
					
					// Controllo e sostituisco RI025 = RI022 + RI023 - RI024
									
					codice = "RI"+riga+"025" + modulo;
					calcolato = D("RI"+riga+"022" + modulo) + D("RI"+riga+"023" + modulo) - D("RI"+riga+"024" + modulo);
					inserisciCampo(codice,calcolato);
					if (D(codice) != calcolato)
						DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);
				}
			}


			// Rows 004 and 005 are handled once per module, without a presence check: RI004003 is
			// 11% of RI004001 and RI005003 is 12.5% of RI005001, rounded (1000 gives 110 and 125),
			// with the same one-unit tolerance.
			codice = "RI004003" + modulo ;
			// Controllo 11% RI004
			calcolato = Math.round(D("RI004001" + modulo)* 0.11);
			inserisciCampo(codice,calcolato);
			
			//   se la differenza e' maggiore di 1 : diagnostico non bloccante
			if (Math.abs(calcolato - D(codice)) > 1)
				DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);
			
			// Controllo 12,5% RI005

			codice = "RI005003" + modulo ;
			calcolato = Math.round(D("RI005001" + modulo)* 0.125);
			inserisciCampo(codice,calcolato);
			
			//   se la differenza e' maggiore di 1 : diagnostico non bloccante
			if (Math.abs(calcolato - D(codice)) > 1)
				DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);
			
		}
	}
}
