/*
 * Validates each module's rows from primaRiga to ultimaRiga-1 as property rows, then checks row
 * ultimaRiga on its own as the condominium/registration/contract row. A single n_ordine table,
 * kept for the whole call, catches order numbers in column 001 that repeat across every module and
 * both kinds of row. ricerca looks through the spending rows of every module for a column 010
 * value equal to a given order number.
 */
package it.zallavo.entrate.sco.liquidatori2020;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneDatiRistrutturazione extends Sezione {

	/**
	 * Bounds of the spending rows that ricerca scans; both default to 0.
	 */
	int primaRigaSpese = 0;
	int ultimaRigaSpese = 0;
	
	public SezioneDatiRistrutturazione(Trace d,ContenutoDocumento doc,String quadro
									  ,long numMaxMod,int primaRiga,int ultimaRiga,
									  int primaRigaSpese, int ultimaRigaSpese) 
	{super(d,doc,quadro,numMaxMod,primaRiga,ultimaRiga);
	this.primaRigaSpese = primaRigaSpese;
	this.ultimaRigaSpese = ultimaRigaSpese;
	}
	
	
	@Override
	protected void liquidaComponente() {
		int indmod,indriga;
		String riga;
		String codice;
		String condominio, estremi_registrazione,
			   identificativo_contratto, accatastamento;
		String modello;
		// Created once, outside the module loop. Example: "1" in column 001 of module 1 and again
		// in module 2 raises CONFERMA 1662 on the second.
		Hashtable<String, String> n_ordine = new Hashtable<String, String>();
		String[] codici;
		int c;

		for (indmod=1; indmod<=getNumMaxMod(); indmod++) {
			modello=Util.formNum(8,indmod);
			// The loop stops one short of ultimaRiga because that row follows different rules
			// below.
			for (indriga=primaRiga; indriga<=ultimaRiga-1; indriga++) {
				riga=Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modello)) {
					
					//--------- Numero d'ordine --------------//
					codice = quadro + riga + "001" + modello;
					if (!doc.dich.esisteCampo(codice))
						 DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
					else {
						if (n_ordine.get(S(codice)) == null)
							n_ordine.put(S(codice), "");
						else
							DIA(d.getInf().CONFERMA,"1662",codice,S(codice));
					}
					
					//-------------------------------------//
					if (doc.dich.esisteCampo(quadro + riga + "002" + modello)) { //PLURIFAMILIARE
						// When 002 is present, all of these columns are forbidden (1660).
						codici = new String[] {"003", "004", "005", "006", "A07", "B07", "008"};
						for (c = 0; c < codici.length; c++) {
							codice = quadro + riga + codici[c] + modello;
							if (doc.dich.esisteCampo(codice))
								DIA(d.getInf().BLOCCANTE_NO_BP,"1660",codice,"");
						}
					}
					else { //UNIFAMILIARE
						// Without 002, these four columns are required.
						codici = new String[] {"003", "004", "006", "A07"};
						for (c = 0; c < codici.length; c++) {
							codice = quadro + riga + codici[c] + modello;
							if (!doc.dich.esisteCampo(codice)) //OBBLIGATORIO
								DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
						}
						codice = quadro + riga + "003" + modello;
						// The first 4 characters of 003 must be a code known to ComuniProvincia;
						// values shorter than 4 characters get the same 1097 diagnostic.
						if (doc.esisteCampo(codice)) { //COMUNE
							if(S(codice).length() < 4)
								DIA(16,"1097",codice,S(codice));
							else
							{
							   if (!ComuniProvincia.esisteCodCat(S(codice).substring(0,4)))
									DIA(16,"1097",codice,S(codice));
							}
						}
					}
				}
			}
			
			riga = Util.formNum(3, ultimaRiga);
			if (doc.dich.esisteQuadroRigaModello(quadro+riga+modello)) {
				condominio = quadro + riga + "002" + modello;
				// Each flag is "SI" or null and works as a boolean for the checks below.
				condominio = doc.esisteCampo(condominio) ? "SI" : null;
				
				estremi_registrazione = quadro + riga + "003" + modello;
				estremi_registrazione = (doc.esisteCampo(estremi_registrazione) ||
										 doc.esisteCampo(quadro+riga+"004"+modello) ||
										 doc.esisteCampo(quadro+riga+"A05"+modello) ||
										 doc.esisteCampo(quadro+riga+"B05"+modello) ||
										 doc.esisteCampo(quadro+riga+"006"+modello))
										 ? "SI" : null;
				
				identificativo_contratto = quadro+riga+"007"+modello;
				identificativo_contratto = doc.esisteCampo(identificativo_contratto) ?
										   "SI" : null;
				
				accatastamento = (doc.esisteCampo(quadro+riga+"008"+modello) ||
								  doc.esisteCampo(quadro+riga+"009"+modello) ||
								  doc.esisteCampo(quadro+riga+"010"+modello))
								 ? "SI" : null;
				
				codice = quadro + riga + "001" + modello;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
				else if (estremi_registrazione == null && identificativo_contratto == null) {
					if (n_ordine.get(S(codice)) == null)
						n_ordine.put(S(codice), "");
					else
						DIA(d.getInf().CONFERMA,"1662",codice,S(codice));
				}
				
				// With column 002 set, every other column of the row is forbidden.
				if (condominio != null) {
					codici = new String[] {"003", "004", "A05", "B05", "006", "007",
										   "008", "009", "010"};
					for (c = 0; c < codici.length; c++) {
						codice = quadro + riga + codici[c] + modello;
						if (doc.dich.esisteCampo(codice)) //NON AMMESSO
							DIA(d.getInf().BLOCCANTE_NO_BP,"1660",codice,"");
					}
				}
				else {
					codice = quadro + riga + "003" + modello;
					// Having none of the three groups is reported as 1661.
					if (estremi_registrazione == null &&
						identificativo_contratto == null &&
						accatastamento == null)
						DIA(d.getInf().CONFERMA,"1661",codice,"");
					if (estremi_registrazione != null) {
						if (!doc.dich.esisteCampo(codice)) //OBBLIGATORIO
							DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
						int anno=0;
						// The year is read from the last four characters only when the value has 8
						// characters; for example, "15032019" gives 2019. Any other length leaves
						// anno at 0, so the future-year check cannot fire.
						if(S(codice).length() == 8)// l'anno si legge solo se la data e' completa
						 anno = Integer.parseInt(S(codice).substring(4));
						 
						if (anno > d.getInf().getAnnoPresentazione()) {
							DIA(d.getInf().CONFERMA,"1012",codice,S(codice));
						}
						codici = new String[] {"004", "A05", "006"};
						for (c = 0; c < codici.length; c++) {
							codice = quadro + riga + codici[c] + modello;
							if (!doc.dich.esisteCampo(codice)) //OBBLIGATORIO
								DIA(d.getInf().CONFERMA,"1016",codice,"");
						}
						codice = quadro+riga+"006"+modello;
						// The registration province must be exactly 3 characters after trimming.
						if (doc.esisteCampo(codice) && doc.S(codice).trim().length() != 3) //PROVINCIA DI REGISTRAZIONE
							DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice,S(codice),"");
					}
					codice = quadro + riga + "007" + modello;
					if (doc.esisteCampo(codice) &&
						S(codice).trim().length()!=16 && //UCI AGENZIA
						S(codice).trim().length()!=17)   //UCI POSTE
						DIA (d.getInf().CONFERMA,"1012",codice,S(codice));
					// A contract id together with registration data blocks with 1659, reported on
					// the 007 code.
					if (identificativo_contratto != null && estremi_registrazione != null)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1659",codice,"");
					// If any of 008, 009 or 010 is present, all three are required.
					if (accatastamento != null) {
						codici = new String[] {"008", "009", "010"};
						for (c = 0; c < codici.length; c++) {
							codice = quadro + riga + codici[c] + modello;
							if (!doc.dich.esisteCampo(codice)) //OBBLIGATORIO
								DIA(d.getInf().CONFERMA,"1016",codice,"");
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns true at the first spending row, in module order and then row order, whose column 010
	 * equals nOrdine.
	 */
	protected boolean ricerca(long nOrdine)
	{int indmod,indriga;
	 String riga;
	 String modello;
	 /* fai un ciclo sulle righe delle spese dei vari moduli del quadro */
	 for (indmod=1; indmod<=getNumMaxMod(); indmod++)
	 {  modello=Util.formNum(8,indmod);
	    for (indriga=primaRigaSpese; indriga<=ultimaRigaSpese; indriga++)
	    {  riga=Util.formNum(3,indriga);
	    	if (L(quadro + riga + "010" + modello) == nOrdine) return true;
	    }/*chiude per le righe*/
	 }/*chiude per i numeri modulo*/
	 
	 // False is reached only when every module's spending rows have been checked without a match.
	 return false;/* significa che non ha trovato una spesa collegata al contratto di cui cerca la presenza */
 } 
	
	
	
}
