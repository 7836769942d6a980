/*
 * Checks the partner rows of one section of the declaration and raises a diagnostic through DIA
 * for each failed rule. liquidaComponente walks every model page from 1 to getNumMaxMod() and
 * every row from primaRiga to ultimaRiga that exists in quadro. For each such row it checks
 * columns 001 to 006 against totals read from the TN, RS and RF sections. Field codes are built as
 * section + three-digit row + three-digit column + eight-digit model, so "TN00400500000001" is TN,
 * row 004, column 005, model 1. After the row loop, the profit shares of all rows are checked for
 * a total of about 100.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*Classe per la liquidazione delle sezioni imputazione soggetti partecipanti*/

@SuppressWarnings({ "unchecked", "rawtypes", "serial" })
public class SezioneImputazioneSoci extends LiquidazioneGenerale {
	// Severity passed to DIA by several checks; in assistance mode a value of 16 also shifts the
	// diagnostic number by 5.
	int rc;

	protected void liquidaComponente() {
		String diagnSoci = "5098";
		int diagnAssistenza = 0;
		if (d.getInf().ASSISTENZA==true&&rc==16)
			diagnAssistenza = 5;
		if (d.getInf().ASSISTENZA)
			diagnSoci = Util.format(5411 + diagnAssistenza);
		controllaTipoTrasparenza();
		// True when no odd column of RF row 31 holds "34"; the income, minimum-income and
		// non-offset-loss checks run only when it is true.
		boolean notCodice34 = esisteCodice("34",31, 35) == false;
		long tolleranza=0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello=Util.formNum(8, m);
			// Rows missing from a model page are skipped, so sparse pages are allowed.
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga=Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro,riga, modello)) {
					controllaCodiceFiscale(riga,modello);
					controllaPartecipazioneUtili(riga,modello);
					controllaPartecipazionePerdite(riga,modello);
					controllaRedditoPerdita(riga,modello,notCodice34);
					controllaRedditoMinimo(riga,modello,notCodice34);
					controlloPerditeNonCompensate(riga,modello,notCodice34);
					tolleranza++;
				}
			}
		}
		// Runs once after the loop, because it needs the sum over every row of every model.
		controllaPercentualePartecipazioneSoci();
		getRedditoPerdita();
	}

	private void controllaTipoTrasparenza() {
		// Reads column 000 of the first partner row, model 1.
		String codice= quadro + Util.formNum(3, primaRiga)+"000"+"00000001";
		if (L(codice)==1&&L("TN00000100000001")==1)
			DIA(d.getInf().BLOCCANTE_NO_BP,"5489",codice,S(codice));
	}
	
	// Sums column 002 over all existing rows and allows a gap of up to 1: shares of 33.33 each
	// give 99.99 and pass, while 98.9 fails.
	private void controllaPercentualePartecipazioneSoci() {
		double partecipazione_utili=0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello=Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga=Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro,riga, modello))
					partecipazione_utili+=D(quadro + riga+ "002" + modello);
			}
		}
		// Outside assistance mode the severity is fixed at 4 rather than taken from rc.
		int rcAppo=4;
		if (d.getInf().ASSISTENZA)
			rcAppo=rc;
		String codiceSoci=quadro + "030002" + "<" + quadro + "031002"+ ","+quadro + "032002"+ ","+quadro + "033002";
		if (Math.abs(partecipazione_utili-100)>1)
			DIA(rcAppo,"5417",codiceSoci,Util.format(partecipazione_utili));
	}

	private void controllaRedditoImponibile(String codice,String diagnSoci, int diagnAssistenza,long redditi,long tolleranza) {
		boolean eseguiVerifica=esisteCodice("34",31, 35) == false &&
		(doc.dich.esisteCampo("TN00400100000001")==false&&doc.dich.esisteCampo("RS18400300000001")==false||
				doc.dich.esisteCampo("TN00200400000001")==false);
		if (eseguiVerifica) {
			String dichSoci;
			long calcSoci=0;
			if (d.getInf().ASSISTENZA)
				diagnSoci = Util.format(5409 + diagnAssistenza);
			if (d.getInf().ASSISTENZA==false){
				String codiceSoci=codice;
				dichSoci=S(codice);
				calcSoci=redditi;
			}
			else{
				String codiceSoci=quadro + "030004" + "<" + quadro + "031004"+ ","+quadro + "032004"+ ","+quadro + "033004";
				dichSoci=Util.format(redditi);
				calcSoci=L(codice);
			}
			
			if (redditi>=0&&Math.abs(L(codice)-redditi)>tolleranza)
				DIA(rc,diagnSoci,codice,dichSoci,calcSoci);
		}
	}
	
	private void controllaPerditaDaAttribuire(String codice,String diagnSoci, boolean notCodice34,long redditi,long tolleranza) {
		if (L("TN00200300000001")>=0)
			controllaCampoNonSuperioreAlMinoreTra(codice,D("TN00200200000001")+D("RS18400500000001"), D("TN00200300000001")+D("RS18400500000001"),rc);
		if (L("TN00200300000001")<0) {
			long calcolato=L("RS18400500000001");
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,rc);
		}
		String codiceSoci;
		if (d.getInf().ASSISTENZA==false)
			codiceSoci=codice;
		else
			codiceSoci=quadro + "030004" + "<" + quadro + "031004"+ ","+quadro + "032004"+ ","+quadro + "033004"; 
		long perdita = Math.min(0, redditi);
		long sommaPerdite = getB();
		long sottr = 0;
		if (L("TN00400100000001") == 0 && L("RS18400100000001") == 0 && perdita < 0) {
			sottr=L(codice)-Math.abs(perdita);
			if (Util.isInsideAbs(sottr, "0"+"-"+tolleranza)==false)
				DIA(rc,diagnSoci,codiceSoci,Util.format(perdita),L(codice));
		}
		else if(notCodice34 && (L("TN00400100000001") != 0 || L("RS18400100000001") != 0)){
			sottr = L(codice)-sommaPerdite;
			if (Util.isInsideAbs(sottr, "0"+"-"+tolleranza)==false)
				DIA(rc,diagnSoci,codiceSoci,Util.format(perdita),L(codice));
		}
	}

	
	// Applies only when TN row 004 column 001 or RS row 184 column 003 is positive and TN row 002
	// column 004 is positive. In that case column 006 must be present and must not exceed TN002004
	// times the loss share in column 003 over 100, for example 10000 * 25 / 100 = 2500.
	private void controlloPerditeNonCompensate(String riga,String modello,boolean notCodice34) {
		if (notCodice34) {
			String codice=quadro + riga+ "006" + modello;
			double calcolato=0.0;
			if ((D("TN00400100000001")>0||D("RS18400300000001")>0)&&D("TN00200400000001")>0) {
				calcolato=D("TN00200400000001")*D(quadro + riga+ "003" + modello)/100;
				controllaPresenza(codice,d.getInf().BLOCCANTE_NO_BP);
		  		controllaMinoreUguale(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
			}
		}
	}
	
	// Derives column 005 as A times the profit share in column 002 over 100, rounded. For example,
	// A = 8000 and a share of 30 give 2400.
	private void controllaRedditoMinimo(String riga,String modello,boolean notCodice34) {
		String codice=quadro + riga+ "005" + modello;
		if (notCodice34) {
			double A=0.0;
			// For a non-operative subject, A depends on comparing RS125001 with RF058003: if
			// RS125001 is greater or equal, A is TN004001 minus TN004003 and TN004004, floored at
			// 0; otherwise A is the lower of TN004001 and TN004005.
			if (!isSoggettoOperativo()) {
				if (L("RS12500100000001")>=L("RF05800300000001")) {
					A=L("TN00400100000001")-L("TN00400300000001")-L("TN00400400000001");
					if (A<0)
						A=0;
				}
				else 
				    A=Math.min(L("TN00400100000001"),L("TN00400500000001"));
			}
			else 
				A=Math.min(L("TN00400100000001"),L("TN00400500000001"));
			double calcolato=Math.round(A*D(quadro + riga+ "002" + modello)/100);
			inserisciCampo(codice,calcolato);
			controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		}
	}

	// Handles column 004 in three exclusive cases, checked in order.
	private void controllaRedditoPerdita(String riga,String modello,boolean notCodice34) {
		double calcolato=0;
		String codice=quadro + riga+ "004" + modello;
		if (notCodice34) {
			// A positive TN004005 is spread by the profit share: 50000 at 20 gives 10000, which is
			// inserted and then checked.
			if (L("TN00400500000001")>0) {
				calcolato=D("TN00400500000001")*D(quadro + riga+ "002" + modello)/100;
				inserisciCampo(codice,calcolato);
				controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);
			}
			else if (L("TN00200400000001")!=0&&L("TN00400100000001")==0&&L("RS18400300000001")==0) {
				// Uses long arithmetic, so the division truncates toward zero before the result is
				// widened to double. For example, 1001 * 33 * -1 / 100 gives -330.
				calcolato=(L("TN00200400000001")*L(quadro + riga+ "003" +modello)*-1)/100;
				if (L(codice)>calcolato)
					DIA(d.getInf().CONFERMA,"5462",codice,S(codice),String.valueOf(calcolato));
			}
			else if (L(codice)>0) {
				inserisciCampo(codice,0.0);
				DIA(d.getInf().BLOCCANTE_NO_BP,"5461",codice,S(codice));

			}
		}
	}

	private void controllaPartecipazionePerdite(String riga,String modello) {
		String codice=quadro + riga+ "003" + modello;
		// A zero loss share is only an error when the row carries a negative amount in column 004
		// or a positive amount in column 006.
		if (D(codice)==0&&(L(quadro + riga+ "004" + modello)<0||L(quadro + riga+ "006" + modello)>0))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
	}

	private void controllaPartecipazioneUtili(String riga,String modello) {
		String codice=quadro + riga+ "002" + modello;
		if (doc.dich.esisteCampo(codice)==false)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
		else if (L("TN00000100000001")==1&&D(codice)<10) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"5091",codice,S(codice));
		}
	}

	private void controllaCodiceFiscale(String riga,String modello) {
		String codice=quadro + riga+ "001" + modello;
		// A missing identifier and one of eleven zeros are both reported as missing.
		if (doc.dich.esisteCampo(codice)==false||S(codice).equals("00000000000"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
		else {
			// TN000001 cannot be both 1 and 2, so at most one of these two diagnostics fires. With
			// 1 the identifier must be all digits; with 2 an all-digit identifier is rejected
			// unless column 007 is non-zero.
			if (L("TN00000100000001")==1&&Util.isNumericoAssoluto(S(codice))==false)
				DIA(d.getInf().BLOCCANTE_NO_BP,"5089",codice,S(codice));
			if (L("TN00000100000001")==2&&L(quadro + riga+ "007" + modello)==0&&Util.isNumericoAssoluto(S(codice))) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"5090",codice,S(codice));
			}
		}
	}

	// Totals column 004 over every row and model; rows that do not exist are read through L like
	// any other field.
	private long getRedditoPerdita() {
		long totale = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello=Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga=Util.formNum(3, r);
				totale+=L(quadro + riga+ "004" + modello);
			}
		}
		return totale;
	}
	// Same walk as getRedditoPerdita, but totals column 006.
	private long getB() {
		long totale = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello=Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga=Util.formNum(3, r);
				totale+=L(quadro + riga+ "006" + modello);
			}
		}
		return totale;
	}

	
	
	protected boolean esisteCodice(String codice_variazione, int nRiga,int nColonnaFinale) {
		String codice;
		// Only odd columns are read: for nColonnaFinale 35 these are 001, 003 and so on up to 033.
		// The first exact string match ends the search.
		for (int i = 0; i < nColonnaFinale; i++) {
			if (i % 2 != 0) {
				codice="RF" + Util.formNum(3, nRiga)+ Util.formNum(3, i)+"00000001";
				if (S(codice).equals(codice_variazione))
					return true;
			}
		}
		return false;
	}


	// Passes the section name, page count and row range to the superclass, and keeps rc as the
	// severity for the checks.
	public SezioneImputazioneSoci(Trace trace, ContenutoDocumento doc,String quadro, long numMaxmod, int primaRiga,
			int ultimaRiga, int rc)  { 
		super(trace, doc, quadro, numMaxmod, primaRiga, ultimaRiga);
		this.rc=rc;
	}

}
