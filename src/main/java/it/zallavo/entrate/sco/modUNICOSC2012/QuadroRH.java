package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Checks and recomputes the RH section: up to three rows per module, then cross-checks the summary
 * totals at the end against the sums gathered from every row.
 */
public class QuadroRH extends Quadro
{
	public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "RH", quadroDaLiquidare);
	}
		
	protected void liquidaComponente()
	{	
		String riga;
		String modulo;
		String codice;
		double calcolato = 0;
		double positivo=0;
		double negativo=0; 
		long risparmio_125=0; 
		long risultato_negativo_125=0; 
		long risparmio_27=0; 
		long risultato_negativo_27=0;
		
		// Modules are numbered from 1; the module number is padded to 8 digits and ends every
		// field code, so codes read RH + row(3) + column(3) + module(8).
		for (int mm = 1; mm <= getNumMaxMod(); mm++)
		{
			modulo = Util.formNum(8, mm); 
			
			// Per ogni righa RH
			for (int r = 1; r <= 3; r++)
			{
				riga = Util.formNum(3, r); 
				
				// Inizializzo i campi come se fossero tutti presenti in modo che se viene cancellato un campo 
				// mantiene il valore 0.
				
				inserisciCampo("RH" + riga + "009" + modulo, 0.0);
				// These zero placeholders are written before the presence check, so fields 009-019
				// exist even for rows left empty and later sums read 0 instead of a missing field.
				inserisciCampo("RH" + riga + "010" + modulo, 0.0);
				inserisciCampo("RH" + riga + "011" + modulo, 0.0);
				inserisciCampo("RH" + riga + "015" + modulo, 0.0);
				inserisciCampo("RH" + riga + "016" + modulo, 0.0);
				inserisciCampo("RH" + riga + "017" + modulo, 0.0);
				inserisciCampo("RH" + riga + "019" + modulo, 0.0);
				

				if (doc.dich.esisteQuadroRigaModello("RH" + riga + modulo))
				{
					if (!doc.dich.esisteCampo("RH" + riga + "001"  + modulo))
						DIA(((InfUnico)d.getInf()).CONFERMA,"5024","RH" + riga + "001" + modulo,"","");
					if (!doc.dich.esisteCampo("RH" + riga + "002" + modulo))
						DIA(((InfUnico)d.getInf()).CONFERMA,"5030","RH" + riga + "002" + modulo,"","");
					// 009 (positive) and 010 (negative) are mutually exclusive; filling both is a
					// blocking error, even though both are recomputed just below.
					if (doc.dich.esisteCampo("RH" + riga + "009" + modulo) && doc.dich.esisteCampo("RH" + riga + "010" + modulo))
					{
						DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1502","RH" + riga + "009" + modulo,"","");
					}
					

					// Calcolo dei totali positivo e negativo della riga
					
					calcolato = L("RH"+riga+"004" + modulo) + L("RH"+riga+"005" + modulo) -
									L("RH"+riga+"006" + modulo) - L("RH"+riga+"007" + modulo) - L("RH"+riga+"008" + modulo) ;

					// A result of exactly 0 goes to the negative branch and yields 0 in both
					// fields.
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

					codice = "RH" + riga + "009" + modulo;
					inserisciCampo(codice,positivo);
					// The comparison reads the value just written by inserisciCampo, so it can
					// only fire if D keeps returning the declared value.
					if(D(codice) != positivo)
						DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),positivo);
					codice = "RH" + riga + "010" + modulo;
					inserisciCampo(codice,negativo);
					if(D(codice)!= negativo) 	
						DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),negativo);
					
					double aliquota = 0.125;  
					
					// aliquota = 27% se nella riga e' presente il campo RHr000
					if (doc.dich.esisteCampo("RH" + riga + "000" + modulo))
					{
						aliquota = 0.27;
					}  

					// Controllo e sostituisco l'imposta dovuta all'aliquota della riga
					
					codice = "RH" + riga + "011" + modulo;
					// Uses the rate chosen above: 0.125, or 0.27 when field 000 is present.
					// Example: 1000 * 0.125 = 125; a declared value within 1 of this is accepted.
					calcolato = Math.round(D("RH"+riga+"009"+modulo)* aliquota);
					inserisciCampo(codice,calcolato);
					//   se la differenza e' maggiore di 1 : diagnostico non bloccante
					if (Math.abs(D(codice) - calcolato ) > 1)
						DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);
					
					
					// Controllo rit. Titolare che non puo' essere maggiore di RH011
					
					codice = "RH" + riga + "012" + modulo;
					calcolato = L("RH"+riga+"011" + modulo);
					if (L(codice) > calcolato)
						DIA(((InfUnico) d.getInf()).CONFERMA,"5037",codice,S(codice),calcolato);

					// Controllo rit. Sostituto che non puo' essere maggiore di RH011 - RH012 - RH013
					
					codice = "RH" + riga + "014" + modulo;
					// The ceiling for 014 is what remains of the tax after 012 and 013, floored at
					// 0.
					calcolato = L("RH"+riga+"011" + modulo) - L("RH"+riga+"012" + modulo) - L("RH"+riga+"013" + modulo);
					if (calcolato < 0)
						calcolato = 0;
					if (L(codice) > calcolato)
						DIA(((InfUnico) d.getInf()).CONFERMA,"5038",codice,S(codice),calcolato);

					// Controllo e sostituisco imposta netta 
					
					codice = "RH" + riga + "015" + modulo;
					calcolato = D("RH" + riga + "011" + modulo)-D("RH" + riga + "012" + modulo)-D("RH" + riga + "013" + modulo)-D("RH" + riga + "014" + modulo); 
					if(calcolato<0)
						calcolato=0;
					inserisciCampo(codice,calcolato);
					controllaUguaglianza(codice,calcolato, ((InfUnico)d.getInf()).CONFERMA);
					
					
					// Controllo imposta su RH010 all'aliquota della riga

					codice = "RH" + riga + "016" + modulo;
					calcolato = Math.round(D("RH"+riga+"010"+modulo)* aliquota);
					
					inserisciCampo(codice,calcolato);
					//   se la differenza e' maggiore di 1 : diagnostico non bloccante
					if (Math.abs(D(codice) - calcolato ) > 1)
						DIA(((InfUnico) d.getInf()).CONFERMA,"1018",codice,S(codice),calcolato);
						
					// Controllo e sostituisco RH017
					
					codice = "RH" + riga + "017" + modulo;
					// With tax due (011 non-zero), 017 is the excess of 013 over 011-012;
					// otherwise it is the tax on the negative result (016) plus 013. Example:
					// 013=300, 011=200, 012=0 gives 100.
					if (D("RH" + riga + "011" + modulo) != 0)
					{
						// caso 1 (ossia RH011<>0)
						calcolato = D("RH" + riga + "013" + modulo)-D("RH" + riga + "011" + modulo)+
									D("RH" + riga + "012" + modulo);  
						if (calcolato < 0) calcolato = 0;
					}
					else
					{
						// caso 2 (ossia RH011 = 0)
						calcolato = D("RH" + riga + "016" + modulo)+
									D("RH" + riga + "013" + modulo);
					
					}
					inserisciCampo(codice,calcolato);
					controllaUguaglianza(codice,calcolato, ((InfUnico)d.getInf()).CONFERMA);
					
					// Controllo RH018 che non puo' essere maggiore di RH017
					
					codice = "RH" + riga + "018" + modulo;
					calcolato = L("RH"+riga+"017" + modulo);
					if (L(codice) > calcolato)
						DIA(((InfUnico) d.getInf()).CONFERMA,"5041",codice,S(codice),calcolato);

					// Controllo e sostituisco RH019 = RH017 - RH018
					
					codice = "RH" + riga + "019" + modulo;
					calcolato = D("RH" + riga + "017" + modulo)-D("RH" + riga + "018" + modulo); 
					if(calcolato<0)
						calcolato = 0;
					inserisciCampo(codice,calcolato);
					controllaUguaglianza(codice,calcolato, ((InfUnico)d.getInf()).CONFERMA);
					
					// Controllo RH020 che non puo' essere maggiore del 27% di RH019
					
					codice = "RH" + riga + "020" + modulo;
					// The 27% cap applies to every row, whatever rate that row is taxed at.
					calcolato = Math.round(D("RH"+riga+"019"+modulo)* 0.27);
					if (L(codice) > calcolato)
						DIA(((InfUnico) d.getInf()).CONFERMA,"1027",codice,S(codice),calcolato);
										
					// Rows are split by the same presence test that picked the rate, so each row's
					// 019 and 020 go to exactly one of the 12.5% or 27% totals.
					if (!doc.dich.esisteCampo("RH" + riga + "000" + modulo))
					{
						//Campo RHr000 assente. Quindi la riga e' tassata al 12,5%
						risparmio_125+=L("RH"+riga+"019"+modulo);
						risultato_negativo_125+=L("RH"+riga+"020"+modulo);
					}
					else
					{
						//Campo RHr000 presente. Quindi la riga e' tassata al 27%
						risparmio_27+=L("RH"+riga+"019"+modulo);
						risultato_negativo_27+=L("RH"+riga+"020"+modulo);
					}
				}
			}
		}
		
			
		// Controllo riquadro RH bis
		
		codice = "RH00400100000001";
		// Summary checks run once after all modules; these fields are fixed to module 1 and any
		// mismatch is blocking.
		controllaUguaglianza(codice,risparmio_125, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		codice = "RH00400200000001";
		controllaUguaglianza(codice,risultato_negativo_125, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		codice = "RH00500100000001";
		controllaUguaglianza(codice,risparmio_27, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		codice = "RH00500200000001";
		controllaUguaglianza(codice,risultato_negativo_27, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		codice = "RH00600100000001";
		// The grand totals are checked against the declared subtotals (004 and 005), not against
		// the computed sums.
		calcolato=L("RH00400100000001")+L("RH00500100000001");
		controllaUguaglianza(codice,calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		codice = "RH00600200000001";
		calcolato=L("RH00400200000001")+L("RH00500200000001");
		controllaUguaglianza(codice,calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
	}

}
